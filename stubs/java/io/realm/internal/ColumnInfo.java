/*
 * Stand-in for Realm's io.realm.internal.ColumnInfo: the column keys a generated proxy looks up
 * once per class. A subclass per proxy holds one key per field.
 */
package io.realm.internal;

public abstract class ColumnInfo {
    protected ColumnInfo(int mapSize) {
    }

    /** The key of a column of the schema; the Java name is the field's, the internal the column's. */
    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchema) {
        return objectSchema.getProperty(internalName).getColumnKey();
    }

    /** Copies the keys of src into dst, both of the subclass's own type; a subclass overrides this or b. */
    protected void copy(ColumnInfo src, ColumnInfo dst) {
        b(src, dst);
    }

    // The names the obfuscated callers use.

    protected final long a(String javaName, String internalName, OsObjectSchemaInfo objectSchema) {
        return addColumnDetails(javaName, internalName, objectSchema);
    }

    protected void b(ColumnInfo src, ColumnInfo dst) {
        copy(src, dst);
    }
}
