package app.repository;

import io.realm.g2_2;

public interface RealmProvider {
    void release(g2_2 realmConfig);

    /**
     * The caller owns the returned store and closes it when done.
     */
    RealmStore openSession();
}
