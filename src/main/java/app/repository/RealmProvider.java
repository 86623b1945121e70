/*
 * Contract that opens RealmStore sessions and releases Realm configurations.
 */
package app.repository;

import io.realm.RealmConfiguration;

public interface RealmProvider {
    void release(RealmConfiguration realmConfig);

    RealmStore openSession();
}
