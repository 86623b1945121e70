/*
 * Stand-in for Realm's iterator over a managed set (obfuscated a3_2): it reads the set's values by
 * index (b), which a subclass turns into the set's value type (the copies s_2, v0_2).
 */
package io.realm;

import io.realm.internal.OsSet;

public class a3_2 {
    protected final OsSet c;
    protected final BaseRealm baseRealm;

    public a3_2(OsSet osSet, BaseRealm baseRealm) {
        this.c = osSet;
        this.baseRealm = baseRealm;
    }

    /** The value at index. */
    public Object b(int index) {
        return c.I(index);
    }
}
