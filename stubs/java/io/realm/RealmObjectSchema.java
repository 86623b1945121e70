/*
 * Stand-in for Realm's io.realm.RealmObjectSchema: the fields of one class of a Realm, which a
 * migration may add, remove or rename, and its objects, which transform visits. In memory a field
 * is a name of the table; the values of a field the model class doesn't have are kept beside its
 * objects.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public class RealmObjectSchema {
    final RealmSchema schema;
    final Table table;

    RealmObjectSchema(RealmSchema schema, Table table) {
        this.schema = schema;
        this.table = table;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public String getClassName() {
        return table.getClassName();
    }

    public boolean hasField(String fieldName) {
        return table.getFieldNames().contains(fieldName);
    }

    private void checkField(String fieldName) {
        if (!hasField(fieldName)) {
            throw new IllegalStateException("Field name doesn't exist on object '" + getClassName() + "': " + fieldName);
        }
    }

    /**
     * addField ignores fieldType and every attribute except PRIMARY_KEY, so an INDEXED or REQUIRED
     * attribute adds neither an index nor a non-null rule; Realm instead makes a column of that
     * type with those attributes.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        schema.checkMutable();
        if (hasField(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + fieldName);
        }
        table.getFieldNames().add(fieldName);
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) addPrimaryKey(fieldName);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        schema.checkMutable();
        checkField(fieldName);
        table.getFieldNames().remove(fieldName);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        schema.checkMutable();
        checkField(currentFieldName);
        if (hasField(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + newFieldName);
        }
        Set<String> names = table.getFieldNames();
        java.util.List<String> order = new ArrayList<>(names);
        order.set(order.indexOf(currentFieldName), newFieldName);
        for (Object row : table.rows()) {
            Object v = table.get(row, currentFieldName);
            names.add(newFieldName);
            table.set(row, newFieldName, v);
        }
        names.clear();
        names.addAll(order);
        return this;
    }

    /** Indexes only speed up native queries; here a field's index is just checked to exist. */
    public RealmObjectSchema removeIndex(String fieldName) {
        // Realm throws IllegalStateException when the field has no index, but this stub returns
        // normally for any field that exists.
        schema.checkMutable();
        checkField(fieldName);
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        schema.checkMutable();
        checkField(fieldName);
        table.setSchemaPrimaryKey(fieldName);
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        schema.checkMutable();
        if (table.primaryKeyName() == null) throw new IllegalStateException(getClassName() + " doesn't have a primary key.");
        table.setSchemaPrimaryKey(null);
        table.setPrimaryKeyRemoved();
        return this;
    }

    /**
     * setNullable only checks that the field exists and changes nothing, whereas Realm makes the
     * field nullable or required.
     */
    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        schema.checkMutable();
        checkField(fieldName);
        return this;
    }

    // The names the obfuscated callers use.

    public RealmObjectSchema a(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return addField(fieldName, fieldType, attributes);
    }

    public boolean k(String fieldName) {
        return hasField(fieldName);
    }

    public RealmObjectSchema o(String fieldName) {
        return removeField(fieldName);
    }

    public RealmObjectSchema p(String fieldName) {
        return removeIndex(fieldName);
    }

    public RealmObjectSchema q(String currentFieldName, String newFieldName) {
        return renameField(currentFieldName, newFieldName);
    }

    public RealmObjectSchema s(Function function) {
        return transform(function);
    }

    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            for (Object row : new ArrayList<>(table.rows())) {
                function.apply(new DynamicRealmObject(schema.realm, row));
            }
        }
        return this;
    }
}
