/*
 * Stand-in for Realm's io.realm.RealmFieldType: the type of a column, as the generated proxies
 * declare their schema.
 */
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    DATE,
    OBJECT,
    INTEGER_LIST
}
