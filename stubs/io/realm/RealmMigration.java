/*
 * Stand-in for Realm's RealmMigration (io.realm): called when a store of a lower schema version
 * is opened with a higher one.
 */
package io.realm;

public interface RealmMigration {
    void migrate(Realm realm, long oldVersion, long newVersion);
}
