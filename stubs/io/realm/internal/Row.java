/*
 * Stand-in for Realm's row (io.realm.internal): reads and writes the cells of one table row.
 */
package io.realm.internal;

public class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public String getString(long columnIndex) {
        return table.rows.get((int) index).get((int) columnIndex);
    }

    public void setString(long columnIndex, String value) {
        table.checkUnique(columnIndex, value, index);
        table.rows.get((int) index).set((int) columnIndex, value);
    }

    /**
     * Writes null even into a non-nullable column, unlike Realm, which throws.
     */
    public void setNull(long columnIndex) {
        table.rows.get((int) index).set((int) columnIndex, null);
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }
}
