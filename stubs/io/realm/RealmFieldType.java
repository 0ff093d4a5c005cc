/*
 * Stand-in for Realm's RealmFieldType (io.realm): the column types this project stores.
 */
package io.realm;

public enum RealmFieldType {
    STRING
}
