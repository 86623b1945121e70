/*
 * Stand-in for Realm's io.realm.internal.core.NativeRealmAny, the native form of a RealmAny value:
 * the members the copied operator io.realm.v_2 calls.
 */
package io.realm.internal.core;

import org.bson.types.Decimal128;

public final class NativeRealmAny {
    private final Object value;

    public NativeRealmAny(Decimal128 value) {
        this.value = value;
    }

    public Decimal128 asDecimal128() {
        return (Decimal128) value;
    }
}
