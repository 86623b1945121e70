/*
 * Stand-in for Realm's io.realm.internal.OsList: the list a list field of a row holds.
 */
package io.realm.internal;

import java.util.List;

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
}
