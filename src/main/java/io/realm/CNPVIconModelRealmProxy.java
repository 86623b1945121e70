/*
 * Binds a CNPVIconModel to a row of the CNPVIconModel table and moves its seven values between
 * Java objects and that table. Accessors read and write columns through the state object b and the
 * column keys in a. Both are set by b() from the object context, which k() and d() fill with
 * g(...) before constructing a proxy and clear with a() afterwards. g() builds the expected schema
 * into c once. i() and j() write rows through native Table calls, d() either updates the row found
 * by id through l() or creates one through c(), and f() copies a bound object back out.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;

import com.dalratix.sp_front.repository.realm.datamodel.CNPVIconModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CNPVIconModelRealmProxy extends CNPVIconModel
    implements RealmObjectProxy {

    // Column keys of the CNPVIconModel table.
    public static final class a_2 extends ColumnInfo {
        /**
         * Key for each column, resolved by name in the constructor: e id, f msb, g lsb, h pc, i
         * voiceNum, j isVRM, k iconID. Every accessor and static writer picks its column through
         * these fields.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 7 matches the seven keys filled in below and the field count passed to the
            // builder in g().
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CNPVIconModel");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("msb", "msb", objectSchemaInfo);
            this.g = a("lsb", "lsb", objectSchemaInfo);
            this.h = a("pc", "pc", objectSchemaInfo);
            this.i = a("voiceNum", "voiceNum", objectSchemaInfo);
            this.j = a("isVRM", "isVRM", objectSchemaInfo);
            this.k = a("iconID", "iconID", objectSchemaInfo);
        }

        // Copies the column keys from the first info into the second.
        @Override
        public final void b(ColumnInfo other, ColumnInfo other1) {
            // Both arguments must be a_2 instances, because any other ColumnInfo type fails the
            // cast with ClassCastException. The source keys overwrite all seven keys in the
            // destination.
            final CNPVIconModelRealmProxy.a_2 src = (CNPVIconModelRealmProxy.a_2) other;
            final CNPVIconModelRealmProxy.a_2 dst = (CNPVIconModelRealmProxy.a_2) other1;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
        }
    }

    /**
     * Column keys used by every accessor, set by b() from the object context.
     */
    public CNPVIconModelRealmProxy.a_2 a;
    /**
     * Per-object state behind every accessor. b() treats a non-null value as already bound and
     * returns at once, so its setup runs only once per proxy.
     */
    public t1_2 b;

    public CNPVIconModelRealmProxy() {
        b.h();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void b() {
        if (b != null) {
            return;
        }
        // k() and d() fill this context with g(...) just before constructing the proxy. The column
        // info from c() is cast to a_2, and the four other values go to the new t1_2 through j, k,
        // g and i.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        a = (CNPVIconModelRealmProxy.a_2) context.c();
        b = new t1_2(this);
        b.j(context.e());
        b.k(context.f());
        b.g(context.b());
        b.i(context.d());
    }

    @Override
    public int realmGet$id() {
        // Each getter first calls f() on the owning realm, the same object that hashCode() and
        // equals() reach as b.d(), and only then reads its column from the row b.e().
        b.d().f();
        // The read value is narrowed with an int cast, which keeps only the low 32 bits, so a
        // stored 4294967297 would come back as 1.
        return (int) b.e().A(a.e);
    }

    @Override
    public void realmSet$id(int value) {
        // The primary key cannot change on a bound object. When b.f() is true the call returns
        // without writing; otherwise the realm's f() runs and a RealmException is thrown.
        if (b.f()) {
            return;
        } else {
            b.d().f();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public int realmGet$msb() {
        b.d().f();
        return (int) b.e().A(a.f);
    }

    @Override
    public void realmSet$msb(int value) {
        // Every setter below shares these two paths. When b.f() is true, the value goes through
        // the row's table c() at the row key N(), but only while b.b() holds, and is dropped
        // silently otherwise. When b.f() is false, the realm's f() runs first and the value is set
        // on the row directly.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            b.e().c().M(a.f, b.e().N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.f, value);
        }
    }

    @Override
    public int realmGet$lsb() {
        b.d().f();
        return (int) b.e().A(a.g);
    }

    @Override
    public void realmSet$lsb(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            b.e().c().M(a.g, b.e().N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.g, value);
        }
    }

    @Override
    public int realmGet$pc() {
        b.d().f();
        return (int) b.e().A(a.h);
    }

    @Override
    public void realmSet$pc(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            b.e().c().M(a.h, b.e().N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.h, value);
        }
    }

    @Override
    public int realmGet$voiceNum() {
        b.d().f();
        return (int) b.e().A(a.i);
    }

    @Override
    public void realmSet$voiceNum(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            b.e().c().M(a.i, b.e().N(), value, true);
        } else {
            b.d().f();
            b.e().f(a.i, value);
        }
    }

    @Override
    public boolean realmGet$isVRM() {
        b.d().f();
        return b.e().z(a.j);
    }

    @Override
    public void realmSet$isVRM(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            // Booleans use I(...) and v(...) where the integer setters use M(...) and f(...).
            b.e().c().I(a.j, b.e().N(), value, true);
        } else {
            b.d().f();
            b.e().v(a.j, value);
        }
    }

    @Override
    public String realmGet$iconID() {
        b.d().f();
        return b.e().J(a.k);
    }

    @Override
    public void realmSet$iconID(String value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            // iconID is the only column whose last flag in g() is false, and this is the only
            // setter with a null branch. Null is written with N(...) or k(...) rather than passed
            // on as a string.
            if (value == null) {
                row.c().N(a.k, row.N(), true);
            } else {
                row.c().O(a.k, row.N(), value, true);
            }
        } else {
            b.d().f();
            if (value == null) {
                b.e().k(a.k);
            } else {
                b.e().a(a.k, value);
            }
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by h().
     */
    public static final OsObjectSchemaInfo c = g();

    // Builds the expected schema of the CNPVIconModel table.
    public static OsObjectSchemaInfo g() {
        // Seven fields follow, matching super(7) in a_2, where the same column names are resolved
        // to keys.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CNPVIconModel", false, 7, 0);
        // id is the only column whose second flag is true. It is also the column that i(), j() and
        // d() search by value to find an existing row.
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "msb", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "lsb", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "pc", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "voiceNum", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "isVRM", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "iconID", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        return c;
    }

    /**
     * Creates a fresh a_2 on every call, resolving all seven keys from schemaInfo again.
     */
    public static CNPVIconModelRealmProxy.a_2 e(OsSchemaInfo schemaInfo) {
        return new CNPVIconModelRealmProxy.a_2(schemaInfo);
    }

    // Inserts the object and returns its row key; the iconID column is only written when set.
    public static long i(Realm realm, CNPVIconModel object, Map cache) {
        // An object already bound to a realm with the same G() value as this one is not written
        // again; its current row key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.a().d() != null && realmObjectProxy.a().d().G().equals(realm.G())) {
                return realmObjectProxy.a().e().N();
            }
        }
        Table table = realm.k0(CNPVIconModel.class);
        long tableNativePtr = table.getNativePtr();
        CNPVIconModelRealmProxy.a_2 columnInfo = (CNPVIconModelRealmProxy.a_2) realm.O().f(CNPVIconModel.class);
        long pkColumnIndex = columnInfo.e;
        Integer primaryKeyValue = object.realmGet$id();
        // -1 stands for no row found, both as the default and as the result the check below
        // expects from nativeFindFirstInt when the id is absent.
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A missing id gets a new row keyed by it. An id that already has a row is passed to
        // Table.Q instead of creating a second row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.Q(primaryKeyValue);
        }
        // The object is mapped to its row key in cache before any column is written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$msb(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$lsb(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$pc(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$voiceNum(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$isVRM(), false);
        String realmGet$iconID = object.realmGet$iconID();
        // A null iconID leaves the column unwritten, so the row keeps whatever value it had. j()
        // writes an explicit null instead.
        if (realmGet$iconID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$iconID, false);
        }
        return rowIndex;
    }

    // Inserts or overwrites the row with the object's primary key and returns its row key.
    public static long j(Realm realm, CNPVIconModel object, Map cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.a().d() != null && realmObjectProxy.a().d().G().equals(realm.G())) {
                return realmObjectProxy.a().e().N();
            }
        }
        Table table = realm.k0(CNPVIconModel.class);
        long tableNativePtr = table.getNativePtr();
        CNPVIconModelRealmProxy.a_2 columnInfo = (CNPVIconModelRealmProxy.a_2) realm.O().f(CNPVIconModel.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = -1L;
        if (Integer.valueOf(object.realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Unlike i(), an existing row is reused and overwritten. Inserting two objects with id 5
        // leaves one row holding the second object's values.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$msb(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$lsb(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$pc(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$voiceNum(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$isVRM(), false);
        String realmGet$iconID = object.realmGet$iconID();
        if (realmGet$iconID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$iconID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        return rowIndex;
    }

    // Returns an unmanaged copy of the object, or null when it is null or deeper than maxDepth.
    public static CNPVIconModel f(CNPVIconModel realmObject, int currentDepth, int maxDepth, Map cache) {
        // With maxDepth 0, only a call at depth 0 yields a copy, and any deeper call returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps each source object to a CacheData whose a is the shallowest depth seen so far
        // and whose b is the copy.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        CNPVIconModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CNPVIconModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is returned as is. A copy first made
            // deeper is reused, its depth is lowered and its fields are refilled; for example,
            // cached at depth 3 and reached again at depth 1, a becomes 1.
            if (currentDepth >= cachedObject.a) {
                return (CNPVIconModel) cachedObject.b;
            } else {
                unmanagedObject = (CNPVIconModel) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // realmObject must be a RealmObjectProxy, since a plain CNPVIconModel instance fails this
        // cast.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).a().d();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$msb(realmObject.realmGet$msb());
        unmanagedObject.realmSet$lsb(realmObject.realmGet$lsb());
        unmanagedObject.realmSet$pc(realmObject.realmGet$pc());
        unmanagedObject.realmSet$voiceNum(realmObject.realmGet$voiceNum());
        unmanagedObject.realmSet$isVRM(realmObject.realmGet$isVRM());
        unmanagedObject.realmSet$iconID(realmObject.realmGet$iconID());
        return unmanagedObject;
    }

    // Writes the values of newObject into the row of realmObject.
    public static CNPVIconModel l(Realm realm, CNPVIconModelRealmProxy.a_2 columnInfo, CNPVIconModel realmObject, CNPVIconModel newObject, Map cache, Set flags) {
        // All seven values of newObject, id included, are collected into a builder with the given
        // flags, and o0() is called once they are all added. realmObject, the proxy that d() bound
        // to the matching row, is returned rather than a new object.
        Table table = realm.k0(CNPVIconModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h0(columnInfo.e, newObject.realmGet$id());
        builder.h0(columnInfo.f, newObject.realmGet$msb());
        builder.h0(columnInfo.g, newObject.realmGet$lsb());
        builder.h0(columnInfo.h, newObject.realmGet$pc());
        builder.h0(columnInfo.i, newObject.realmGet$voiceNum());
        builder.c0(columnInfo.j, newObject.realmGet$isVRM());
        builder.m0(columnInfo.k, newObject.realmGet$iconID());
        builder.o0();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed text instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: CNPVIconModel =
        // proxy[{id:1},{msb:0},{lsb:0},{pc:5},{voiceNum:2},{isVRM:false},{iconID:null}].
        StringBuilder stringBuilder = new StringBuilder("CNPVIconModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msb:");
        stringBuilder.append(realmGet$msb());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lsb:");
        stringBuilder.append(realmGet$lsb());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pc:");
        stringBuilder.append(realmGet$pc());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNum:");
        stringBuilder.append(realmGet$voiceNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVRM:");
        stringBuilder.append(realmGet$isVRM());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconID:");
        stringBuilder.append(realmGet$iconID() != null ? realmGet$iconID() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public t1_2 a() {
        return b;
    }

    @Override
    public int hashCode() {
        // Hashes the same G() value, table name and row key that equals() compares, so equal
        // proxies hash alike. The Q() and version checks in equals() do not enter the hash.
        String realmName = b.d().G();
        String tableName = b.e().c().r();
        long rowIndex = b.e().N();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into 32 bits by XOR of its two halves, so a row key of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another CNPVIconModelRealmProxy can be equal; a plain CNPVIconModel instance never
        // is.
        if (o == null || getClass() != o.getClass()) return false;

        CNPVIconModelRealmProxy aCNPVIconModel = (CNPVIconModelRealmProxy) o;

        BaseRealm realm = b.d();
        BaseRealm otherRealm = aCNPVIconModel.b.d();
        String path = realm.G();
        String otherPath = otherRealm.G();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // Beyond the same G() value, both realms must agree on Q() and on the version ID, so one
        // row seen at two versions does not compare equal.
        if (realm.Q() != otherRealm.Q()) return false;
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;

        String tableName = b.e().c().r();
        String otherTableName = aCNPVIconModel.b.e().c().r();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The last test is whether both point at the same row key in the same table.
        return b.e().N() == aCNPVIconModel.b.e().N();
    }

    // Returns the managed object, updating the row with the same primary key when update is set.
    public static CNPVIconModel d(Realm realm, CNPVIconModelRealmProxy.a_2 columnInfo, CNPVIconModel realmObject, boolean update, Map cache, Set flags) {
        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) realmObject;
            if (cachedRealmObject.a().d() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) realmObject).a().d();
                // An object bound to a realm whose v differs from this realm's is refused. An
                // object bound to a realm with the same G() value is already in place and is
                // returned unchanged.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.G().equals(realm.G())) {
                    return realmObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // A source object copied earlier with this cache maps to the same managed object instead
        // of being written twice.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (CNPVIconModel) cachedRealmObject;
        }

        CNPVIconModel realmObj = null;
        boolean canUpdate = update;
        // With update set, the row whose id matches is searched for. If none exists, the call
        // falls back to creating one through c().
        if (canUpdate) {
            Table table = realm.k0(CNPVIconModel.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.f(pkColumnIndex, realmObject.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled for the proxy constructor to read through b(). The
                    // finally block clears it with a() even if construction throws.
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObj = new CNPVIconModelRealmProxy();
                    cache.put(realmObject, realmObj);
                } finally {
                    objectContext.a();
                }
            }
        }

        // In the update case, realmObj is the proxy for the found row and realmObject supplies the
        // new values.
        return (canUpdate) ? l(realm, columnInfo, realmObj, realmObject, cache, flags) : c(realm, columnInfo, realmObject, update, cache, flags);
    }

    // Creates a new managed row from the values of newObject.
    public static CNPVIconModel c(Realm realm, CNPVIconModelRealmProxy.a_2 columnInfo, CNPVIconModel newObject, boolean update, Map cache, Set flags) {
        // A hit in cache means this object was already created with this cache, so its managed
        // copy is returned.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CNPVIconModel) cachedRealmObject;
        }
        Table table = realm.k0(CNPVIconModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h0(columnInfo.e, newObject.realmGet$id());
        builder.h0(columnInfo.f, newObject.realmGet$msb());
        builder.h0(columnInfo.g, newObject.realmGet$lsb());
        builder.h0(columnInfo.h, newObject.realmGet$pc());
        builder.h0(columnInfo.i, newObject.realmGet$voiceNum());
        builder.c0(columnInfo.j, newObject.realmGet$isVRM());
        builder.m0(columnInfo.k, newObject.realmGet$iconID());
        // n0() on the builder yields the Row that k() wraps in a new proxy.
        CNPVIconModelRealmProxy managedCopy = k(realm, builder.n0());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    // Creates a proxy bound to the given row.
    public static CNPVIconModelRealmProxy k(BaseRealm realm, Row row) {
        // g(...) must run before the constructor so that b() finds this row and the model's column
        // info. a() clears the context once the proxy exists.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        objectContext.g(realm, row, realm.O().f(CNPVIconModel.class), false, Collections.emptyList());
        CNPVIconModelRealmProxy proxy = new CNPVIconModelRealmProxy();
        objectContext.a();
        return proxy;
    }
}
