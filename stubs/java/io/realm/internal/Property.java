/*
 * Stand-in for Realm's io.realm.internal.Property: one column of a class schema and its key. The
 * flag constants are what the generated proxies pass when they declare a column.
 */
package io.realm.internal;

public class Property {
    public static final boolean PRIMARY_KEY = true;
    public static final boolean REQUIRED = true;
    public static final boolean INDEXED = true;

    private final String name;

    Property(String name) {
        this.name = name;
    }

    /** The key of the column: every column of this name has the same key (Table.columnKey). */
    public long getColumnKey() {
        return Table.columnKey(name);
    }
}
