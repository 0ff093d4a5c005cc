/*
 * Stand-in for Realm's Table (io.realm.internal): typed, named columns with nullability, search
 * indices and a unique primary key, over rows held in memory.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Table {

    private static final long NO_PRIMARY_KEY = -2;

    private final String name;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<RealmFieldType> columnTypes = new ArrayList<RealmFieldType>();
    private final List<Boolean> columnNullable = new ArrayList<Boolean>();
    private final Set<Long> searchIndices = new HashSet<Long>();
    private long primaryKey = NO_PRIMARY_KEY;
    final List<List<String>> rows = new ArrayList<List<String>>();

    Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Adds the column to the end, empty in every existing row, and returns its index.
     */
    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        columnNames.add(name);
        columnTypes.add(type);
        columnNullable.add(isNullable);
        for (List<String> row : rows) {
            row.add(null);
        }
        return columnNames.size() - 1;
    }

    /**
     * -1 when there is no column of that name.
     */
    public long getColumnIndex(String name) {
        return columnNames.indexOf(name);
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public boolean isColumnNullable(long columnIndex) {
        return columnNullable.get((int) columnIndex);
    }

    public void addSearchIndex(long columnIndex) {
        searchIndices.add(columnIndex);
    }

    public boolean hasSearchIndex(long columnIndex) {
        return searchIndices.contains(columnIndex);
    }

    public void setPrimaryKey(String columnName) {
        primaryKey = getColumnIndex(columnName);
    }

    /**
     * -2 when the table has no primary key.
     */
    public long getPrimaryKey() {
        return primaryKey;
    }

    /**
     * The index of the first row holding the value in that column, or -1.
     */
    public long findFirstString(long columnIndex, String value) {
        for (int index = 0; index < rows.size(); index++) {
            if (value.equals(rows.get(index).get((int) columnIndex))) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Refuses a primary key value that a row other than rowIndex already holds.
     */
    public void checkUnique(long columnIndex, String value, long rowIndex) {
        if (columnIndex == primaryKey && value != null) {
            long found = findFirstString(columnIndex, value);
            if (found != -1 && found != rowIndex) {
                throw new IllegalArgumentException("Primary key value already exists: " + value);
            }
        }
    }

    /**
     * Adds a row with every cell empty and returns its index.
     */
    public long addEmptyRow() {
        List<String> row = new ArrayList<String>();
        for (int column = 0; column < columnNames.size(); column++) {
            row.add(null);
        }
        rows.add(row);
        return rows.size() - 1;
    }

    public long size() {
        return rows.size();
    }

    public Row getUncheckedRow(long index) {
        return new Row(this, index);
    }
}
