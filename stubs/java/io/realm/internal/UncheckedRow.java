/*
 * Stand-in for Realm's io.realm.internal.UncheckedRow: the Row of one object of a table, found by
 * its object key.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

public class UncheckedRow implements Row {
    private final Table table;
    /**
     * Realm's UncheckedRow holds a pointer to its native object, but this stub keeps only the
     * object key and finds the object again on every read or write, so once the object leaves the
     * table each access throws IllegalStateException from Table.byKey.
     */
    private final long objectKey;

    UncheckedRow(Table table, long objectKey) {
        this.table = table;
        this.objectKey = objectKey;
    }

    private Object object() {
        return table.byKey(objectKey);
    }

    private Object value(long columnKey) {
        return table.get(object(), Table.columnName(columnKey));
    }

    private void set(long columnKey, Object value) {
        table.set(object(), Table.columnName(columnKey), value);
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getObjectKey() {
        return objectKey;
    }

    @Override
    public long getLong(long columnKey) {
        return ((Number) value(columnKey)).longValue();
    }

    @Override
    public boolean getBoolean(long columnKey) {
        return (Boolean) value(columnKey);
    }

    @Override
    public String getString(long columnKey) {
        return (String) value(columnKey);
    }

    @Override
    public Date getDate(long columnKey) {
        return (Date) value(columnKey);
    }

    @Override
    public byte[] getBinaryByteArray(long columnKey) {
        return (byte[]) value(columnKey);
    }

    /** The object key of the linked object; a link is the linked object itself. */
    @Override
    public long getLink(long columnKey) {
        Object linked = value(columnKey);
        Table t = Table.ownerOf(linked);
        return t == null ? Table.NO_MATCH : t.keyOf(linked);
    }

    @Override
    public boolean isNull(long columnKey) {
        return value(columnKey) == null;
    }

    @Override
    public boolean isNullLink(long columnKey) {
        return value(columnKey) == null;
    }

    @Override
    public OsList getValueList(long columnKey, RealmFieldType fieldType) {
        return new OsList(this, columnKey);
    }

    @Override
    public void setLong(long columnKey, long value) {
        set(columnKey, value);
    }

    @Override
    public void setBoolean(long columnKey, boolean value) {
        set(columnKey, value);
    }

    @Override
    public void setString(long columnKey, String value) {
        set(columnKey, value);
    }

    @Override
    public void setDate(long columnKey, Date value) {
        set(columnKey, value);
    }

    @Override
    public void setBinaryByteArray(long columnKey, byte[] value) {
        set(columnKey, value);
    }

    /** Links the object of key value in the table of the field's class. */
    @Override
    public void setLink(long columnKey, long value) {
        java.lang.reflect.Field f = Table.fields(table.getModelClass()).get(Table.columnName(columnKey));
        set(columnKey, table.getSharedRealm().table(f.getType()).byKey(value));
    }

    @Override
    public void nullifyLink(long columnKey) {
        set(columnKey, null);
    }

    @Override
    public void setNull(long columnKey) {
        set(columnKey, null);
    }
}
