/*
 * Stand-in for Realm's RealmObject (io.realm): a managed object knows its Realm and its row.
 */
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected Realm realm;
    protected Row row;

    /**
     * True while the object is bound to a row of a Realm instance that is still open.
     */
    public boolean isValid() {
        return row != null && !realm.closed;
    }
}
