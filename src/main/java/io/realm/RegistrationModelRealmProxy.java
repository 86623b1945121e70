/*
 * Connects RegistrationModel to a Realm table row: the nested column-info class resolves ten
 * column keys from the schema, and the proxy's accessors read and write that row through those
 * keys instead of Java fields. The static methods move objects in and out of the database. g()
 * describes the expected schema, and i() and j() write an object straight into the table by
 * primary key id. d() chooses between updating an existing row through l() and creating one
 * through c(), and f() builds a detached plain copy. New proxies are bound to a row through a
 * context object from BaseRealm.E: k() and d() fill it with g(...) around creating the proxy, and
 * b() takes the column info and row state from it. A caller-supplied map records what each source
 * object has already become (a row key, a proxy, or a detached copy with its depth), and d(), c()
 * and f() consult it before doing work.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;

import com.dalratix.sp_front.repository.realm.datamodel.RegistrationModel;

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

/**
 * RegistrationModel の Realm プロキシ
 */
@SuppressWarnings("all")
public class RegistrationModelRealmProxy extends RegistrationModel implements RealmObjectProxy {

    /** RegistrationModel の各列のキー */
    public static final class a_2 extends ColumnInfo {
        /**
         * Each field holds the key of one column, looked up by name in the constructor: e id, f
         * name, g order, h createdDate, i recallVoice, j recallStyle, k recallSong, l recallOther,
         * m canSelectPianoApp, n selectedApp; every accessor and static writer below indexes the
         * row with these.
         */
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

        public a_2(OsSchemaInfo schemaInfo) {
            // The count 10 matches the ten columns registered below and the ten properties in g();
            // adding a column means changing the count, the registrations here, the copy in b()
            // and the schema in g().
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RegistrationModel");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("name", "name", objectSchemaInfo);
            this.g = a("order", "order", objectSchemaInfo);
            this.h = a("createdDate", "createdDate", objectSchemaInfo);
            this.i = a("recallVoice", "recallVoice", objectSchemaInfo);
            this.j = a("recallStyle", "recallStyle", objectSchemaInfo);
            this.k = a("recallSong", "recallSong", objectSchemaInfo);
            this.l = a("recallOther", "recallOther", objectSchemaInfo);
            this.m = a("canSelectPianoApp", "canSelectPianoApp", objectSchemaInfo);
            this.n = a("selectedApp", "selectedApp", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst; both must be a_2 instances or the casts throw
         * ClassCastException, and any new key field must be copied here too or dst keeps its old
         * value for it.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RegistrationModelRealmProxy.a_2 src = (RegistrationModelRealmProxy.a_2) rawSrc;
            final RegistrationModelRealmProxy.a_2 dst = (RegistrationModelRealmProxy.a_2) rawDst;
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
        }
    }

    /**
     * Built once at class load from g() and handed out unchanged by h().
     */
    public static final OsObjectSchemaInfo c = g();
    /**
     * Column keys for this proxy, taken from the context in b(); every getter and setter looks up
     * its column key here.
     */
    public RegistrationModelRealmProxy.a_2 a;
    /**
     * Set in b(); accessors reach the BaseRealm through b.d() and the Row through b.e().
     */
    public t1_2 b;

    public RegistrationModelRealmProxy() {
        b.h();
    }

    /**
     * Sets up a and b only once: a non-null b means the proxy is already initialised, so later
     * calls keep the first context. The values come from the context in BaseRealm.E, which k() and
     * d() fill with g(...) just before creating a proxy.
     */
    @Override
    public void b() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        a = (RegistrationModelRealmProxy.a_2) context.c();
        b = new t1_2(this);
        b.j(context.e());
        b.k(context.f());
        b.g(context.b());
        b.i(context.d());
    }

    @Override
    public t1_2 a() {
        return b;
    }

    /**
     * Every getter calls f() on the BaseRealm from b.d() first and then reads through the Row from
     * b.e() with the column key kept in a.
     */
    @Override
    public String realmGet$id() {
        b.d().f();
        return b.e().J(a.e);
    }

    /**
     * The primary key is fixed once the row exists: when b.f() is false the call always ends in a
     * RealmException, even if value equals the stored id; when b.f() is true the value is ignored
     * without error.
     */
    @Override
    public void realmSet$id(String value) {
        if (b.f()) {
            return;
        }
        b.d().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        b.d().f();
        return b.e().J(a.f);
    }

    /**
     * Setters share one pattern. With b.f() true, nothing is written unless b.b() is also true;
     * the write then goes through the row's table (row.c()) with the row key N() and a final true
     * argument, and null takes the N(...) call. With b.f() false, f() runs on the BaseRealm first
     * and the write goes to the Row directly, where null becomes k(column).
     */
    @Override
    public void realmSet$name(String value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.f, row.N(), true);
                return;
            }
            row.c().O(a.f, row.N(), value, true);
            return;
        }
        b.d().f();
        if (value == null) {
            b.e().k(a.f);
            return;
        }
        b.e().a(a.f, value);
    }

    /**
     * A() returns a long and the cast keeps only its low 32 bits, so a stored 4294967301 (2^32 +
     * 5) reads back as 5.
     */
    @Override
    public int realmGet$order() {
        b.d().f();
        return (int) b.e().A(a.g);
    }

    @Override
    public void realmSet$order(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.g, row.N(), value, true);
            return;
        }
        b.d().f();
        b.e().f(a.g, value);
    }

    /**
     * createdDate may hold null, as the setter's k(...) path shows, so g(column) is checked first
     * and null returned when it is true; otherwise C(column) gives the Date.
     */
    @Override
    public Date realmGet$createdDate() {
        b.d().f();
        if (b.e().g(a.h)) {
            return null;
        }
        return b.e().C(a.h);
    }

    @Override
    public void realmSet$createdDate(Date value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            if (value == null) {
                row.c().N(a.h, row.N(), true);
                return;
            }
            row.c().J(a.h, row.N(), value, true);
            return;
        }
        b.d().f();
        if (value == null) {
            b.e().k(a.h);
            return;
        }
        b.e().r(a.h, value);
    }

    /**
     * The five boolean columns i through m share this shape: z(column) to read, and v(column,
     * value) or the table's I(...) to write; none takes null because the Java type is primitive.
     */
    @Override
    public boolean realmGet$recallVoice() {
        b.d().f();
        return b.e().z(a.i);
    }

    @Override
    public void realmSet$recallVoice(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.i, row.N(), value, true);
            return;
        }
        b.d().f();
        b.e().v(a.i, value);
    }

    @Override
    public boolean realmGet$recallStyle() {
        b.d().f();
        return b.e().z(a.j);
    }

    @Override
    public void realmSet$recallStyle(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.j, row.N(), value, true);
            return;
        }
        b.d().f();
        b.e().v(a.j, value);
    }

    @Override
    public boolean realmGet$recallSong() {
        b.d().f();
        return b.e().z(a.k);
    }

    @Override
    public void realmSet$recallSong(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.k, row.N(), value, true);
            return;
        }
        b.d().f();
        b.e().v(a.k, value);
    }

    @Override
    public boolean realmGet$recallOther() {
        b.d().f();
        return b.e().z(a.l);
    }

    @Override
    public void realmSet$recallOther(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.l, row.N(), value, true);
            return;
        }
        b.d().f();
        b.e().v(a.l, value);
    }

    @Override
    public boolean realmGet$canSelectPianoApp() {
        b.d().f();
        return b.e().z(a.m);
    }

    @Override
    public void realmSet$canSelectPianoApp(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.m, row.N(), value, true);
            return;
        }
        b.d().f();
        b.e().v(a.m, value);
    }

    @Override
    public int realmGet$selectedApp() {
        b.d().f();
        return (int) b.e().A(a.n);
    }

    /**
     * The int is widened to long for f(column, value) or the table's M(...), so the getter's cast
     * back to int returns any int written here unchanged.
     */
    @Override
    public void realmSet$selectedApp(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.n, row.N(), value, true);
            return;
        }
        b.d().f();
        b.e().f(a.n, value);
    }

    /** 期待されるスキーマ情報を作成する */
    public static OsObjectSchemaInfo g() {
        // Properties are listed in the same order as the a_2 constructor reads them. Only id has
        // the third argument true; the last argument is true exactly for the int and boolean
        // fields and false for the String and Date fields, which the setters let become null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RegistrationModel", false, 10, 0);
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "order", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "createdDate", RealmFieldType.DATE, false, false, false);
        builder.b("", "recallVoice", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "recallStyle", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "recallSong", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "recallOther", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "canSelectPianoApp", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "selectedApp", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        return c;
    }

    /** 行を挿入し、その行キーを返す */
    public static long i(Realm realm, RegistrationModel object, Map cache) {
        // An unfrozen proxy whose BaseRealm's G() string matches this realm's already lives in the
        // target, so its current row key is returned and nothing is written; a frozen proxy, or
        // one from another realm, falls through and is copied by value.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null && proxy.a().d().G()
                    .equals(realm.G())) {
                return proxy.a().e().N();
            }
        }
        Table table = realm.k0(RegistrationModel.class);
        long tableNativePtr = table.getNativePtr();
        RegistrationModelRealmProxy.a_2 columnInfo = (RegistrationModelRealmProxy.a_2) realm.O().f(RegistrationModel.class);
        long primaryKeyValue;
        String realmGet$id = object.realmGet$id();
        // The primary key lookup has a separate native search for a null id; either search returns
        // -1 when no row has that id.
        if (realmGet$id == null) {
            primaryKeyValue = Table.nativeFindFirstNull(tableNativePtr, columnInfo.e);
        } else {
            primaryKeyValue = Table.nativeFindFirstString(tableNativePtr, columnInfo.e, realmGet$id);
        }
        // Only a missing id creates a row here; when a row with that id exists, Table.Q is called
        // with the id instead, unlike j(), which reuses the row.
        if (primaryKeyValue == -1) {
            primaryKeyValue = OsObject.createRowWithPrimaryKey(table, columnInfo.e, realmGet$id);
        } else {
            Table.Q(realmGet$id);
        }
        // Recorded before the field writes and keyed by the source object, so the caller can map
        // it to its row key.
        cache.put(object, primaryKeyValue);
        // Null name and createdDate are skipped rather than written, leaving whatever the row
        // already holds in those columns; j() writes nulls instead.
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, primaryKeyValue, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, primaryKeyValue, object.realmGet$order(), false);
        Date realmGet$createdDate = object.realmGet$createdDate();
        if (realmGet$createdDate != null) {
            // Dates are stored as getTime() milliseconds since the epoch, so a Date 1.5 seconds
            // past the epoch is written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, primaryKeyValue, realmGet$createdDate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, primaryKeyValue, object.realmGet$recallVoice(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, primaryKeyValue, object.realmGet$recallStyle(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, primaryKeyValue, object.realmGet$recallSong(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, primaryKeyValue, object.realmGet$recallOther(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, primaryKeyValue, object.realmGet$canSelectPianoApp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, primaryKeyValue, object.realmGet$selectedApp(), false);
        return primaryKeyValue;
    }

    /** 行を挿入または更新し、その行キーを返す */
    public static long j(Realm realm, RegistrationModel object, Map cache) {
        // Same early return as in i(): a proxy already in this realm keeps its row and is not
        // rewritten.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null && proxy.a().d().G()
                    .equals(realm.G())) {
                return proxy.a().e().N();
            }
        }
        Table table = realm.k0(RegistrationModel.class);
        long tableNativePtr = table.getNativePtr();
        RegistrationModelRealmProxy.a_2 columnInfo = (RegistrationModelRealmProxy.a_2) realm.O().f(RegistrationModel.class);
        long primaryKeyValue;
        String realmGet$id = object.realmGet$id();
        if (realmGet$id == null) {
            primaryKeyValue = Table.nativeFindFirstNull(tableNativePtr, columnInfo.e);
        } else {
            primaryKeyValue = Table.nativeFindFirstString(tableNativePtr, columnInfo.e, realmGet$id);
        }
        // Unlike i(), an existing row found by id is reused and every column overwritten, which
        // makes this an insert-or-update.
        if (primaryKeyValue == -1) {
            primaryKeyValue = OsObject.createRowWithPrimaryKey(table, columnInfo.e, realmGet$id);
        }
        cache.put(object, primaryKeyValue);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, primaryKeyValue, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, primaryKeyValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, primaryKeyValue, object.realmGet$order(), false);
        Date realmGet$createdDate = object.realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, primaryKeyValue, realmGet$createdDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, primaryKeyValue, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, primaryKeyValue, object.realmGet$recallVoice(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, primaryKeyValue, object.realmGet$recallStyle(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, primaryKeyValue, object.realmGet$recallSong(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, primaryKeyValue, object.realmGet$recallOther(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, primaryKeyValue, object.realmGet$canSelectPianoApp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, primaryKeyValue, object.realmGet$selectedApp(), false);
        return primaryKeyValue;
    }

    /** 管理外のコピーを作成する */
    public static RegistrationModel f(RegistrationModel realmObject, int currentDepth, int maxDepth, Map cache) {
        // Returns null past the depth limit or for a null source; with currentDepth 0 and maxDepth
        // 0 the object is still copied, since only currentDepth > maxDepth stops.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache stores one CacheData per source object, holding the depth it was copied at (a)
        // and the copy itself (b).
        final RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        final RegistrationModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RegistrationModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is returned as is. A copy made deeper
            // is refilled in place and its depth lowered: cached at depth 3 and now reached at
            // depth 1, the same instance is rewritten and a becomes 1.
            if (currentDepth >= cachedObject.a) {
                return (RegistrationModel) cachedObject.b;
            }
            unmanagedObject = (RegistrationModel) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).a().d();
        final RegistrationModel unmanagedCopy = unmanagedObject;
        final RegistrationModel realmSource = realmObject;
        // These setters run on a plain RegistrationModel, not on RegistrationModelRealmProxy, so the exception in this
        // class's id setter does not apply to the copy.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());
        unmanagedCopy.realmSet$createdDate(realmSource.realmGet$createdDate());
        unmanagedCopy.realmSet$recallVoice(realmSource.realmGet$recallVoice());
        unmanagedCopy.realmSet$recallStyle(realmSource.realmGet$recallStyle());
        unmanagedCopy.realmSet$recallSong(realmSource.realmGet$recallSong());
        unmanagedCopy.realmSet$recallOther(realmSource.realmGet$recallOther());
        unmanagedCopy.realmSet$canSelectPianoApp(realmSource.realmGet$canSelectPianoApp());
        unmanagedCopy.realmSet$selectedApp(realmSource.realmGet$selectedApp());
        return unmanagedObject;
    }

    /** 既存の行を新しい値で更新する */
    public static RegistrationModel l(Realm realm, RegistrationModelRealmProxy.a_2 columnInfo, RegistrationModel realmObject, RegistrationModel newObject, Map cache, Set flags) {
        // Fills an OsObjectBuilder with all ten values from newObject, id included, then calls
        // o0(). The return value is realmObject, the proxy d() created for the found row, not
        // newObject.
        final RegistrationModel realmObjectSource = newObject;
        Table table = realm.k0(RegistrationModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.m0(columnInfo.e, realmObjectSource.realmGet$id());
        builder.m0(columnInfo.f, realmObjectSource.realmGet$name());
        builder.h0(columnInfo.g, realmObjectSource.realmGet$order());
        builder.e0(columnInfo.h, realmObjectSource.realmGet$createdDate());
        builder.c0(columnInfo.i, realmObjectSource.realmGet$recallVoice());
        builder.c0(columnInfo.j, realmObjectSource.realmGet$recallStyle());
        builder.c0(columnInfo.k, realmObjectSource.realmGet$recallSong());
        builder.c0(columnInfo.l, realmObjectSource.realmGet$recallOther());
        builder.c0(columnInfo.m, realmObjectSource.realmGet$canSelectPianoApp());
        builder.h0(columnInfo.n, realmObjectSource.realmGet$selectedApp());
        builder.o0();
        return realmObject;
    }

    /** 主キーで既存の行が見つかれば更新し、なければ新しくコピーする */
    public static RegistrationModel d(Realm realm, RegistrationModelRealmProxy.a_2 columnInfo, RegistrationModel object, boolean update, Map cache, Set flags) {
        // A proxy from a BaseRealm whose v differs from this realm's v is rejected with
        // IllegalArgumentException before anything else; one whose G() matches this realm's is
        // returned as it is, so copying an object into its own realm does nothing.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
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
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // A source already handled in this operation maps to its proxy in the cache, so a second
        // reference yields the same proxy instead of a second row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RegistrationModel) cachedRealmObject;
        }
        RegistrationModel realmObject = null;
        boolean canUpdate = update;
        // An existing row is looked up by id only when update is true; a -1 result clears
        // canUpdate so the call falls through to c() and a new row is made.
        if (canUpdate) {
            Table table = realm.k0(RegistrationModel.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            long rowIndex;
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context is filled with the found row (u(rowIndex)) and the column info so
                // the new proxy binds to it; a() runs in finally, so it is reached even if the
                // constructor throws. The proxy is cached before l() runs.
                try {
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new RegistrationModelRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // Example: update true with id "x" already stored leads to l() on that row; update false,
        // or no row holding "x", leads to c().
        return (canUpdate) ? l(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    /** 新しい行を作成して値をコピーし、その行のプロキシを返す */
    public static RegistrationModel c(Realm realm, RegistrationModelRealmProxy.a_2 columnInfo, RegistrationModel newObject, boolean update, Map cache, Set flags) {
        // A hit here returns the earlier proxy without touching the table.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RegistrationModel) cachedRealmObject;
        }
        Table table = realm.k0(RegistrationModel.class);
        // Every field, id included, goes into the builder; n0() yields the Row that k() wraps in a
        // proxy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.m0(columnInfo.e, newObject.realmGet$id());
        builder.m0(columnInfo.f, newObject.realmGet$name());
        builder.h0(columnInfo.g, newObject.realmGet$order());
        builder.e0(columnInfo.h, newObject.realmGet$createdDate());
        builder.c0(columnInfo.i, newObject.realmGet$recallVoice());
        builder.c0(columnInfo.j, newObject.realmGet$recallStyle());
        builder.c0(columnInfo.k, newObject.realmGet$recallSong());
        builder.c0(columnInfo.l, newObject.realmGet$recallOther());
        builder.c0(columnInfo.m, newObject.realmGet$canSelectPianoApp());
        builder.h0(columnInfo.n, newObject.realmGet$selectedApp());
        RegistrationModelRealmProxy realmObject = k(realm, builder.n0());
        // Caching after creation lets later lookups of newObject in d() or c() return this proxy.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /** 指定の行に結び付いたプロキシを生成する */
    public static RegistrationModelRealmProxy k(BaseRealm realm, Row row) {
        // g(...) loads the row and this realm's column info for RegistrationModel into the shared
        // context before the constructor, and a() is called once the proxy exists.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        objectContext.g(realm, row, realm.O().f(RegistrationModel.class), false, Collections.emptyList());
        RegistrationModelRealmProxy proxy = new RegistrationModelRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Creates a fresh a_2 that resolves the ten column keys from schemaInfo.
     */
    public static RegistrationModelRealmProxy.a_2 e(OsSchemaInfo schemaInfo) {
        return new RegistrationModelRealmProxy.a_2(schemaInfo);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that RealmObject.isValid rejects prints only "Invalid object", and no getter
        // is called on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output example: RegistrationModel =
        // proxy[{id:r1},{name:null},{order:2},...,{selectedApp:0}], with null references shown as
        // the text null and createdDate through Date.toString().
        StringBuilder stringBuilder = new StringBuilder("RegistrationModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recallVoice:");
        stringBuilder.append(realmGet$recallVoice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recallStyle:");
        stringBuilder.append(realmGet$recallStyle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recallSong:");
        stringBuilder.append(realmGet$recallSong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recallOther:");
        stringBuilder.append(realmGet$recallOther());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canSelectPianoApp:");
        stringBuilder.append(realmGet$canSelectPianoApp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedApp:");
        stringBuilder.append(realmGet$selectedApp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Built from the same realm string, table name and row key that equals() compares, so two
        // equal proxies always hash alike; the Q() value and version that equals() also checks are
        // left out, which can only add collisions.
        String realmName = b.d().G();
        String tableName = b.e().c().r();
        long rowIndex = b.e().N();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into 32 bits by xoring its halves: row key 5 gives 5, while
        // 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another RegistrationModelRealmProxy of exactly this class can be equal; a plain
        // RegistrationModel with the same values is not.
        if (o == null || getClass() != o.getClass()) return false;
        RegistrationModelRealmProxy aRegistrationModel = (RegistrationModelRealmProxy) o;

        // Equality is by position: same G() string (null-safe), same Q(), same version ID from y,
        // same table name and same row key. Field values are never compared, so two rows holding
        // identical data are unequal.
        BaseRealm realm = b.d();
        BaseRealm otherRealm = aRegistrationModel.b.d();
        String path = realm.G();
        String otherPath = otherRealm.G();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.Q() != otherRealm.Q()) return false;
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;

        String tableName = b.e().c().r();
        String otherTableName = aRegistrationModel.b.e().c().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.e().N() != aRegistrationModel.b.e().N()) return false;

        return true;
    }
}
