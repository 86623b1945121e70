/*
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy: the interface of the generated proxy
 * classes (io/realm/*RealmProxy*), which bind a model object to its row through its ProxyState
 * (io.realm.t1_2). A proxy implements the pair of methods under either of their two names.
 */
package io.realm.internal;

import io.realm.t1_2;

public interface RealmObjectProxy {
    default void realm$injectObjectContext() {
        b();
    }

    default t1_2 realmGet$proxyState() {
        return a();
    }

    // The names the obfuscated proxies use.

    default void b() {
        realm$injectObjectContext();
    }

    default t1_2 a() {
        return realmGet$proxyState();
    }

    /** An unmanaged copy made while detaching objects, with the least depth it was met at. */
    class CacheData<E> {
        public int minDepth;
        public final E object;
        /** The same two values under the names the obfuscated proxies use. */
        public int a;
        public final E b;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
            this.a = minDepth;
            this.b = object;
        }
    }
}
