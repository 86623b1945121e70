/*
 * Stand-in for Realm's io.realm.DynamicRealmObject: a stored object read and written by field
 * name, as migrations do. Its values are the fields of the row's object (or, for a field that a
 * migration added and the class lacks, values kept beside it).
 */
package io.realm;

import io.realm.internal.Table;

import java.util.Date;

public class DynamicRealmObject extends RealmObject {
    final BaseRealm realm;
    final Object row;
    final Table table;

    DynamicRealmObject(BaseRealm realm, Object row) {
        this.realm = realm;
        this.row = row;
        this.table = Table.ownerOf(row);
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        realm.checkIfValid();
        Object v = table.get(row, fieldName);
        return (E) (v instanceof RealmModel ? new DynamicRealmObject(realm, v) : v);
    }

    private Object required(String fieldName) {
        Object v = get(fieldName);
        if (v == null) throw new IllegalStateException("Field '" + fieldName + "' is null.");
        return v;
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) required(fieldName);
    }

    /**
     * Any Number is narrowed with intValue, so a double field's value is truncated here, where
     * Realm throws for a field that does not hold integers.
     */
    public int getInt(String fieldName) {
        return ((Number) required(fieldName)).intValue();
    }

    public long getLong(String fieldName) {
        return ((Number) required(fieldName)).longValue();
    }

    public double getDouble(String fieldName) {
        return ((Number) required(fieldName)).doubleValue();
    }

    public String getString(String fieldName) {
        return (String) get(fieldName);
    }

    public Date getDate(String fieldName) {
        return (Date) get(fieldName);
    }

    public boolean isNull(String fieldName) {
        return get(fieldName) == null;
    }

    public void set(String fieldName, Object value) {
        realm.checkIfInTransaction();
        table.set(row, fieldName, value instanceof DynamicRealmObject ? ((DynamicRealmObject) value).row : value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        set(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setBlob(String fieldName, byte[] value) {
        set(fieldName, value);
    }

    public void setDate(String fieldName, Date value) {
        set(fieldName, value);
    }

    public DynamicRealmObject getObject(String fieldName) {
        return get(fieldName);
    }

    // The names the obfuscated callers use.

    public <E> E e(String fieldName) {
        return get(fieldName);
    }

    public boolean f(String fieldName) {
        return getBoolean(fieldName);
    }

    // getLong: the style loader keeps what it reads as a Long
    public long k(String fieldName) {
        return getLong(fieldName);
    }

    public String s(String fieldName) {
        return getString(fieldName);
    }

    public void E(String fieldName, int value) {
        setInt(fieldName, value);
    }

    public void N(String fieldName, String value) {
        setString(fieldName, value);
    }

    public void w(String fieldName, byte[] value) {
        setBlob(fieldName, value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DynamicRealmObject && ((DynamicRealmObject) o).row == row;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(row);
    }
}
