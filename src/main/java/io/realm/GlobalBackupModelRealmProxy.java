/*
 * Maps a ten-column Realm model onto a proxy subclass whose getters and setters read and write a
 * bound database row instead of Java fields. It also holds static helpers that build the table
 * schema, copy plain objects in, insert rows directly by primary key and make detached copies.
 * Column keys are resolved once by name into an a_2 held in field a, and every accessor pairs
 * those keys with the row from b.e(). Copy-in enters through d, which sends an object to l when a
 * row with its id exists and update is requested, and to c otherwise. Each static path takes a Map
 * cache keyed by the source object, so an object met twice yields one result.
 */
package io.realm;

import com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GlobalBackupModelRealmProxy extends com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the ten model properties, looked up by property name, so
     * accessors can address columns by number rather than by name.
     */
    public static final class a_2 extends ColumnInfo {
        // Column keys, in schema order.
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

        /**
         * Passes 10 to super to match the ten lookups below; each a(...) call resolves a property
         * of the "GlobalBackupModel" schema by its name, so a renamed property must change here
         * and in g() together.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("GlobalBackupModel");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("demoRepeatMode", "demoRepeatMode", objectSchemaInfo);
            this.g = a("demoAutoStartTime", "demoAutoStartTime", objectSchemaInfo);
            this.h = a("chordSimplifierMode", "chordSimplifierMode", objectSchemaInfo);
            this.i = a("chordSimplifierChordTypes", "chordSimplifierChordTypes", objectSchemaInfo);
            this.j = a("language", "language", objectSchemaInfo);
            this.k = a("optOut", "optOut", objectSchemaInfo);
            this.l = a("neverShowBelsaniaMessage", "neverShowBelsaniaMessage", objectSchemaInfo);
            this.m = a("neverShowConnectMessage", "neverShowConnectMessage", objectSchemaInfo);
            this.n = a("neverShowDirectSelectMessage", "neverShowDirectSelectMessage", objectSchemaInfo);
        }

        /**
         * Copies all ten keys from src to dst; a column added to the constructor must also be
         * added here, or dst keeps a stale key for it.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
        }
    }

    /**
     * Column keys used by every accessor; b() assigns it from the context, so it is unset until
     * b() has run.
     */
    public GlobalBackupModelRealmProxy.a_2 a;
    public t1_2 b;
    /**
     * Lazily built wrapper for the integer-list column; only realmGet$chordSimplifierChordTypes
     * assigns it, so later calls on the same proxy return the same instance.
     */
    public RealmList<Integer> c;
    /**
     * Built once when the class loads, by g(); h() hands out this same instance.
     */
    public static final OsObjectSchemaInfo d = g();

    public GlobalBackupModelRealmProxy() {
        b.h();
    }

    @Override
    public void b() {
        if (this.b != null) {
            return;
        }
        // Reads column info and the four values handed to b from the object context, so this must
        // run while that context still holds the values a caller set through g.
        final BaseRealm.RealmObjectContext context = BaseRealm.E.get();
        this.a = (GlobalBackupModelRealmProxy.a_2) context.c();
        this.b = new t1_2(this);
        b.j(context.e());
        b.k(context.f());
        b.g(context.b());
        b.i(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every getter calls b.d().f() before reading, then reads the column through b.e() using
        // the key from a.
        b.d().f();
        return (java.lang.String) b.e().J(a.e);
    }

    @Override
    public void realmSet$id(String value) {
        // A proxy for which b.f() is true accepts and drops the id; in every other case the call
        // ends in a RealmException, so the key is fixed once the row exists.
        if (b.f()) {
            // default value of the primary key is always ignored.
            return;
        }

        b.d().f();
        // Primary key field 'id' cannot be changed after object was created.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$demoRepeatMode() {
        b.d().f();
        // A() returns a long-sized value, so the cast keeps only the low 32 bits of what is
        // stored.
        return (int) b.e().A(a.f);
    }

    @Override
    public void realmSet$demoRepeatMode(int value) {
        // Setters take two paths: when b.f() is true they write only if b.b() is also true,
        // through the table's M with the row's N() and a final true, and otherwise return
        // silently; when b.f() is false they call b.d().f() and write through the row.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.f, row.N(), value, true);
            return;
        }

        b.d().f();
        // Same column key a.f as the getter above, so a read after this write sees value.
        b.e().f(a.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$demoAutoStartTime() {
        b.d().f();
        return (int) b.e().A(a.g);
    }

    @Override
    public void realmSet$demoAutoStartTime(int value) {
        // Same two-path pattern as realmSet$demoRepeatMode, on column a.g.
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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$chordSimplifierMode() {
        b.d().f();
        return (int) b.e().A(a.h);
    }

    @Override
    public void realmSet$chordSimplifierMode(int value) {
        // Same two-path pattern, on column a.h.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.h, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.h, value);
    }

    @Override
    public RealmList<Integer> realmGet$chordSimplifierChordTypes() {
        b.d().f();
        // Returns the cached wrapper so callers share one list object; b.d().f() still runs first
        // on every call.
        if (c != null) {
            return c;
        }
        // Fetches the native list for column a.i as an integer list and wraps it with the element
        // class and b.d().
        OsList osList = b.e().q(a.i, RealmFieldType.INTEGER_LIST);
        c = new RealmList<Integer>(Integer.class, osList, b.d());
        return c;
    }

    @Override
    public void realmSet$chordSimplifierChordTypes(RealmList<Integer> value) {
        // On the b.f() path, the call is skipped when b.b() is false or when b.c() names this
        // field, so the stored list is left alone.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            if (b.c().contains("chordSimplifierChordTypes")) {
                return;
            }
        }
        b.d().f();
        OsList osList = b.e().q(a.i, RealmFieldType.INTEGER_LIST);
        // J() is called on the stored list before the null check, so passing null still runs it
        // and then stops with nothing added.
        osList.J();
        if (value == null) {
            return;
        }
        Iterator<Integer> iterator = value.iterator();
        Integer linkedObject;
        while (iterator.hasNext()) {
            linkedObject = iterator.next();
            // A null element throws partway through: for [3, null], 3 has already gone to g before
            // the exception, so the stored list is left with only the elements before the null.
            if (linkedObject == null) {
                throw new IllegalArgumentException("Storing 'null' into chordSimplifierChordTypes' is not allowed by the schema.");
            }
            // Each Integer is widened to long before being passed to g.
            osList.g(linkedObject.longValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$language() {
        b.d().f();
        return (int) b.e().A(a.j);
    }

    @Override
    public void realmSet$language(int value) {
        // Same two-path pattern as the other int setters, on column a.j.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().M(a.j, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$optOut() {
        b.d().f();
        // Boolean getters read through z() instead of A().
        return (boolean) b.e().z(a.k);
    }

    @Override
    public void realmSet$optOut(boolean value) {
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
    @SuppressWarnings("cast")
    public boolean realmGet$neverShowBelsaniaMessage() {
        b.d().f();
        return (boolean) b.e().z(a.l);
    }

    @Override
    public void realmSet$neverShowBelsaniaMessage(boolean value) {
        // Same boolean pattern, on column a.l.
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
    @SuppressWarnings("cast")
    public boolean realmGet$neverShowConnectMessage() {
        b.d().f();
        return (boolean) b.e().z(a.m);
    }

    @Override
    public void realmSet$neverShowConnectMessage(boolean value) {
        // Same boolean pattern, on column a.m.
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
    @SuppressWarnings("cast")
    public boolean realmGet$neverShowDirectSelectMessage() {
        b.d().f();
        return (boolean) b.e().z(a.n);
    }

    @Override
    public void realmSet$neverShowDirectSelectMessage(boolean value) {
        // Same boolean pattern, on column a.n.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            final Row row = b.e();
            row.c().I(a.n, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().v(a.n, value);
    }

    @Override
    public t1_2 a() {
        return b;
    }

    public static OsObjectSchemaInfo g() {
        // Declares ten properties and zero computed ones; the ten b/c calls below must stay in
        // step with that count and with the names looked up in a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GlobalBackupModel", false, 10, 0);
        // id is the only property declared with flags true, false, false; every other scalar gets
        // false, false, true.
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "demoRepeatMode", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "demoAutoStartTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "chordSimplifierMode", RealmFieldType.INTEGER, false, false, true);
        // The list column is declared through c, not b, with INTEGER_LIST as its type.
        builder.c("", "chordSimplifierChordTypes", RealmFieldType.INTEGER_LIST, true);
        builder.b("", "language", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "optOut", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "neverShowBelsaniaMessage", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "neverShowConnectMessage", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "neverShowDirectSelectMessage", RealmFieldType.BOOLEAN, false, false, true);

        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        return d;
    }

    /**
     * Creates a fresh a_2 that resolves the column keys against the given schema.
     */
    public static GlobalBackupModelRealmProxy.a_2 e(OsSchemaInfo schemaInfo) {
        return new GlobalBackupModelRealmProxy.a_2(schemaInfo);
    }

    // Updates the row with the same primary key if asked to and one exists; otherwise copies the object in.
    public static com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel d(Realm realm, GlobalBackupModelRealmProxy.a_2 columnInfo, com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel object, boolean update, Map cache, Set flags) {
        // A managed, unfrozen proxy whose realm has a different v is rejected; one whose realm G()
        // string equals this realm's is returned as is, with no copy made.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.a().d() != null) {
                final BaseRealm otherRealm = objectProxy.a().d();
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.G().equals(realm.G())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.E.get();
        // The cache check makes an object met twice in one copy return the proxy made the first
        // time.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel) cachedRealmObject;
        }

        com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k0(com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel.class);
            long pkColumnIndex = columnInfo.e;
            String primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id is looked up with g and any other id with h, both on the key column;
            // NO_MATCH from either turns the update into a plain insert.
            if (primaryKeyValue == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled before the proxy is constructed and cleared by a() in
                    // the finally, so it is cleared even if construction throws.
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new GlobalBackupModelRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // Example: with update true and id "x" present, the new proxy goes to l; with update
        // false, or "x" absent, c builds a new row.
        return canUpdate ? l(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from every column of newObject, with no key lookup of its own, then caches
     * the wrapping proxy under newObject.
     */
    public static com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel c(Realm realm, GlobalBackupModelRealmProxy.a_2 columnInfo, com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel newObject, boolean update, Map cache, Set flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel) cachedRealmObject;
        }

        // Values are queued in the builder against the column keys in columnInfo; no row exists
        // until n0() runs below.
        OsObjectBuilder builder = new OsObjectBuilder(realm.k0(com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel.class), flags);

        builder.m0(columnInfo.e, newObject.realmGet$id());
        builder.h0(columnInfo.f, newObject.realmGet$demoRepeatMode());
        builder.h0(columnInfo.g, newObject.realmGet$demoAutoStartTime());
        builder.h0(columnInfo.h, newObject.realmGet$chordSimplifierMode());
        builder.i0(columnInfo.i, newObject.realmGet$chordSimplifierChordTypes());
        builder.h0(columnInfo.j, newObject.realmGet$language());
        builder.c0(columnInfo.k, newObject.realmGet$optOut());
        builder.c0(columnInfo.l, newObject.realmGet$neverShowBelsaniaMessage());
        builder.c0(columnInfo.m, newObject.realmGet$neverShowConnectMessage());
        builder.c0(columnInfo.n, newObject.realmGet$neverShowDirectSelectMessage());

        // n0() yields the new row, and k wraps it in a proxy bound to this realm.
        GlobalBackupModelRealmProxy realmObjectCopy = k(realm, builder.n0());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    // Wraps an existing row in a new proxy instance.
    public static GlobalBackupModelRealmProxy k(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.E.get();
        // The column info comes from realm.O().f for the model class, not from a caller, so any
        // realm can be passed in.
        objectContext.g(realm, row, realm.O().f(GlobalBackupModel.class), false, Collections.<String> emptyList());
        GlobalBackupModelRealmProxy proxy = new GlobalBackupModelRealmProxy();
        // a() runs after construction with no finally, unlike in d, so an exception from the
        // constructor leaves the context filled.
        objectContext.a();
        return proxy;
    }

    /**
     * Writes object straight into the table and returns its row index; a proxy already in a realm
     * with the same G() just yields its own row index.
     */
    public static long i(Realm realm, com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel object, Map cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
                return proxy.a().e().N();
            }
        }
        Table table = realm.k0(com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel.class);
        long tableNativePtr = table.getNativePtr();
        GlobalBackupModelRealmProxy.a_2 columnInfo = (GlobalBackupModelRealmProxy.a_2) realm.O().f(com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel.class);
        long pkColumnIndex = columnInfo.e;
        // The id column is searched for the first null or the first equal string, matching how d
        // looks up rows.
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // With no matching row a new one is made with the key; an existing match is passed to
            // Table.Q instead, and its other columns are still overwritten below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.Q(primaryKeyValue);
        }
        // The cache maps the object to its row index, not to a proxy, unlike in c and d.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$demoRepeatMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$demoAutoStartTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$chordSimplifierMode(), false);

        RealmList<Integer> chordSimplifierChordTypesList = object.realmGet$chordSimplifierChordTypes();
        if (chordSimplifierChordTypesList != null) {
            // Items are appended without any prior call on the list, so an existing row keeps its
            // old items ahead of the new ones; null items go to h() and others to g() as a long.
            OsList chordSimplifierChordTypesOsList = new OsList(table.u(rowIndex), columnInfo.i);
            for (Integer chordSimplifierChordTypesItem : chordSimplifierChordTypesList) {
                if (chordSimplifierChordTypesItem == null) {
                    chordSimplifierChordTypesOsList.h();
                } else {
                    chordSimplifierChordTypesOsList.g((long) chordSimplifierChordTypesItem);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$language(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$optOut(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$neverShowBelsaniaMessage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$neverShowConnectMessage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$neverShowDirectSelectMessage(), false);
        return rowIndex;
    }

    /**
     * Like i, but a matched row is reused without calling Table.Q, and J() runs on the list before
     * items are appended.
     */
    public static long j(Realm realm, com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel object, Map cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
                return proxy.a().e().N();
            }
        }
        Table table = realm.k0(com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel.class);
        long tableNativePtr = table.getNativePtr();
        GlobalBackupModelRealmProxy.a_2 columnInfo = (GlobalBackupModelRealmProxy.a_2) realm.O().f(com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$demoRepeatMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$demoAutoStartTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$chordSimplifierMode(), false);

        OsList chordSimplifierChordTypesOsList = new OsList(table.u(rowIndex), columnInfo.i);
        // J() is called even when the object's list is null, so a null list is not treated the
        // same as leaving the column untouched.
        chordSimplifierChordTypesOsList.J();
        RealmList<Integer> chordSimplifierChordTypesList = object.realmGet$chordSimplifierChordTypes();
        if (chordSimplifierChordTypesList != null) {
            for (Integer chordSimplifierChordTypesItem : chordSimplifierChordTypesList) {
                if (chordSimplifierChordTypesItem == null) {
                    chordSimplifierChordTypesOsList.h();
                } else {
                    chordSimplifierChordTypesOsList.g((long)chordSimplifierChordTypesItem);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$language(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$optOut(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$neverShowBelsaniaMessage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$neverShowConnectMessage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$neverShowDirectSelectMessage(), false);
        return rowIndex;
    }

    /**
     * Builds plain, unmanaged copies, down to maxDepth levels; example: with maxDepth 0, depth 0
     * is copied and depth 1 returns null.
     */
    public static com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel f(com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel realmObject, int currentDepth, int maxDepth, Map cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel unmanagedObject;
        // The copy is cached before its fields are filled, so a cycle back to this object finds
        // the entry instead of recursing.
        if (cachedObject == null) {
            unmanagedObject = new com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel();
            // Store the answer in the cache immediately
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel)cachedObject.b;
            }
            unmanagedObject = (com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel unmanagedCopy = unmanagedObject;
        com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).a().d();
        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // Deep copy of demoRepeatMode
        unmanagedCopy.realmSet$demoRepeatMode(realmSource.realmGet$demoRepeatMode());
        // Deep copy of demoAutoStartTime
        unmanagedCopy.realmSet$demoAutoStartTime(realmSource.realmGet$demoAutoStartTime());
        // Deep copy of chordSimplifierMode
        unmanagedCopy.realmSet$chordSimplifierMode(realmSource.realmGet$chordSimplifierMode());
        // Deep copy of chordSimplifierChordTypes
        unmanagedCopy.realmSet$chordSimplifierChordTypes(new RealmList<Integer>());
        // A new list is set and then filled from the source list, so the copy does not share the
        // source's list object.
        unmanagedCopy.realmGet$chordSimplifierChordTypes().addAll(realmSource.realmGet$chordSimplifierChordTypes());
        // Deep copy of language
        unmanagedCopy.realmSet$language(realmSource.realmGet$language());
        // Deep copy of optOut
        unmanagedCopy.realmSet$optOut(realmSource.realmGet$optOut());
        // Deep copy of neverShowBelsaniaMessage
        unmanagedCopy.realmSet$neverShowBelsaniaMessage(realmSource.realmGet$neverShowBelsaniaMessage());
        // Deep copy of neverShowConnectMessage
        unmanagedCopy.realmSet$neverShowConnectMessage(realmSource.realmGet$neverShowConnectMessage());
        // Deep copy of neverShowDirectSelectMessage
        unmanagedCopy.realmSet$neverShowDirectSelectMessage(realmSource.realmGet$neverShowDirectSelectMessage());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the row behind realmObject with newObject's values and returns
     * realmObject, the proxy d made for that row.
     */
    public static com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel l(Realm realm, GlobalBackupModelRealmProxy.a_2 columnInfo, com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel realmObject, com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel newObject, Map cache, Set flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.k0(com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel.class), flags);
        builder.m0(columnInfo.e, newObject.realmGet$id());
        builder.h0(columnInfo.f, newObject.realmGet$demoRepeatMode());
        builder.h0(columnInfo.g, newObject.realmGet$demoAutoStartTime());
        builder.h0(columnInfo.h, newObject.realmGet$chordSimplifierMode());
        builder.i0(columnInfo.i, newObject.realmGet$chordSimplifierChordTypes());
        builder.h0(columnInfo.j, newObject.realmGet$language());
        builder.c0(columnInfo.k, newObject.realmGet$optOut());
        builder.c0(columnInfo.l, newObject.realmGet$neverShowBelsaniaMessage());
        builder.c0(columnInfo.m, newObject.realmGet$neverShowConnectMessage());
        builder.c0(columnInfo.n, newObject.realmGet$neverShowDirectSelectMessage());
        // o0() is what applies the queued values to the existing row; without it the builder calls
        // above change nothing.
        builder.o0();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so that an invalid object gives a fixed text instead of reaching the
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GlobalBackupModel = proxy[");
        stringBuilder.append("{id:");
        // A null id is written out as the text "null".
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{demoRepeatMode:");
        stringBuilder.append(realmGet$demoRepeatMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{demoAutoStartTime:");
        stringBuilder.append(realmGet$demoAutoStartTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chordSimplifierMode:");
        stringBuilder.append(realmGet$chordSimplifierMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chordSimplifierChordTypes:");
        // Only the list size is shown, for example "RealmList<Integer>[3]", not its items.
        stringBuilder.append("RealmList<Integer>[").append(realmGet$chordSimplifierChordTypes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optOut:");
        stringBuilder.append(realmGet$optOut());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neverShowBelsaniaMessage:");
        stringBuilder.append(realmGet$neverShowBelsaniaMessage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neverShowConnectMessage:");
        stringBuilder.append(realmGet$neverShowConnectMessage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neverShowDirectSelectMessage:");
        stringBuilder.append(realmGet$neverShowDirectSelectMessage());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm's G() string, the table's r() name and the row's N() index, the same
        // values equals compares, so equal proxies hash alike.
        String realmName = b.d().G();
        String tableName = b.e().c().r();
        long rowIndex = b.e().N();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: for index 4294967297, 1 XOR 4294967297 is
        // 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used, not instanceof, so only proxies of this exact class can compare
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        GlobalBackupModelRealmProxy aGlobalBackupModel = (GlobalBackupModelRealmProxy)o;

        BaseRealm realm = this.b.d();
        BaseRealm otherRealm = aGlobalBackupModel.b.d();
        String path1 = realm.G();
        String path2 = otherRealm.G();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Beyond G(), both realms must also agree on Q() and on the version ID from y before
        // tables and rows are compared.
        if (realm.Q() != otherRealm.Q()) return false;
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;

        String tableName = b.e().c().r();
        String otherTableName = aGlobalBackupModel.b.e().c().r();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The row index from N() is compared last, so the table names have already been checked
        // for equality first.
        if (b.e().N() != aGlobalBackupModel.b.e().N()) return false;

        return true;
    }

}
