/*
 * Stand-in for Realm's operator of a managed set of one value type (obfuscated b3_2): the set it works
 * on (b), and the operations a subclass runs on it for its type (the copies t0_2, u_2).
 */
package io.realm;

import io.realm.internal.OsSet;

import java.util.Collection;

public abstract class b3_2 {
    protected final BaseRealm baseRealm;
    protected final OsSet b;
    protected final Class valueClass;

    public b3_2(BaseRealm baseRealm, OsSet osSet, Class valueClass) {
        this.baseRealm = baseRealm;
        this.b = osSet;
        this.valueClass = valueClass;
    }

    /** add */
    public abstract boolean a(Object value);

    /** contains */
    public abstract boolean h(Object value);

    /** remove */
    public abstract boolean v(Object value);

    /** addAll */
    public abstract boolean c(Collection collection);

    /** containsAll */
    public abstract boolean g(Collection collection);

    /** removeAll */
    public abstract boolean u(Collection collection);

    /** retainAll */
    public abstract boolean x(Collection collection);
}
