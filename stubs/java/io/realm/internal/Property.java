/*
 * Stand-in for Realm's io.realm.internal.Property: one column of a class schema, its name, type and
 * key. The flag constants are what the generated proxies pass when they declare a column.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

public class Property {
    public static final boolean PRIMARY_KEY = true;
    public static final boolean REQUIRED = true;
    public static final boolean INDEXED = true;

    private final String name;
    private final RealmFieldType type;
    private final boolean primaryKey;

    Property(String name, RealmFieldType type, boolean primaryKey) {
        this.name = name;
        this.type = type;
        this.primaryKey = primaryKey;
    }

    public String getName() {
        return name;
    }

    public RealmFieldType getType() {
        return type;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    /** The key of the column: every column of this name has the same key (Table.columnKey). */
    public long getColumnKey() {
        return Table.columnKey(name);
    }
}
