/*
 * Stand-in for Realm's io.realm.internal.Row: one row of a table, read and written by column key.
 * Here a row is a stored model object and a column one of its fields (see Table).
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

/**
 * Realm's Row also declares float and double getters and setters, which this stub lacks; it also
 * adds one-letter default methods, each of which only forwards to the named method with the same
 * arguments.
 */
public interface Row {
    Table getTable();

    long getObjectKey();

    long getLong(long columnKey);

    boolean getBoolean(long columnKey);

    String getString(long columnKey);

    Date getDate(long columnKey);

    byte[] getBinaryByteArray(long columnKey);

    long getLink(long columnKey);

    boolean isNull(long columnKey);

    boolean isNullLink(long columnKey);

    OsList getValueList(long columnKey, RealmFieldType fieldType);

    void setLong(long columnKey, long value);

    void setBoolean(long columnKey, boolean value);

    void setString(long columnKey, String value);

    void setDate(long columnKey, Date value);

    void setBinaryByteArray(long columnKey, byte[] value);

    void setLink(long columnKey, long value);

    void nullifyLink(long columnKey);

    void setNull(long columnKey);

    // The names the obfuscated proxies use.

    default Table c() {
        return getTable();
    }

    default long N() {
        return getObjectKey();
    }

    default long A(long columnKey) {
        return getLong(columnKey);
    }

    default boolean z(long columnKey) {
        return getBoolean(columnKey);
    }

    default String J(long columnKey) {
        return getString(columnKey);
    }

    default Date C(long columnKey) {
        return getDate(columnKey);
    }

    default byte[] l(long columnKey) {
        return getBinaryByteArray(columnKey);
    }

    default void s(long columnKey, byte[] value) {
        setBinaryByteArray(columnKey, value);
    }

    default long o(long columnKey) {
        return getLink(columnKey);
    }

    default boolean g(long columnKey) {
        return isNull(columnKey);
    }

    default boolean I(long columnKey) {
        return isNullLink(columnKey);
    }

    default OsList q(long columnKey, RealmFieldType fieldType) {
        return getValueList(columnKey, fieldType);
    }

    default void f(long columnKey, long value) {
        setLong(columnKey, value);
    }

    default void v(long columnKey, boolean value) {
        setBoolean(columnKey, value);
    }

    default void a(long columnKey, String value) {
        setString(columnKey, value);
    }

    default void r(long columnKey, Date value) {
        setDate(columnKey, value);
    }

    default void e(long columnKey, long value) {
        setLink(columnKey, value);
    }

    default void F(long columnKey) {
        nullifyLink(columnKey);
    }

    default void k(long columnKey) {
        setNull(columnKey);
    }
}
