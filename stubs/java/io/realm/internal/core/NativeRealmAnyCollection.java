/*
 * Stand-in for Realm's io.realm.internal.core.NativeRealmAnyCollection: the values of a collection
 * handed to a native bulk operation (OsSet.r), integers as Long as the set keeps them.
 */
package io.realm.internal.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NativeRealmAnyCollection {
    private final List<Object> values = new ArrayList<>();

    /** The values of a collection of Integer. */
    public static NativeRealmAnyCollection h(Collection<Integer> collection) {
        NativeRealmAnyCollection out = new NativeRealmAnyCollection();
        for (Integer value : collection) out.values.add(value == null ? null : value.longValue());
        return out;
    }

    /** The values of a collection of Decimal128. */
    public static NativeRealmAnyCollection e(Collection<?> collection) {
        NativeRealmAnyCollection out = new NativeRealmAnyCollection();
        out.values.addAll(collection);
        return out;
    }

    public List<Object> values() {
        return values;
    }
}
