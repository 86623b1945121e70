/*
 * Maps the CNPMEQParamModel class onto a table with one string primary key, id, and thirteen int
 * columns, and moves objects into and out of that table. The nested column-info class resolves
 * each field's column key from the schema. Every accessor then reads or writes the row held in
 * proxyState at that key. copyOrUpdate chooses between copy, which builds a new row, and update,
 * which rewrites a row found by id. insert and insertOrUpdate write through native table calls and
 * return a row key. b() takes its column info and state from the BaseRealm.E context, and both
 * places that construct a proxy fill that context with objectContext.g(...) just before
 * construction and call objectContext.a() just after.
 */
package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPMEQParamModel;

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

/**
 * Extends the model class and overrides every realmGet$ and realmSet$ accessor, so code holding a
 * CNPMEQParamModel reference that is really this proxy reaches the table row instead of plain
 * fields.
 */
public class CNPMEQParamModelRealmProxy extends CNPMEQParamModel
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the fourteen persisted fields; the accessors, copy, update,
     * insert and insertOrUpdate all address columns only through these keys.
     */
    public static final class CNPMEQParamModelColumnInfo extends ColumnInfo {
        public long idIndex;
        public long mastereqFreqBand1Index;
        public long mastereqFreqBand2Index;
        public long mastereqFreqBand3Index;
        public long mastereqFreqBand4Index;
        public long mastereqFreqBand5Index;
        public long mastereqQBand2Index;
        public long mastereqQBand3Index;
        public long mastereqQBand4Index;
        public long mastereqGainBand1Index;
        public long mastereqGainBand2Index;
        public long mastereqGainBand3Index;
        public long mastereqGainBand4Index;
        public long mastereqGainBand5Index;

        /**
         * The 14 passed to super matches the number of keys assigned below and the number of
         * properties declared in createExpectedObjectSchemaInfo, so adding a field means changing
         * all three places.
         */
        public CNPMEQParamModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            // schemaInfo.b is given the same class name that createExpectedObjectSchemaInfo passes
            // to its builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CNPMEQParamModel");
            // Each key comes from a(...), called with the field name twice and the schema info
            // above; the name strings match, character for character, those passed to builder.b in
            // createExpectedObjectSchemaInfo.
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.mastereqFreqBand1Index = a("mastereqFreqBand1", "mastereqFreqBand1", objectSchemaInfo);
            this.mastereqFreqBand2Index = a("mastereqFreqBand2", "mastereqFreqBand2", objectSchemaInfo);
            this.mastereqFreqBand3Index = a("mastereqFreqBand3", "mastereqFreqBand3", objectSchemaInfo);
            this.mastereqFreqBand4Index = a("mastereqFreqBand4", "mastereqFreqBand4", objectSchemaInfo);
            this.mastereqFreqBand5Index = a("mastereqFreqBand5", "mastereqFreqBand5", objectSchemaInfo);
            this.mastereqQBand2Index = a("mastereqQBand2", "mastereqQBand2", objectSchemaInfo);
            this.mastereqQBand3Index = a("mastereqQBand3", "mastereqQBand3", objectSchemaInfo);
            this.mastereqQBand4Index = a("mastereqQBand4", "mastereqQBand4", objectSchemaInfo);
            this.mastereqGainBand1Index = a("mastereqGainBand1", "mastereqGainBand1", objectSchemaInfo);
            this.mastereqGainBand2Index = a("mastereqGainBand2", "mastereqGainBand2", objectSchemaInfo);
            this.mastereqGainBand3Index = a("mastereqGainBand3", "mastereqGainBand3", objectSchemaInfo);
            this.mastereqGainBand4Index = a("mastereqGainBand4", "mastereqGainBand4", objectSchemaInfo);
            this.mastereqGainBand5Index = a("mastereqGainBand5", "mastereqGainBand5", objectSchemaInfo);
        }

        /**
         * Copies every key from src into dst. Both arguments are cast to this class before any
         * assignment, so column info of another model fails with ClassCastException and copies
         * nothing.
         */
        @Override
        @SuppressWarnings("final")
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final CNPMEQParamModelColumnInfo srcInfo = (CNPMEQParamModelColumnInfo) src;
            final CNPMEQParamModelColumnInfo dstInfo = (CNPMEQParamModelColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.mastereqFreqBand1Index = srcInfo.mastereqFreqBand1Index;
            dstInfo.mastereqFreqBand2Index = srcInfo.mastereqFreqBand2Index;
            dstInfo.mastereqFreqBand3Index = srcInfo.mastereqFreqBand3Index;
            dstInfo.mastereqFreqBand4Index = srcInfo.mastereqFreqBand4Index;
            dstInfo.mastereqFreqBand5Index = srcInfo.mastereqFreqBand5Index;
            dstInfo.mastereqQBand2Index = srcInfo.mastereqQBand2Index;
            dstInfo.mastereqQBand3Index = srcInfo.mastereqQBand3Index;
            dstInfo.mastereqQBand4Index = srcInfo.mastereqQBand4Index;
            dstInfo.mastereqGainBand1Index = srcInfo.mastereqGainBand1Index;
            dstInfo.mastereqGainBand2Index = srcInfo.mastereqGainBand2Index;
            dstInfo.mastereqGainBand3Index = srcInfo.mastereqGainBand3Index;
            dstInfo.mastereqGainBand4Index = srcInfo.mastereqGainBand4Index;
            dstInfo.mastereqGainBand5Index = srcInfo.mastereqGainBand5Index;
        }
    }

    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo, so every caller sees the same instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchema = createExpectedObjectSchemaInfo();
    /**
     * In the shown code only b() assigns it, from the object context; it stays null until then.
     */
    public CNPMEQParamModelColumnInfo columnInfo;
    /**
     * State object of type t1_2 that every accessor goes through; b() creates it and a() returns
     * it.
     */
    public t1_2 proxyState;

    public CNPMEQParamModelRealmProxy() {
        proxyState.h();
    }

    /**
     * Builds the proxy state on the first call and returns at once on any later call, so the first
     * context read is kept. It copies column info and four more values from the context returned
     * by BaseRealm.E.get(). copyOrUpdate and createProxyFromRow set that context with
     * objectContext.g(...) around proxy construction.
     */
    @Override
    public void b() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.E.get();
        // The cast assumes the context holds column info for this model; any other ColumnInfo type
        // throws ClassCastException here.
        this.columnInfo = (CNPMEQParamModelColumnInfo) context.c();
        this.proxyState = new t1_2(this);
        proxyState.j(context.e());
        proxyState.k(context.f());
        proxyState.g(context.b());
        proxyState.i(context.d());
    }

    /**
     * Every getter first calls proxyState.d().f() and then reads the row from proxyState.e() at
     * the stored column key. The id getter casts the J(...) result to String and may return null,
     * a case that both toString and copyOrUpdate handle.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.d().f();
        return (java.lang.String) proxyState.e().J(columnInfo.idIndex);
    }

    /**
     * Never stores the argument. When proxyState.f() is true the call returns with no effect.
     * Otherwise it runs proxyState.d().f() and then throws RealmException, so id can only be
     * supplied when a row is built or inserted.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.f()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key cannot be changed once the object is managed.
        proxyState.d().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Int getters read through A(...) at the column key and cast the result to int. The same two
     * steps repeat for all thirteen int columns below, with only the key changing.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqFreqBand1() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.mastereqFreqBand1Index);
    }

    /**
     * Setters take one of two write paths, chosen by proxyState.f(). When it is true, nothing is
     * written unless proxyState.b() is also true, and then the value goes through the row's c()
     * object with the row's N() value and a final true. When it is false, proxyState.d().f() runs
     * first and the value is written with the row's own f(...).
     */
    @Override
    public void realmSet$mastereqFreqBand1(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            // row is the same proxyState.e() row the getter reads, and N() is the value insert
            // returns for a managed object, so the write targets this proxy's own row.
            row.c().M(columnInfo.mastereqFreqBand1Index, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        proxyState.e().f(columnInfo.mastereqFreqBand1Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqFreqBand2() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.mastereqFreqBand2Index);
    }

    /**
     * Repeats the two write paths of mastereqFreqBand1 and differs only in its column key; a wrong
     * key here would write another field's column.
     */
    @Override
    public void realmSet$mastereqFreqBand2(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.mastereqFreqBand2Index, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        proxyState.e().f(columnInfo.mastereqFreqBand2Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqFreqBand3() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.mastereqFreqBand3Index);
    }

    @Override
    public void realmSet$mastereqFreqBand3(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.mastereqFreqBand3Index, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        proxyState.e().f(columnInfo.mastereqFreqBand3Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqFreqBand4() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.mastereqFreqBand4Index);
    }

    @Override
    public void realmSet$mastereqFreqBand4(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.mastereqFreqBand4Index, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        proxyState.e().f(columnInfo.mastereqFreqBand4Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqFreqBand5() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.mastereqFreqBand5Index);
    }

    @Override
    public void realmSet$mastereqFreqBand5(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.mastereqFreqBand5Index, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        proxyState.e().f(columnInfo.mastereqFreqBand5Index, value);
    }

    /**
     * Only bands 2 to 4 have a Q column. The schema declares no mastereqQBand1 or mastereqQBand5,
     * which is why there are three Q accessor pairs against five frequency pairs and five gain
     * pairs.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqQBand2() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.mastereqQBand2Index);
    }

    @Override
    public void realmSet$mastereqQBand2(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.mastereqQBand2Index, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        proxyState.e().f(columnInfo.mastereqQBand2Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqQBand3() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.mastereqQBand3Index);
    }

    @Override
    public void realmSet$mastereqQBand3(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.mastereqQBand3Index, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        proxyState.e().f(columnInfo.mastereqQBand3Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqQBand4() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.mastereqQBand4Index);
    }

    @Override
    public void realmSet$mastereqQBand4(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.mastereqQBand4Index, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        proxyState.e().f(columnInfo.mastereqQBand4Index, value);
    }

    /**
     * The five gain columns, band 1 to band 5, use the same read and write steps as the frequency
     * columns, each with its own key.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqGainBand1() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.mastereqGainBand1Index);
    }

    @Override
    public void realmSet$mastereqGainBand1(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.mastereqGainBand1Index, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        proxyState.e().f(columnInfo.mastereqGainBand1Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqGainBand2() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.mastereqGainBand2Index);
    }

    @Override
    public void realmSet$mastereqGainBand2(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.mastereqGainBand2Index, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        proxyState.e().f(columnInfo.mastereqGainBand2Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqGainBand3() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.mastereqGainBand3Index);
    }

    @Override
    public void realmSet$mastereqGainBand3(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.mastereqGainBand3Index, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        proxyState.e().f(columnInfo.mastereqGainBand3Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqGainBand4() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.mastereqGainBand4Index);
    }

    @Override
    public void realmSet$mastereqGainBand4(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.mastereqGainBand4Index, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        proxyState.e().f(columnInfo.mastereqGainBand4Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mastereqGainBand5() {
        proxyState.d().f();
        return (int) proxyState.e().A(columnInfo.mastereqGainBand5Index);
    }

    @Override
    public void realmSet$mastereqGainBand5(int value) {
        if (proxyState.f()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.e();
            row.c().M(columnInfo.mastereqGainBand5Index, row.N(), value, true);
            return;
        }

        proxyState.d().f();
        proxyState.e().f(columnInfo.mastereqGainBand5Index, value);
    }

    /**
     * Describes the table this proxy expects: the class name CNPMEQParamModel, 14 properties and 0
     * as the last builder argument. id is the only STRING property and takes the flag pattern
     * true, false, false. All thirteen INTEGER properties take false, false, true.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CNPMEQParamModel", false, 14, 0);
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        // One INTEGER type value is shared by the thirteen int properties below.
        RealmFieldType type = RealmFieldType.INTEGER;
        builder.b("", "mastereqFreqBand1", type, false, false, true);
        builder.b("", "mastereqFreqBand2", type, false, false, true);
        builder.b("", "mastereqFreqBand3", type, false, false, true);
        builder.b("", "mastereqFreqBand4", type, false, false, true);
        builder.b("", "mastereqFreqBand5", type, false, false, true);
        builder.b("", "mastereqQBand2", type, false, false, true);
        builder.b("", "mastereqQBand3", type, false, false, true);
        builder.b("", "mastereqQBand4", type, false, false, true);
        builder.b("", "mastereqGainBand1", type, false, false, true);
        builder.b("", "mastereqGainBand2", type, false, false, true);
        builder.b("", "mastereqGainBand3", type, false, false, true);
        builder.b("", "mastereqGainBand4", type, false, false, true);
        builder.b("", "mastereqGainBand5", type, false, false, true);
        return builder.d();
    }

    /**
     * Returns the instance built at class initialisation instead of building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchema;
    }

    /**
     * Creates a fresh column-info object resolved against the given schema; each call resolves all
     * fourteen keys again.
     */
    public static CNPMEQParamModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPMEQParamModelColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed CNPMEQParamModel for object: the object itself, a cached result, an
     * existing row rewritten by update, or a new copy. An unfrozen proxy whose a().d() is set is
     * checked first. Different v values throw IllegalArgumentException, and an equal G() string
     * returns object unchanged. Only after that is the cache consulted and, if update is true, the
     * id looked up.
     */
    public static CNPMEQParamModel copyOrUpdate(Realm realm, CNPMEQParamModelColumnInfo columnInfo, CNPMEQParamModel object, boolean update, Map cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null) {
                final BaseRealm otherRealm = proxy.a().d();
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.G().equals(realm.G())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.E.get();
        // Within copyOrUpdate and copy, cache maps each source object to the proxy already
        // produced for it, so a model reached twice in one operation yields one proxy. The cast
        // fails if a map filled by insert, which stores longs, is passed here.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CNPMEQParamModel) cachedRealmObject;
        }

        CNPMEQParamModel realmObject = null;
        // canUpdate starts as the caller's update flag and drops to false when no row matches the
        // id, so update set to true with an unmatched id still ends in copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k0(CNPMEQParamModel.class);
            long pkColumnKey = columnInfo.idIndex;
            String value = object.realmGet$id();
            // A null id is searched with table.g and any other id with table.h; a result of -1L
            // means no row matched. For example, update=true with an id whose lookup gives -1L
            // sets canUpdate to false, and the method returns copy(...).
            long objKey = (value == null) ? table.g(pkColumnKey) : table.h(pkColumnKey, value);
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // The context is filled with the found row before the proxy is constructed and
                // cleared in finally, so objectContext.a() runs even if construction or cache.put
                // throws.
                try {
                    objectContext.g(realm, table.u(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.CNPMEQParamModelRealmProxy();
                    // Caching before update(...) runs means a later reference to the same source
                    // object gets this proxy without another lookup.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Both branches receive the same cache and flags. update is given the proxy built above,
        // and copy receives the caller's original update flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's fourteen values and wraps it in a proxy; a source already
     * in cache returns its earlier proxy and writes nothing. OsObjectBuilder is built from the
     * table and flags, given the id through m0 and each int through h0, and produces the row with
     * n0(). createProxyFromRow wraps that row, and the result is cached under newObject.
     */
    public static CNPMEQParamModel copy(Realm realm, CNPMEQParamModelColumnInfo columnInfo, CNPMEQParamModel newObject, boolean update, Map cache, Set flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CNPMEQParamModel) cachedRealmObject;
        }

        Table table = realm.k0(CNPMEQParamModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.m0(columnInfo.idIndex, newObject.realmGet$id());
        builder.h0(columnInfo.mastereqFreqBand1Index, newObject.realmGet$mastereqFreqBand1());
        builder.h0(columnInfo.mastereqFreqBand2Index, newObject.realmGet$mastereqFreqBand2());
        builder.h0(columnInfo.mastereqFreqBand3Index, newObject.realmGet$mastereqFreqBand3());
        builder.h0(columnInfo.mastereqFreqBand4Index, newObject.realmGet$mastereqFreqBand4());
        builder.h0(columnInfo.mastereqFreqBand5Index, newObject.realmGet$mastereqFreqBand5());
        builder.h0(columnInfo.mastereqQBand2Index, newObject.realmGet$mastereqQBand2());
        builder.h0(columnInfo.mastereqQBand3Index, newObject.realmGet$mastereqQBand3());
        builder.h0(columnInfo.mastereqQBand4Index, newObject.realmGet$mastereqQBand4());
        builder.h0(columnInfo.mastereqGainBand1Index, newObject.realmGet$mastereqGainBand1());
        builder.h0(columnInfo.mastereqGainBand2Index, newObject.realmGet$mastereqGainBand2());
        builder.h0(columnInfo.mastereqGainBand3Index, newObject.realmGet$mastereqGainBand3());
        builder.h0(columnInfo.mastereqGainBand4Index, newObject.realmGet$mastereqGainBand4());
        builder.h0(columnInfo.mastereqGainBand5Index, newObject.realmGet$mastereqGainBand5());

        Row row = builder.n0();
        CNPMEQParamModelRealmProxy realmObjectCopy = createProxyFromRow(realm, row);
        // Caching under the source object lets later calls in the same operation return this proxy
        // for that object.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object into the table and returns its row key without building a proxy. An unfrozen
     * proxy whose realm has the same G() string as realm returns its own N() value with no write.
     * Otherwise the row is found by id, a null id through nativeFindFirstNull and any other
     * through nativeFindFirstString, and is created with createRowWithPrimaryKey when the search
     * returns -1L.
     */
    public static long insert(Realm realm, CNPMEQParamModel object, Map cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).a().d() != null
                && ((RealmObjectProxy)object).a().d().G().equals(realm.G())) {
            return ((RealmObjectProxy)object).a().e().N();
        }
        Table table = realm.k0(CNPMEQParamModel.class);
        long tableNativePtr = table.getNativePtr();
        // Column info comes from realm.O().f(...) here, unlike copyOrUpdate and copy, which
        // receive it from the caller.
        CNPMEQParamModelColumnInfo columnInfo = (CNPMEQParamModelColumnInfo) realm.O().f(CNPMEQParamModel.class);
        long pkColumnKey = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // When a row with this id already exists, Table.Q(primaryKeyValue) is called before
            // any write; this call is the only step insertOrUpdate does not share.
            Table.Q(primaryKeyValue);
        }
        // Here cache maps the source object to a long row key rather than to a proxy.
        cache.put(object, rowIndex);
        // id is not written here, because the search or createRowWithPrimaryKey already settled
        // the row for it; only the thirteen int columns follow, each with false as the last
        // argument.
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqFreqBand1Index, rowIndex, object.realmGet$mastereqFreqBand1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqFreqBand2Index, rowIndex, object.realmGet$mastereqFreqBand2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqFreqBand3Index, rowIndex, object.realmGet$mastereqFreqBand3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqFreqBand4Index, rowIndex, object.realmGet$mastereqFreqBand4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqFreqBand5Index, rowIndex, object.realmGet$mastereqFreqBand5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqQBand2Index, rowIndex, object.realmGet$mastereqQBand2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqQBand3Index, rowIndex, object.realmGet$mastereqQBand3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqQBand4Index, rowIndex, object.realmGet$mastereqQBand4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqGainBand1Index, rowIndex, object.realmGet$mastereqGainBand1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqGainBand2Index, rowIndex, object.realmGet$mastereqGainBand2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqGainBand3Index, rowIndex, object.realmGet$mastereqGainBand3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqGainBand4Index, rowIndex, object.realmGet$mastereqGainBand4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqGainBand5Index, rowIndex, object.realmGet$mastereqGainBand5(), false);
        return rowIndex;
    }

    /**
     * Same steps as insert, except that a row already holding this id is reused without the
     * Table.Q call, so its thirteen int columns are overwritten with object's values. For example,
     * calling this twice for an object with id "eq1" makes the second search find the row the
     * first call created, and both calls return that row key.
     */
    public static long insertOrUpdate(Realm realm, CNPMEQParamModel object, Map cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).a().d() != null
                && ((RealmObjectProxy)object).a().d().G().equals(realm.G())) {
            return ((RealmObjectProxy)object).a().e().N();
        }
        Table table = realm.k0(CNPMEQParamModel.class);
        long tableNativePtr = table.getNativePtr();
        CNPMEQParamModelColumnInfo columnInfo = (CNPMEQParamModelColumnInfo) realm.O().f(CNPMEQParamModel.class);
        long pkColumnKey = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The row key is cached before the column writes, so the mapping is already in place if a
        // write below throws.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqFreqBand1Index, rowIndex, object.realmGet$mastereqFreqBand1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqFreqBand2Index, rowIndex, object.realmGet$mastereqFreqBand2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqFreqBand3Index, rowIndex, object.realmGet$mastereqFreqBand3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqFreqBand4Index, rowIndex, object.realmGet$mastereqFreqBand4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqFreqBand5Index, rowIndex, object.realmGet$mastereqFreqBand5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqQBand2Index, rowIndex, object.realmGet$mastereqQBand2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqQBand3Index, rowIndex, object.realmGet$mastereqQBand3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqQBand4Index, rowIndex, object.realmGet$mastereqQBand4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqGainBand1Index, rowIndex, object.realmGet$mastereqGainBand1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqGainBand2Index, rowIndex, object.realmGet$mastereqGainBand2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqGainBand3Index, rowIndex, object.realmGet$mastereqGainBand3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqGainBand4Index, rowIndex, object.realmGet$mastereqGainBand4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mastereqGainBand5Index, rowIndex, object.realmGet$mastereqGainBand5(), false);
        return rowIndex;
    }

    /**
     * Wraps an existing row in a new proxy. The object context is filled with realm, the row and
     * this model's column info from realm.O().f(...). The proxy is then constructed, and the
     * context is cleared with a().
     */
    public static CNPMEQParamModelRealmProxy createProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.E.get();
        objectContext.g(realm, row, realm.O().f(CNPMEQParamModel.class), false, Collections.<String> emptyList());
        CNPMEQParamModelRealmProxy proxyObject = new CNPMEQParamModelRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Copies a managed object into a new plain CNPMEQParamModel. It returns null for a null object
     * or once currentDepth exceeds maxDepth. cache maps each source to CacheData holding the
     * shallowest depth seen and the copy made for it.
     */
    public static CNPMEQParamModel createDetachedCopy(CNPMEQParamModel realmObject, int currentDepth, int maxDepth, Map cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        CNPMEQParamModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CNPMEQParamModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is returned as is; a deeper earlier
            // copy is refilled and its depth lowered. For example, a copy cached at depth 2 is
            // reused when reached again at depth 3. Reached at depth 1, it gets depth 1 and its
            // fields are copied again.
            if (currentDepth >= cachedObject.a) {
                return (CNPMEQParamModel) cachedObject.b;
            }
            unmanagedObject = (CNPMEQParamModel) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).a().d();
        // The target is always a plain new CNPMEQParamModel, not this proxy, so its own setters
        // take every value, id included, and the proxy's throwing id setter does not run on it.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$mastereqFreqBand1(realmObject.realmGet$mastereqFreqBand1());
        unmanagedObject.realmSet$mastereqFreqBand2(realmObject.realmGet$mastereqFreqBand2());
        unmanagedObject.realmSet$mastereqFreqBand3(realmObject.realmGet$mastereqFreqBand3());
        unmanagedObject.realmSet$mastereqFreqBand4(realmObject.realmGet$mastereqFreqBand4());
        unmanagedObject.realmSet$mastereqFreqBand5(realmObject.realmGet$mastereqFreqBand5());
        unmanagedObject.realmSet$mastereqQBand2(realmObject.realmGet$mastereqQBand2());
        unmanagedObject.realmSet$mastereqQBand3(realmObject.realmGet$mastereqQBand3());
        unmanagedObject.realmSet$mastereqQBand4(realmObject.realmGet$mastereqQBand4());
        unmanagedObject.realmSet$mastereqGainBand1(realmObject.realmGet$mastereqGainBand1());
        unmanagedObject.realmSet$mastereqGainBand2(realmObject.realmGet$mastereqGainBand2());
        unmanagedObject.realmSet$mastereqGainBand3(realmObject.realmGet$mastereqGainBand3());
        unmanagedObject.realmSet$mastereqGainBand4(realmObject.realmGet$mastereqGainBand4());
        unmanagedObject.realmSet$mastereqGainBand5(realmObject.realmGet$mastereqGainBand5());
        return unmanagedObject;
    }

    /**
     * Rewrites the existing row with newObject's fourteen values, id included, through an
     * OsObjectBuilder. It ends with o0() where copy calls n0(), and returns the realmObject proxy
     * it was given rather than a new one. realmObject is only returned; it is neither read nor
     * written here.
     */
    public static CNPMEQParamModel update(Realm realm, CNPMEQParamModelColumnInfo columnInfo, CNPMEQParamModel realmObject, CNPMEQParamModel newObject, Map cache, Set flags) {
        Table table = realm.k0(CNPMEQParamModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.m0(columnInfo.idIndex, newObject.realmGet$id());
        builder.h0(columnInfo.mastereqFreqBand1Index, newObject.realmGet$mastereqFreqBand1());
        builder.h0(columnInfo.mastereqFreqBand2Index, newObject.realmGet$mastereqFreqBand2());
        builder.h0(columnInfo.mastereqFreqBand3Index, newObject.realmGet$mastereqFreqBand3());
        builder.h0(columnInfo.mastereqFreqBand4Index, newObject.realmGet$mastereqFreqBand4());
        builder.h0(columnInfo.mastereqFreqBand5Index, newObject.realmGet$mastereqFreqBand5());
        builder.h0(columnInfo.mastereqQBand2Index, newObject.realmGet$mastereqQBand2());
        builder.h0(columnInfo.mastereqQBand3Index, newObject.realmGet$mastereqQBand3());
        builder.h0(columnInfo.mastereqQBand4Index, newObject.realmGet$mastereqQBand4());
        builder.h0(columnInfo.mastereqGainBand1Index, newObject.realmGet$mastereqGainBand1());
        builder.h0(columnInfo.mastereqGainBand2Index, newObject.realmGet$mastereqGainBand2());
        builder.h0(columnInfo.mastereqGainBand3Index, newObject.realmGet$mastereqGainBand3());
        builder.h0(columnInfo.mastereqGainBand4Index, newObject.realmGet$mastereqGainBand4());
        builder.h0(columnInfo.mastereqGainBand5Index, newObject.realmGet$mastereqGainBand5());
        builder.o0();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that fails RealmObject.isValid prints as "Invalid object" without any column
        // being read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output has the form CNPMEQParamModel =
        // proxy[{id:eq1},{mastereqFreqBand1:100},...,{mastereqGainBand5:-3}], with one brace pair
        // per field in schema order, separated by commas and no spaces; a null id prints as null.
        StringBuilder stringBuilder = new StringBuilder("CNPMEQParamModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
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
     * Exposes the proxy state to code that holds only a RealmObjectProxy, as copyOrUpdate, insert,
     * insertOrUpdate and createDetachedCopy do through a().d() and a().e().
     */
    @Override
    public t1_2 a() {
        return proxyState;
    }

    /**
     * Combines the realm's G() string, the table name from r() and the row key N() using the 17
     * and 31 scheme, with null strings contributing 0. The long key is folded to an int by XOR of
     * its two halves, so key 5 contributes 5 and key 4294967296 contributes 1. equals compares all
     * three inputs, so equal proxies always hash alike.
     */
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

    /**
     * Two proxies are equal only when they have the same class and share the G() string, the Q()
     * value, the version ID of y, the table name and the row key N(). Column values are never
     * compared, so two rows holding identical data under different keys are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CNPMEQParamModelRealmProxy aCNPMEQParamModel = (CNPMEQParamModelRealmProxy)o;

        BaseRealm realm = proxyState.d();
        BaseRealm otherRealm = aCNPMEQParamModel.proxyState.d();
        String path = realm.G();
        String otherPath = otherRealm.G();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.Q() != otherRealm.Q()) return false;
        // When y.getVersionID() differs, the same row seen through the two realms compares unequal
        // even if path, table and key all match.
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }

        String tableName = proxyState.e().c().r();
        String otherTableName = aCNPMEQParamModel.proxyState.e().c().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.e().N() != aCNPMEQParamModel.proxyState.e().N()) return false;
        return true;
    }
}
