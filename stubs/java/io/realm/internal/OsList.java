/*
 * Stand-in for Realm's io.realm.internal.OsList: the list a list field of a row holds.
 */
package io.realm.internal;

import java.util.List;

import org.bson.types.Decimal128;

public class OsList {
    private final Row row;
    private final long columnKey;

    public OsList(Row row, long columnKey) {
        this.row = row;
        this.columnKey = columnKey;
    }

    @SuppressWarnings("unchecked")
    private List<Object> list() {
        Table t = row.getTable();
        return (List<Object>) t.get(t.byKey(row.getObjectKey()), Table.columnName(columnKey));
    }

    public List<?> getValues() {
        return list();
    }

    /** The only integer lists are of Kotlin Int, so a value is kept as an Integer. */
    public void addLong(long value) {
        list().add((int) value);
    }

    public void addNull() {
        list().add(null);
    }

    public void removeAll() {
        list().clear();
    }

    // The names the obfuscated proxies use.

    public void g(long value) {
        addLong(value);
    }

    public void h() {
        addNull();
    }

    public void J() {
        removeAll();
    }

    // The value operators the copied list operators (io.realm.t_2, y_2) call.

    public Object s(long index) {
        return list().get((int) index);
    }

    public void d(Decimal128 value) {
        list().add(value);
    }

    public void w(long index, Decimal128 value) {
        list().add((int) index, value);
    }

    public void N(long index, Decimal128 value) {
        list().set((int) index, value);
    }

    public void e(double value) {
        list().add(value);
    }

    public void x(long index, double value) {
        list().add((int) index, value);
    }

    public void O(long index, double value) {
        list().set((int) index, value);
    }
}
