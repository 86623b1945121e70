/*
 * Stand-in for Realm's io.realm.internal.OsSet, the native set of a set field: its values kept in
 * memory in the order they came (integers as Long), with the members the copied set operators and
 * set iterators (io.realm.t0_2, u_2, v0_2) call.
 */
package io.realm.internal;

import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.ArrayList;
import java.util.List;

import org.bson.types.Decimal128;

public class OsSet {
    /** The bulk operations r runs. */
    public enum b_2 {
        ADD_ALL, CONTAINS_ALL, REMOVE_ALL, RETAIN_ALL
    }

    private final List<Object> values = new ArrayList<>();

    private boolean add(Object value) {
        return !values.contains(value) && values.add(value);
    }

    private static Long asLong(Integer value) {
        return value == null ? null : value.longValue();
    }

    /** The value at index (getValueAtIndex). */
    public Object I(int index) {
        return values.get(index);
    }

    public boolean e(Integer value) {
        return add(asLong(value));
    }

    public boolean v(Long value) {
        return values.contains(value);
    }

    public boolean P(Integer value) {
        return values.remove((Object) asLong(value));
    }

    public boolean k(Decimal128 value) {
        return add(value);
    }

    public boolean z(Decimal128 value) {
        return values.contains(value);
    }

    public boolean V(Decimal128 value) {
        return values.remove(value);
    }

    /** addAll, containsAll, removeAll or retainAll of the collection's values. */
    public boolean r(NativeRealmAnyCollection collection, b_2 operation) {
        List<Object> other = collection.values();
        switch (operation) {
            case ADD_ALL:
                boolean changed = false;
                for (Object value : other) changed |= add(value);
                return changed;
            case CONTAINS_ALL:
                return values.containsAll(other);
            case REMOVE_ALL:
                return values.removeAll(other);
            default:
                return values.retainAll(other);
        }
    }
}
