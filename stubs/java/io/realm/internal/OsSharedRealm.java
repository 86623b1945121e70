/*
 * Stand-in for Realm's io.realm.internal.OsSharedRealm (the native handle of an open Realm file).
 * Here it is the database itself, kept in memory: one per file path, shared by every Realm and
 * DynamicRealm opened on that path, holding a Table per model class, the schema version and the
 * write transaction (one thread at a time). A transaction records each table's rows and each row's
 * field values when it begins; cancel puts them back, commit keeps the changes and moves the
 * version on.
 * A Realm file's bytes are not read, but a new database whose file holds rows in the stand-in's
 * plain text form is filled from them (load): one JSON object a line, "class" naming the model
 * class (its simple name), the other keys its fields. The preset databases the app copies from its
 * assets (assets/realms/*.realm) are written so.
 */
package io.realm.internal;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OsSharedRealm {
    private static final Map<String, OsSharedRealm> OPEN = new HashMap<>();

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<>();
    private long schemaVersion = -1;
    private long version;
    private long changes;
    private int instances;
    private Map<Table, List<Object>> rowsBefore;
    private Map<Object, Object[]> valuesBefore;
    private Thread writer;

    private OsSharedRealm(String path) {
        this.path = path;
    }

    /** The database of a path, made empty on first use. */
    public static synchronized OsSharedRealm forPath(String path) {
        return OPEN.computeIfAbsent(path, OsSharedRealm::new);
    }

    public static synchronized OsSharedRealm existing(String path) {
        return OPEN.get(path);
    }

    /** Drops the database of a path (Realm.deleteRealm). */
    public static synchronized void drop(String path) {
        OsSharedRealm db = OPEN.remove(path);
        if (db != null) for (Table t : db.tables.values()) t.clear();
    }

    public String getPath() {
        return path;
    }

    public synchronized void opened() {
        instances++;
    }

    public synchronized void closed() {
        instances--;
    }

    public synchronized int getInstanceCount() {
        return instances;
    }

    public synchronized long getSchemaVersion() {
        return schemaVersion;
    }

    public synchronized void setSchemaVersion(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /** The number of commits so far. */
    public synchronized long getVersion() {
        return version;
    }

    /** Counts every change of rows, for live results to see that they are out of date. */
    public synchronized long getChangeCount() {
        return changes;
    }

    synchronized void changed() {
        changes++;
    }

    public VersionID getVersionID() {
        return new VersionID(getVersion());
    }

    // --- tables ---

    public synchronized Table table(Class<?> clazz) {
        String name = clazz.getSimpleName();
        Table t = tables.get(name);
        if (t == null || t.clazz == null && clazz != null) {
            Table made = new Table(this, clazz, name);
            if (t != null) for (Object o : t.rows) made.add(o);
            tables.put(name, made);
            t = made;
        }
        return t;
    }

    /** The table of a class name, or null; classes names the classes the configuration knows. */
    public synchronized Table table(String className, Collection<Class<?>> classes) {
        Table t = tables.get(className);
        if (t != null) return t;
        for (Class<?> c : classes) if (c.getSimpleName().equals(className)) return table(c);
        return null;
    }

    /** Makes a table for a class name without a class (a migration creating a schema). */
    public synchronized Table createTable(String className, Collection<Class<?>> classes) {
        Table t = table(className, classes);
        if (t != null) throw new IllegalArgumentException("Class already exists: " + className);
        t = new Table(this, null, className);
        tables.put(className, t);
        return t;
    }

    public synchronized List<Table> tables() {
        return new ArrayList<>(tables.values());
    }

    /**
     * Fills this database from file when the file holds rows in the plain text form (its first
     * character is '{'); classes names the model classes of the configuration. Any other file (an
     * empty one) leaves it as it is.
     */
    public synchronized void load(File file, Collection<Class<?>> classes) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new RealmException("Could not read " + file + ": " + e.getMessage(), e);
        }
        if (bytes.length == 0 || bytes[0] != '{') return;
        beginTransaction();
        try {
            for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
                if (line.trim().isEmpty()) continue;
                org.json.JSONObject row = new org.json.JSONObject(line);
                String className = (String) row.remove("class");
                Table t = table(className, classes);
                if (t == null) throw new RealmException("No model class " + className + " for a row of " + file);
                t.add(t.fromJson(row));
            }
        } catch (org.json.JSONException | RuntimeException e) {
            cancelTransaction();
            throw new RealmException("A row of " + file + " can't be read: " + e.getMessage(), e);
        }
        commitTransaction();
    }

    // --- transactions ---

    /** Whether this thread has the write transaction open. */
    public synchronized boolean isInTransaction() {
        return rowsBefore != null && writer == Thread.currentThread();
    }

    /** Write transactions take turns: one of another thread is waited for, a nested one refused. */
    public synchronized void beginTransaction() {
        while (rowsBefore != null && writer != Thread.currentThread()) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while waiting for the write transaction of " + path, e);
            }
        }
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction for " + path);
        }
        writer = Thread.currentThread();
        rowsBefore = new IdentityHashMap<>();
        valuesBefore = new IdentityHashMap<>();
        for (Table t : tables.values()) {
            rowsBefore.put(t, new ArrayList<>(t.rows));
            for (Object o : t.rows) valuesBefore.put(o, t.capture(o));
        }
    }

    public synchronized void commitTransaction() {
        checkInTransaction();
        for (Table t : new ArrayList<>(tables.values())) {
            for (Object o : new ArrayList<>(t.rows)) adoptLinks(o);
        }
        rowsBefore = null;
        valuesBefore = null;
        version++;
        changes++;
        writer = null;
        notifyAll();
    }

    public synchronized void cancelTransaction() {
        checkInTransaction();
        for (Table t : new ArrayList<>(tables.values())) {
            List<Object> before = rowsBefore.get(t);
            for (Object o : new ArrayList<>(t.rows)) {
                if (before == null || !valuesBefore.containsKey(o)) t.remove(o);
            }
        }
        for (Map.Entry<Table, List<Object>> e : rowsBefore.entrySet()) {
            Table t = e.getKey();
            if (!tables.containsValue(t)) tables.put(t.name, t);
            for (Object o : e.getValue()) {
                t.add(o);
                t.restore(o, valuesBefore.get(o));
            }
            t.rows.clear();
            t.rows.addAll(e.getValue());
        }
        rowsBefore = null;
        valuesBefore = null;
        changes++;
        writer = null;
        notifyAll();
    }

    public synchronized void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // --- copying objects in and out ---

    /**
     * Stores obj: returns the managed object of its row, made from obj's field values. With update,
     * a row with the same primary key is overwritten, else such a row is an error. Linked objects
     * and lists are stored the same way.
     */
    public synchronized Object copyIn(Object obj, boolean update, Map<Object, Object> done) {
        if (obj == null) return null;
        Table owner = Table.ownerOf(obj);
        if (owner != null && owner.sharedRealm == this && owner.contains(obj)) return obj;
        Object target = done.get(obj);
        if (target != null) return target;
        Table t = table(Table.modelClass(obj));
        Field pk = t.primaryKey();
        if (pk != null) {
            Object key = Table.get(obj, pk);
            target = t.findByPrimaryKey(key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
            }
        }
        boolean created = target == null;
        if (created) target = t.newObject();
        done.put(obj, target);
        for (Map.Entry<String, Field> f : Table.fields(t.clazz).entrySet()) {
            Object v = Table.get(obj, f.getValue());
            t.set(target, f.getKey(), adopt(v, update, done));
        }
        if (created) t.add(target);
        return target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object adopt(Object v, boolean update, Map<Object, Object> done) {
        if (v instanceof RealmModel) return copyIn(v, update, done);
        if (v instanceof List) {
            List out = v instanceof RealmList ? new RealmList() : new ArrayList();
            for (Object e : (List) v) out.add(e instanceof RealmModel ? copyIn(e, update, done) : e);
            return out;
        }
        return v;
    }

    /** At commit, objects linked from a stored object but not stored themselves are stored too. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void adoptLinks(Object obj) {
        Table t = Table.ownerOf(obj);
        if (t == null || t.clazz == null) return;
        Map<Object, Object> done = new IdentityHashMap<>();
        for (Map.Entry<String, Field> f : Table.fields(t.clazz).entrySet()) {
            Object v = Table.get(obj, f.getValue());
            if (v instanceof RealmModel && Table.ownerOf(v) == null) {
                t.set(obj, f.getKey(), copyIn(v, Table.isKeyed(v), done));
            } else if (v instanceof List) {
                List list = (List) v;
                for (int i = 0; i < list.size(); i++) {
                    Object e = list.get(i);
                    if (e instanceof RealmModel && Table.ownerOf(e) == null) list.set(i, copyIn(e, Table.isKeyed(e), done));
                }
            }
        }
    }

    /** An unmanaged copy of a stored object, following links down to maxDepth. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object copyOut(Object obj, int depth, int maxDepth, Map<Object, Object> done) {
        if (obj == null || depth > maxDepth) return null;
        Object copy = done.get(obj);
        if (copy != null) return copy;
        Table t = Table.ownerOf(obj);
        Class<?> c = Table.modelClass(obj);
        Table shape = t != null && t.clazz != null ? t : new Table(null, c, c.getSimpleName());
        copy = shape.newObject();
        done.put(obj, copy);
        for (Map.Entry<String, Field> f : Table.fields(c).entrySet()) {
            Object v = Table.get(obj, f.getValue());
            if (v instanceof RealmModel) {
                v = copyOut(v, depth + 1, maxDepth, done);
            } else if (v instanceof List) {
                List out = v instanceof RealmList ? new RealmList() : new ArrayList();
                for (Object e : (List) v) {
                    if (!(e instanceof RealmModel)) out.add(e);
                    else if (depth + 1 <= maxDepth) out.add(copyOut(e, depth + 1, maxDepth, done));
                }
                v = out;
            }
            shape.set(copy, f.getKey(), v);
        }
        return copy;
    }

    /** Removes a stored object. */
    public synchronized void delete(Object obj) {
        Table t = Table.ownerOf(obj);
        if (t == null || t.sharedRealm != this || !t.contains(obj)) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        checkInTransaction();
        t.remove(obj);
    }

    /** A copy of this database at another path (writeCopyTo). */
    public synchronized void copyTo(String otherPath) {
        OsSharedRealm other = forPath(otherPath);
        if (other == this) throw new IllegalArgumentException("Cannot write a Realm onto itself: " + otherPath);
        synchronized (other) {
            for (Table t : other.tables.values()) t.clear();
            other.tables.clear();
            other.schemaVersion = schemaVersion;
            Map<Object, Object> done = new IdentityHashMap<>();
            for (Table t : tables.values()) {
                Table o = t.clazz != null ? other.table(t.clazz) : other.createTable(t.name, java.util.Collections.emptyList());
                o.fieldNames.clear();
                o.fieldNames.addAll(t.fieldNames);
                for (Object row : t.rows) {
                    if (t.clazz == null) continue;
                    Object copy = done.containsKey(row) ? done.get(row) : copyOut(row, 0, Integer.MAX_VALUE, done);
                    other.copyIn(copy, true, new IdentityHashMap<>());
                }
            }
        }
    }

    /** The version of a Realm, as the proxies compare it. */
    public static final class VersionID {
        public final long version;

        public VersionID(long version) {
            this.version = version;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof VersionID && ((VersionID) o).version == version;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(version);
        }
    }
}
