package com.quatezo.mapmyfield;

import io.realm.Realm;
import io.realm.RealmMigration;

/**
 * Upgrades a stored Realm to the schema version set in MapMyFieldApplication. Version 1 is the
 * first schema, so there is nothing older to convert yet.
 */
public class Migration implements RealmMigration {

    @Override
    public void migrate(Realm realm, long oldVersion, long newVersion) {
    }
}
