/*
 * Binds CNPUserSongModel to an 11-column Realm table and moves its values between Java objects and
 * table rows. The nested a_2 holds one column key per field, looked up by name in the schema. The
 * instance getters and setters read and write the row held by the b state through those keys. The
 * static helpers copy plain objects in: d finds a row by id, then hands off to l to overwrite it
 * or to c to create one. i and j write with raw Table calls and return a row index, f builds a
 * detached copy, and equals and hashCode compare realm, table and row. b() and the creators k and
 * d share data through the per-thread context object returned by BaseRealm.E.get().
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;

import com.dalratix.sp_front.repository.realm.datamodel.CNPUserSongModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

// Realm proxy for CNPUserSongModel.
public class CNPUserSongModelRealmProxy extends CNPUserSongModel implements RealmObjectProxy {

    // Column keys of the CNPUserSongModel table.
    public static final class a_2 extends ColumnInfo {
        // id
        public long e;
        // title
        public long f;
        // fileName
        public long g;
        // fileType
        public long h;
        // md5
        public long i;
        // createdDate
        public long j;
        // updatedDate
        public long k;
        // isProtect
        public long l;
        // isFavorite
        public long m;
        // key
        public long n;
        // recInstType
        public long o;

        /**
         * Passes 11 to the superclass, one for each key field below. Each key is taken from
         * a(...), with the same string given as both names, looked up in the CNPUserSongModel
         * entry that schemaInfo.b returns. A field added to a_2 needs both a line here and a
         * higher count.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CNPUserSongModel");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("title", "title", objectSchemaInfo);
            this.g = a("fileName", "fileName", objectSchemaInfo);
            this.h = a("fileType", "fileType", objectSchemaInfo);
            this.i = a("md5", "md5", objectSchemaInfo);
            this.j = a("createdDate", "createdDate", objectSchemaInfo);
            this.k = a("updatedDate", "updatedDate", objectSchemaInfo);
            this.l = a("isProtect", "isProtect", objectSchemaInfo);
            this.m = a("isFavorite", "isFavorite", objectSchemaInfo);
            this.n = a("key", "key", objectSchemaInfo);
            this.o = a("recInstType", "recInstType", objectSchemaInfo);
        }

        // Copies all column keys from one column info into another.
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to a_2, so a ColumnInfo of another model throws
            // ClassCastException. All 11 keys are then copied one by one, and a key added to a_2
            // must get its own line below or dst keeps its old value for it.
            final CNPUserSongModelRealmProxy.a_2 src = (CNPUserSongModelRealmProxy.a_2) rawSrc;
            final CNPUserSongModelRealmProxy.a_2 dst = (CNPUserSongModelRealmProxy.a_2) rawDst;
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
        }
    }

    // Expected schema of the CNPUserSongModel table.
    public static final OsObjectSchemaInfo c = g();
    // Column info of this object.
    public CNPUserSongModelRealmProxy.a_2 a;
    // Proxy state of this object.
    public t1_2 b;

    public CNPUserSongModelRealmProxy() {
        b.h();
    }

    // Injects the object context of the current thread.
    @Override
    public void b() {
        // Returning early once b is set keeps the state from the first call, so a later call
        // cannot swap the column info or the context values.
        if (this.b != null) {
            return;
        }
        // The context is the per-thread object from BaseRealm.E. k and d fill it with
        // objectContext.g before they construct a proxy, and call a() afterwards.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // The c() value of the context is cast to a_2. Every accessor below takes its column key
        // from this a.
        this.a = (CNPUserSongModelRealmProxy.a_2) context.c();
        // The state must exist before the four copies below, since each one is a call on b;
        // without this line b.j would throw NullPointerException.
        this.b = new t1_2(this);
        b.j(context.e());
        b.k(context.f());
        b.g(context.b());
        b.i(context.d());
    }

    @Override
    public String realmGet$id() {
        // Like every getter here, calls b.d().f() before touching the row, then reads the id
        // column by key a.e through J on the row from b.e().
        b.d().f();
        return b.e().J(a.e);
    }

    @Override
    public void realmSet$id(String value) {
        // Primary Key: may only be set while the object is under construction
        if (!b.f()) {
            b.d().f();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$title() {
        b.d().f();
        return b.e().J(a.f);
    }

    @Override
    public void realmSet$title(String value) {
        // Setters have two paths. When b.f() is true, the value goes to the row's table via c() at
        // index row.N() with a final true, and nothing is written if b.b() is false. Otherwise
        // b.d().f() runs first and the value is set on the row b.e() itself.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            // A null title goes through N on the table instead of O, so the column is cleared
            // rather than given a string.
            if (value == null) {
                row.c().N(a.f, row.N(), true);
                return;
            }
            row.c().O(a.f, row.N(), value, true);
            return;
        }
        b.d().f();
        // On the row path a null string is written with k and any other string with a, the same
        // split used for fileName and md5.
        if (value == null) {
            b.e().k(a.f);
            return;
        }
        b.e().a(a.f, value);
    }

    @Override
    public String realmGet$fileName() {
        b.d().f();
        return b.e().J(a.g);
    }

    @Override
    public void realmSet$fileName(String value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            if (value == null) {
                row.c().N(a.g, row.N(), true);
                return;
            }
            row.c().O(a.g, row.N(), value, true);
            return;
        }
        b.d().f();
        if (value == null) {
            b.e().k(a.g);
            return;
        }
        b.e().a(a.g, value);
    }

    @Override
    public int realmGet$fileType() {
        b.d().f();
        // The stored value comes back from A as a long and is narrowed to int, so 4294967297 would
        // read as 1; values within int range are unchanged.
        return (int) b.e().A(a.h);
    }

    @Override
    public void realmSet$fileType(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            // There is no null branch because an int cannot be null; M on the table and f on the
            // row carry the value.
            row.c().M(a.h, row.N(), value, true);
            return;
        }
        b.d().f();
        b.e().f(a.h, value);
    }

    @Override
    public String realmGet$md5() {
        b.d().f();
        return b.e().J(a.i);
    }

    @Override
    public void realmSet$md5(String value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            if (value == null) {
                row.c().N(a.i, row.N(), true);
                return;
            }
            row.c().O(a.i, row.N(), value, true);
            return;
        }
        b.d().f();
        if (value == null) {
            b.e().k(a.i);
            return;
        }
        b.e().a(a.i, value);
    }

    @Override
    public Date realmGet$createdDate() {
        b.d().f();
        // g is asked first, so a column reporting true returns null without ever calling C.
        if (b.e().g(a.j)) {
            return null;
        }
        return b.e().C(a.j);
    }

    @Override
    public void realmSet$createdDate(Date value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            if (value == null) {
                row.c().N(a.j, row.N(), true);
                return;
            }
            // Dates go through J on the table or r on the row; null goes through N or k, as with
            // strings.
            row.c().J(a.j, row.N(), value, true);
            return;
        }
        b.d().f();
        if (value == null) {
            b.e().k(a.j);
            return;
        }
        b.e().r(a.j, value);
    }

    @Override
    public Date realmGet$updatedDate() {
        b.d().f();
        if (b.e().g(a.k)) {
            return null;
        }
        return b.e().C(a.k);
    }

    @Override
    public void realmSet$updatedDate(Date value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            if (value == null) {
                row.c().N(a.k, row.N(), true);
                return;
            }
            row.c().J(a.k, row.N(), value, true);
            return;
        }
        b.d().f();
        if (value == null) {
            b.e().k(a.k);
            return;
        }
        b.e().r(a.k, value);
    }

    @Override
    public boolean realmGet$isProtect() {
        b.d().f();
        return b.e().z(a.l);
    }

    @Override
    public void realmSet$isProtect(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().I(a.l, row.N(), value, true);
            return;
        }
        b.d().f();
        b.e().v(a.l, value);
    }

    @Override
    public boolean realmGet$isFavorite() {
        b.d().f();
        return b.e().z(a.m);
    }

    @Override
    public void realmSet$isFavorite(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().I(a.m, row.N(), value, true);
            return;
        }
        b.d().f();
        b.e().v(a.m, value);
    }

    @Override
    public int realmGet$key() {
        b.d().f();
        // Narrowed from long to int exactly as in realmGet$fileType.
        return (int) b.e().A(a.n);
    }

    @Override
    public void realmSet$key(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().M(a.n, row.N(), value, true);
            return;
        }
        b.d().f();
        b.e().f(a.n, value);
    }

    @Override
    public int realmGet$recInstType() {
        b.d().f();
        return (int) b.e().A(a.o);
    }

    @Override
    public void realmSet$recInstType(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().M(a.o, row.N(), value, true);
            return;
        }
        b.d().f();
        b.e().f(a.o, value);
    }

    // Builds the expected schema of the CNPUserSongModel table.
    public static OsObjectSchemaInfo g() {
        // The 11 here matches the 11 b calls below and the 11 keys in a_2. Every property is added
        // with an empty first argument.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CNPUserSongModel", false, 11, 0);
        // id is the only property whose first flag is true, and title the only one whose second is
        // true. The third flag is true for exactly the int and boolean properties, whose Java
        // types cannot hold null.
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, true, false);
        builder.b("", "fileName", RealmFieldType.STRING, false, false, false);
        builder.b("", "fileType", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "md5", RealmFieldType.STRING, false, false, false);
        builder.b("", "createdDate", RealmFieldType.DATE, false, false, false);
        builder.b("", "updatedDate", RealmFieldType.DATE, false, false, false);
        builder.b("", "isProtect", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "isFavorite", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "key", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "recInstType", RealmFieldType.INTEGER, false, false, true);
        // Runs once, while the class initializes the static field c; h then hands out that same
        // instance on every call.
        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        return c;
    }

    /**
     * Each call builds a new a_2, so keys are looked up again in the given schema rather than
     * shared.
     */
    public static CNPUserSongModelRealmProxy.a_2 e(OsSchemaInfo osSchemaInfo) {
        return new CNPUserSongModelRealmProxy.a_2(osSchemaInfo);
    }

    // Creates a managed proxy for the given row.
    public static CNPUserSongModelRealmProxy k(BaseRealm realm, Row row) {
        // The context is given the realm, the row, the column info that realm.O().f returns for
        // the model, false and an empty list. a() is called once the proxy exists.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        objectContext.g(realm, row, realm.O().f(CNPUserSongModel.class), false, Collections.emptyList());
        // Constructed between g and a(), while the context still holds this row.
        CNPUserSongModelRealmProxy obj = new CNPUserSongModelRealmProxy();
        objectContext.a();
        return obj;
    }

    // Copies an object into the Realm, updating an existing row with the same id when update is set.
    public static CNPUserSongModel d(Realm realm, CNPUserSongModelRealmProxy.a_2 columnInfo, CNPUserSongModel object, boolean update,
            Map cache, Set flags) {
        // Only unfrozen proxies take this shortcut. If their realm's v differs from this realm's
        // v, IllegalArgumentException is thrown before anything is written. If their G() equals
        // this realm's G(), the object is returned unchanged and no row is touched.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null) {
                final BaseRealm otherRealm = proxy.a().d();
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.G().equals(realm.G())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // The cache maps each source object to its managed copy, so a source met twice in one copy
        // run yields the same proxy. A hit returns before any lookup.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CNPUserSongModel) cachedRealmObject;
        }

        CNPUserSongModelRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update set, the row is found by id: a null id goes through g, any other id through
        // h. A result of -1 means no row. For example, id "s1" with no matching row gives -1,
        // canUpdate turns false, and c creates the row.
        if (canUpdate) {
            Table table = realm.k0(CNPUserSongModel.class);
            long pkColumnKey = columnInfo.e;
            String value = object.realmGet$id();
            long rowKey;
            if (value == null) {
                rowKey = table.g(pkColumnKey);
            } else {
                rowKey = table.h(pkColumnKey, value);
            }
            if (rowKey == -1L) {
                canUpdate = false;
            } else {
                // The proxy is built while the context holds the found row, and it is cached
                // before l writes into it. The finally block runs a() even if the constructor
                // throws.
                try {
                    objectContext.g(realm, table.u(rowKey), columnInfo, false, Collections.emptyList());
                    realmObject = new CNPUserSongModelRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return canUpdate ? l(realm, columnInfo, realmObject, object, cache, flags)
                : c(realm, columnInfo, object, update, cache, flags);
    }

    // Copies an object into the Realm as a new row.
    public static CNPUserSongModel c(Realm realm, CNPUserSongModelRealmProxy.a_2 columnInfo, CNPUserSongModel newObject, boolean update,
            Map cache, Set flags) {
        // A cached copy returns before anything is read from newObject, so no second row is built
        // for the same source.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CNPUserSongModel) cachedRealmObject;
        }

        Table table = realm.k0(CNPUserSongModel.class);
        // One builder collects all 11 columns, id included, from the getters of newObject. n0 then
        // yields the row that k wraps.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.m0(columnInfo.e, newObject.realmGet$id());
        builder.m0(columnInfo.f, newObject.realmGet$title());
        builder.m0(columnInfo.g, newObject.realmGet$fileName());
        builder.h0(columnInfo.h, newObject.realmGet$fileType());
        builder.m0(columnInfo.i, newObject.realmGet$md5());
        builder.e0(columnInfo.j, newObject.realmGet$createdDate());
        builder.e0(columnInfo.k, newObject.realmGet$updatedDate());
        builder.c0(columnInfo.l, newObject.realmGet$isProtect());
        builder.c0(columnInfo.m, newObject.realmGet$isFavorite());
        builder.h0(columnInfo.n, newObject.realmGet$key());
        builder.h0(columnInfo.o, newObject.realmGet$recInstType());

        CNPUserSongModelRealmProxy managedCopy = k(realm, builder.n0());
        // Caching the new proxy lets a later reference to the same source reuse it instead of
        // adding another row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    public static long i(Realm realm, CNPUserSongModel object, Map cache) {
        // An unfrozen proxy whose realm's G() matches returns its own row key N(), and nothing is
        // written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
                return proxy.a().e().N();
            }
        }
        Table table = realm.k0(CNPUserSongModel.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from realm.O().f rather than from a parameter, so callers pass only the
        // realm, the object and the cache.
        CNPUserSongModelRealmProxy.a_2 columnInfo = (CNPUserSongModelRealmProxy.a_2) realm.O().f(CNPUserSongModel.class);
        long rowIndex;
        String primaryKeyValue = object.realmGet$id();
        // A null id is found with nativeFindFirstNull and any other id with nativeFindFirstString.
        // A result of -1 means absent, and a new row is created with that id as its key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, columnInfo.e);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.e, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.e, primaryKeyValue);
        } else {
            // When a row with this id already exists, Table.Q is called with the id before any
            // column is written.
            Table.Q(primaryKeyValue);
        }
        // Here the cache maps the object to its row index as a Long, not to a proxy as in c and d.
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        // Nullable values are written only when non-null, so a null title, fileName, md5 or date
        // leaves the row's current value in place; j writes null instead.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$title, false);
        }
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$fileType(), false);
        String realmGet$md5 = object.realmGet$md5();
        if (realmGet$md5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$md5, false);
        }
        Date realmGet$createdDate = object.realmGet$createdDate();
        if (realmGet$createdDate != null) {
            // Dates are stored as getTime() milliseconds, so new Date(1500) stores 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.j, rowIndex, realmGet$createdDate.getTime(), false);
        }
        Date realmGet$updatedDate = object.realmGet$updatedDate();
        if (realmGet$updatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, realmGet$updatedDate.getTime(), false);
        }
        // The two booleans and the three ints are written every time, with no null check.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$isProtect(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$isFavorite(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$key(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$recInstType(), false);
        return rowIndex;
    }

    /**
     * Uses the same proxy shortcut and id lookup as i, but an existing id reuses its row without
     * calling Table.Q. Every nullable column is also overwritten.
     */
    public static long j(Realm realm, CNPUserSongModel object, Map cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
                return proxy.a().e().N();
            }
        }
        Table table = realm.k0(CNPUserSongModel.class);
        long tableNativePtr = table.getNativePtr();
        CNPUserSongModelRealmProxy.a_2 columnInfo = (CNPUserSongModelRealmProxy.a_2) realm.O().f(CNPUserSongModel.class);
        long rowIndex;
        String primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, columnInfo.e);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.e, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.e, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$title, false);
        } else {
            // A null value is stored explicitly with nativeSetNull, so an older title does not
            // survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$fileType(), false);
        String realmGet$md5 = object.realmGet$md5();
        if (realmGet$md5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$md5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Date realmGet$createdDate = object.realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.j, rowIndex, realmGet$createdDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Date realmGet$updatedDate = object.realmGet$updatedDate();
        if (realmGet$updatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, realmGet$updatedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$isProtect(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$isFavorite(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$key(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$recInstType(), false);
        return rowIndex;
    }

    // Creates an unmanaged copy of a managed object.
    public static CNPUserSongModel f(CNPUserSongModel realmObject, int currentDepth, int maxDepth, Map cache) {
        // Returns null both for a null object and once the depth limit is passed, for example
        // currentDepth 3 with maxDepth 2.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        CNPUserSongModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CNPUserSongModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A cached entry is returned as is when currentDepth is not below its a: with a of 1,
            // a visit at depth 2 returns the earlier copy. A shallower visit at depth 0 refills
            // that same copy and lowers a to 0.
            if (currentDepth >= cachedObject.a) {
                return (CNPUserSongModel) cachedObject.b;
            }
            unmanagedObject = (CNPUserSongModel) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).a().d();
        // Each of the 11 fields is copied by a getter on realmObject and the matching setter on
        // the plain instance made above.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$fileName(realmObject.realmGet$fileName());
        unmanagedObject.realmSet$fileType(realmObject.realmGet$fileType());
        unmanagedObject.realmSet$md5(realmObject.realmGet$md5());
        unmanagedObject.realmSet$createdDate(realmObject.realmGet$createdDate());
        unmanagedObject.realmSet$updatedDate(realmObject.realmGet$updatedDate());
        unmanagedObject.realmSet$isProtect(realmObject.realmGet$isProtect());
        unmanagedObject.realmSet$isFavorite(realmObject.realmGet$isFavorite());
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$recInstType(realmObject.realmGet$recInstType());
        return unmanagedObject;
    }

    // Writes the values of newObject into the existing row of realmObject.
    public static CNPUserSongModel l(Realm realm, CNPUserSongModelRealmProxy.a_2 columnInfo, CNPUserSongModel realmObject,
            CNPUserSongModel newObject, Map cache, Set flags) {
        // Every column, id included, is rebuilt from newObject. The builder is finished with o0
        // rather than the n0 that c uses, and the proxy passed in is returned.
        Table table = realm.k0(CNPUserSongModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.m0(columnInfo.e, newObject.realmGet$id());
        builder.m0(columnInfo.f, newObject.realmGet$title());
        builder.m0(columnInfo.g, newObject.realmGet$fileName());
        builder.h0(columnInfo.h, newObject.realmGet$fileType());
        builder.m0(columnInfo.i, newObject.realmGet$md5());
        builder.e0(columnInfo.j, newObject.realmGet$createdDate());
        builder.e0(columnInfo.k, newObject.realmGet$updatedDate());
        builder.c0(columnInfo.l, newObject.realmGet$isProtect());
        builder.c0(columnInfo.m, newObject.realmGet$isFavorite());
        builder.h0(columnInfo.n, newObject.realmGet$key());
        builder.h0(columnInfo.o, newObject.realmGet$recInstType());
        builder.o0();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object failing RealmObject.isValid yields the fixed text, so no getter runs on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output reads like CNPUserSongModel =
        // proxy[{id:s1},{title:null},...,{recInstType:0}], with fields in schema order and each
        // null string or date spelled null.
        StringBuilder stringBuilder = new StringBuilder("CNPUserSongModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileType:");
        stringBuilder.append(realmGet$fileType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{md5:");
        stringBuilder.append(realmGet$md5() != null ? realmGet$md5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        // A date is appended through Date.toString, not as stored milliseconds.
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedDate:");
        stringBuilder.append(realmGet$updatedDate() != null ? realmGet$updatedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isProtect:");
        stringBuilder.append(realmGet$isProtect());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(realmGet$isFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recInstType:");
        stringBuilder.append(realmGet$recInstType());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public t1_2 a() {
        // Holds null until b() has run on this proxy.
        return b;
    }

    @Override
    public int hashCode() {
        // The hash uses the same three parts that equals compares last: the realm's G(), the table
        // name r(), and the row key N().
        String realmName = b.d().G();
        String tableName = b.e().c().r();
        long rowIndex = b.e().N();

        // Starts at 17 and multiplies by 31 before adding each part; a null name or table name
        // adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into 32 bits: row 5 gives 5, while 4294967297 gives 4294967297
        // ^ 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used rather than instanceof, so only proxies of this exact class can
        // match.
        if (o == null || getClass() != o.getClass()) return false;
        CNPUserSongModelRealmProxy aCNPUserSongModel = (CNPUserSongModelRealmProxy) o;

        BaseRealm otherRealm = aCNPUserSongModel.b.d();
        BaseRealm thisRealm = b.d();
        String path1 = thisRealm.G();
        String path2 = otherRealm.G();
        // This comparison allows nulls: two null G() values count as equal, while a single null
        // does not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.Q() != otherRealm.Q()) return false;
        // The Q() values and the version IDs of each realm's y must match too, so two proxies for
        // one row seen at different versions are unequal.
        if (!thisRealm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }

        String tableName = b.e().c().r();
        String otherTableName = aCNPUserSongModel.b.e().c().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row key is compared last, after realm and table have matched.
        if (b.e().N() != aCNPUserSongModel.b.e().N()) return false;

        return true;
    }
}
