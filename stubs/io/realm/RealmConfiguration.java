/*
 * Stand-in for Realm's RealmConfiguration (io.realm): a store's path (the app's files folder plus
 * its name), schema version and migration.
 */
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {

    final String path;
    final long schemaVersion;
    final RealmMigration migration;

    private RealmConfiguration(String path, long schemaVersion, RealmMigration migration) {
        this.path = path;
        this.schemaVersion = schemaVersion;
        this.migration = migration;
    }

    public static class Builder {
        private final File folder;
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder(Context context) {
            this.folder = context.getFilesDir();
        }

        /**
         * Null or empty names pass here, unlike Realm's builder, which refuses them.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Negative versions pass here; Realm's builder throws IllegalArgumentException for them.
         */
        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(folder, name).getPath(), schemaVersion, migration);
        }
    }
}
