/*
 * Stand-in for Realm's io.realm.RealmMigration: brings a Realm from an older schema version to the
 * configuration's, run when the Realm is opened.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
