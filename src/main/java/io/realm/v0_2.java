/*
 * Reads Integer elements from an OsSet-backed collection, narrowing each stored Long to int and
 * keeping null as null.
 */
package io.realm;

import io.realm.internal.OsSet;

public class v0_2 extends a3_2 {
    public v0_2(OsSet osSet, BaseRealm baseRealm) {
        super(osSet, baseRealm);
    }

    // The set stores integers as Long values.
    @Override
    public Integer b(int index) {
        final Long resultLong = (Long) c.I(index);
        return (resultLong == null) ? null : resultLong.intValue();
    }
}
