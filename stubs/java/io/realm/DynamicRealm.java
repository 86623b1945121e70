/*
 * Stand-in for Realm's io.realm.DynamicRealm: a Realm whose objects are addressed by class and
 * field names (DynamicRealmObject), as migrations use it. It works on the same in-memory database
 * as Realm (io.realm.internal.OsSharedRealm).
 */
package io.realm;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

import java.util.ArrayList;

public class DynamicRealm extends BaseRealm {
    private final RealmSchema schema = new RealmSchema(this, true);

    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    DynamicRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        super(configuration, sharedRealm);
    }

    /**
     * Each call builds a new instance on the shared database, where Realm hands back a cached,
     * reference-counted instance per thread and configuration.
     */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return new DynamicRealm(configuration);
    }

    public RealmSchema getSchema() {
        checkIfValid();
        return schema;
    }

    public interface Transaction {
        void execute(DynamicRealm realm);
    }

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

    Table table(String className) {
        Table t = sharedRealm.table(className, new ArrayList<>(configuration.getRealmObjectClasses()));
        if (t == null) throw new IllegalArgumentException("Class '" + className + "' does not exist.");
        return t;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        checkIfValid();
        return new RealmQuery<>(this, table(className), className);
    }

    /**
     * There is no primary-key check here, while Realm refuses this overload for a class that has a
     * primary key.
     */
    public DynamicRealmObject createObject(String className) {
        checkIfInTransaction();
        return new DynamicRealmObject(this, table(className).createObject(null));
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        checkIfInTransaction();
        return new DynamicRealmObject(this, table(className).createObject(primaryKeyValue));
    }

    public void delete(String className) {
        checkIfInTransaction();
        Table t = table(className);
        for (Object o : new ArrayList<>(t.rows())) sharedRealm.delete(o);
    }
}
