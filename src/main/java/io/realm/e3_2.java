/*
 * Specialises p0_2 for Short dictionary values, turning each value into a short through n.
 */
package io.realm;

import io.realm.internal.OsMap;

public class e3_2 extends p0_2 {

    public e3_2(final BaseRealm realm, OsMap dictionary, l3_2 parent) {
        super(Short.class, realm, dictionary, parent, k2_2.k_2.SHORT);
    }

    @Override
    public Short n(Object value) {
        return (short) (long) value;
    }
}
