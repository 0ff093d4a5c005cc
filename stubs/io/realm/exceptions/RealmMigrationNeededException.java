/*
 * Stand-in for Realm's RealmMigrationNeededException (io.realm.exceptions): a stored table does
 * not match its model class.
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String message) {
        super(path + ": " + message);
    }
}
