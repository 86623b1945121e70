/*
 * Stand-in for Realm's operator of a managed list of one value type (obfuscated b1_2): the list it
 * works on (b), and the operations a subclass runs on it for its type (the copies t_2, y_2).
 */
package io.realm;

import io.realm.internal.OsList;

public abstract class b1_2 {
    protected final BaseRealm baseRealm;
    protected final OsList b;
    protected final Class valueClass;

    public b1_2(BaseRealm baseRealm, OsList osList, Class valueClass) {
        this.baseRealm = baseRealm;
        this.b = osList;
        this.valueClass = valueClass;
    }

    /** Throws if the value is of no type the list takes. */
    public abstract void e(Object value);

    /** append */
    public abstract void c(Object value);

    /** insert at index */
    public abstract void i(int index, Object value);

    /** set at index */
    public abstract void p(int index, Object value);

    /** get */
    public abstract Object f(int index);
}
