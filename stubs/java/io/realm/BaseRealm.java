/*
 * Stand-in for Realm's io.realm.BaseRealm, the common part of Realm and DynamicRealm: an open
 * instance on one database (io.realm.internal.OsSharedRealm, kept in memory per path), with its
 * write transactions, schema version and copies to other files. A new database is filled from its
 * file when the file holds rows in the stand-in's plain text form (OsSharedRealm.load).
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    final RealmConfiguration configuration;
    final OsSharedRealm sharedRealm;
    final long threadId = Thread.currentThread().getId();
    /** The same two values under the names the obfuscated proxies use. */
    public final long v = threadId;
    public final OsSharedRealm y;

    /** What a proxy constructed now is bound to: set just before, cleared just after. */
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);
    public static final ThreadLocal<RealmObjectContext> E = objectContext;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.sharedRealm = open(configuration);
        this.y = sharedRealm;
    }

    /**
     * The database of the configuration's path. A new one takes the configuration's schema
     * version; an older one is migrated first, as a Realm file is when it is opened.
     */
    private static OsSharedRealm open(RealmConfiguration config) {
        OsSharedRealm db = OsSharedRealm.forPath(config.getPath());
        synchronized (db) {
            File file = new File(config.getPath());
            try {
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                throw new io.realm.exceptions.RealmFileException("Could not create " + file + ": " + e.getMessage());
            }
            long stored = db.getSchemaVersion();
            long wanted = config.getSchemaVersion();
            if (stored < 0) {
                db.setSchemaVersion(wanted);
                db.load(file, new java.util.ArrayList<>(config.getRealmObjectClasses()));
            } else if (stored > wanted) {
                throw new IllegalArgumentException("Provided schema version " + wanted
                        + " is less than last set version " + stored + ".");
            } else if (stored < wanted) {
                RealmMigration migration = config.getMigration();
                if (migration == null) {
                    throw new io.realm.exceptions.RealmMigrationNeededException(config.getPath(),
                            "Migration is required due to a schema version change from " + stored + " to " + wanted + ".");
                }
                DynamicRealm dynamicRealm = new DynamicRealm(config, db);
                try {
                    dynamicRealm.beginTransaction();
                    migration.migrate(dynamicRealm, stored, wanted);
                    db.setSchemaVersion(wanted);
                    dynamicRealm.commitTransaction();
                } catch (RuntimeException e) {
                    if (dynamicRealm.isInTransaction()) dynamicRealm.cancelTransaction();
                    throw e;
                } finally {
                    dynamicRealm.close();
                }
            }
            db.opened();
        }
        return db;
    }

    /** An instance on a database that is already open (the DynamicRealm of a migration). */
    BaseRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        this.configuration = configuration;
        this.sharedRealm = sharedRealm;
        this.y = sharedRealm;
        sharedRealm.opened();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public long getVersion() {
        return sharedRealm.getSchemaVersion();
    }

    public abstract RealmSchema getSchema();

    /** getSchema, under the name the obfuscated callers use. */
    public RealmSchema O() {
        return getSchema();
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isFrozen() {
        return false;
    }

    public boolean isEmpty() {
        checkIfValid();
        for (Table t : sharedRealm.tables()) if (t.size() > 0) return false;
        return true;
    }

    public boolean isInTransaction() {
        checkIfValid();
        return sharedRealm.isInTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    /** The instance always sees the latest data, so there is nothing to refresh. */
    public void refresh() {
        checkIfValid();
    }

    /** Writes a copy of this Realm to destination: a database of its own under that path. */
    public void writeEncryptedCopyTo(File destination, byte[] key) {
        checkIfValid();
        if (destination == null) throw new IllegalArgumentException("The destination argument cannot be null");
        if (destination.exists()) throw new io.realm.exceptions.RealmFileException("File at " + destination + " already exists");
        try {
            destination.createNewFile();
        } catch (IOException e) {
            throw new io.realm.exceptions.RealmFileException(e.getMessage());
        }
        sharedRealm.copyTo(destination.getAbsolutePath());
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        sharedRealm.closed();
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkIfInTransaction() {
        checkIfValid();
        sharedRealm.checkInTransaction();
    }

    /** The object of a row of a model class's table (a proxy's link getter asks for it). */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E get(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValid();
        return (E) sharedRealm.table(clazz).byKey(rowKey);
    }

    // The names the obfuscated proxies use.

    public String G() {
        return getPath();
    }

    public boolean Q() {
        return isFrozen();
    }

    public void f() {
        checkIfValid();
    }

    <E extends RealmModel> E x(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        return get(clazz, rowKey, acceptDefaultValue, excludeFields);
    }

    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }

        // The names the obfuscated proxies use.

        public void g(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
        }

        public BaseRealm e() {
            return getRealm();
        }

        public Row f() {
            return getRow();
        }

        public ColumnInfo c() {
            return getColumnInfo();
        }

        public boolean b() {
            return getAcceptDefaultValue();
        }

        public List<String> d() {
            return getExcludeFields();
        }

        public void a() {
            clear();
        }
    }
}
