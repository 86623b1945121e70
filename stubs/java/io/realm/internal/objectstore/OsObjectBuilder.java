/*
 * Stand-in for Realm's io.realm.internal.objectstore.OsObjectBuilder: collects the column values of
 * one object, then creates its row in the table (or updates the row with the same primary key).
 */
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmModel;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.io.Closeable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OsObjectBuilder implements Closeable {
    private final Table table;
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * The import flags are ignored in this stub, so updateExistingObject writes every collected
     * value; in Realm, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET makes an update skip values equal
     * to the stored ones.
     */
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
    }

    private void put(long columnKey, Object value) {
        values.put(Table.columnName(columnKey), value);
    }

    public void addInteger(long columnKey, Number value) {
        put(columnKey, value);
    }

    public void addBoolean(long columnKey, Boolean value) {
        put(columnKey, value);
    }

    public void addString(long columnKey, String value) {
        put(columnKey, value);
    }

    public void addDate(long columnKey, Date value) {
        put(columnKey, value);
    }

    public void addByteArray(long columnKey, byte[] value) {
        put(columnKey, value);
    }

    public void addNull(long columnKey) {
        put(columnKey, null);
    }

    /** A link: the stored object itself (a proxy stands for its row's object). */
    public void addObject(long columnKey, RealmModel value) {
        put(columnKey, value);
    }

    public void addIntegerList(long columnKey, List<Integer> list) {
        put(columnKey, list == null ? null : new io.realm.RealmList<>(list.toArray(new Integer[0])));
    }

    /** Creates the row with the collected values. */
    public UncheckedRow createNewObject() {
        String pk = table.primaryKeyName();
        Object obj = table.createObject(pk == null ? null : values.get(pk));
        fill(obj);
        return table.getUncheckedRow(table.keyOf(obj));
    }

    /** Writes the collected values into the row with the same primary key. */
    public void updateExistingObject() {
        Object obj = table.findByPrimaryKey(values.get(table.primaryKeyName()));
        if (obj == null) throw new IllegalStateException("No object with this primary key in " + table.getClassName());
        fill(obj);
    }

    private void fill(Object obj) {
        for (Map.Entry<String, Object> e : values.entrySet()) table.set(obj, e.getKey(), e.getValue());
    }

    @Override
    public void close() {
        values.clear();
    }

    // The names the obfuscated proxies use.

    public void h0(long columnKey, Number value) {
        addInteger(columnKey, value);
    }

    public void c0(long columnKey, Boolean value) {
        addBoolean(columnKey, value);
    }

    public void m0(long columnKey, String value) {
        addString(columnKey, value);
    }

    public void e0(long columnKey, Date value) {
        addDate(columnKey, value);
    }

    public void d0(long columnKey, byte[] value) {
        addByteArray(columnKey, value);
    }

    public void k0(long columnKey) {
        addNull(columnKey);
    }

    public void l0(long columnKey, RealmModel value) {
        addObject(columnKey, value);
    }

    public void i0(long columnKey, List<Integer> list) {
        addIntegerList(columnKey, list);
    }

    public UncheckedRow n0() {
        return createNewObject();
    }

    public void o0() {
        updateExistingObject();
    }
}
