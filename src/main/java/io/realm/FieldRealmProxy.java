/*
 * Maps the Field model onto a storage table named "class_Field" with thirteen string columns,
 * keyed by the non-nullable duplicateTimestamp column. Each proxy wraps one table row and finds
 * columns through a FieldColumnInfo whose indices are looked up once from the open file. Every
 * getter and setter checks the owning Realm, then reads or writes a cell of that row. initTable
 * creates the table in a new file and validateTable checks that an existing one matches this
 * layout. The static JSON and copy helpers either create a row or find an existing one by its
 * primary key, then fill it through the same setters. Equality and hashing use the file path,
 * table name and row index, never the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quatezo.mapmyfield.Field;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the Field model so a proxy can be used wherever a Field is expected, while the
 * realmGet$/realmSet$ methods send each field access to a cell of the backing row. The realm and
 * row fields these methods use are inherited and are assigned by the static helpers after
 * construction, not by the constructor.
 */
public class FieldRealmProxy extends Field
    implements RealmObjectProxy, FieldRealmProxyInterface {

    /**
     * Resolves each field's column index by name once, so accessors can use a plain long index on
     * every call. Each index is also stored in a name-to-index map passed to setIndicesMap, so
     * code holding only a field name string can reach the same column.
     */
    static final class FieldColumnInfo extends ColumnInfo {
    
        /**
         * Index of the primary-key column. The twelve fields below follow the same pattern, one
         * index per column, and are final, so they do not change for the life of this info object.
         */
        public final long duplicateTimestampIndex;
        public final long nameIndex;
        public final long areaIndex;
        public final long areaUnitIndex;
        public final long cropNameIndex;
        public final long centerLatitudeIndex;
        public final long centerLongitudeIndex;
        public final long spanLatitudeIndex;
        public final long spanLongitudeIndex;
        public final long boundaryCoordsIndex;
        public final long ownershipIndex;
        public final long clientNameIndex;
        public final long fieldColorIndex;
    
        /**
         * Each lookup receives the file path and the class name "Field" along with the column
         * name. The lookups run in the same order as initTable adds the columns.
         */
        FieldColumnInfo(String path, Table table) {
            // Initial capacity 13 matches the thirteen columns. A new field needs its own index
            // field, lookup and put here, plus matching entries in FIELD_NAMES, initTable and
            // validateTable.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.duplicateTimestampIndex = getValidColumnIndex(path, table, "Field", "duplicateTimestamp");
            indicesMap.put("duplicateTimestamp", this.duplicateTimestampIndex);
            this.nameIndex = getValidColumnIndex(path, table, "Field", "name");
            indicesMap.put("name", this.nameIndex);
            this.areaIndex = getValidColumnIndex(path, table, "Field", "area");
            indicesMap.put("area", this.areaIndex);
            this.areaUnitIndex = getValidColumnIndex(path, table, "Field", "areaUnit");
            indicesMap.put("areaUnit", this.areaUnitIndex);
            this.cropNameIndex = getValidColumnIndex(path, table, "Field", "cropName");
            indicesMap.put("cropName", this.cropNameIndex);
            this.centerLatitudeIndex = getValidColumnIndex(path, table, "Field", "centerLatitude");
            indicesMap.put("centerLatitude", this.centerLatitudeIndex);
            this.centerLongitudeIndex = getValidColumnIndex(path, table, "Field", "centerLongitude");
            indicesMap.put("centerLongitude", this.centerLongitudeIndex);
            this.spanLatitudeIndex = getValidColumnIndex(path, table, "Field", "spanLatitude");
            indicesMap.put("spanLatitude", this.spanLatitudeIndex);
            this.spanLongitudeIndex = getValidColumnIndex(path, table, "Field", "spanLongitude");
            indicesMap.put("spanLongitude", this.spanLongitudeIndex);
            this.boundaryCoordsIndex = getValidColumnIndex(path, table, "Field", "boundaryCoords");
            indicesMap.put("boundaryCoords", this.boundaryCoordsIndex);
            this.ownershipIndex = getValidColumnIndex(path, table, "Field", "ownership");
            indicesMap.put("ownership", this.ownershipIndex);
            this.clientNameIndex = getValidColumnIndex(path, table, "Field", "clientName");
            indicesMap.put("clientName", this.clientNameIndex);
            this.fieldColorIndex = getValidColumnIndex(path, table, "Field", "fieldColor");
            indicesMap.put("fieldColor", this.fieldColorIndex);
    
            // Called only after all thirteen puts, so the map is complete when it is handed over.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared index table for all accessors of this instance. It is set once in the constructor and
     * never reassigned.
     */
    private final FieldColumnInfo columnInfo;
    
    /**
     * Lists the persisted field names in the same order as initTable adds the columns. The list is
     * wrapped as unmodifiable, so callers of getFieldNames cannot change the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("duplicateTimestamp");
        fieldNames.add("name");
        fieldNames.add("area");
        fieldNames.add("areaUnit");
        fieldNames.add("cropName");
        fieldNames.add("centerLatitude");
        fieldNames.add("centerLongitude");
        fieldNames.add("spanLatitude");
        fieldNames.add("spanLongitude");
        fieldNames.add("boundaryCoords");
        fieldNames.add("ownership");
        fieldNames.add("clientName");
        fieldNames.add("fieldColor");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    FieldRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FieldColumnInfo) columnInfo;
    }


    /**
     * Reads straight from the backing row at call time. The proxy caches no values, so another
     * write to the same row is visible on the next call.
     */
    @Override
    public String realmGet$duplicateTimestamp() {
        // Every getter and setter in this class calls this Realm check before it touches the row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.duplicateTimestampIndex);
    }

    /**
     * The only setter that refuses null, because this column is created non-nullable and is the
     * table's primary key.
     */
    @Override
    public void realmSet$duplicateTimestamp(String value) {
        realm.checkIfValid();
        // The null check runs before the row is touched, so a rejected call leaves the stored key
        // as it was.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field duplicateTimestamp to null.");
        }
        row.setString(columnInfo.duplicateTimestampIndex, value);
    }


    /**
     * Returns null when the cell was cleared through setNull, since the column is nullable.
     */
    @Override
    public String realmGet$name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * A null value clears the cell with setNull instead of storing a string. This relies on the
     * column being nullable, which initTable sets and validateTable checks.
     */
    @Override
    public void realmSet$name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            // The early return keeps the setString call below from running with a null argument.
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }


    /**
     * Area is held in a string column, so no numeric conversion happens on read or write.
     */
    @Override
    public String realmGet$area() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.areaIndex);
    }

    @Override
    public void realmSet$area(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.areaIndex);
            return;
        }
        row.setString(columnInfo.areaIndex, value);
    }


    @Override
    public String realmGet$areaUnit() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.areaUnitIndex);
    }

    /**
     * The same clear-or-write pattern as the name setter, aimed at the areaUnit index.
     */
    @Override
    public void realmSet$areaUnit(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.areaUnitIndex);
            return;
        }
        row.setString(columnInfo.areaUnitIndex, value);
    }


    @Override
    public String realmGet$cropName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.cropNameIndex);
    }

    @Override
    public void realmSet$cropName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cropNameIndex);
            return;
        }
        row.setString(columnInfo.cropNameIndex, value);
    }


    /**
     * Coordinates are string columns like every other column here. Any parsing into numbers
     * happens outside this proxy.
     */
    @Override
    public String realmGet$centerLatitude() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.centerLatitudeIndex);
    }

    /**
     * Writes the string as given, with no range or format check on the latitude text.
     */
    @Override
    public void realmSet$centerLatitude(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.centerLatitudeIndex);
            return;
        }
        row.setString(columnInfo.centerLatitudeIndex, value);
    }


    @Override
    public String realmGet$centerLongitude() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.centerLongitudeIndex);
    }

    @Override
    public void realmSet$centerLongitude(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.centerLongitudeIndex);
            return;
        }
        row.setString(columnInfo.centerLongitudeIndex, value);
    }


    @Override
    public String realmGet$spanLatitude() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.spanLatitudeIndex);
    }

    @Override
    public void realmSet$spanLatitude(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.spanLatitudeIndex);
            return;
        }
        row.setString(columnInfo.spanLatitudeIndex, value);
    }


    @Override
    public String realmGet$spanLongitude() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.spanLongitudeIndex);
    }

    @Override
    public void realmSet$spanLongitude(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.spanLongitudeIndex);
            return;
        }
        row.setString(columnInfo.spanLongitudeIndex, value);
    }


    /**
     * The boundary is stored as a single string cell. This proxy neither splits nor checks its
     * content.
     */
    @Override
    public String realmGet$boundaryCoords() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.boundaryCoordsIndex);
    }

    @Override
    public void realmSet$boundaryCoords(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.boundaryCoordsIndex);
            return;
        }
        row.setString(columnInfo.boundaryCoordsIndex, value);
    }


    /**
     * Reads the ownership cell from the current row. As with the other getters, nothing is cached.
     */
    @Override
    public String realmGet$ownership() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.ownershipIndex);
    }

    @Override
    public void realmSet$ownership(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.ownershipIndex);
            return;
        }
        row.setString(columnInfo.ownershipIndex, value);
    }


    @Override
    public String realmGet$clientName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.clientNameIndex);
    }

    @Override
    public void realmSet$clientName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.clientNameIndex);
            return;
        }
        row.setString(columnInfo.clientNameIndex, value);
    }


    /**
     * The last of the thirteen accessor pairs. Its index is the final entry resolved in
     * FieldColumnInfo.
     */
    @Override
    public String realmGet$fieldColor() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.fieldColorIndex);
    }

    @Override
    public void realmSet$fieldColor(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.fieldColorIndex);
            return;
        }
        row.setString(columnInfo.fieldColorIndex, value);
    }

    /**
     * Creates the table only when the transaction does not already hold one named "class_Field". A
     * new table gets all thirteen columns, a search index and the primary key before it is
     * returned.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Field")) {
            Table table = transaction.getTable("class_Field");
            // The order of these calls fixes column indices 0 to 12 and matches FIELD_NAMES. The
            // third argument is the nullable flag, and it is false only for the key column.
            table.addColumn(RealmFieldType.STRING, "duplicateTimestamp", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "area", true);
            table.addColumn(RealmFieldType.STRING, "areaUnit", true);
            table.addColumn(RealmFieldType.STRING, "cropName", true);
            table.addColumn(RealmFieldType.STRING, "centerLatitude", true);
            table.addColumn(RealmFieldType.STRING, "centerLongitude", true);
            table.addColumn(RealmFieldType.STRING, "spanLatitude", true);
            table.addColumn(RealmFieldType.STRING, "spanLongitude", true);
            table.addColumn(RealmFieldType.STRING, "boundaryCoords", true);
            table.addColumn(RealmFieldType.STRING, "ownership", true);
            table.addColumn(RealmFieldType.STRING, "clientName", true);
            table.addColumn(RealmFieldType.STRING, "fieldColor", true);
            // The search index is added before the primary key is set. validateTable later checks
            // both on the same column.
            table.addSearchIndex(table.getColumnIndex("duplicateTimestamp"));
            table.setPrimaryKey("duplicateTimestamp");
            return table;
        }
        // An existing table is returned without any change or check; matching it against this
        // layout is left to validateTable.
        return transaction.getTable("class_Field");
    }

    /**
     * Checks an existing table in a fixed order: the table exists, it has exactly 13 columns, and
     * then, field by field, the column exists, has type STRING and has the right nullability. For
     * the key field it also checks the primary key and the search index. The first failed check
     * throws RealmMigrationNeededException carrying the file path. If every check passes, the
     * column info built here is returned.
     */
    public static FieldColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Field")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Field class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Field");
        // The check is for equality, so extra columns fail too. A table with 14 columns is
        // rejected even when all 13 expected names are present.
        if (table.getColumnCount() != 13) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 13 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a column name to type map from indices 0 to 12. Reading exactly 13 positions
        // relies on the count check just above.
        for (long i = 0; i < 13; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below need the resolved
        // column indices.
        final FieldColumnInfo columnInfo = new FieldColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("duplicateTimestamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'duplicateTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A key column that exists but has a type other than STRING is rejected here.
        if (columnTypes.get("duplicateTimestamp") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'duplicateTimestamp' in existing Realm file.");
        }
        // The key column must be non-nullable, the opposite of the rule for the twelve other
        // columns.
        if (table.isColumnNullable(columnInfo.duplicateTimestampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'duplicateTimestamp' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'duplicateTimestamp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary-key column index with the index of the duplicateTimestamp
        // column, so a key set on any other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("duplicateTimestamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'duplicateTimestamp' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must also carry a search index, as initTable creates it.
        if (!table.hasSearchIndex(table.getColumnIndex("duplicateTimestamp"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'duplicateTimestamp' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // Each non-key column must be nullable, matching the setters that store null through
        // setNull.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("area")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'area' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("area") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'area' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.areaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'area' is required. Either set @Required to field 'area' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("areaUnit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'areaUnit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("areaUnit") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'areaUnit' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.areaUnitIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'areaUnit' is required. Either set @Required to field 'areaUnit' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("cropName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cropName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cropName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cropName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cropNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cropName' is required. Either set @Required to field 'cropName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("centerLatitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'centerLatitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("centerLatitude") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'centerLatitude' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.centerLatitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'centerLatitude' is required. Either set @Required to field 'centerLatitude' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("centerLongitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'centerLongitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("centerLongitude") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'centerLongitude' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.centerLongitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'centerLongitude' is required. Either set @Required to field 'centerLongitude' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("spanLatitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'spanLatitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("spanLatitude") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'spanLatitude' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.spanLatitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'spanLatitude' is required. Either set @Required to field 'spanLatitude' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("spanLongitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'spanLongitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("spanLongitude") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'spanLongitude' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.spanLongitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'spanLongitude' is required. Either set @Required to field 'spanLongitude' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("boundaryCoords")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'boundaryCoords' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("boundaryCoords") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'boundaryCoords' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.boundaryCoordsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'boundaryCoords' is required. Either set @Required to field 'boundaryCoords' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("ownership")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ownership' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ownership") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ownership' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ownershipIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ownership' is required. Either set @Required to field 'ownership' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("clientName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("clientName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.clientNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'clientName' is required. Either set @Required to field 'clientName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("fieldColor")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fieldColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fieldColor") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'fieldColor' in existing Realm file.");
        }
        // The last field check. If it passes, all 13 columns have been checked.
        if (!table.isColumnNullable(columnInfo.fieldColorIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fieldColor' is required. Either set @Required to field 'fieldColor' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // This info is what proxies for this table later receive through their constructor.
        return columnInfo;
    }

    /**
     * Must stay equal to the literal used in initTable and validateTable, since all three name the
     * same table.
     */
    public static String getTableName() {
        return "class_Field";
    }

    /**
     * Returns the shared unmodifiable list, not a new copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Works in two phases. First it finds or creates the target row, then it applies only the keys
     * present in the JSON object. Absent keys leave the stored value alone, and keys set to JSON
     * null clear it. Example: update is true, the json is {"duplicateTimestamp":"t1","name":null},
     * and a row keyed "t1" exists. That row is wrapped, its name is cleared, and its other eleven
     * fields are left unchanged.
     */
    @SuppressWarnings("cast")
    public static Field createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Field obj = null;
        // When update is false, no lookup is made and a new row is always created.
        if (update) {
            Table table = realm.getTable(Field.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 means no matching row. It stays -1 when the key is absent or null, because isNull
            // is true in both cases and the lookup is skipped.
            long rowIndex = -1L;
            if (!json.isNull("duplicateTimestamp")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("duplicateTimestamp"));
            }
            if (rowIndex != -1L) {
                // The proxy is built by hand in a fixed order: column info from the schema, then
                // realm, then row. copyOrUpdate follows the same order.
                obj = new FieldRealmProxy(realm.schema.getColumnInfo(Field.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Reached when update was false or no row matched. The new row gets the key from the JSON,
        // a null key, or, when the key is absent, no key argument.
        if (obj == null) {
            if (json.has("duplicateTimestamp")) {
                if (json.isNull("duplicateTimestamp")) {
                    obj = (FieldRealmProxy) realm.createObject(Field.class, null);
                } else {
                    obj = (FieldRealmProxy) realm.createObject(Field.class, json.getString("duplicateTimestamp"));
                }
            } else {
                obj = (FieldRealmProxy) realm.createObject(Field.class);
            }
        }
        // Writes the key again even on a row found by that same value, which stores the same
        // string. A JSON null here reaches the key setter, which throws IllegalArgumentException.
        if (json.has("duplicateTimestamp")) {
            if (json.isNull("duplicateTimestamp")) {
                ((FieldRealmProxyInterface) obj).realmSet$duplicateTimestamp(null);
            } else {
                ((FieldRealmProxyInterface) obj).realmSet$duplicateTimestamp((String) json.getString("duplicateTimestamp"));
            }
        }
        // Only these thirteen names are read; any other key in the JSON object is ignored.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((FieldRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((FieldRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("area")) {
            if (json.isNull("area")) {
                ((FieldRealmProxyInterface) obj).realmSet$area(null);
            } else {
                ((FieldRealmProxyInterface) obj).realmSet$area((String) json.getString("area"));
            }
        }
        if (json.has("areaUnit")) {
            if (json.isNull("areaUnit")) {
                ((FieldRealmProxyInterface) obj).realmSet$areaUnit(null);
            } else {
                ((FieldRealmProxyInterface) obj).realmSet$areaUnit((String) json.getString("areaUnit"));
            }
        }
        if (json.has("cropName")) {
            if (json.isNull("cropName")) {
                ((FieldRealmProxyInterface) obj).realmSet$cropName(null);
            } else {
                ((FieldRealmProxyInterface) obj).realmSet$cropName((String) json.getString("cropName"));
            }
        }
        if (json.has("centerLatitude")) {
            if (json.isNull("centerLatitude")) {
                ((FieldRealmProxyInterface) obj).realmSet$centerLatitude(null);
            } else {
                ((FieldRealmProxyInterface) obj).realmSet$centerLatitude((String) json.getString("centerLatitude"));
            }
        }
        if (json.has("centerLongitude")) {
            if (json.isNull("centerLongitude")) {
                ((FieldRealmProxyInterface) obj).realmSet$centerLongitude(null);
            } else {
                ((FieldRealmProxyInterface) obj).realmSet$centerLongitude((String) json.getString("centerLongitude"));
            }
        }
        if (json.has("spanLatitude")) {
            if (json.isNull("spanLatitude")) {
                ((FieldRealmProxyInterface) obj).realmSet$spanLatitude(null);
            } else {
                ((FieldRealmProxyInterface) obj).realmSet$spanLatitude((String) json.getString("spanLatitude"));
            }
        }
        if (json.has("spanLongitude")) {
            if (json.isNull("spanLongitude")) {
                ((FieldRealmProxyInterface) obj).realmSet$spanLongitude(null);
            } else {
                ((FieldRealmProxyInterface) obj).realmSet$spanLongitude((String) json.getString("spanLongitude"));
            }
        }
        if (json.has("boundaryCoords")) {
            if (json.isNull("boundaryCoords")) {
                ((FieldRealmProxyInterface) obj).realmSet$boundaryCoords(null);
            } else {
                ((FieldRealmProxyInterface) obj).realmSet$boundaryCoords((String) json.getString("boundaryCoords"));
            }
        }
        if (json.has("ownership")) {
            if (json.isNull("ownership")) {
                ((FieldRealmProxyInterface) obj).realmSet$ownership(null);
            } else {
                ((FieldRealmProxyInterface) obj).realmSet$ownership((String) json.getString("ownership"));
            }
        }
        if (json.has("clientName")) {
            if (json.isNull("clientName")) {
                ((FieldRealmProxyInterface) obj).realmSet$clientName(null);
            } else {
                ((FieldRealmProxyInterface) obj).realmSet$clientName((String) json.getString("clientName"));
            }
        }
        if (json.has("fieldColor")) {
            if (json.isNull("fieldColor")) {
                ((FieldRealmProxyInterface) obj).realmSet$fieldColor(null);
            } else {
                ((FieldRealmProxyInterface) obj).realmSet$fieldColor((String) json.getString("fieldColor"));
            }
        }
        // Returns the proxy, which is backed by the row that was found or created.
        return obj;
    }

    /**
     * Reads one JSON object in a single pass and always creates a new row first; this method has
     * no update path. Recognised names are applied as they arrive, and later duplicates of a name
     * overwrite earlier ones. The reader must be placed at the start of an object.
     */
    public static Field createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any key has been read, so it is created without a key
        // argument.
        Field obj = realm.createObject(Field.class);
        // Consumes the opening brace, so the loop below sees only name and value pairs.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("duplicateTimestamp")) {
                // A JSON null must be consumed with skipValue before the setter runs. Calling
                // nextString on a null token throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FieldRealmProxyInterface) obj).realmSet$duplicateTimestamp(null);
                } else {
                    ((FieldRealmProxyInterface) obj).realmSet$duplicateTimestamp((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                // nextString also accepts a JSON number and returns it as text. For example, 12.5
                // is stored as "12.5".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FieldRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((FieldRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("area")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FieldRealmProxyInterface) obj).realmSet$area(null);
                } else {
                    ((FieldRealmProxyInterface) obj).realmSet$area((String) reader.nextString());
                }
            } else if (name.equals("areaUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FieldRealmProxyInterface) obj).realmSet$areaUnit(null);
                } else {
                    ((FieldRealmProxyInterface) obj).realmSet$areaUnit((String) reader.nextString());
                }
            } else if (name.equals("cropName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FieldRealmProxyInterface) obj).realmSet$cropName(null);
                } else {
                    ((FieldRealmProxyInterface) obj).realmSet$cropName((String) reader.nextString());
                }
            } else if (name.equals("centerLatitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FieldRealmProxyInterface) obj).realmSet$centerLatitude(null);
                } else {
                    ((FieldRealmProxyInterface) obj).realmSet$centerLatitude((String) reader.nextString());
                }
            } else if (name.equals("centerLongitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FieldRealmProxyInterface) obj).realmSet$centerLongitude(null);
                } else {
                    ((FieldRealmProxyInterface) obj).realmSet$centerLongitude((String) reader.nextString());
                }
            } else if (name.equals("spanLatitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FieldRealmProxyInterface) obj).realmSet$spanLatitude(null);
                } else {
                    ((FieldRealmProxyInterface) obj).realmSet$spanLatitude((String) reader.nextString());
                }
            } else if (name.equals("spanLongitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FieldRealmProxyInterface) obj).realmSet$spanLongitude(null);
                } else {
                    ((FieldRealmProxyInterface) obj).realmSet$spanLongitude((String) reader.nextString());
                }
            } else if (name.equals("boundaryCoords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FieldRealmProxyInterface) obj).realmSet$boundaryCoords(null);
                } else {
                    ((FieldRealmProxyInterface) obj).realmSet$boundaryCoords((String) reader.nextString());
                }
            } else if (name.equals("ownership")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FieldRealmProxyInterface) obj).realmSet$ownership(null);
                } else {
                    ((FieldRealmProxyInterface) obj).realmSet$ownership((String) reader.nextString());
                }
            } else if (name.equals("clientName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FieldRealmProxyInterface) obj).realmSet$clientName(null);
                } else {
                    ((FieldRealmProxyInterface) obj).realmSet$clientName((String) reader.nextString());
                }
            } else if (name.equals("fieldColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FieldRealmProxyInterface) obj).realmSet$fieldColor(null);
                } else {
                    ((FieldRealmProxyInterface) obj).realmSet$fieldColor((String) reader.nextString());
                }
            } else {
                // Values under unknown names, including nested objects or arrays, are consumed
                // whole, so the reader stays in step with the stream.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader just past this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object as-is when it already belongs to a Realm with the same file path.
     * Otherwise, when update is true, it looks up a row by the object's key: a match is updated in
     * place and a miss falls through to copy. Example: a standalone object keyed "t1" with a row
     * "t1" at index 4 is written into row 4; with no such row, copy adds a new one.
     */
    public static Field copyOrUpdate(Realm realm, Field object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // A standalone object has a null realm, so it skips this shortcut and is copied or used to
        // update a row.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Field realmObject = null;
        boolean canUpdate = update;
        // The lookup runs only when update is requested; otherwise copy is called directly.
        if (canUpdate) {
            Table table = realm.getTable(Field.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // Update mode needs a non-null key to search by, so a null key is rejected before the
            // lookup.
            if (((FieldRealmProxyInterface) object).realmGet$duplicateTimestamp() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            rowIndex = table.findFirstString(pkColumnIndex, ((FieldRealmProxyInterface) object).realmGet$duplicateTimestamp());
            if (rowIndex != -1L) {
                realmObject = new FieldRealmProxy(realm.schema.getColumnInfo(Field.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records the source object against the managed proxy before its fields are
                // overwritten.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // Clearing the flag sends the call to copy, which creates a new row for this key.
                canUpdate = false;
            }
        }

        // Chooses between writing into the row that was found and creating a new row.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row with the source object's key, records it in the cache, and then copies all
     * thirteen values through the setters, the key included. Null values from the source clear the
     * matching nullable cells.
     */
    public static Field copy(Realm realm, Field newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        Field realmObject = realm.createObject(Field.class, ((FieldRealmProxyInterface) newObject).realmGet$duplicateTimestamp());
        // The cache entry is made right after creation, before any field is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((FieldRealmProxyInterface) realmObject).realmSet$duplicateTimestamp(((FieldRealmProxyInterface) newObject).realmGet$duplicateTimestamp());
        ((FieldRealmProxyInterface) realmObject).realmSet$name(((FieldRealmProxyInterface) newObject).realmGet$name());
        ((FieldRealmProxyInterface) realmObject).realmSet$area(((FieldRealmProxyInterface) newObject).realmGet$area());
        ((FieldRealmProxyInterface) realmObject).realmSet$areaUnit(((FieldRealmProxyInterface) newObject).realmGet$areaUnit());
        ((FieldRealmProxyInterface) realmObject).realmSet$cropName(((FieldRealmProxyInterface) newObject).realmGet$cropName());
        ((FieldRealmProxyInterface) realmObject).realmSet$centerLatitude(((FieldRealmProxyInterface) newObject).realmGet$centerLatitude());
        ((FieldRealmProxyInterface) realmObject).realmSet$centerLongitude(((FieldRealmProxyInterface) newObject).realmGet$centerLongitude());
        ((FieldRealmProxyInterface) realmObject).realmSet$spanLatitude(((FieldRealmProxyInterface) newObject).realmGet$spanLatitude());
        ((FieldRealmProxyInterface) realmObject).realmSet$spanLongitude(((FieldRealmProxyInterface) newObject).realmGet$spanLongitude());
        ((FieldRealmProxyInterface) realmObject).realmSet$boundaryCoords(((FieldRealmProxyInterface) newObject).realmGet$boundaryCoords());
        ((FieldRealmProxyInterface) realmObject).realmSet$ownership(((FieldRealmProxyInterface) newObject).realmGet$ownership());
        ((FieldRealmProxyInterface) realmObject).realmSet$clientName(((FieldRealmProxyInterface) newObject).realmGet$clientName());
        ((FieldRealmProxyInterface) realmObject).realmSet$fieldColor(((FieldRealmProxyInterface) newObject).realmGet$fieldColor());
        // Returns the managed object, not the source passed in.
        return realmObject;
    }

    /**
     * Produces a plain Field that is not backed by a row, filled from the managed object's
     * getters. Depth limits the walk: if currentDepth is above maxDepth, or the object is null,
     * the result is null. Example: with maxDepth 0, depth 0 copies and depth 1 returns null.
     */
    public static Field createDetachedCopy(Field realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        Field standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object and stores the copy together with the smallest
        // depth at which it was reached.
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object, or refill it because it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: with a cached minDepth of 2, a call at depth 3 returns the existing
                // copy unchanged.
                return (Field) cachedObject.object;
            } else {
                // Example: with a cached minDepth of 2, a call at depth 1 lowers minDepth to 1 and
                // fills the same copy again.
                standaloneObject = (Field) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A fresh copy is registered before its fields are filled. A later call for the same
            // managed object then finds it in the cache.
            standaloneObject = new Field();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((FieldRealmProxyInterface) standaloneObject).realmSet$duplicateTimestamp(((FieldRealmProxyInterface) realmObject).realmGet$duplicateTimestamp());
        ((FieldRealmProxyInterface) standaloneObject).realmSet$name(((FieldRealmProxyInterface) realmObject).realmGet$name());
        ((FieldRealmProxyInterface) standaloneObject).realmSet$area(((FieldRealmProxyInterface) realmObject).realmGet$area());
        ((FieldRealmProxyInterface) standaloneObject).realmSet$areaUnit(((FieldRealmProxyInterface) realmObject).realmGet$areaUnit());
        ((FieldRealmProxyInterface) standaloneObject).realmSet$cropName(((FieldRealmProxyInterface) realmObject).realmGet$cropName());
        ((FieldRealmProxyInterface) standaloneObject).realmSet$centerLatitude(((FieldRealmProxyInterface) realmObject).realmGet$centerLatitude());
        ((FieldRealmProxyInterface) standaloneObject).realmSet$centerLongitude(((FieldRealmProxyInterface) realmObject).realmGet$centerLongitude());
        ((FieldRealmProxyInterface) standaloneObject).realmSet$spanLatitude(((FieldRealmProxyInterface) realmObject).realmGet$spanLatitude());
        ((FieldRealmProxyInterface) standaloneObject).realmSet$spanLongitude(((FieldRealmProxyInterface) realmObject).realmGet$spanLongitude());
        ((FieldRealmProxyInterface) standaloneObject).realmSet$boundaryCoords(((FieldRealmProxyInterface) realmObject).realmGet$boundaryCoords());
        ((FieldRealmProxyInterface) standaloneObject).realmSet$ownership(((FieldRealmProxyInterface) realmObject).realmGet$ownership());
        ((FieldRealmProxyInterface) standaloneObject).realmSet$clientName(((FieldRealmProxyInterface) realmObject).realmGet$clientName());
        ((FieldRealmProxyInterface) standaloneObject).realmSet$fieldColor(((FieldRealmProxyInterface) realmObject).realmGet$fieldColor());
        // Every path that reaches this line has written all thirteen values into the copy.
        return standaloneObject;
    }

    /**
     * Copies the twelve non-key fields onto the row that was found, leaving the key unchanged
     * because the row was matched by it. Every value is overwritten, so a null in newObject clears
     * the stored cell.
     */
    static Field update(Realm realm, Field realmObject, Field newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((FieldRealmProxyInterface) realmObject).realmSet$name(((FieldRealmProxyInterface) newObject).realmGet$name());
        ((FieldRealmProxyInterface) realmObject).realmSet$area(((FieldRealmProxyInterface) newObject).realmGet$area());
        ((FieldRealmProxyInterface) realmObject).realmSet$areaUnit(((FieldRealmProxyInterface) newObject).realmGet$areaUnit());
        ((FieldRealmProxyInterface) realmObject).realmSet$cropName(((FieldRealmProxyInterface) newObject).realmGet$cropName());
        ((FieldRealmProxyInterface) realmObject).realmSet$centerLatitude(((FieldRealmProxyInterface) newObject).realmGet$centerLatitude());
        ((FieldRealmProxyInterface) realmObject).realmSet$centerLongitude(((FieldRealmProxyInterface) newObject).realmGet$centerLongitude());
        ((FieldRealmProxyInterface) realmObject).realmSet$spanLatitude(((FieldRealmProxyInterface) newObject).realmGet$spanLatitude());
        ((FieldRealmProxyInterface) realmObject).realmSet$spanLongitude(((FieldRealmProxyInterface) newObject).realmGet$spanLongitude());
        ((FieldRealmProxyInterface) realmObject).realmSet$boundaryCoords(((FieldRealmProxyInterface) newObject).realmGet$boundaryCoords());
        ((FieldRealmProxyInterface) realmObject).realmSet$ownership(((FieldRealmProxyInterface) newObject).realmGet$ownership());
        ((FieldRealmProxyInterface) realmObject).realmSet$clientName(((FieldRealmProxyInterface) newObject).realmGet$clientName());
        ((FieldRealmProxyInterface) realmObject).realmSet$fieldColor(((FieldRealmProxyInterface) newObject).realmGet$fieldColor());
        // Returns the same managed object it was given, now holding the new values.
        return realmObject;
    }

    /**
     * Builds a bracketed list of name and value pairs. For example, a row keyed "t1" with all
     * other cells null gives Field = [{duplicateTimestamp:t1},{name:null},...] through to
     * {fieldColor:null}.
     */
    @Override
    public String toString() {
        // Checked first so that a proxy whose row is no longer valid prints a fixed text instead
        // of reading cells.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Field = [");
        stringBuilder.append("{duplicateTimestamp:");
        // The key is appended without a null check because its column cannot hold null.
        stringBuilder.append(realmGet$duplicateTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Each getter is called twice here, once for the test and once for the value, and each
        // call reads the row.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{area:");
        stringBuilder.append(realmGet$area() != null ? realmGet$area() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaUnit:");
        stringBuilder.append(realmGet$areaUnit() != null ? realmGet$areaUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cropName:");
        stringBuilder.append(realmGet$cropName() != null ? realmGet$cropName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{centerLatitude:");
        stringBuilder.append(realmGet$centerLatitude() != null ? realmGet$centerLatitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{centerLongitude:");
        stringBuilder.append(realmGet$centerLongitude() != null ? realmGet$centerLongitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spanLatitude:");
        stringBuilder.append(realmGet$spanLatitude() != null ? realmGet$spanLatitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spanLongitude:");
        stringBuilder.append(realmGet$spanLongitude() != null ? realmGet$spanLongitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{boundaryCoords:");
        stringBuilder.append(realmGet$boundaryCoords() != null ? realmGet$boundaryCoords() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownership:");
        stringBuilder.append(realmGet$ownership() != null ? realmGet$ownership() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientName:");
        stringBuilder.append(realmGet$clientName() != null ? realmGet$clientName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldColor:");
        stringBuilder.append(realmGet$fieldColor() != null ? realmGet$fieldColor() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last pair with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the file path, table name and row index with the usual 17 and 31 scheme. Two proxies
     * over the same row hash alike whatever values their cells hold, which matches equals.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        // The row index is the row's position in the table and is part of this proxy's identity.
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its high half into its low half. For
        // example, index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the class, the file path, the table name and the row
     * index. Cell values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain Field is never equal to a proxy, because the classes differ.
        if (o == null || getClass() != o.getClass()) return false;
        FieldRealmProxy aField = (FieldRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aField.realm.getPath();
        // Null-aware comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aField.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and same table, so the row index alone decides whether both proxies point at
        // one row.
        if (row.getIndex() != aField.row.getIndex()) return false;

        return true;
    }

}
