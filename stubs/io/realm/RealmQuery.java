/*
 * Stand-in for Realm's RealmQuery (io.realm): string equality conditions and the first match.
 */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Map<String, String> conditions = new LinkedHashMap<String, String>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.put(fieldName, value);
        return this;
    }

    /**
     * The first stored object that meets every condition, or null.
     */
    public E findFirst() {
        return realm.findFirst(clazz, conditions);
    }
}
