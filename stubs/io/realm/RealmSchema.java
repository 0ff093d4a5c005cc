/*
 * Stand-in for Realm's schema (io.realm): hands out the column indices that each proxied model
 * class's validateTable gave this Realm instance.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    final Map<Class<? extends RealmObject>, ColumnInfo> columnInfo = new HashMap<Class<? extends RealmObject>, ColumnInfo>();

    public ColumnInfo getColumnInfo(Class<? extends RealmObject> clazz) {
        return columnInfo.get(clazz);
    }
}
