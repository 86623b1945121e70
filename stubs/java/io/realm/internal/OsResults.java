/*
 * Stand-in for Realm's io.realm.internal.OsResults, the native results of a query: here the live
 * results of the in-memory Realm (io.realm.RealmResults), read through the copied results class
 * io.realm.v2_2 and its base r1_2.
 */
package io.realm.internal;

import io.realm.RealmResults;

public class OsResults {
    private final RealmResults<?> results;

    public OsResults(RealmResults<?> results) {
        this.results = results;
    }

    public RealmResults<?> getResults() {
        return results;
    }

    /** isLoaded */
    public boolean j() {
        return results.isLoaded();
    }

    /** load */
    public void k() {
        results.load();
    }
}
