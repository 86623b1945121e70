/*
 * Stand-in for Realm's io.realm.internal.Table (the native table of one model class). Here a table
 * keeps its rows in memory: each row is an instance of the model class, and each column is one of
 * the class's persisted fields, read and written by reflection. A column key names its field
 * (ColumnKeys), a row key is given to each object when it enters the table.
 */
package io.realm.internal;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class Table {
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new java.util.concurrent.ConcurrentHashMap<>();
    /** The table each managed object belongs to. */
    private static final Map<Object, Table> OWNER = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Long, Table> BY_PTR = new java.util.concurrent.ConcurrentHashMap<>();
    private static final AtomicLong NEXT_PTR = new AtomicLong(1);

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
    private long nextKey;

    Table(OsSharedRealm sharedRealm, Class<?> clazz, String name) {
        this.sharedRealm = sharedRealm;
        this.clazz = clazz;
        this.name = name;
        this.fieldNames = new LinkedHashSet<>(clazz == null ? Collections.emptySet() : fields(clazz).keySet());
        BY_PTR.put(ptr, this);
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
        return clazz == null ? null : primaryKeyOf(clazz);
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
}
