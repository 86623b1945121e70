/*
 * Stand-in for Realm's io.realm.Realm, the typed entry point: opens a Realm for a configuration,
 * runs write transactions and stores, queries and deletes model objects. The database is kept in
 * memory, one per file path (io.realm.internal.OsSharedRealm); a stored object is an instance of
 * its model class held in the table of that class, so a change to a stored object's field is a
 * change of its row. A .realm file's bytes are not read.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private final RealmSchema schema = new RealmSchema(this, false);

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /** The module of every model class, the one a configuration has unless modules() says otherwise. */
    @RealmModule(allClasses = true)
    static final class DefaultRealmModule {
    }

    /** The table of a model class (the generated proxies write rows through it). */
    public Table getTable(Class<? extends RealmModel> clazz) {
        checkIfValid();
        return sharedRealm.table(clazz);
    }

    /** getTable, under the name the obfuscated proxies use. */
    public Table k0(Class<? extends RealmModel> clazz) {
        return getTable(clazz);
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        if (filesDir == null) {
            filesDir = context.getFilesDir();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static Object getDefaultModule() {
        return new DefaultRealmModule();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return new Realm(configuration);
    }

    /** Deletes the Realm of a configuration, which no instance may have open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        OsSharedRealm db = OsSharedRealm.existing(configuration.getPath());
        if (db != null && db.getInstanceCount() > 0) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + configuration.getPath());
        }
        OsSharedRealm.drop(configuration.getPath());
        return new File(configuration.getPath()).delete();
    }

    /** An in-memory Realm has no free space to give back; a Realm still open is refused. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        OsSharedRealm db = OsSharedRealm.existing(configuration.getPath());
        return db == null || db.getInstanceCount() == 0;
    }

    public RealmSchema getSchema() {
        checkIfValid();
        return schema;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Runs transaction in a write transaction: committed when it returns, cancelled when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, sharedRealm.table(clazz), clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfInTransaction();
        java.lang.reflect.Field pk = Table.primaryKeyOf(clazz);
        if (pk != null && pk.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        Table t = sharedRealm.table(clazz);
        Object obj = t.newObject();
        return clazz.cast(sharedRealm.copyIn(obj, false, new IdentityHashMap<>()));
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfInTransaction();
        return clazz.cast(sharedRealm.table(clazz).createObject(primaryKeyValue));
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        return copyIn(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(copyToRealm(e));
        return out;
    }

    /** Stores object, overwriting the row with the same primary key if there is one. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        if (object != null && !Table.isKeyed(object)) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return copyIn(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(copyToRealmOrUpdate(e));
        return out;
    }

    public void insert(RealmModel object) {
        copyIn(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) insert(o);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) insertOrUpdate(o);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyIn(E object, boolean update) {
        checkIfInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        return (E) sharedRealm.copyIn(object, update, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    /** An unmanaged copy of a stored object, with links followed down to maxDepth. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        checkIfValid();
        checkStored(realmObject);
        return (E) OsSharedRealm.copyOut(realmObject, 0, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        return copyFromRealm(realmObjects, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects, int maxDepth) {
        checkIfValid();
        List<E> out = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E e : realmObjects) {
            checkStored(e);
            out.add((E) OsSharedRealm.copyOut(e, 0, maxDepth, done));
        }
        return out;
    }

    private void checkStored(Object obj) {
        if (!RealmObject.isManaged((RealmModel) obj) || !RealmObject.isValid((RealmModel) obj)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    /** Opens and closes the Realm of a configuration, which migrates it if it is older. */
    public static void migrateRealm(RealmConfiguration configuration) {
        getInstance(configuration).close();
    }

    // The names the obfuscated callers use.

    public void T() {
        refresh();
    }

    public void u(Transaction transaction) {
        executeTransaction(transaction);
    }

    public void p0(RealmModel object) {
        insertOrUpdate(object);
    }

    public void o0(RealmModel object) {
        insert(object);
    }

    public <E extends RealmModel> E d0(E object, ImportFlag... flags) {
        return copyToRealmOrUpdate(object, flags);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfInTransaction();
        Table t = sharedRealm.table(clazz);
        for (Object o : new ArrayList<>(t.rows())) sharedRealm.delete(o);
    }
}
