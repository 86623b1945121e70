/*
 * Maps the thirteen persisted fields of DemoObject to columns of the "DemoObject" table: eleven
 * strings, one date and one boolean. Static helpers move data in both directions. copyOrUpdate
 * routes an unmanaged object to update() or copy(), which fill an OsObjectBuilder. insert and
 * insertOrUpdateRow write rows directly through native Table calls. createDetachedCopy reads a
 * managed row back into a plain DemoObject. Each proxy instance is bound to one row through
 * proxyState and columnInfo. b() takes both from the thread-local BaseRealm.E context, which
 * newProxyInstance and copyOrUpdate fill before constructing a proxy and clear afterwards. The
 * accessors then read and write that row by the column indices resolved in DemoObjectColumnInfo.
 */
package io.realm;

import com.dalratix.sp_front.repository.DemoObject;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of DemoObject whose realmGet$/realmSet$ overrides go to a table row instead of Java
 * fields, so the model class's own fields are not used once an object is managed.
 */
public class DemoObjectProxy extends DemoObject implements RealmObjectProxy {
    /**
     * Built once at class load from createExpectedObjectSchemaInfo and returned unchanged by
     * getExpectedObjectSchemaInfo, so every caller shares this one instance.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indices for the row this proxy is bound to; assigned in b() from the object context,
     * and read by every accessor, so it must be set before any getter or setter runs.
     */
    public DemoObjectColumnInfo columnInfo;
    /**
     * Per-instance binding state; a() hands it out, and the static helpers use a().d() and a().e()
     * to reach the realm and the row of an object that is already managed.
     */
    public t1_2 proxyState;

    /**
     * Resolves and holds the column index of each DemoObject property, looked up by name in the
     * "DemoObject" entry of an OsSchemaInfo.
     */
    public static final class DemoObjectColumnInfo extends ColumnInfo {
        /**
         * Each of these thirteen fields holds the column index that the matching accessor passes
         * to the row or table; they stay valid only while the schema they were resolved from is
         * current.
         */
        public long idIndex;
        public long zipURLIndex;
        public long thumbnailFileNameIndex;
        public long midiFileNameIndex;
        public long titleEnglishIndex;
        public long titleJapaneseIndex;
        public long subTitleEnglishIndex;
        public long subTitleJapaneseIndex;
        public long priorityIndex;
        public long regionIndex;
        public long deviceIndex;
        public long updatedDateIndex;
        public long fromLocalIndex;

        /**
         * Looks up each property by name, passing the same string twice, and stores the index
         * returned; the super argument of 13 matches the number of lookups below.
         */
        public DemoObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            // All the lookups below are resolved against this one object schema, so they assume a
            // "DemoObject" entry exists in schemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DemoObject");
            this.idIndex = this.a("id", "id", objectSchemaInfo);
            this.zipURLIndex = this.a("zipURL", "zipURL", objectSchemaInfo);
            this.thumbnailFileNameIndex = this.a("thumbnailFileName", "thumbnailFileName", objectSchemaInfo);
            this.midiFileNameIndex = this.a("midiFileName", "midiFileName", objectSchemaInfo);
            this.titleEnglishIndex = this.a("titleEnglish", "titleEnglish", objectSchemaInfo);
            this.titleJapaneseIndex = this.a("titleJapanese", "titleJapanese", objectSchemaInfo);
            this.subTitleEnglishIndex = this.a("subTitleEnglish", "subTitleEnglish", objectSchemaInfo);
            this.subTitleJapaneseIndex = this.a("subTitleJapanese", "subTitleJapanese", objectSchemaInfo);
            this.priorityIndex = this.a("priority", "priority", objectSchemaInfo);
            this.regionIndex = this.a("region", "region", objectSchemaInfo);
            this.deviceIndex = this.a("device", "device", objectSchemaInfo);
            this.updatedDateIndex = this.a("updatedDate", "updatedDate", objectSchemaInfo);
            this.fromLocalIndex = this.a("fromLocal", "fromLocal", objectSchemaInfo);
        }

        /**
         * Copies every index from source into target so an existing info object can be refreshed
         * in place; both arguments are cast to DemoObjectColumnInfo, so passing any other
         * ColumnInfo subtype throws ClassCastException.
         */
        @Override
        public final void b(final ColumnInfo source, final ColumnInfo target) {
            DemoObjectColumnInfo sourceInfo = (DemoObjectColumnInfo) source;
            DemoObjectColumnInfo targetInfo = (DemoObjectColumnInfo) target;
            targetInfo.idIndex = sourceInfo.idIndex;
            targetInfo.zipURLIndex = sourceInfo.zipURLIndex;
            targetInfo.thumbnailFileNameIndex = sourceInfo.thumbnailFileNameIndex;
            targetInfo.midiFileNameIndex = sourceInfo.midiFileNameIndex;
            targetInfo.titleEnglishIndex = sourceInfo.titleEnglishIndex;
            targetInfo.titleJapaneseIndex = sourceInfo.titleJapaneseIndex;
            targetInfo.subTitleEnglishIndex = sourceInfo.subTitleEnglishIndex;
            targetInfo.subTitleJapaneseIndex = sourceInfo.subTitleJapaneseIndex;
            targetInfo.priorityIndex = sourceInfo.priorityIndex;
            targetInfo.regionIndex = sourceInfo.regionIndex;
            targetInfo.deviceIndex = sourceInfo.deviceIndex;
            targetInfo.updatedDateIndex = sourceInfo.updatedDateIndex;
            targetInfo.fromLocalIndex = sourceInfo.fromLocalIndex;
        }
    }

    public DemoObjectProxy() {
        this.proxyState.h();
    }

    /**
     * Returns a managed DemoObject for object in realm. Objects already managed by an unfrozen
     * proxy of the same realm are returned as they are. Otherwise the cache is consulted, then,
     * when update is true, an existing row with the same id is looked up. A found row is
     * overwritten by update(); otherwise copy() creates a new row.
     */
    public static DemoObject copyOrUpdate(Realm realm, DemoObjectColumnInfo columnInfo, DemoObject object, boolean update, Map cache, Set flags) {
        // Frozen proxies and unmanaged objects skip the shortcut below and always go through the
        // cache and copy path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.a().d() != null) {
                BaseRealm baseRealm = realmObjectProxy.a().d();
                // Compares the v field of the object's realm with that of the target realm; any
                // difference stops the copy with an exception before anything is written.
                if (baseRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // When G() of both realms is equal the object already lives in the target, so it
                // is returned without copying or updating.
                if (baseRealm.G().equals(realm.G())) {
                    return object;
                }
            }
        }
        // Taken here but only filled inside the update branch, where the constructor of the new
        // proxy needs it.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.E.get();
        // A cache hit means this source object was already copied during the current operation, so
        // the same managed proxy is reused rather than creating a second row.
        RealmObjectProxy proxy = (RealmObjectProxy) cache.get(object);
        if (proxy != null) {
            return (DemoObject) proxy;
        } else {
            DemoObjectProxy realmObject = null;
            // Starts as update and turns false when no row carries this id, which sends the call
            // to copy() instead of update().
            boolean canUpdate = update;
            if (update) {
                Table table = realm.k0(DemoObject.class);
                long pkColumnIndex = columnInfo.idIndex;
                String value = object.realmGet$id();
                long rowIndex;
                // A null id is searched as a null key, so at most one row with a null id can be
                // matched; for example id "a1" uses the string search, while null uses the null
                // search.
                if (value == null) {
                    rowIndex = table.g(pkColumnIndex);
                } else {
                    rowIndex = table.h(pkColumnIndex, value);
                }

                // -1 is the not-found result; for example, with update true and no row for "a1",
                // canUpdate becomes false and copy() builds a new row.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // Fills the thread-local context with this realm, the found row and the
                        // column info before the constructor runs, so the new proxy binds to that
                        // row.
                        objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.emptyList());
                        realmObject = new DemoObjectProxy();
                        // Cached before update() runs, so a later lookup for the same source
                        // object during this operation returns this proxy.
                        cache.put(object, realmObject);
                    } finally {
                        // Runs in finally so the context is cleared even if the lookup or the
                        // constructor throws, and no stale row is left for the next proxy built on
                        // this thread.
                        objectContext.a();
                    }

                }
            }

            // update() writes into the existing row behind realmObject; copy() creates a new one.
            // In both cases the result is the managed proxy, not the source object.
            return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }


    /**
     * Builds an unmanaged DemoObject holding the current values of a managed one. Returns null
     * when realmObject is null or currentDepth exceeds maxDepth; for example, depth 1 with
     * maxDepth 0 gives null. cache maps each managed object to the copy made for it and the depth
     * at which that copy was recorded.
     */
    public static DemoObject createDetachedCopy(DemoObject realmObject, int currentDepth, int maxDepth, Map cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            DemoObject unmanagedObject;
            // First visit: a new unmanaged object is created and registered at this depth before
            // its fields are filled.
            if (cachedObject == null) {
                unmanagedObject = new DemoObject();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                // A repeat visit at the same or a greater depth than recorded returns the existing
                // copy untouched. For example, recorded at 2 and revisited at 3, the cached copy
                // is returned as it is.
                if (currentDepth >= cachedObject.a) {
                    return (DemoObject) cachedObject.b;
                }

                unmanagedObject = (DemoObject) cachedObject.b;
                // A shallower revisit, such as recorded at 2 and now at 1, reuses the same copy,
                // lowers the recorded depth to 1 and refills its fields below.
                cachedObject.a = currentDepth;
            }
            Realm realm = (Realm) ((RealmObjectProxy) realmObject).a().d();
            ((DemoObject) unmanagedObject).realmSet$id(realmObject.realmGet$id());
            ((DemoObject) unmanagedObject).realmSet$zipURL(realmObject.realmGet$zipURL());
            ((DemoObject) unmanagedObject).realmSet$thumbnailFileName(realmObject.realmGet$thumbnailFileName());
            ((DemoObject) unmanagedObject).realmSet$midiFileName(realmObject.realmGet$midiFileName());
            ((DemoObject) unmanagedObject).realmSet$titleEnglish(realmObject.realmGet$titleEnglish());
            ((DemoObject) unmanagedObject).realmSet$titleJapanese(realmObject.realmGet$titleJapanese());
            ((DemoObject) unmanagedObject).realmSet$subTitleEnglish(realmObject.realmGet$subTitleEnglish());
            ((DemoObject) unmanagedObject).realmSet$subTitleJapanese(realmObject.realmGet$subTitleJapanese());
            ((DemoObject) unmanagedObject).realmSet$priority(realmObject.realmGet$priority());
            ((DemoObject) unmanagedObject).realmSet$region(realmObject.realmGet$region());
            ((DemoObject) unmanagedObject).realmSet$device(realmObject.realmGet$device());
            ((DemoObject) unmanagedObject).realmSet$updatedDate(realmObject.realmGet$updatedDate());
            ((DemoObject) unmanagedObject).realmSet$fromLocal(realmObject.realmGet$fromLocal());
            // Every field, including id, has been copied by value through the getters, so later
            // changes to the managed row do not reach this object.
            return (DemoObject) unmanagedObject;
        } else {
            return null;
        }
    }


    /**
     * Writes object into its row and returns the row index, creating the row when no row has the
     * object's id. Unlike insert, an existing row is overwritten rather than treated as a
     * duplicate. Every column is written, and null values are stored as nulls, so old values in a
     * reused row are replaced.
     */
    public static long insertOrUpdateRow(Realm realm, DemoObject object, Map cache) {
        // An unfrozen proxy already managed by a realm whose G() equals this realm's G() is not
        // rewritten; its own row index is returned as it is.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).a().d() != null
                && ((RealmObjectProxy) object).a().d().G().equals(realm.G())) {
            return ((RealmObjectProxy) object).a().e().N();
        }
        Table table = realm.k0(DemoObject.class);
        long tableNativePtr = table.getNativePtr();
        // Column indices come from the realm's current schema rather than from a caller, so the
        // indices always match this realm.
        DemoObjectColumnInfo columnInfo = (DemoObjectColumnInfo) realm.O().f(DemoObject.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        // Same key lookup as copyOrUpdate: a null id matches the row whose id is null, if there is
        // one.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // The row is created with the primary key already set, and the loop of setters below
            // never writes the id column.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Maps the source object to a row index (a Long), not to a proxy as copy() does; callers
        // sharing the cache across methods need to allow for both kinds of value.
        cache.put(object, rowIndex);
        String stringValue = object.realmGet$zipURL();
        long columnIndex;
        // Each string column follows this pattern: a non-null value is stored, a null clears the
        // column, so no old value survives in a reused row.
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipURLIndex, rowIndex, stringValue, false);
        } else {
            columnIndex = columnInfo.zipURLIndex;
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }
        stringValue = object.realmGet$thumbnailFileName();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailFileNameIndex, rowIndex, stringValue, false);
        } else {
            columnIndex = columnInfo.thumbnailFileNameIndex;
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }
        stringValue = object.realmGet$midiFileName();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiFileNameIndex, rowIndex, stringValue, false);
        } else {
            columnIndex = columnInfo.midiFileNameIndex;
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }
        stringValue = object.realmGet$titleEnglish();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleEnglishIndex, rowIndex, stringValue, false);
        } else {
            columnIndex = columnInfo.titleEnglishIndex;
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }
        stringValue = object.realmGet$titleJapanese();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleJapaneseIndex, rowIndex, stringValue, false);
        } else {
            columnIndex = columnInfo.titleJapaneseIndex;
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }
        stringValue = object.realmGet$subTitleEnglish();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subTitleEnglishIndex, rowIndex, stringValue, false);
        } else {
            columnIndex = columnInfo.subTitleEnglishIndex;
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }
        stringValue = object.realmGet$subTitleJapanese();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subTitleJapaneseIndex, rowIndex, stringValue, false);
        } else {
            columnIndex = columnInfo.subTitleJapaneseIndex;
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }
        stringValue = object.realmGet$priority();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priorityIndex, rowIndex, stringValue, false);
        } else {
            columnIndex = columnInfo.priorityIndex;
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }
        stringValue = object.realmGet$region();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionIndex, rowIndex, stringValue, false);
        } else {
            columnIndex = columnInfo.regionIndex;
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }
        stringValue = object.realmGet$device();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIndex, rowIndex, stringValue, false);
        } else {
            columnIndex = columnInfo.deviceIndex;
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }
        // Stored as milliseconds since the epoch from Date.getTime(); for example, a Date of 1500
        // ms is written as 1500.
        Date updatedDate = object.realmGet$updatedDate();
        if (updatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, updatedDate.getTime(), false);
        } else {
            columnIndex = columnInfo.updatedDateIndex;
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }
        // fromLocal is a primitive boolean, so it is always written with no null branch; an unset
        // field writes false.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fromLocalIndex, rowIndex, object.realmGet$fromLocal(), false);
        return rowIndex;
    }


    /**
     * Pushes every field of object, id included, into a builder for the DemoObject table keyed by
     * column index, then calls o0() on it. The realmObject that was passed in is returned, so the
     * caller gets the proxy bound to the existing row found in copyOrUpdate.
     */
    public static DemoObject update(Realm realm, DemoObjectColumnInfo columnInfo, DemoObject realmObject, DemoObject object, Map cache, Set flags) {
        Table table = realm.k0(DemoObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.m0(columnInfo.idIndex, object.realmGet$id());
        builder.m0(columnInfo.zipURLIndex, object.realmGet$zipURL());
        builder.m0(columnInfo.thumbnailFileNameIndex, object.realmGet$thumbnailFileName());
        builder.m0(columnInfo.midiFileNameIndex, object.realmGet$midiFileName());
        builder.m0(columnInfo.titleEnglishIndex, object.realmGet$titleEnglish());
        builder.m0(columnInfo.titleJapaneseIndex, object.realmGet$titleJapanese());
        builder.m0(columnInfo.subTitleEnglishIndex, object.realmGet$subTitleEnglish());
        builder.m0(columnInfo.subTitleJapaneseIndex, object.realmGet$subTitleJapanese());
        builder.m0(columnInfo.priorityIndex, object.realmGet$priority());
        builder.m0(columnInfo.regionIndex, object.realmGet$region());
        builder.m0(columnInfo.deviceIndex, object.realmGet$device());
        // The date goes through e0 and the boolean through c0, while all string columns, id
        // included, go through m0.
        builder.e0(columnInfo.updatedDateIndex, object.realmGet$updatedDate());
        builder.c0(columnInfo.fromLocalIndex, object.realmGet$fromLocal());
        builder.o0();
        return realmObject;
    }

    /**
     * Inserts object as a new row and returns its row index. When a row with the same id already
     * exists, Table.Q is called with the key, per the comment below. Null string and date fields
     * are skipped rather than written, so those columns are left as row creation made them.
     */
    public static long insert(Realm realm, DemoObject object, Map cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).a().d() != null
                && ((RealmObjectProxy) object).a().d().G().equals(realm.G())) {
            // Shortcut shared with insertOrUpdateRow: an unfrozen object already managed by this
            // realm is not inserted again.
            return ((RealmObjectProxy) object).a().e().N();
        }
        Table table = realm.k0(DemoObject.class);
        long tableNativePtr = table.getNativePtr();
        DemoObjectColumnInfo columnInfo = (DemoObjectColumnInfo) realm.O().f(DemoObject.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // an existing row with this primary key is a duplicate
            Table.Q(primaryKeyValue);
        }
        // As in insertOrUpdateRow, the cache receives the row index rather than a proxy.
        cache.put(object, rowIndex);
        String stringValue = object.realmGet$zipURL();
        // Only non-null values are written here; there is no null branch as in insertOrUpdateRow,
        // because a fresh row has nothing old to clear.
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipURLIndex, rowIndex, stringValue, false);
        }
        stringValue = object.realmGet$thumbnailFileName();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailFileNameIndex, rowIndex, stringValue, false);
        }
        stringValue = object.realmGet$midiFileName();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiFileNameIndex, rowIndex, stringValue, false);
        }
        stringValue = object.realmGet$titleEnglish();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleEnglishIndex, rowIndex, stringValue, false);
        }
        stringValue = object.realmGet$titleJapanese();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleJapaneseIndex, rowIndex, stringValue, false);
        }
        stringValue = object.realmGet$subTitleEnglish();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subTitleEnglishIndex, rowIndex, stringValue, false);
        }
        stringValue = object.realmGet$subTitleJapanese();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subTitleJapaneseIndex, rowIndex, stringValue, false);
        }
        stringValue = object.realmGet$priority();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priorityIndex, rowIndex, stringValue, false);
        }
        stringValue = object.realmGet$region();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionIndex, rowIndex, stringValue, false);
        }
        stringValue = object.realmGet$device();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIndex, rowIndex, stringValue, false);
        }
        Date updatedDate = object.realmGet$updatedDate();
        if (updatedDate != null) {
            // Milliseconds from Date.getTime() are stored, matching insertOrUpdateRow.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, updatedDate.getTime(), false);
        }
        // Written unconditionally because a primitive boolean has no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fromLocalIndex, rowIndex, object.realmGet$fromLocal(), false);
        return rowIndex;
    }

    /**
     * Creates a new row from newObject through a builder and returns a proxy bound to it. A cache
     * hit returns the earlier proxy instead, so one source object never produces two rows within
     * one operation.
     */
    public static DemoObject copy(Realm realm, DemoObjectColumnInfo columnInfo, DemoObject newObject, boolean update, Map cache, Set importFlags) {
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(newObject);
        if (cachedProxy != null) {
            return (DemoObject) cachedProxy;
        } else {
            Table table = realm.k0(DemoObject.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, importFlags);
            // id is passed along with the other fields, so the new row is built with its primary
            // key in the same step.
            builder.m0(columnInfo.idIndex, newObject.realmGet$id());
            builder.m0(columnInfo.zipURLIndex, newObject.realmGet$zipURL());
            builder.m0(columnInfo.thumbnailFileNameIndex, newObject.realmGet$thumbnailFileName());
            builder.m0(columnInfo.midiFileNameIndex, newObject.realmGet$midiFileName());
            builder.m0(columnInfo.titleEnglishIndex, newObject.realmGet$titleEnglish());
            builder.m0(columnInfo.titleJapaneseIndex, newObject.realmGet$titleJapanese());
            builder.m0(columnInfo.subTitleEnglishIndex, newObject.realmGet$subTitleEnglish());
            builder.m0(columnInfo.subTitleJapaneseIndex, newObject.realmGet$subTitleJapanese());
            builder.m0(columnInfo.priorityIndex, newObject.realmGet$priority());
            builder.m0(columnInfo.regionIndex, newObject.realmGet$region());
            builder.m0(columnInfo.deviceIndex, newObject.realmGet$device());
            builder.e0(columnInfo.updatedDateIndex, newObject.realmGet$updatedDate());
            builder.c0(columnInfo.fromLocalIndex, newObject.realmGet$fromLocal());
            // The Row returned by n0() is wrapped by newProxyInstance, which binds the proxy to it
            // through the object context.
            DemoObjectProxy proxy = newProxyInstance(realm, builder.n0());
            // Cached after creation so that copyOrUpdate and copy return this proxy if the same
            // source object comes up again.
            cache.put(newObject, proxy);
            return proxy;
        }
    }

    /**
     * Returns the shared instance built at class load; nothing here rebuilds it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a fresh DemoObjectColumnInfo on every call; each call repeats the name lookups in the
     * constructor.
     */
    public static DemoObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DemoObjectProxy.DemoObjectColumnInfo(schemaInfo);
    }

    /**
     * Lists every property in the same order as the accessors, with its field type. Only id has
     * true as its first flag, and only updatedDate and fromLocal have true as their last flag; the
     * setters reject null for updatedDate. The count passed to the Builder is 13, equal to the
     * number of properties added.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder objectSchemaInfoBuilder = new OsObjectSchemaInfo.Builder("", "DemoObject", false, 13, 0);
        objectSchemaInfoBuilder.b("", "id", RealmFieldType.STRING, true, false, false);
        objectSchemaInfoBuilder.b("", "zipURL", RealmFieldType.STRING, false, false, false);
        objectSchemaInfoBuilder.b("", "thumbnailFileName", RealmFieldType.STRING, false, false, false);
        objectSchemaInfoBuilder.b("", "midiFileName", RealmFieldType.STRING, false, false, false);
        objectSchemaInfoBuilder.b("", "titleEnglish", RealmFieldType.STRING, false, false, false);
        objectSchemaInfoBuilder.b("", "titleJapanese", RealmFieldType.STRING, false, false, false);
        objectSchemaInfoBuilder.b("", "subTitleEnglish", RealmFieldType.STRING, false, false, false);
        objectSchemaInfoBuilder.b("", "subTitleJapanese", RealmFieldType.STRING, false, false, false);
        objectSchemaInfoBuilder.b("", "priority", RealmFieldType.STRING, false, false, false);
        objectSchemaInfoBuilder.b("", "region", RealmFieldType.STRING, false, false, false);
        objectSchemaInfoBuilder.b("", "device", RealmFieldType.STRING, false, false, false);
        objectSchemaInfoBuilder.b("", "updatedDate", RealmFieldType.DATE, false, false, true);
        objectSchemaInfoBuilder.b("", "fromLocal", RealmFieldType.BOOLEAN, false, false, true);
        return objectSchemaInfoBuilder.d();
    }

    /**
     * Binds a new proxy to row. The context is filled before the constructor runs and cleared
     * after it returns, so any b() call during construction picks up this realm, row and column
     * info.
     */
    public static DemoObjectProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.E.get();
        // The column info is taken from the realm for the DemoObject class, so the caller supplies
        // only the row.
        objectContext.g(realm, row, realm.O().f(DemoObject.class), false, Collections.emptyList());
        DemoObjectProxy proxy = new DemoObjectProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Every getter calls f() on the realm from proxyState.d() before it reads the row at its
     * column index; the value comes straight from the row, not from a Java field.
     */
    @Override
    public String realmGet$id() {
        this.proxyState.d().f();
        return this.proxyState.e().J(this.columnInfo.idIndex);
    }

    /**
     * Never writes the id: while proxyState.f() is true the call returns silently, and otherwise
     * it throws RealmException after calling f() on the realm, so the key stays as the row was
     * created.
     */
    @Override
    public void realmSet$id(String value) {
        if (!this.proxyState.f()) {
            this.proxyState.d().f();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$zipURL() {
        this.proxyState.d().f();
        return this.proxyState.e().J(this.columnInfo.zipURLIndex);
    }

    /**
     * String setters share this shape. When proxyState.f() is true, the value is written through
     * the row's table c() at row index N(), and nothing is written if proxyState.b() is false.
     * Otherwise, after f() on the realm, the row itself is written. In both branches null takes
     * the clearing call instead of the setting call.
     */
    @Override
    public void realmSet$zipURL(String value) {
        if (this.proxyState.f()) {
            // still under construction: write through the row's table
            if (!this.proxyState.b()) {
                return;
            }
            Row row = this.proxyState.e();
            if (value == null) {
                // The null branch calls N on the table rather than O, so the column is cleared
                // instead of being set to a string.
                row.c().N(this.columnInfo.zipURLIndex, row.N(), true);
                return;
            }
            row.c().O(this.columnInfo.zipURLIndex, row.N(), value, true);
            return;
        }
        this.proxyState.d().f();
        if (value == null) {
            // On the other path a null goes to k on the row, and a value goes to a.
            this.proxyState.e().k(this.columnInfo.zipURLIndex);
            return;
        }
        this.proxyState.e().a(this.columnInfo.zipURLIndex, value);
    }

    @Override
    public String realmGet$thumbnailFileName() {
        this.proxyState.d().f();
        return this.proxyState.e().J(this.columnInfo.thumbnailFileNameIndex);
    }

    @Override
    public void realmSet$thumbnailFileName(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.b()) {
                return;
            }
            Row row = this.proxyState.e();
            if (value == null) {
                row.c().N(this.columnInfo.thumbnailFileNameIndex, row.N(), true);
                return;
            }
            row.c().O(this.columnInfo.thumbnailFileNameIndex, row.N(), value, true);
            return;
        }
        this.proxyState.d().f();
        if (value == null) {
            this.proxyState.e().k(this.columnInfo.thumbnailFileNameIndex);
            return;
        }
        this.proxyState.e().a(this.columnInfo.thumbnailFileNameIndex, value);
    }

    @Override
    public String realmGet$midiFileName() {
        this.proxyState.d().f();
        return this.proxyState.e().J(this.columnInfo.midiFileNameIndex);
    }

    @Override
    public void realmSet$midiFileName(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.b()) {
                return;
            }
            Row row = this.proxyState.e();
            if (value == null) {
                row.c().N(this.columnInfo.midiFileNameIndex, row.N(), true);
                return;
            }
            row.c().O(this.columnInfo.midiFileNameIndex, row.N(), value, true);
            return;
        }
        this.proxyState.d().f();
        if (value == null) {
            this.proxyState.e().k(this.columnInfo.midiFileNameIndex);
            return;
        }
        this.proxyState.e().a(this.columnInfo.midiFileNameIndex, value);
    }

    @Override
    public String realmGet$titleEnglish() {
        this.proxyState.d().f();
        return this.proxyState.e().J(this.columnInfo.titleEnglishIndex);
    }

    @Override
    public void realmSet$titleEnglish(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.b()) {
                return;
            }
            Row row = this.proxyState.e();
            if (value == null) {
                row.c().N(this.columnInfo.titleEnglishIndex, row.N(), true);
                return;
            }
            row.c().O(this.columnInfo.titleEnglishIndex, row.N(), value, true);
            return;
        }
        this.proxyState.d().f();
        if (value == null) {
            this.proxyState.e().k(this.columnInfo.titleEnglishIndex);
            return;
        }
        this.proxyState.e().a(this.columnInfo.titleEnglishIndex, value);
    }

    @Override
    public String realmGet$titleJapanese() {
        this.proxyState.d().f();
        return this.proxyState.e().J(this.columnInfo.titleJapaneseIndex);
    }

    @Override
    public void realmSet$titleJapanese(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.b()) {
                return;
            }
            Row row = this.proxyState.e();
            if (value == null) {
                row.c().N(this.columnInfo.titleJapaneseIndex, row.N(), true);
                return;
            }
            row.c().O(this.columnInfo.titleJapaneseIndex, row.N(), value, true);
            return;
        }
        this.proxyState.d().f();
        if (value == null) {
            this.proxyState.e().k(this.columnInfo.titleJapaneseIndex);
            return;
        }
        this.proxyState.e().a(this.columnInfo.titleJapaneseIndex, value);
    }

    @Override
    public String realmGet$subTitleEnglish() {
        this.proxyState.d().f();
        return this.proxyState.e().J(this.columnInfo.subTitleEnglishIndex);
    }

    @Override
    public void realmSet$subTitleEnglish(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.b()) {
                return;
            }
            Row row = this.proxyState.e();
            if (value == null) {
                row.c().N(this.columnInfo.subTitleEnglishIndex, row.N(), true);
                return;
            }
            row.c().O(this.columnInfo.subTitleEnglishIndex, row.N(), value, true);
            return;
        }
        this.proxyState.d().f();
        if (value == null) {
            this.proxyState.e().k(this.columnInfo.subTitleEnglishIndex);
            return;
        }
        this.proxyState.e().a(this.columnInfo.subTitleEnglishIndex, value);
    }

    @Override
    public String realmGet$subTitleJapanese() {
        this.proxyState.d().f();
        return this.proxyState.e().J(this.columnInfo.subTitleJapaneseIndex);
    }

    @Override
    public void realmSet$subTitleJapanese(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.b()) {
                return;
            }
            Row row = this.proxyState.e();
            if (value == null) {
                row.c().N(this.columnInfo.subTitleJapaneseIndex, row.N(), true);
                return;
            }
            row.c().O(this.columnInfo.subTitleJapaneseIndex, row.N(), value, true);
            return;
        }
        this.proxyState.d().f();
        if (value == null) {
            this.proxyState.e().k(this.columnInfo.subTitleJapaneseIndex);
            return;
        }
        this.proxyState.e().a(this.columnInfo.subTitleJapaneseIndex, value);
    }

    @Override
    public String realmGet$priority() {
        this.proxyState.d().f();
        return this.proxyState.e().J(this.columnInfo.priorityIndex);
    }

    @Override
    public void realmSet$priority(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.b()) {
                return;
            }
            Row row = this.proxyState.e();
            if (value == null) {
                row.c().N(this.columnInfo.priorityIndex, row.N(), true);
                return;
            }
            row.c().O(this.columnInfo.priorityIndex, row.N(), value, true);
            return;
        }
        this.proxyState.d().f();
        if (value == null) {
            this.proxyState.e().k(this.columnInfo.priorityIndex);
            return;
        }
        this.proxyState.e().a(this.columnInfo.priorityIndex, value);
    }

    @Override
    public String realmGet$region() {
        this.proxyState.d().f();
        return this.proxyState.e().J(this.columnInfo.regionIndex);
    }

    @Override
    public void realmSet$region(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.b()) {
                return;
            }
            Row row = this.proxyState.e();
            if (value == null) {
                row.c().N(this.columnInfo.regionIndex, row.N(), true);
                return;
            }
            row.c().O(this.columnInfo.regionIndex, row.N(), value, true);
            return;
        }
        this.proxyState.d().f();
        if (value == null) {
            this.proxyState.e().k(this.columnInfo.regionIndex);
            return;
        }
        this.proxyState.e().a(this.columnInfo.regionIndex, value);
    }

    @Override
    public String realmGet$device() {
        this.proxyState.d().f();
        return this.proxyState.e().J(this.columnInfo.deviceIndex);
    }

    @Override
    public void realmSet$device(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.b()) {
                return;
            }
            Row row = this.proxyState.e();
            if (value == null) {
                row.c().N(this.columnInfo.deviceIndex, row.N(), true);
                return;
            }
            row.c().O(this.columnInfo.deviceIndex, row.N(), value, true);
            return;
        }
        this.proxyState.d().f();
        if (value == null) {
            this.proxyState.e().k(this.columnInfo.deviceIndex);
            return;
        }
        this.proxyState.e().a(this.columnInfo.deviceIndex, value);
    }

    @Override
    public Date realmGet$updatedDate() {
        this.proxyState.d().f();
        return this.proxyState.e().C(this.columnInfo.updatedDateIndex);
    }

    /**
     * Same two-branch shape as the string setters, but null is rejected with
     * IllegalArgumentException in both branches. In the first branch this happens only after the
     * proxyState.b() check, so a null is silently ignored when b() is false.
     */
    @Override
    public void realmSet$updatedDate(Date value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.b()) {
                return;
            }
            Row row = this.proxyState.e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedDate' to null.");
            }
            row.c().J(this.columnInfo.updatedDateIndex, row.N(), value, true);
            return;
        }
        this.proxyState.d().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedDate' to null.");
        }
        // The Date object is handed to the row through r; nulls never get this far because of the
        // check above.
        this.proxyState.e().r(this.columnInfo.updatedDateIndex, value);
    }

    @Override
    public boolean realmGet$fromLocal() {
        this.proxyState.d().f();
        return this.proxyState.e().z(this.columnInfo.fromLocalIndex);
    }

    /**
     * No null handling is needed for a primitive boolean; the first branch writes through the
     * table with I, and the other writes the row with v.
     */
    @Override
    public void realmSet$fromLocal(boolean value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.b()) {
                return;
            }
            Row row = this.proxyState.e();
            row.c().I(this.columnInfo.fromLocalIndex, row.N(), value, true);
            return;
        }
        this.proxyState.d().f();
        this.proxyState.e().v(this.columnInfo.fromLocalIndex, value);
    }

    /**
     * Returns the same proxyState that b() created. The static helpers rely on it to reach the
     * owning realm through d() and the row through e().
     */
    @Override
    public t1_2 a() {
        return proxyState;
    }

    /**
     * Initializes once: later calls find proxyState set and do nothing. Column info, realm, row
     * and the remaining context values are all read from the thread-local context, so that context
     * must already be filled when this runs.
     */
    @Override
    public void b() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.E.get();
            // The context's column info is cast to DemoObjectColumnInfo, so a context filled for
            // another class makes this throw ClassCastException.
            this.columnInfo = (DemoObjectColumnInfo) objectContext.c();
            this.proxyState = new t1_2(this);
            this.proxyState.j(objectContext.e());
            this.proxyState.k(objectContext.f());
            this.proxyState.g(objectContext.b());
            this.proxyState.i(objectContext.d());
        }
    }

    /**
     * Two proxies are equal when they share the realm path G(), the Q() value, the version ID, the
     * table name and the row index N(), checked in that order. Despite their names, otherRealm
     * holds this proxy's realm and thisRealm holds the argument's; the comparisons are symmetric,
     * so the result does not depend on which is which.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            DemoObjectProxy aDemoObject = (DemoObjectProxy) o;
            BaseRealm otherRealm = this.proxyState.d();
            BaseRealm thisRealm = aDemoObject.proxyState.d();
            String tempPath = otherRealm.G();
            String thisPath = thisRealm.G();
            // Null-safe comparison: two null paths count as equal, while one null and one non-null
            // path make the objects unequal.
            if (tempPath == null ? thisPath != null : !tempPath.equals(thisPath)) {
                return false;
            } else if (otherRealm.Q() != thisRealm.Q()) {
                return false;
            } else if (!otherRealm.y.getVersionID().equals(thisRealm.y.getVersionID())) {
                return false;
            } else {
                String tableName = this.proxyState.e().c().r();
                String otherTableName = aDemoObject.proxyState.e().c().r();
                if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
                    return false;
                } else {
                    // Final test: same table and same row index; for example, two proxies at row 4
                    // of "DemoObject" in the same realm and version are equal.
                    return this.proxyState.e().N() == aDemoObject.proxyState.e().N();
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Hashes only the realm path, table name and row index, all of which equals also checks, so
     * equal proxies always get equal hashes. Q() and the version are left out, so unequal proxies
     * can still collide.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.d().G();
        String tableName = this.proxyState.e().c().r();
        long rowIndex = this.proxyState.e().N();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves; for row 5 the high
        // half is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ rowIndex >>> 32);
        // Worked example: if both names hashed to 0 and the row were 5, the result is 31 × (31 ×
        // (31 × 17)) + 5 = 506,332.
        return result;
    }

    @Override
    public String toString() {
        // Checked first because every getter below reads the row, so an invalid object prints this
        // fixed text instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("DemoObject = proxy[");
            stringBuilder.append("{id:");
            // Each string field is shown as {name:value}, with the text null for a null value;
            // each getter is called twice per field, once for the test and once for the value.
            stringBuilder.append(this.realmGet$id() != null ? this.realmGet$id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{zipURL:");
            stringBuilder.append(this.realmGet$zipURL() != null ? this.realmGet$zipURL() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{thumbnailFileName:");
            stringBuilder.append(this.realmGet$thumbnailFileName() != null ? this.realmGet$thumbnailFileName() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{midiFileName:");
            stringBuilder.append(this.realmGet$midiFileName() != null ? this.realmGet$midiFileName() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{titleEnglish:");
            stringBuilder.append(this.realmGet$titleEnglish() != null ? this.realmGet$titleEnglish() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{titleJapanese:");
            stringBuilder.append(this.realmGet$titleJapanese() != null ? this.realmGet$titleJapanese() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{subTitleEnglish:");
            stringBuilder.append(this.realmGet$subTitleEnglish() != null ? this.realmGet$subTitleEnglish() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{subTitleJapanese:");
            stringBuilder.append(this.realmGet$subTitleJapanese() != null ? this.realmGet$subTitleJapanese() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{priority:");
            stringBuilder.append(this.realmGet$priority() != null ? this.realmGet$priority() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{region:");
            stringBuilder.append(this.realmGet$region() != null ? this.realmGet$region() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{device:");
            stringBuilder.append(this.realmGet$device() != null ? this.realmGet$device() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{updatedDate:");
            // Appended directly, so the text comes from Date.toString(); no null substitution is
            // needed because the setters reject null for this field.
            stringBuilder.append(this.realmGet$updatedDate());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{fromLocal:");
            // Printed as true or false, and the closing bracket below ends the list begun by
            // "DemoObject = proxy[".
            stringBuilder.append(this.realmGet$fromLocal());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }
}
