/*
 * Stand-in for Realm's ImplicitTransaction (io.realm.internal): the tables of one store, by name.
 */
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class ImplicitTransaction {

    private final String path;
    private final Map<String, Table> tables = new HashMap<String, Table>();

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * The named table, made empty when the store has none.
     */
    public Table getTable(String name) {
        if (!tables.containsKey(name)) {
            tables.put(name, new Table(name));
        }
        return tables.get(name);
    }

    public String getPath() {
        return path;
    }
}
