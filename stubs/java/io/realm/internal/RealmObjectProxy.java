/*
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy: the interface of the generated proxy
 * classes (io/realm/*RealmProxy*), which bind a model object to its row.
 */
package io.realm.internal;

public interface RealmObjectProxy {
}
