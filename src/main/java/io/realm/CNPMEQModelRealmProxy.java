/*
 * Maps the CNPMEQModel record onto one Realm table row and lets a managed subclass read and write
 * that row directly. The record has a string primary key id, an order number, three optional
 * strings, a boolean and thirteen integer band values. g builds the 19-property schema once into
 * c, and a_2 resolves each property to a column key that every copy, insert and accessor path
 * reads. Objects reach the database through d, which routes to c for new rows or l for existing
 * ones, or through i and j, which write to the native table and return the row key. f goes the
 * other way, copying a managed object out into a plain CNPMEQModel.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

import com.dalratix.sp_front.repository.realm.datamodel.CNPMEQModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Overrides each realmGet$/realmSet$ accessor of the model so reads and writes go to the row held
 * in b, using the column keys held in a, instead of to Java fields.
 */
public class CNPMEQModelRealmProxy extends CNPMEQModel
        implements RealmObjectProxy {

    /**
     * Built once when the class loads and returned unchanged by h, so every caller shares one
     * schema description.
     */
    public static final OsObjectSchemaInfo c = g();
    /**
     * Column keys for this table, taken from the thread's object context in
     * realm$injectObjectContext; every getter and setter indexes the row with one of its fields.
     */
    public CNPMEQModelRealmProxy.a_2 a;
    /**
     * Holds the realm, row, default-value flag and excluded fields set in
     * realm$injectObjectContext; realmGet$proxyState exposes it and each accessor reads through
     * it.
     */
    public t1_2 b;

    /**
     * k and d fill BaseRealm.objectContext just before calling this constructor and clear it
     * afterwards, and realm$injectObjectContext builds b from that context, so b is dereferenced
     * here on the assumption that it is already set.
     */
    public CNPMEQModelRealmProxy() {
        b.setConstructionFinished();
    }

    /**
     * Creates a new row holding all 19 values of realmObject and returns a proxy bound to it. The
     * cache is checked first, so copying the same unmanaged instance twice within one operation
     * yields one managed proxy and one row.
     */
    public static CNPMEQModel c(Realm realm, CNPMEQModelRealmProxy.a_2 columnInfo, CNPMEQModel realmObject, boolean createOrUpdate, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (CNPMEQModel) cachedRealmObject;
        }

        Table table = realm.getTable(CNPMEQModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, realmObject.realmGet$id());
        // Values go into the builder keyed by column key, so a change to the schema order in g
        // does not affect these calls as long as a_2 resolves the keys by name.
        builder.addInteger(columnInfo.f, realmObject.realmGet$order());
        builder.addString(columnInfo.g, realmObject.realmGet$name());
        builder.addString(columnInfo.h, realmObject.realmGet$name_jp());
        builder.addBoolean(columnInfo.i, realmObject.realmGet$isPreset());
        builder.addString(columnInfo.j, realmObject.realmGet$descriptKey());
        builder.addInteger(columnInfo.k, realmObject.realmGet$mastereqFreqBand1());
        builder.addInteger(columnInfo.l, realmObject.realmGet$mastereqFreqBand2());
        builder.addInteger(columnInfo.m, realmObject.realmGet$mastereqFreqBand3());
        builder.addInteger(columnInfo.n, realmObject.realmGet$mastereqFreqBand4());
        builder.addInteger(columnInfo.o, realmObject.realmGet$mastereqFreqBand5());
        builder.addInteger(columnInfo.p, realmObject.realmGet$mastereqQBand2());
        builder.addInteger(columnInfo.q, realmObject.realmGet$mastereqQBand3());
        builder.addInteger(columnInfo.r, realmObject.realmGet$mastereqQBand4());
        builder.addInteger(columnInfo.s, realmObject.realmGet$mastereqGainBand1());
        builder.addInteger(columnInfo.t, realmObject.realmGet$mastereqGainBand2());
        builder.addInteger(columnInfo.u, realmObject.realmGet$mastereqGainBand3());
        builder.addInteger(columnInfo.v, realmObject.realmGet$mastereqGainBand4());
        builder.addInteger(columnInfo.w, realmObject.realmGet$mastereqGainBand5());

        // The row only exists after this call; before it the builder just holds the collected
        // values.
        UncheckedRow row = builder.createNewObject();
        // k binds a new proxy to the freshly created row, so the returned object is managed and
        // reads its values back from the database.
        CNPMEQModelRealmProxy realmObjectCopy = k(realm, row);
        // Recording the pair here lets later references to the same source object within this copy
        // reuse this proxy instead of inserting a second row.
        cache.put(realmObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Entry point for copying an object into the realm, optionally updating a row that has the
     * same id. Trace: a live proxy from the same thread and same path is returned unchanged; from
     * another thread it throws. With update true and id "p1" already present, a proxy is bound to
     * that row and l overwrites it; if "p1" is absent, canUpdate turns false and c inserts a new
     * row.
     */
    public static CNPMEQModel d(Realm realm, CNPMEQModelRealmProxy.a_2 columnInfo, CNPMEQModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block entirely, so even a frozen object from this same realm is
        // copied as new data rather than returned as is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A proxy's row may only be read on its own realm's thread, so copying across
                // threads is refused before any value is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this realm, so no copy is made;
                // a different path falls through and the values are copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache lookup but only used on the update path, where it binds a new
        // proxy to the matching row.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CNPMEQModel) cachedRealmObject;
        } else {
            CNPMEQModel realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(CNPMEQModel.class);
                long pkColumnIndex = columnInfo.e;
                String value = object.realmGet$id();
                long rowIndex;
                // id is declared not required in g, so null is a valid key and the lookup searches
                // for the row whose id column is null.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context must be set while the proxy is constructed so that
                        // realm$injectObjectContext binds it to the found row; acceptDefaultValue
                        // is false, so setters called during construction write nothing.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new CNPMEQModelRealmProxy();
                        // The cache entry maps the source object to the proxy of the existing row,
                        // so a repeated reference in the same operation returns that proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Clearing in finally keeps a failed construction from leaving this row in
                        // the thread's context, where the next proxy built on the thread would
                        // pick it up.
                        objectContext.clear();
                    }
                } else {
                    // No row carries this id, so even though an update was requested the object is
                    // inserted as new through c.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return l(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return c(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Builds a fresh a_2 whose keys are looked up by property name in the given schema.
     */
    public static CNPMEQModelRealmProxy.a_2 e(OsSchemaInfo schemaInfo) {
        return new CNPMEQModelRealmProxy.a_2(schemaInfo);
    }

    /**
     * Copies a managed object into a new unmanaged CNPMEQModel, honouring a depth limit and a
     * cache shared across the copy. Trace: with maxDepth 0 a call at depth 0 copies and a call at
     * depth 1 returns null. If the cache holds an object first reached at depth 2, a later call at
     * depth 1 reuses it, lowers minDepth to 1 and copies the values again; a call at depth 2 or
     * deeper returns it untouched.
     */
    public static CNPMEQModel f(CNPMEQModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CNPMEQModel standaloneObject;
        if (cachedObject == null) {
            // The plain model class is instantiated here, not the proxy, so the result carries no
            // row and stays readable after the realm closes.
            standaloneObject = new CNPMEQModel();
            // The depth stored with the copy is what later calls compare against to decide whether
            // to reuse it or copy again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A copy made at the same or a shallower depth already holds every value this call
            // would set, so it is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (CNPMEQModel) cachedObject.object;
            }
            standaloneObject = (CNPMEQModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // realmObject is cast to a proxy just above, so each value here is read from its row
        // through this class's getters.
        standaloneObject.realmSet$id(realmObject.realmGet$id());
        standaloneObject.realmSet$order(realmObject.realmGet$order());
        standaloneObject.realmSet$name(realmObject.realmGet$name());
        standaloneObject.realmSet$name_jp(realmObject.realmGet$name_jp());
        standaloneObject.realmSet$isPreset(realmObject.realmGet$isPreset());
        standaloneObject.realmSet$descriptKey(realmObject.realmGet$descriptKey());
        standaloneObject.realmSet$mastereqFreqBand1(realmObject.realmGet$mastereqFreqBand1());
        standaloneObject.realmSet$mastereqFreqBand2(realmObject.realmGet$mastereqFreqBand2());
        standaloneObject.realmSet$mastereqFreqBand3(realmObject.realmGet$mastereqFreqBand3());
        standaloneObject.realmSet$mastereqFreqBand4(realmObject.realmGet$mastereqFreqBand4());
        standaloneObject.realmSet$mastereqFreqBand5(realmObject.realmGet$mastereqFreqBand5());
        standaloneObject.realmSet$mastereqQBand2(realmObject.realmGet$mastereqQBand2());
        standaloneObject.realmSet$mastereqQBand3(realmObject.realmGet$mastereqQBand3());
        standaloneObject.realmSet$mastereqQBand4(realmObject.realmGet$mastereqQBand4());
        standaloneObject.realmSet$mastereqGainBand1(realmObject.realmGet$mastereqGainBand1());
        standaloneObject.realmSet$mastereqGainBand2(realmObject.realmGet$mastereqGainBand2());
        standaloneObject.realmSet$mastereqGainBand3(realmObject.realmGet$mastereqGainBand3());
        standaloneObject.realmSet$mastereqGainBand4(realmObject.realmGet$mastereqGainBand4());
        standaloneObject.realmSet$mastereqGainBand5(realmObject.realmGet$mastereqGainBand5());
        return standaloneObject;
    }

    /**
     * Describes the CNPMEQModel table with 19 persisted properties and no computed ones. id is the
     * primary key and, like name, name_jp and descriptKey, may be null; order, isPreset and the
     * thirteen band columns are marked required, so they cannot hold null.
     */
    public static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CNPMEQModel", false, 19, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "order", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "name_jp", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "isPreset", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "descriptKey", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "mastereqFreqBand1", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "mastereqFreqBand2", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "mastereqFreqBand3", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "mastereqFreqBand4", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "mastereqFreqBand5", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "mastereqQBand2", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "mastereqQBand3", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "mastereqQBand4", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "mastereqGainBand1", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "mastereqGainBand2", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "mastereqGainBand3", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "mastereqGainBand4", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "mastereqGainBand5", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the schema built once into c rather than calling g again.
     */
    public static OsObjectSchemaInfo h() {
        return c;
    }

    /**
     * Inserts a new row straight into the native table and returns its object key. A live proxy
     * already in this realm's path returns its existing key without writing. Otherwise the id is
     * looked up first: a match throws a duplicate primary key error, and no match creates a row
     * keyed by that id before the other columns are set.
     */
    public static long i(Realm realm, CNPMEQModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CNPMEQModel.class);
        long tableNativePtr = table.getNativePtr();
        // The column keys come from the realm's schema, not from a, because this method is static
        // and may receive an unmanaged object that has no a of its own.
        CNPMEQModelRealmProxy.a_2 columnInfo = (CNPMEQModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPMEQModel.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Creating the row with its key first means the remaining columns are written into a row
        // whose id is already set.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Unlike j, an existing id is an error here.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The entry is made before the columns are written, mapping the source object to the new
        // row key.
        cache.put(object, rowIndex);
        // int values are widened to long for storage; the final false argument is the library's
        // default flag, left off because these are explicit writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$order(), false);
        String realmGet$name = object.realmGet$name();
        // A null string is simply not written, so the new row keeps whatever value the column had
        // at row creation.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
        }
        String realmGet$name_jp = object.realmGet$name_jp();
        if (realmGet$name_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$name_jp, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$isPreset(), false);
        String realmGet$descriptKey = object.realmGet$descriptKey();
        if (realmGet$descriptKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$descriptKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$mastereqFreqBand1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$mastereqFreqBand2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$mastereqFreqBand3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$mastereqFreqBand4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$mastereqFreqBand5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$mastereqQBand2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$mastereqQBand3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$mastereqQBand4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$mastereqGainBand1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t, rowIndex, object.realmGet$mastereqGainBand2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$mastereqGainBand3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.v, rowIndex, object.realmGet$mastereqGainBand4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$mastereqGainBand5(), false);
        return rowIndex;
    }

    /**
     * Same lookup as i but an existing row with this id is reused and every column overwritten, so
     * the call inserts or updates. Trace: a stored row has id "p1" and name "A"; an object with id
     * "p1" and name null leaves one row with name null, where i would instead throw.
     */
    public static long j(Realm realm, CNPMEQModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CNPMEQModel.class);
        long tableNativePtr = table.getNativePtr();
        CNPMEQModelRealmProxy.a_2 columnInfo = (CNPMEQModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPMEQModel.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing id creates a row; a found row is written over in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$order(), false);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
        } else {
            // Writing null explicitly matters here because the row may already exist; skipping the
            // write as i does would leave the old value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$name_jp = object.realmGet$name_jp();
        if (realmGet$name_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$name_jp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$isPreset(), false);
        String realmGet$descriptKey = object.realmGet$descriptKey();
        if (realmGet$descriptKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$descriptKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$mastereqFreqBand1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$mastereqFreqBand2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$mastereqFreqBand3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$mastereqFreqBand4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$mastereqFreqBand5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$mastereqQBand2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$mastereqQBand3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$mastereqQBand4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$mastereqGainBand1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t, rowIndex, object.realmGet$mastereqGainBand2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$mastereqGainBand3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.v, rowIndex, object.realmGet$mastereqGainBand4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$mastereqGainBand5(), false);
        return rowIndex;
    }

    /**
     * Wraps a row in a new proxy by setting the thread's object context to this realm and row,
     * with acceptDefaultValue false and no excluded fields, constructing, then clearing. The
     * context must be set before new is called, since realm$injectObjectContext reads it during
     * construction.
     */
    public static CNPMEQModelRealmProxy k(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CNPMEQModel.class), false, Collections.<String> emptyList());
        CNPMEQModelRealmProxy obj = new CNPMEQModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Writes all 19 values of newObject into the existing row that d matched by id, then returns
     * realmObject, the proxy d already bound to that row. The values pass through OsObjectBuilder
     * and updateExistingObject, so the proxy sees the new data without being rebuilt.
     */
    public static CNPMEQModel l(Realm realm, CNPMEQModelRealmProxy.a_2 columnInfo, CNPMEQModel realmObject, CNPMEQModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(CNPMEQModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addInteger(columnInfo.f, newObject.realmGet$order());
        builder.addString(columnInfo.g, newObject.realmGet$name());
        builder.addString(columnInfo.h, newObject.realmGet$name_jp());
        builder.addBoolean(columnInfo.i, newObject.realmGet$isPreset());
        builder.addString(columnInfo.j, newObject.realmGet$descriptKey());
        builder.addInteger(columnInfo.k, newObject.realmGet$mastereqFreqBand1());
        builder.addInteger(columnInfo.l, newObject.realmGet$mastereqFreqBand2());
        builder.addInteger(columnInfo.m, newObject.realmGet$mastereqFreqBand3());
        builder.addInteger(columnInfo.n, newObject.realmGet$mastereqFreqBand4());
        builder.addInteger(columnInfo.o, newObject.realmGet$mastereqFreqBand5());
        builder.addInteger(columnInfo.p, newObject.realmGet$mastereqQBand2());
        builder.addInteger(columnInfo.q, newObject.realmGet$mastereqQBand3());
        builder.addInteger(columnInfo.r, newObject.realmGet$mastereqQBand4());
        builder.addInteger(columnInfo.s, newObject.realmGet$mastereqGainBand1());
        builder.addInteger(columnInfo.t, newObject.realmGet$mastereqGainBand2());
        builder.addInteger(columnInfo.u, newObject.realmGet$mastereqGainBand3());
        builder.addInteger(columnInfo.v, newObject.realmGet$mastereqGainBand4());
        builder.addInteger(columnInfo.w, newObject.realmGet$mastereqGainBand5());

        // Values are only held by the builder until this call applies them to the stored row.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Returns b, through which library code reaches this proxy's realm and row.
     */
    @Override
    public t1_2 realmGet$proxyState() {
        return b;
    }

    /**
     * Binds the proxy to the realm, row, column keys and flags in the thread's object context. It
     * returns at once if b is already set, so a second call changes nothing. It must run while k
     * or d hold the context set; a cleared context has no row to read.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        a = (CNPMEQModelRealmProxy.a_2) context.getColumnInfo();
        b = new t1_2(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Two proxies are equal only if they share the realm path, realm version, frozen state, shared
     * realm version ID, table name and object key. A plain CNPMEQModel has a different class, so
     * it never equals a proxy even with identical values.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CNPMEQModelRealmProxy aCNPMEQModel = (CNPMEQModelRealmProxy)o;

        BaseRealm otherRealm = ((CNPMEQModelRealmProxy)o).b.getRealm$realm();
        BaseRealm thisRealm = b.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Comparing versions keeps a live object from equalling a frozen snapshot, or snapshots
        // from two versions, of the same row.
        if (thisRealm.getVersion() != otherRealm.getVersion()) {
            return false;
        }
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = b.getRow$realm().getTable().getName();
        String otherTableName = aCNPMEQModel.b.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.getRow$realm().getObjectKey() != aCNPMEQModel.b.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines only path, table name and object key, so objects equal under equals always share a
     * hash. The key folds its high half into the low one: key 4294967298 gives key >>> 32 = 1, and
     * the xor cast to int is 2 ^ 1 = 3.
     */
    @Override
    public int hashCode() {
        String realmName = b.getRealm$realm().getPath();
        String tableName = b.getRow$realm().getTable().getName();
        long rowIndex = b.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Each getter checks the realm with checkIfValid before reading, then reads the row at the
     * column key stored in a; descriptKey reads from key j.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$descriptKey() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.j);
    }

    /**
     * id is read from key e like the other strings; only the setter treats it differently.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$id() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.e);
    }

    /**
     * isPreset is declared required in g, so the row holds a boolean and never null.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isPreset() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getBoolean(a.i);
    }

    /**
     * Band values are stored as long and cast to int on read, so a stored value outside int range
     * comes back with its high bits dropped: 4294967301 reads as 5. The setters only write int
     * values, so values they store read back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqFreqBand1() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.k);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqFreqBand2() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.l);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqFreqBand3() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.m);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqFreqBand4() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.n);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqFreqBand5() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.o);
    }

    /**
     * The gain columns s to w follow the same read path as the frequency columns k to o.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqGainBand1() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.s);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqGainBand2() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.t);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqGainBand3() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.u);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqGainBand4() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.v);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqGainBand5() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.w);
    }

    /**
     * The Q columns cover bands 2 to 4 only, at keys p, q and r.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqQBand2() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.p);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqQBand3() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.q);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqQBand4() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.r);
    }

    /**
     * name and name_jp may be null, which getString passes back to the caller as is.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$name() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.g);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$name_jp() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.h);
    }

    /**
     * order uses key f and the same long-to-int read as the band columns.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$order() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.f);
    }

    /**
     * During construction a setter writes only if acceptDefaultValue is true, going through the
     * table with the default flag set; otherwise it returns and the value is dropped. k and d pass
     * false for that flag. After construction it checks the realm, then writes null or the string
     * to the row.
     */
    @Override
    public void realmSet$descriptKey(java.lang.String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.j, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.j, row.getObjectKey(), value, true);
            }
        } else {
            b.getRealm$realm().checkIfValid();
            if (value == null) {
                b.getRow$realm().setNull(a.j);
            } else {
                b.getRow$realm().setString(a.j, value);
            }
        }
    }

    /**
     * During construction this does nothing, since id is written when the row is created in c, i,
     * j or l. After construction any call throws, even one passing the current value.
     */
    @Override
    public void realmSet$id(java.lang.String value) {
        if (!b.isUnderConstruction()) {
            b.getRealm$realm().checkIfValid();
            // cannot change the primary key after object was created.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * isPreset follows the same construction and default-value rule as the string setters, without
     * a null branch because the type is primitive.
     */
    @Override
    public void realmSet$isPreset(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            row.getTable().setBoolean(a.i, row.getObjectKey(), value, true);
        } else {
            b.getRealm$realm().checkIfValid();
            b.getRow$realm().setBoolean(a.i, value);
        }
    }

    /**
     * An int always fits the long column, so the band setters need no range check.
     */
    @Override
    public void realmSet$mastereqFreqBand1(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            row.getTable().setLong(a.k, row.getObjectKey(), value, true);
        } else {
            b.getRealm$realm().checkIfValid();
            b.getRow$realm().setLong(a.k, value);
        }
    }

    @Override
    public void realmSet$mastereqFreqBand2(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            row.getTable().setLong(a.l, row.getObjectKey(), value, true);
        } else {
            b.getRealm$realm().checkIfValid();
            b.getRow$realm().setLong(a.l, value);
        }
    }

    @Override
    public void realmSet$mastereqFreqBand3(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            row.getTable().setLong(a.m, row.getObjectKey(), value, true);
        } else {
            b.getRealm$realm().checkIfValid();
            b.getRow$realm().setLong(a.m, value);
        }
    }

    @Override
    public void realmSet$mastereqFreqBand4(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            row.getTable().setLong(a.n, row.getObjectKey(), value, true);
        } else {
            b.getRealm$realm().checkIfValid();
            b.getRow$realm().setLong(a.n, value);
        }
    }

    @Override
    public void realmSet$mastereqFreqBand5(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            row.getTable().setLong(a.o, row.getObjectKey(), value, true);
        } else {
            b.getRealm$realm().checkIfValid();
            b.getRow$realm().setLong(a.o, value);
        }
    }

    /**
     * The gain setters write to keys s to w under the same construction rule as the other integer
     * setters.
     */
    @Override
    public void realmSet$mastereqGainBand1(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            row.getTable().setLong(a.s, row.getObjectKey(), value, true);
        } else {
            b.getRealm$realm().checkIfValid();
            b.getRow$realm().setLong(a.s, value);
        }
    }

    @Override
    public void realmSet$mastereqGainBand2(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            row.getTable().setLong(a.t, row.getObjectKey(), value, true);
        } else {
            b.getRealm$realm().checkIfValid();
            b.getRow$realm().setLong(a.t, value);
        }
    }

    @Override
    public void realmSet$mastereqGainBand3(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            row.getTable().setLong(a.u, row.getObjectKey(), value, true);
        } else {
            b.getRealm$realm().checkIfValid();
            b.getRow$realm().setLong(a.u, value);
        }
    }

    @Override
    public void realmSet$mastereqGainBand4(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            row.getTable().setLong(a.v, row.getObjectKey(), value, true);
        } else {
            b.getRealm$realm().checkIfValid();
            b.getRow$realm().setLong(a.v, value);
        }
    }

    @Override
    public void realmSet$mastereqGainBand5(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            row.getTable().setLong(a.w, row.getObjectKey(), value, true);
        } else {
            b.getRealm$realm().checkIfValid();
            b.getRow$realm().setLong(a.w, value);
        }
    }

    /**
     * The Q setters write to keys p, q and r under the same rule.
     */
    @Override
    public void realmSet$mastereqQBand2(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            row.getTable().setLong(a.p, row.getObjectKey(), value, true);
        } else {
            b.getRealm$realm().checkIfValid();
            b.getRow$realm().setLong(a.p, value);
        }
    }

    @Override
    public void realmSet$mastereqQBand3(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            row.getTable().setLong(a.q, row.getObjectKey(), value, true);
        } else {
            b.getRealm$realm().checkIfValid();
            b.getRow$realm().setLong(a.q, value);
        }
    }

    @Override
    public void realmSet$mastereqQBand4(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            row.getTable().setLong(a.r, row.getObjectKey(), value, true);
        } else {
            b.getRealm$realm().checkIfValid();
            b.getRow$realm().setLong(a.r, value);
        }
    }

    /**
     * name accepts null in both branches because the column is declared optional in g.
     */
    @Override
    public void realmSet$name(java.lang.String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.g, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.g, row.getObjectKey(), value, true);
            }
        } else {
            b.getRealm$realm().checkIfValid();
            if (value == null) {
                b.getRow$realm().setNull(a.g);
            } else {
                b.getRow$realm().setString(a.g, value);
            }
        }
    }

    /**
     * name_jp follows the same null handling as name, on key h.
     */
    @Override
    public void realmSet$name_jp(java.lang.String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.h, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.h, row.getObjectKey(), value, true);
            }
        } else {
            b.getRealm$realm().checkIfValid();
            if (value == null) {
                b.getRow$realm().setNull(a.h);
            } else {
                b.getRow$realm().setString(a.h, value);
            }
        }
    }

    /**
     * order writes to key f under the same rule as the band setters.
     */
    @Override
    public void realmSet$order(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            row.getTable().setLong(a.f, row.getObjectKey(), value, true);
        } else {
            b.getRealm$realm().checkIfValid();
            b.getRow$realm().setLong(a.f, value);
        }
    }

    /**
     * Returns "Invalid object" for a proxy whose row or realm can no longer be read, because
     * calling the getters then would throw. Otherwise every field is listed in schema order, for
     * example "CNPMEQModel = proxy[{id:p1},{order:0},...]", with null strings printed as null.
     */
    @SuppressWarnings("cast")
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CNPMEQModel = proxy[");
        stringBuilder.append("{id:");
        // The nullable string getters are called twice, once to test for null and once to append,
        // so each reads the row twice.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_jp:");
        stringBuilder.append(realmGet$name_jp() != null ? realmGet$name_jp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPreset:");
        stringBuilder.append(realmGet$isPreset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptKey:");
        stringBuilder.append(realmGet$descriptKey() != null ? realmGet$descriptKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mastereqFreqBand1:");
        stringBuilder.append(realmGet$mastereqFreqBand1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mastereqFreqBand2:");
        stringBuilder.append(realmGet$mastereqFreqBand2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mastereqFreqBand3:");
        stringBuilder.append(realmGet$mastereqFreqBand3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mastereqFreqBand4:");
        stringBuilder.append(realmGet$mastereqFreqBand4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mastereqFreqBand5:");
        stringBuilder.append(realmGet$mastereqFreqBand5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mastereqQBand2:");
        stringBuilder.append(realmGet$mastereqQBand2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mastereqQBand3:");
        stringBuilder.append(realmGet$mastereqQBand3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mastereqQBand4:");
        stringBuilder.append(realmGet$mastereqQBand4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mastereqGainBand1:");
        stringBuilder.append(realmGet$mastereqGainBand1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mastereqGainBand2:");
        stringBuilder.append(realmGet$mastereqGainBand2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mastereqGainBand3:");
        stringBuilder.append(realmGet$mastereqGainBand3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mastereqGainBand4:");
        stringBuilder.append(realmGet$mastereqGainBand4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mastereqGainBand5:");
        stringBuilder.append(realmGet$mastereqGainBand5());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Column keys for the 19 properties: e is id, f order, g name, h name_jp, i isPreset, j
     * descriptKey, k to o FreqBand1 to 5, p to r QBand2 to 4, and s to w GainBand1 to 5.
     */
    public static final class a_2 extends io.realm.internal.ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;
        public long q;
        public long r;
        public long s;
        public long t;
        public long u;
        public long v;
        public long w;

        /**
         * Resolves each key by its property name in the CNPMEQModel schema, so keys follow the
         * stored table even if its column order differs from g; super(19) matches the property
         * count.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CNPMEQModel");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("order", "order", objectSchemaInfo);
            this.g = addColumnDetails("name", "name", objectSchemaInfo);
            this.h = addColumnDetails("name_jp", "name_jp", objectSchemaInfo);
            this.i = addColumnDetails("isPreset", "isPreset", objectSchemaInfo);
            this.j = addColumnDetails("descriptKey", "descriptKey", objectSchemaInfo);
            this.k = addColumnDetails("mastereqFreqBand1", "mastereqFreqBand1", objectSchemaInfo);
            this.l = addColumnDetails("mastereqFreqBand2", "mastereqFreqBand2", objectSchemaInfo);
            this.m = addColumnDetails("mastereqFreqBand3", "mastereqFreqBand3", objectSchemaInfo);
            this.n = addColumnDetails("mastereqFreqBand4", "mastereqFreqBand4", objectSchemaInfo);
            this.o = addColumnDetails("mastereqFreqBand5", "mastereqFreqBand5", objectSchemaInfo);
            this.p = addColumnDetails("mastereqQBand2", "mastereqQBand2", objectSchemaInfo);
            this.q = addColumnDetails("mastereqQBand3", "mastereqQBand3", objectSchemaInfo);
            this.r = addColumnDetails("mastereqQBand4", "mastereqQBand4", objectSchemaInfo);
            this.s = addColumnDetails("mastereqGainBand1", "mastereqGainBand1", objectSchemaInfo);
            this.t = addColumnDetails("mastereqGainBand2", "mastereqGainBand2", objectSchemaInfo);
            this.u = addColumnDetails("mastereqGainBand3", "mastereqGainBand3", objectSchemaInfo);
            this.v = addColumnDetails("mastereqGainBand4", "mastereqGainBand4", objectSchemaInfo);
            this.w = addColumnDetails("mastereqGainBand5", "mastereqGainBand5", objectSchemaInfo);
        }

        /**
         * Copies all 19 keys from src into dst; both arguments must be a_2 instances, or the casts
         * throw ClassCastException.
         */
        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final CNPMEQModelRealmProxy.a_2 src = (CNPMEQModelRealmProxy.a_2) rawSrc;
            final CNPMEQModelRealmProxy.a_2 dst = (CNPMEQModelRealmProxy.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
        }
    }
}
