/*
 * Wraps an OsResults as a results collection for a model named by Class or by class name. The
 * shorter constructors default loadResults to false, and r1_2.a(...) receives it together with the
 * realm and results. G(), h() and i() each call c.f() before acting on x or building a RealmQuery
 * from this.
 */
package io.realm;

import io.realm.internal.OsResults;

/**
 * Results collection backed by an {@link OsResults}.
 */
public class v2_2 extends r1_2 {
    public v2_2(BaseRealm realm, OsResults osResults, Class clazz) {
        this(realm, osResults, clazz, false);
    }

    public v2_2(BaseRealm realm, OsResults osResults, Class clazz, boolean loadResults) {
        super(realm, osResults, clazz, r1_2.a(loadResults, realm, osResults, clazz, null));
    }

    public v2_2(BaseRealm realm, OsResults osResults, String className) {
        this(realm, osResults, className, false);
    }

    public v2_2(BaseRealm realm, OsResults osResults, String className, boolean loadResults) {
        super(realm, osResults, className, r1_2.a(loadResults, realm, osResults, null, className));
    }

    @Override
    public boolean G() {
        c.f();
        return x.j();
    }

    public boolean h() {
        c.f();
        x.k();
        // Always returns true, whatever x.k() did.
        return true;
    }

    public RealmQuery i() {
        c.f();
        return RealmQuery.e(this);
    }
}
