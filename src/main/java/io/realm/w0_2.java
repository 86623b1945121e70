package io.realm;

import io.realm.internal.OsMap;

public class w0_2 extends p0_2 {
    public w0_2(BaseRealm baseRealm, OsMap osMap, l3_2 columnInfo) {
        super(Integer.class, baseRealm, osMap, columnInfo, k2_2.k_2.INTEGER);
    }

    // Values arrive as Long and are narrowed to Integer.
    @Override
    public Integer n(Object obj) {
        // A non-Long value throws; values outside int range wrap, e.g. 2147483648 becomes
        // -2147483648.
        return Integer.valueOf((int) ((Long) obj).longValue());
    }
}
