/*
 * Stand-in for Realm's io.realm.RealmConfiguration: where a Realm lives (directory and file name),
 * its schema version, migration, key and modules. The in-memory stand-in keeps one database per
 * path (io.realm.internal.OsSharedRealm).
 */
package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File realmDirectory;
    private final String realmFileName;
    private final long schemaVersion;
    private final byte[] key;
    private final RealmMigration migration;
    private final List<Object> modules;
    /**
     * This stub stores the callback but never calls it when a Realm opens, while Realm calls it on
     * first open to decide whether to compact.
     */
    private final CompactOnLaunchCallback compactOnLaunch;

    RealmConfiguration(Builder b) {
        this.realmDirectory = b.directory;
        this.realmFileName = b.fileName;
        this.schemaVersion = b.schemaVersion;
        this.key = b.key;
        this.migration = b.migration;
        this.modules = Collections.unmodifiableList(new ArrayList<>(b.modules));
        this.compactOnLaunch = b.compactOnLaunch;
    }

    public File getRealmDirectory() {
        return realmDirectory;
    }

    public String getPath() {
        return new File(realmDirectory, realmFileName).getAbsolutePath();
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public byte[] getEncryptionKey() {
        return key == null ? null : key.clone();
    }

    public RealmMigration getMigration() {
        return migration;
    }

    /** The model classes named by the modules' @RealmModule(classes = ...). */
    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        // A module with allClasses = true and no listed classes, as the default module is, adds
        // nothing here, so a default configuration yields an empty set, whereas Realm returns
        // every model class for such a module.
        Set<Class<? extends RealmModel>> out = new LinkedHashSet<>();
        for (Object m : modules) {
            RealmModule a = m.getClass().getAnnotation(RealmModule.class);
            if (a == null) continue;
            for (Class<?> c : a.classes()) out.add(c.asSubclass(RealmModel.class));
        }
        return out;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RealmConfiguration)) return false;
        RealmConfiguration other = (RealmConfiguration) o;
        return getPath().equals(other.getPath()) && schemaVersion == other.schemaVersion
                && Arrays.equals(key, other.key);
    }

    @Override
    public int hashCode() {
        return getPath().hashCode() * 31 + Long.hashCode(schemaVersion);
    }

    @Override
    public String toString() {
        return "realmDirectory: " + realmDirectory + "\nrealmFileName : " + realmFileName
                + "\nschemaVersion: " + schemaVersion;
    }

    public static class Builder {
        private File directory;
        private String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private byte[] key;
        private RealmMigration migration;
        private final List<Object> modules = new ArrayList<>();
        private CompactOnLaunchCallback compactOnLaunch;

        public Builder() {
            if (Realm.filesDir == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = Realm.filesDir;
            this.modules.add(Realm.getDefaultModule());
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            this.fileName = filename;
            return this;
        }

        public Builder directory(File directory) {
            if (directory == null) throw new IllegalArgumentException("Non-null 'dir' required.");
            if (directory.isFile()) throw new IllegalArgumentException("'dir' is a file, not a directory: " + directory.getAbsolutePath() + ".");
            directory.mkdirs();
            this.directory = directory;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) throw new IllegalArgumentException("A non-null key must be provided");
            if (key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes. Yours was: " + key.length);
            }
            this.key = key.clone();
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) throw new IllegalArgumentException("A non-null migration must be provided");
            this.migration = migration;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            modules.add(baseModule);
            if (additionalModules != null) modules.addAll(Arrays.asList(additionalModules));
            return this;
        }

        public Builder compactOnLaunch(CompactOnLaunchCallback callback) {
            if (callback == null) throw new IllegalArgumentException("A non-null compactOnLaunch must be provided");
            this.compactOnLaunch = callback;
            return this;
        }

        /**
         * The flag is ignored here, while Realm keeps it and, when it is false, refuses write
         * transactions on the UI thread.
         */
        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        // The names the obfuscated callers use.

        public Builder k(String filename) {
            return name(filename);
        }

        public Builder l(long schemaVersion) {
            return schemaVersion(schemaVersion);
        }

        public Builder b(boolean allowWritesOnUiThread) {
            return allowWritesOnUiThread(allowWritesOnUiThread);
        }

        public RealmConfiguration c() {
            return build();
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
