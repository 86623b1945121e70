/*
 * Binds the SerializedRegistrationDataModel entity to a Realm table with two nullable columns, a
 * string primary key id and a binary serializedRegistrationData. The nested a_2 class resolves
 * both column indexes from the schema, and the instance getters and setters read and write those
 * columns through the Row held in proxyState. Static helpers move plain objects into a realm:
 * insert and insertOrUpdate write through native table calls, while copyOrUpdate searches by
 * primary key and then hands off to update for an existing row or to copy for a new one.
 * createDetachedCopy goes the other way, reading a managed row into a plain object.
 */
package io.realm;

import com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel;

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
import java.util.Map;
import java.util.Set;

public class SerializedRegistrationDataModelRealmProxy extends com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel
        implements RealmObjectProxy {

    /**
     * Exposes the proxy state so the static helpers can reach another object's realm and row, as
     * insert and copyOrUpdate do through a().d() and a().e().
     */
    @Override
    public t1_2 a() {
        return proxyState;
    }

    /**
     * Holds the native column indexes for the two properties; super(2) gives ColumnInfo the column
     * count, which matches the two fields here.
     */
    public static final class a_2 extends ColumnInfo {
        static final String COL_NAME_ID = "id";
        static final String COL_NAME_SERIALIZED_REGISTRATION_DATA = "serializedRegistrationData";
        public long idIndex;
        public long serializedRegistrationDataIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            super(2);
            // Both indexes come from the schema entry named SerializedRegistrationDataModel, the
            // same name createExpectedObjectSchemaInfo registers.
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SerializedRegistrationDataModel");
            this.idIndex = a(COL_NAME_ID, COL_NAME_ID, objectSchemaInfo);
            this.serializedRegistrationDataIndex = a(COL_NAME_SERIALIZED_REGISTRATION_DATA, COL_NAME_SERIALIZED_REGISTRATION_DATA, objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be a_2 instances, or these casts throw ClassCastException.
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.serializedRegistrationDataIndex = srcInfo.serializedRegistrationDataIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this shared instance
     * rather than building a new one.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that fails RealmObject.isValid gets a fixed string before any column is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SerializedRegistrationDataModel = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{serializedRegistrationData:");
            // Binary data is shown only by its length, so a 300-byte array prints as binary(300)
            // and its bytes never appear.
            stringBuilder.append(realmGet$serializedRegistrationData() != null ? "binary(" + realmGet$serializedRegistrationData().length + ")" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Neither field is set by the constructor; b() fills both from the current thread's object
     * context.
     */
    public a_2 columnInfo;
    public t1_2 proxyState;

    public SerializedRegistrationDataModelRealmProxy() {
        proxyState.h();
    }

    /**
     * Runs its setup only once, because a later call sees proxyState already set and returns. It
     * must run while the thread's context still holds this object's realm, row and column info,
     * which newProxyInstance and copyOrUpdate arrange around the constructor.
     */
    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        // Take realm, row and column info from the object context of the current thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.E.get();
        columnInfo = (a_2) context.c();
        proxyState = new t1_2(this);
        proxyState.j(context.e());
        proxyState.k(context.f());
        proxyState.g(context.b());
        proxyState.i(context.d());
    }


    @Override
    public String realmGet$id() {
        proxyState.d().f();
        // The id column is declared nullable in the schema, so this can return null as well as a
        // string.
        return proxyState.e().J(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // The id is the primary key, so it cannot be changed on a live row: when proxyState.f() is
        // false the call throws, and when it is true the value is ignored.
        if (!proxyState.f()) {
            proxyState.d().f();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public byte[] realmGet$serializedRegistrationData() {
        proxyState.d().f();
        return proxyState.e().l(columnInfo.serializedRegistrationDataIndex);
    }

    @Override
    public void realmSet$serializedRegistrationData(byte[] value) {
        // There are two write paths: when proxyState.f() is true, the write goes through the row's
        // table with a final true flag, and nothing is written if proxyState.b() is false;
        // otherwise the value is written directly on the row.
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.e();
            // Null takes a different call from a byte array, in line with the column being
            // declared nullable.
            if (value == null) {
                row.c().N(columnInfo.serializedRegistrationDataIndex, row.N(), true);
            } else {
                row.c().H(columnInfo.serializedRegistrationDataIndex, row.N(), value, true);
            }
        } else {
            proxyState.d().f();
            if (value == null) {
                proxyState.e().k(columnInfo.serializedRegistrationDataIndex);
            } else {
                proxyState.e().s(columnInfo.serializedRegistrationDataIndex, value);
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 2 passed here matches the two properties added below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SerializedRegistrationDataModel", false, 2, 0);
        // id, a STRING, is the only property whose first flag is true, in line with its use as the
        // primary-key column in insert and copyOrUpdate.
        builder.b("", a_2.COL_NAME_ID, RealmFieldType.STRING, true, false, false);
        builder.b("", a_2.COL_NAME_SERIALIZED_REGISTRATION_DATA, RealmFieldType.BINARY, false, false, false);
        return builder.d();
    }

    public static a_2 createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new a_2(osSchemaInfo);
    }

    public static SerializedRegistrationDataModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The thread context must hold this realm, row and column info before the constructor
        // runs, because b() reads them from there. The context's a() is called once the proxy
        // exists.
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.E.get();
        realmObjectContext.g(realm, row, realm.O().f(com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel.class), false, Collections.<String> emptyList());
        SerializedRegistrationDataModelRealmProxy obj = new SerializedRegistrationDataModelRealmProxy();
        realmObjectContext.a();
        return obj;
    }

    public static long insert(Realm realm, com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel object, Map cache) {
        // A managed, non-frozen proxy whose realm has the same G() value as the target already has
        // a row there, so that row index is returned with no write.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            if (proxyObject.a().d() != null && proxyObject.a().d().G().equals(realm.G())) {
                return proxyObject.a().e().N();
            }
        }
        Table table = realm.k0(com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.O().f(com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex;
        // Finds the row by primary key: a null id uses the null search and any other id uses the
        // string search, and -1 means no row has that key.
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A missing key gets a new row. An existing key is passed to Table.Q, and if Q returns,
        // rowIndex still names that existing row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.Q(primaryKeyValue);
        }
        // The cache maps the source object to its row index, and the entry is recorded before the
        // binary is written.
        cache.put(object, rowIndex);
        byte[] realmGet$serializedRegistrationData = object.realmGet$serializedRegistrationData();
        // A null binary is not written here, so the row keeps whatever the column already held;
        // insertOrUpdate writes the null explicitly instead.
        if (realmGet$serializedRegistrationData != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.serializedRegistrationDataIndex, rowIndex, realmGet$serializedRegistrationData, false);
        }
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel object, Map cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            if (proxyObject.a().d() != null && proxyObject.a().d().G().equals(realm.G())) {
                return proxyObject.a().e().N();
            }
        }
        Table table = realm.k0(com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.O().f(com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Unlike insert, an existing row is reused with no further call, and its data is
        // overwritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        byte[] realmGet$serializedRegistrationData = object.realmGet$serializedRegistrationData();
        if (realmGet$serializedRegistrationData != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.serializedRegistrationDataIndex, rowIndex, realmGet$serializedRegistrationData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serializedRegistrationDataIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel createDetachedCopy(com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel realmObject, int currentDepth, int maxDepth, Map cache) {
        // Depth past the limit or a null source gives null; for example currentDepth 3 with
        // maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel();
            cachedObject = new RealmObjectProxy.CacheData(currentDepth, unmanagedObject);
            cache.put(realmObject, cachedObject);
        } else {
            // The cache keeps the shallowest depth reached for each source. A hit at the same or a
            // greater depth returns the earlier copy as it is, while a hit at a shallower depth
            // refills that copy's fields and lowers the stored depth.
            if (currentDepth >= cachedObject.a) {
                return (com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel) cachedObject.b;
            }
            unmanagedObject = (com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The source is cast to RealmObjectProxy, so passing an unmanaged model object throws
        // ClassCastException here.
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).a().d();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$serializedRegistrationData(realmObject.realmGet$serializedRegistrationData());
        return unmanagedObject;
    }

    public static com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel copy(Realm realm, a_2 columnInfo, com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel newObject, boolean update, Map cache, Set flags) {
        // A cached result is returned as it is, so the same input met twice in one operation maps
        // to one managed object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel) cachedRealmObject;
        }

        Table table = realm.k0(com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel.class);
        // Both values are placed in the builder, whose n0() yields the new Row that
        // newProxyInstance then wraps.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.m0(columnInfo.idIndex, newObject.realmGet$id());
        builder.d0(columnInfo.serializedRegistrationDataIndex, newObject.realmGet$serializedRegistrationData());
        Row row = builder.n0();
        SerializedRegistrationDataModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the new proxy lets later lookups of the same input within this operation return
        // it.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    public static com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel copyOrUpdate(Realm realm, a_2 columnInfo, com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel object, boolean update, Map cache, Set flags) {
        // A managed object whose realm has a different v value from the target's makes the call
        // throw IllegalArgumentException. One whose realm has the same G() value is returned
        // unchanged, with no copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.a().d() != null) {
                BaseRealm otherRealm = proxy.a().d();
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.G().equals(realm.G())) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.E.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel) cachedRealmObject;
        }

        SerializedRegistrationDataModelRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update true, the primary key picks the path: when no row has the id the call falls
        // through to copy, and when a row is found it is wrapped in a new proxy, cached, and later
        // passed to update.
        if (canUpdate) {
            Table table = realm.k0(com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex;
            Object value = object.realmGet$id();
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, (String) value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The finally block calls a() on the thread context whether or not the proxy
                // constructor throws.
                try {
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new SerializedRegistrationDataModelRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // For example, with update true and a row already holding id "x", update rewrites that row
        // through the cached proxy; with update false the search is skipped and copy is always
        // taken.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel update(Realm realm, a_2 columnInfo, com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel realmObject,
                                                                                                        com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel newObject, Map cache, Set flags) {
        Table table = realm.k0(com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel.class);
        // Places newObject's id and binary in a builder bound to the table and then calls o0();
        // the returned object is the realmObject passed in, not a new proxy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.m0(columnInfo.idIndex, newObject.realmGet$id());
        builder.d0(columnInfo.serializedRegistrationDataIndex, newObject.realmGet$serializedRegistrationData());
        builder.o0();
        return realmObject;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.d().G();
        String tableName = proxyState.e().c().r();
        long rowIndex = proxyState.e().N();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal. They must also share the realm G()
        // value, the Q() result, the version ID, the table name and the row index, and the field
        // values themselves are never compared.
        if (o == null || getClass() != o.getClass()) return false;

        SerializedRegistrationDataModelRealmProxy aSerializedRegistrationDataModel = (SerializedRegistrationDataModelRealmProxy)o;

        BaseRealm realm = proxyState.d();
        BaseRealm otherRealm = aSerializedRegistrationDataModel.proxyState.d();
        String path1 = realm.G();
        String path2 = otherRealm.G();
        // Null-safe: two null paths count as equal, but one null and one non-null do not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.Q() != otherRealm.Q()) return false;
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;

        String tableName = proxyState.e().c().r();
        String otherTableName = aSerializedRegistrationDataModel.proxyState.e().c().r();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (proxyState.e().N() != aSerializedRegistrationDataModel.proxyState.e().N()) {
            return false;
        }

        return true;
    }

}
