/*
 * Holds one StateStore, created from an empty map when the holder is constructed.
 */
package app.model;

import kotlin.collections.MapsKt;

import store.StateStore;

public final class CacheHolder {
    public final StateStore cache;

    public CacheHolder() {
        this.cache = new StateStore(MapsKt.emptyMap());
    }
}
