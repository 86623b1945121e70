package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * List operations for double values. e() validates a value; c(), i() and p() assume it passed.
 */
public final class y_2 extends b1_2 {

    /**
     * Wraps an {@link OsList} holding double values.
     *
     * @param clazz class of the elements inside the list.
     * @param osList {@link OsList} containing the actual values.
     */
    public y_2(BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void e(Object value) {
        if (value == null) {
            return;
        }
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", Number.class.getName(), value.getClass().getName()));
        }
    }

    @Override
    public void c(Object value) {
        // A value that skipped e() and is not a Number throws ClassCastException here.
        b.e(((Number) value).doubleValue());
    }

    @Override
    public void i(int index, Object value) {
        b.x(index, ((Number) value).doubleValue());
    }

    @Override
    public void p(int index, Object value) {
        b.O(index, ((Number) value).doubleValue());
    }

    @Override
    public Double f(int index) {
        return (Double) b.s(index);
    }
}
