/*
 * Stand-in for Realm's value operator of a dictionary of primitive values (obfuscated p0_2): it keeps
 * the map it works on, and a subclass turns each stored value into the value type through n (the
 * copies e3_2, w0_2).
 */
package io.realm;

import io.realm.internal.OsMap;

public abstract class p0_2 {
    protected final Class valueClass;
    protected final BaseRealm baseRealm;
    protected final OsMap osMap;
    protected final l3_2 typeSelector;
    protected final k2_2.k_2 iteratorType;

    public p0_2(Class valueClass, BaseRealm baseRealm, OsMap osMap, l3_2 typeSelector, k2_2.k_2 iteratorType) {
        this.valueClass = valueClass;
        this.baseRealm = baseRealm;
        this.osMap = osMap;
        this.typeSelector = typeSelector;
        this.iteratorType = iteratorType;
    }

    /** A stored value as the dictionary's value type. */
    public abstract Object n(Object value);
}
