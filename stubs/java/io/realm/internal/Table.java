/*
 * Stand-in for Realm's io.realm.internal.Table (the native table of one model class). Here a table
 * keeps its rows in memory: each row is an instance of the model class, and each column is one of
 * the class's persisted fields, read and written by reflection. A column key names its field
 * (columnKey), an object key is given to each object when it enters the table.
 */
package io.realm.internal;

import android.util.JsonReader;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class Table {
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new java.util.concurrent.ConcurrentHashMap<>();
    /** The table each managed object belongs to. */
    private static final Map<Object, Table> OWNER = Collections.synchronizedMap(new IdentityHashMap<>());
    /**
     * Realm's native methods take the address of a native table, while in this stub that pointer
     * is a counter starting at 1 (see ptr). Each native-style static call finds its table in this
     * map, which holds only tables built with a shared realm, so byPtr of any other table's
     * pointer gives null.
     */
    private static final Map<Long, Table> BY_PTR = new java.util.concurrent.ConcurrentHashMap<>();
    private static final AtomicLong NEXT_PTR = new AtomicLong(1);
    private static final Map<String, Long> COLUMN_KEYS = new java.util.concurrent.ConcurrentHashMap<>();
    private static final Map<Long, String> COLUMN_NAMES = new java.util.concurrent.ConcurrentHashMap<>();
    public static final long NO_MATCH = -1;

    final OsSharedRealm sharedRealm;
    final Class<?> clazz;
    final String name;
    final long ptr = NEXT_PTR.getAndIncrement();
    final List<Object> rows = new ArrayList<>();
    final Map<Object, Long> keys = new IdentityHashMap<>();
    /** Field names of the schema; starts as the class's persisted fields. */
    final Set<String> fieldNames;
    /** Values of fields that a migration added and the class doesn't have. */
    final Map<Object, Map<String, Object>> extra = new IdentityHashMap<>();
    /** The primary key a migration gave a table that has no class. */
    String schemaPrimaryKey;
    private boolean primaryKeyRemoved;
    private long nextKey;

    Table(OsSharedRealm sharedRealm, Class<?> clazz, String name) {
        this.sharedRealm = sharedRealm;
        this.clazz = clazz;
        this.name = name;
        this.fieldNames = new LinkedHashSet<>(clazz == null ? Collections.emptySet() : fields(clazz).keySet());
        if (sharedRealm != null) BY_PTR.put(ptr, this);
    }

    /**
     * The persisted fields of a model class by stored name (the field's, or its @RealmField name):
     * all instance fields up to RealmObject, less @Ignore.
     */
    public static Map<String, Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            Map<String, Field> out = new LinkedHashMap<>();
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> k = c; k != null && k != Object.class && k != RealmObject.class; k = k.getSuperclass()) {
                if (!RealmObjectProxy.class.isAssignableFrom(k)) chain.add(0, k);
            }
            for (Class<?> k : chain) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                            || f.getName().contains("$") || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    RealmField named = f.getAnnotation(RealmField.class);
                    String name = named == null ? "" : !named.value().isEmpty() ? named.value() : named.name();
                    out.put(name.isEmpty() ? f.getName() : name, f);
                }
            }
            return out;
        });
    }

    /** The model class of an object; a proxy subclass counts as its model. */
    public static Class<?> modelClass(Object obj) {
        Class<?> c = obj.getClass();
        while (RealmObjectProxy.class.isAssignableFrom(c) && c.getSuperclass() != null) c = c.getSuperclass();
        return c;
    }

    public static Table ownerOf(Object obj) {
        return obj == null ? null : OWNER.get(obj);
    }

    public static Table byPtr(long ptr) {
        return BY_PTR.get(ptr);
    }

    public Class<?> getModelClass() {
        return clazz;
    }

    public String getClassName() {
        return name;
    }

    public void setSchemaPrimaryKey(String fieldName) {
        schemaPrimaryKey = fieldName;
    }

    public Set<String> getFieldNames() {
        return fieldNames;
    }

    public OsSharedRealm getSharedRealm() {
        return sharedRealm;
    }

    /** The @PrimaryKey field, else a field named "id" (the generated proxies key these models by id). */
    public Field primaryKey() {
        return clazz == null || primaryKeyRemoved ? null : primaryKeyOf(clazz);
    }

    /** A migration took the primary key away: the objects are no longer found by their key. */
    public void setPrimaryKeyRemoved() {
        primaryKeyRemoved = true;
    }

    public static Field primaryKeyOf(Class<?> clazz) {
        Field id = null;
        for (Field f : fields(clazz).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
            if (f.getName().equals("id")) id = f;
        }
        return id;
    }

    /** Whether obj's class has a primary key, so that storing it updates the row with its key. */
    public static boolean isKeyed(Object obj) {
        return primaryKeyOf(modelClass(obj)) != null;
    }

    public List<Object> rows() {
        return rows;
    }

    public long size() {
        return rows.size();
    }

    public boolean contains(Object obj) {
        return keys.containsKey(obj);
    }

    public long keyOf(Object obj) {
        Long k = keys.get(obj);
        return k == null ? -1 : k;
    }

    public Object byKey(long key) {
        for (Object o : rows) if (keys.get(o) == key) return o;
        throw new IllegalStateException("No object with key " + key + " in " + name);
    }

    void add(Object obj) {
        if (keys.containsKey(obj)) return;
        rows.add(obj);
        keys.put(obj, nextKey++);
        OWNER.put(obj, this);
        if (sharedRealm != null) sharedRealm.changed();
    }

    /** Takes obj out of the table; it stays known as this table's object, now no longer valid. */
    void remove(Object obj) {
        rows.remove(obj);
        keys.remove(obj);
        extra.remove(obj);
        if (sharedRealm != null) sharedRealm.changed();
    }

    void clear() {
        for (Object o : new ArrayList<>(rows)) {
            remove(o);
            OWNER.remove(o);
        }
    }

    /** The primary key field's name: the class's, or the one a migration gave a class-less table. */
    public String primaryKeyName() {
        Field pk = primaryKey();
        if (pk == null) return schemaPrimaryKey;
        for (Map.Entry<String, Field> e : fields(clazz).entrySet()) if (e.getValue().equals(pk)) return e.getKey();
        return pk.getName();
    }

    public Object findByPrimaryKey(Object value) {
        String pk = primaryKeyName();
        if (pk == null) throw new IllegalStateException(name + " has no primary key.");
        for (Object o : rows) if (sameValue(get(o, pk), value)) return o;
        return null;
    }

    /** A new empty object of this table's class, made through its no-argument constructor. */
    public Object newObject() {
        if (clazz == null) return new Object();
        try {
            Constructor<?> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName()
                    + ": it needs a constructor with no arguments.", e);
        }
    }

    /** A new object of this table's class holding the fields that json names (the proxies' JSON import). */
    public Object fromJson(JSONObject json) throws JSONException {
        Object obj = newObject();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String field = it.next();
            set(obj, field, json.isNull(field) ? null : json.get(field));
        }
        return obj;
    }

    /** fromJson for a stream holding one JSON object; values that are arrays or objects are skipped. */
    public Object fromJson(JsonReader reader) throws IOException {
        Object obj = newObject();
        reader.beginObject();
        while (reader.hasNext()) {
            String field = reader.nextName();
            switch (reader.peek()) {
                case NULL: reader.nextNull(); set(obj, field, null); break;
                case BOOLEAN: set(obj, field, reader.nextBoolean()); break;
                case STRING: set(obj, field, reader.nextString()); break;
                case NUMBER:
                    String n = reader.nextString();
                    set(obj, field, n.matches("-?\\d+") ? (Object) Long.valueOf(n) : Double.valueOf(n));
                    break;
                default: reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /** Creates a row with primaryKey as its key (a class without a key takes null). */
    public Object createObject(Object primaryKey) {
        String pk = primaryKeyName();
        if (pk == null && primaryKey != null) throw new IllegalArgumentException(name + " has no primary key.");
        if (pk != null && findByPrimaryKey(primaryKey) != null) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKey + " .");
        }
        Object obj = newObject();
        if (pk != null) set(obj, pk, primaryKey);
        add(obj);
        return obj;
    }

    public static Object get(Object obj, Field f) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    public Object get(Object obj, String field) {
        Field f = classFields().get(field);
        if (f != null) return get(obj, f);
        if (!fieldNames.contains(field)) throw new IllegalArgumentException("Illegal Argument: Field not found: " + field);
        Map<String, Object> m = extra.get(obj);
        return m == null ? null : m.get(field);
    }

    public void set(Object obj, String field, Object value) {
        Field f = classFields().get(field);
        if (f == null) {
            if (!fieldNames.contains(field)) throw new IllegalArgumentException("Illegal Argument: Field not found: " + field);
            extra.computeIfAbsent(obj, o -> new LinkedHashMap<>()).put(field, value);
            if (sharedRealm != null) sharedRealm.changed();
            return;
        }
        try {
            f.set(obj, coerce(value, f.getType()));
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
        if (sharedRealm != null) sharedRealm.changed();
    }

    /** Numbers are stored in the width of the field, e.g. a Long into an int field. */
    static Object coerce(Object value, Class<?> type) {
        if (!(value instanceof Number) || type.isInstance(value)) return value;
        Number n = (Number) value;
        // Realm stores every integer column as a 64-bit value, while this stub narrows to the
        // field's type, so a Long of 4294967297 set into an int field keeps only its low 32 bits
        // and reads back as 1.
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        return value;
    }

    public static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a, y = (Number) b;
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return x.doubleValue() == y.doubleValue();
            }
            return x.longValue() == y.longValue();
        }
        if (a instanceof byte[] && b instanceof byte[]) return java.util.Arrays.equals((byte[]) a, (byte[]) b);
        return Objects.equals(a, b);
    }

    /** The values of each field of obj, lists copied, for a transaction to roll back to. */
    Object[] capture(Object obj) {
        List<Object> out = new ArrayList<>();
        for (Field f : classFields().values()) {
            Object v = get(obj, f);
            out.add(v instanceof List ? new ArrayList<>((List<?>) v) : v instanceof byte[] ? ((byte[]) v).clone() : v);
        }
        Map<String, Object> m = extra.get(obj);
        out.add(m == null ? null : new LinkedHashMap<>(m));
        return out.toArray();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void restore(Object obj, Object[] values) {
        int i = 0;
        for (Field f : classFields().values()) {
            Object v = values[i++];
            Object cur = get(obj, f);
            try {
                if (v instanceof List && cur instanceof List && cur != v) {
                    ((List) cur).clear();
                    ((List) cur).addAll((List) v);
                } else {
                    f.set(obj, v);
                }
            } catch (IllegalAccessException e) {
                throw new RealmException(e.getMessage(), e);
            }
        }
        Map<String, Object> m = (Map<String, Object>) values[i];
        if (m == null) extra.remove(obj); else extra.put(obj, m);
    }

    Map<String, Field> classFields() {
        return clazz == null ? Collections.emptyMap() : fields(clazz);
    }

    // --- the native-style interface of the generated proxies: columns by key, rows by object key ---

    /** The key of a column name; one key per name in every table. */
    public static synchronized long columnKey(String name) {
        Long key = COLUMN_KEYS.get(name);
        if (key == null) {
            key = (long) COLUMN_KEYS.size();
            COLUMN_KEYS.put(name, key);
            COLUMN_NAMES.put(key, name);
        }
        return key;
    }

    public static String columnName(long columnKey) {
        String name = COLUMN_NAMES.get(columnKey);
        if (name == null) throw new IllegalArgumentException("Unknown column key " + columnKey);
        return name;
    }

    public long getNativePtr() {
        return ptr;
    }

    public String getName() {
        return name;
    }

    public UncheckedRow getUncheckedRow(long objectKey) {
        byKey(objectKey);
        return new UncheckedRow(this, objectKey);
    }

    private long findFirst(long columnKey, Object value) {
        String column = columnName(columnKey);
        for (Object o : rows) if (sameValue(get(o, column), value)) return keyOf(o);
        return NO_MATCH;
    }

    public long findFirstLong(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    public long findFirstString(long columnKey, String value) {
        return findFirst(columnKey, value);
    }

    public long findFirstNull(long columnKey) {
        return findFirst(columnKey, null);
    }

    private void set(long columnKey, long objectKey, Object value) {
        set(byKey(objectKey), columnName(columnKey), value);
    }

    /**
     * isDefault is ignored here and in the setters below, while Realm hands it to its core to mark
     * the write as a default value.
     */
    public void setLong(long columnKey, long objectKey, long value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void setBoolean(long columnKey, long objectKey, boolean value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void setString(long columnKey, long objectKey, String value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void setDate(long columnKey, long objectKey, java.util.Date value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void setBinaryByteArray(long columnKey, long objectKey, byte[] value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    /** Links the object of key value, of the class of the field. */
    public void setLink(long columnKey, long objectKey, long value, boolean isDefault) {
        Field f = fields(clazz).get(columnName(columnKey));
        set(columnKey, objectKey, sharedRealm.table(f.getType()).byKey(value));
    }

    public void setNull(long columnKey, long objectKey, boolean isDefault) {
        set(columnKey, objectKey, null);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnKey, long value) {
        return byPtr(nativeTablePtr).findFirstLong(columnKey, value);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnKey, String value) {
        return byPtr(nativeTablePtr).findFirstString(columnKey, value);
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnKey) {
        return byPtr(nativeTablePtr).findFirstNull(columnKey);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnKey, long objectKey, long value, boolean isDefault) {
        byPtr(nativeTablePtr).setLong(columnKey, objectKey, value, isDefault);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnKey, long objectKey, boolean value, boolean isDefault) {
        byPtr(nativeTablePtr).setBoolean(columnKey, objectKey, value, isDefault);
    }

    public static void nativeSetString(long nativeTablePtr, long columnKey, long objectKey, String value, boolean isDefault) {
        byPtr(nativeTablePtr).setString(columnKey, objectKey, value, isDefault);
    }

    public static void nativeSetTimestamp(long nativeTablePtr, long columnKey, long objectKey, long value, boolean isDefault) {
        byPtr(nativeTablePtr).setDate(columnKey, objectKey, new java.util.Date(value), isDefault);
    }

    public static void nativeSetByteArray(long nativeTablePtr, long columnKey, long objectKey, byte[] value, boolean isDefault) {
        byPtr(nativeTablePtr).setBinaryByteArray(columnKey, objectKey, value, isDefault);
    }

    public static void nativeSetLink(long nativeTablePtr, long columnKey, long objectKey, long value, boolean isDefault) {
        byPtr(nativeTablePtr).setLink(columnKey, objectKey, value, isDefault);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnKey, long objectKey) {
        byPtr(nativeTablePtr).setNull(columnKey, objectKey, false);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnKey, long objectKey, boolean isDefault) {
        byPtr(nativeTablePtr).setNull(columnKey, objectKey, isDefault);
    }

    // The names the obfuscated proxies use.

    public String r() {
        return getName();
    }

    public UncheckedRow u(long objectKey) {
        return getUncheckedRow(objectKey);
    }

    public long f(long columnKey, long value) {
        return findFirstLong(columnKey, value);
    }

    public long h(long columnKey, String value) {
        return findFirstString(columnKey, value);
    }

    public long g(long columnKey) {
        return findFirstNull(columnKey);
    }

    public void M(long columnKey, long objectKey, long value, boolean isDefault) {
        setLong(columnKey, objectKey, value, isDefault);
    }

    public void I(long columnKey, long objectKey, boolean value, boolean isDefault) {
        setBoolean(columnKey, objectKey, value, isDefault);
    }

    public void O(long columnKey, long objectKey, String value, boolean isDefault) {
        setString(columnKey, objectKey, value, isDefault);
    }

    public void J(long columnKey, long objectKey, java.util.Date value, boolean isDefault) {
        setDate(columnKey, objectKey, value, isDefault);
    }

    public void H(long columnKey, long objectKey, byte[] value, boolean isDefault) {
        setBinaryByteArray(columnKey, objectKey, value, isDefault);
    }

    public void L(long columnKey, long objectKey, long value, boolean isDefault) {
        setLink(columnKey, objectKey, value, isDefault);
    }

    public void N(long columnKey, long objectKey, boolean isDefault) {
        setNull(columnKey, objectKey, isDefault);
    }

    public static void Q(Object value) {
        throwDuplicatePrimaryKeyException(value);
    }
}
