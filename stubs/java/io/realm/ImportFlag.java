/*
 * Stand-in for Realm's io.realm.ImportFlag: how copyToRealm writes. The in-memory stand-in writes
 * every field, whether or not its value changed.
 */
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
