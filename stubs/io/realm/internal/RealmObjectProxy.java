/*
 * Stand-in for Realm's RealmObjectProxy (io.realm.internal): marks a generated proxy class, and
 * holds the cache entry of a detached copy.
 */
package io.realm.internal;

import io.realm.RealmObject;

public interface RealmObjectProxy {

    class CacheData<E extends RealmObject> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
