/*
 * Maps CNPStyleModel objects onto rows of a Realm table named "CNPStyleModel" with 24 columns: an
 * integer id used as the lookup key, string titles and categories, integer defaults, four links to
 * CNPStyleMixerModel rows and a boolean favorite flag. Static methods move data into the realm
 * along three paths: d chooses between inserting through c and overwriting through l, i and j
 * write rows directly through native Table calls, and f builds unmanaged copies down to a depth
 * limit. Each of these passes one identity map through its recursion, and the linked mixer models
 * are handed to the matching methods of CNPStyleMixerModelRealmProxy. Instances are managed
 * proxies, and their getters and setters read and write one row through the column keys in a and
 * the state in b. b() must fill in both fields before any accessor runs.
 */
package io.realm;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleMixerModel;
import com.dalratix.sp_front.repository.realm.datamodel.CNPStyleModel;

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

public class CNPStyleModelRealmProxy extends CNPStyleModel implements RealmObjectProxy {
    /**
     * Built once by g() when the class is initialised. h() returns this same instance, so every
     * caller shares one description of the 24 properties.
     */
    public static final OsObjectSchemaInfo c = g();

    /**
     * Holds the column keys for this proxy's table. b() fills it in from the thread's
     * RealmObjectContext. Every realmGet$ and realmSet$ reads its column key from here, so it must
     * be set before any accessor is called.
     */
    public CNPStyleModelRealmProxy.a_2 a;

    /**
     * Per-object state of type t1_2, created lazily in b(). Accessors take the realm from its d()
     * and the current row from its e().
     */
    public t1_2 b;

    // Column keys of the CNPStyleModel table
    public static final class a_2 extends ColumnInfo {
        /**
         * Key of the "id" column. i, j and d search this column to decide whether a row for an
         * object already exists.
         */
        public long e;
        /**
         * Key of the "path" column. f through t hold the keys of the nullable String columns,
         * apart from g, which holds the integer "gid".
         */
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
        /**
         * u, v and w hold the keys of the three integer default columns, which always receive a
         * value on write because they come from primitives.
         */
        public long t;
        public long u;
        public long v;
        public long w;
        /**
         * x, y, z and A hold the keys of the four link columns paramsSecA to paramsSecD. Each link
         * points at one CNPStyleMixerModel row or is empty.
         */
        public long x;
        public long y;
        public long z;
        public long A;
        /**
         * Key of "isFavorite", the only boolean column.
         */
        public long B;

        public a_2(OsSchemaInfo osSchemaInfo) {
            // The 24 passed to the superclass matches the 24 key fields, e through B, that are
            // assigned below.
            super(24);
            // All 24 lookups below use this one schema entry. A property missing from it affects
            // only the key it was meant to fill.
            OsObjectSchemaInfo schemaInfo = osSchemaInfo.b("CNPStyleModel");
            this.e = a("id", "id", schemaInfo);
            this.f = a("path", "path", schemaInfo);
            this.g = a("gid", "gid", schemaInfo);
            this.h = a("title_jp", "title_jp", schemaInfo);
            this.i = a("title_en", "title_en", schemaInfo);
            this.j = a("title_cn", "title_cn", schemaInfo);
            this.k = a("type", "type", schemaInfo);
            this.l = a("category1_id", "category1_id", schemaInfo);
            this.m = a("category1_jp", "category1_jp", schemaInfo);
            this.n = a("category1_en", "category1_en", schemaInfo);
            this.o = a("category1_cn", "category1_cn", schemaInfo);
            this.p = a("category2_id", "category2_id", schemaInfo);
            this.q = a("category2_jp", "category2_jp", schemaInfo);
            this.r = a("category2_en", "category2_en", schemaInfo);
            this.s = a("category2_cn", "category2_cn", schemaInfo);
            this.t = a("iconID", "iconID", schemaInfo);
            this.u = a("default_bpm", "default_bpm", schemaInfo);
            this.v = a("default_ts_n", "default_ts_n", schemaInfo);
            this.w = a("default_ts_d", "default_ts_d", schemaInfo);
            this.x = a("paramsSecA", "paramsSecA", schemaInfo);
            this.y = a("paramsSecB", "paramsSecB", schemaInfo);
            this.z = a("paramsSecC", "paramsSecC", schemaInfo);
            this.A = a("paramsSecD", "paramsSecD", schemaInfo);
            this.B = a("isFavorite", "isFavorite", schemaInfo);
        }

        @Override
        public final void b(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            CNPStyleModelRealmProxy.a_2 source = (CNPStyleModelRealmProxy.a_2) columnInfo;
            CNPStyleModelRealmProxy.a_2 target = (CNPStyleModelRealmProxy.a_2) columnInfo2;
            target.e = source.e;
            target.f = source.f;
            target.g = source.g;
            target.h = source.h;
            target.i = source.i;
            target.j = source.j;
            target.k = source.k;
            target.l = source.l;
            target.m = source.m;
            target.n = source.n;
            target.o = source.o;
            target.p = source.p;
            target.q = source.q;
            target.r = source.r;
            target.s = source.s;
            target.t = source.t;
            target.u = source.u;
            target.v = source.v;
            target.w = source.w;
            target.x = source.x;
            target.y = source.y;
            target.z = source.z;
            target.A = source.A;
            target.B = source.B;
        }
    }

    public CNPStyleModelRealmProxy() {
        this.b.h();
    }

    // Copies an object that is not yet in this Realm into a new row
    public static CNPStyleModel c(Realm realm, CNPStyleModelRealmProxy.a_2 columnInfo, CNPStyleModel styleModel, boolean update, Map map, Set set) {
        // The map is keyed by source object and holds the proxy already made for it. An object
        // reached twice in one copy therefore becomes a single row, and every reference to it
        // links to that row.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) map.get(styleModel);
        if (cachedProxy != null) {
            return (CNPStyleModel) cachedProxy;
        }
        Table table = realm.k0(CNPStyleModel.class);
        // Only scalar columns go through the builder. The four links are set afterwards on the
        // finished proxy, because a link needs a managed target, and the targets are created by
        // the recursive calls further down.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.h0(columnInfo.e, styleModel.realmGet$id());
        osObjectBuilder.m0(columnInfo.f, styleModel.realmGet$path());
        osObjectBuilder.h0(columnInfo.g, styleModel.realmGet$gid());
        osObjectBuilder.m0(columnInfo.h, styleModel.realmGet$title_jp());
        osObjectBuilder.m0(columnInfo.i, styleModel.realmGet$title_en());
        osObjectBuilder.m0(columnInfo.j, styleModel.realmGet$title_cn());
        osObjectBuilder.m0(columnInfo.k, styleModel.realmGet$type());
        osObjectBuilder.m0(columnInfo.l, styleModel.realmGet$category1_id());
        osObjectBuilder.m0(columnInfo.m, styleModel.realmGet$category1_jp());
        osObjectBuilder.m0(columnInfo.n, styleModel.realmGet$category1_en());
        osObjectBuilder.m0(columnInfo.o, styleModel.realmGet$category1_cn());
        osObjectBuilder.m0(columnInfo.p, styleModel.realmGet$category2_id());
        osObjectBuilder.m0(columnInfo.q, styleModel.realmGet$category2_jp());
        osObjectBuilder.m0(columnInfo.r, styleModel.realmGet$category2_en());
        osObjectBuilder.m0(columnInfo.s, styleModel.realmGet$category2_cn());
        osObjectBuilder.m0(columnInfo.t, styleModel.realmGet$iconID());
        // The primitive ints and the boolean are boxed for the builder. String columns are passed
        // through unchanged, null included.
        osObjectBuilder.h0(columnInfo.u, Integer.valueOf(styleModel.realmGet$default_bpm()));
        osObjectBuilder.h0(columnInfo.v, Integer.valueOf(styleModel.realmGet$default_ts_n()));
        osObjectBuilder.h0(columnInfo.w, Integer.valueOf(styleModel.realmGet$default_ts_d()));
        osObjectBuilder.c0(columnInfo.B, Boolean.valueOf(styleModel.realmGet$isFavorite()));
        // n0() creates the row from the collected values, and k wraps that row in a fresh proxy
        // bound to this realm.
        CNPStyleModelRealmProxy proxy = k(realm, osObjectBuilder.n0());
        // The source is registered before its links are followed. If a mixer model copied below
        // leads back to this same source, the lookup at the top then returns this proxy instead of
        // starting a second copy.
        map.put(styleModel, proxy);
        CNPStyleMixerModel paramsSecA = styleModel.realmGet$paramsSecA();
        // The link is chosen three ways. Null is written as an explicit empty link. An object
        // already copied in this call tree is linked directly. Any other mixer model is copied
        // through CNPStyleMixerModelRealmProxy.d with the same update flag, map and set.
        if (paramsSecA == null) {
            proxy.realmSet$paramsSecA(null);
        } else {
            CNPStyleMixerModel cachedParamsSecA = (CNPStyleMixerModel) map.get(paramsSecA);
            if (cachedParamsSecA != null) {
                proxy.realmSet$paramsSecA(cachedParamsSecA);
            } else {
                proxy.realmSet$paramsSecA(CNPStyleMixerModelRealmProxy.d(realm, (CNPStyleMixerModelRealmProxy.a_2) realm.O().f(CNPStyleMixerModel.class), paramsSecA, update, map, set));
            }
        }
        // paramsSecB makes the same three-way choice. paramsSecC and paramsSecD repeat it with
        // their own getters and setters.
        CNPStyleMixerModel paramsSecB = styleModel.realmGet$paramsSecB();
        if (paramsSecB == null) {
            proxy.realmSet$paramsSecB(null);
        } else {
            CNPStyleMixerModel cachedParamsSecB = (CNPStyleMixerModel) map.get(paramsSecB);
            if (cachedParamsSecB != null) {
                proxy.realmSet$paramsSecB(cachedParamsSecB);
            } else {
                proxy.realmSet$paramsSecB(CNPStyleMixerModelRealmProxy.d(realm, (CNPStyleMixerModelRealmProxy.a_2) realm.O().f(CNPStyleMixerModel.class), paramsSecB, update, map, set));
            }
        }
        CNPStyleMixerModel paramsSecC = styleModel.realmGet$paramsSecC();
        if (paramsSecC == null) {
            proxy.realmSet$paramsSecC(null);
        } else {
            CNPStyleMixerModel cachedParamsSecC = (CNPStyleMixerModel) map.get(paramsSecC);
            if (cachedParamsSecC != null) {
                proxy.realmSet$paramsSecC(cachedParamsSecC);
            } else {
                proxy.realmSet$paramsSecC(CNPStyleMixerModelRealmProxy.d(realm, (CNPStyleMixerModelRealmProxy.a_2) realm.O().f(CNPStyleMixerModel.class), paramsSecC, update, map, set));
            }
        }
        CNPStyleMixerModel paramsSecD = styleModel.realmGet$paramsSecD();
        if (paramsSecD == null) {
            proxy.realmSet$paramsSecD(null);
        } else {
            CNPStyleMixerModel cachedParamsSecD = (CNPStyleMixerModel) map.get(paramsSecD);
            if (cachedParamsSecD != null) {
                proxy.realmSet$paramsSecD(cachedParamsSecD);
            } else {
                proxy.realmSet$paramsSecD(CNPStyleMixerModelRealmProxy.d(realm, (CNPStyleMixerModelRealmProxy.a_2) realm.O().f(CNPStyleMixerModel.class), paramsSecD, update, map, set));
            }
        }
        // The new managed proxy is returned, not the source. Callers must use the returned object
        // to see the row; the source stays unmanaged.
        return proxy;
    }

    // Copies the object into this Realm, or updates the row with the same primary key
    public static CNPStyleModel d(Realm realm, CNPStyleModelRealmProxy.a_2 columnInfo, CNPStyleModel styleModel, boolean update, Map map, Set set) {
        // True means the existing row is overwritten through l. False means a new row is built
        // through c.
        boolean updateExisting;
        // A live proxy that already belongs to a realm is not copied. If that realm's v differs
        // from this realm's v, an IllegalArgumentException is thrown. If that realm's G() string
        // equals this realm's, the object is returned as it is. Frozen objects skip this check and
        // are always copied.
        if ((styleModel instanceof RealmObjectProxy) && !RealmObject.isFrozen(styleModel)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) styleModel;
            if (realmObjectProxy.a().d() != null) {
                BaseRealm otherRealm = realmObjectProxy.a().d();
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.G().equals(realm.G())) {
                    return styleModel;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // Reuses a proxy made earlier in the same copy call tree, so references shared in the
        // source stay shared after the copy.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) map.get(styleModel);
        if (cachedProxy != null) {
            return (CNPStyleModel) cachedProxy;
        }
        CNPStyleModelRealmProxy proxy = null;
        // With update off, no search is made and c always builds a new row.
        if (update) {
            Table table = realm.k0(CNPStyleModel.class);
            // Searches the id column for the source's id, and -1 means no match. For example, id
            // 42 absent gives -1 and an insert through c, while id 42 present gives its row key
            // and an overwrite through l.
            long rowKey = table.f(columnInfo.e, styleModel.realmGet$id());
            if (rowKey == -1) {
                updateExisting = false;
            } else {
                try {
                    // The context is loaded with this realm, the found row and the column keys
                    // immediately before the proxy constructor runs. a() is called in finally, so
                    // it runs even when construction throws.
                    realmObjectContext.g(realm, table.u(rowKey), columnInfo, false, Collections.emptyList());
                    proxy = new CNPStyleModelRealmProxy();
                    // The source maps to the proxy for the found row before l runs, so nested
                    // references to the same source resolve to it.
                    map.put(styleModel, proxy);
                } finally {
                    realmObjectContext.a();
                }
                updateExisting = update;
            }
        } else {
            updateExisting = update;
        }
        // proxy is non-null only on the path where a row was found. l then writes every field of
        // the source onto it; otherwise c inserts.
        return updateExisting ? l(realm, columnInfo, proxy, styleModel, map, set) : c(realm, columnInfo, styleModel, update, map, set);
    }

    /**
     * Builds a new set of column keys from the given schema. Callers pass this a_2 back into c, d
     * and l.
     */
    public static CNPStyleModelRealmProxy.a_2 e(OsSchemaInfo osSchemaInfo) {
        return new CNPStyleModelRealmProxy.a_2(osSchemaInfo);
    }

    // Creates an unmanaged copy down to the given depth
    public static CNPStyleModel f(CNPStyleModel styleModel, int currentDepth, int maxDepth, Map map) {
        CNPStyleModel detachedModel;
        // Both a null input and a depth beyond maxDepth give null. With maxDepth 0, the top model
        // is copied here and its mixer models are requested at depth 1, which is already past the
        // limit.
        if (currentDepth > maxDepth || styleModel == null) {
            return null;
        }
        // For each managed source, the map keeps the unmanaged copy and the shallowest depth at
        // which that copy was filled.
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(styleModel);
        if (cacheData == null) {
            detachedModel = new CNPStyleModel();
            map.put(styleModel, new RealmObjectProxy.CacheData(currentDepth, detachedModel));
        } else if (currentDepth >= cacheData.a) {
            return (CNPStyleModel) cacheData.b;
        } else {
            detachedModel = (CNPStyleModel) cacheData.b;
            cacheData.a = currentDepth;
        }
        // The cast requires a managed proxy whose realm is a Realm. A plain CNPStyleModel would
        // throw ClassCastException here.
        Realm realm = (Realm) ((RealmObjectProxy) styleModel).a().d();
        detachedModel.realmSet$id(styleModel.realmGet$id());
        detachedModel.realmSet$path(styleModel.realmGet$path());
        detachedModel.realmSet$gid(styleModel.realmGet$gid());
        detachedModel.realmSet$title_jp(styleModel.realmGet$title_jp());
        detachedModel.realmSet$title_en(styleModel.realmGet$title_en());
        detachedModel.realmSet$title_cn(styleModel.realmGet$title_cn());
        detachedModel.realmSet$type(styleModel.realmGet$type());
        detachedModel.realmSet$category1_id(styleModel.realmGet$category1_id());
        detachedModel.realmSet$category1_jp(styleModel.realmGet$category1_jp());
        detachedModel.realmSet$category1_en(styleModel.realmGet$category1_en());
        detachedModel.realmSet$category1_cn(styleModel.realmGet$category1_cn());
        detachedModel.realmSet$category2_id(styleModel.realmGet$category2_id());
        detachedModel.realmSet$category2_jp(styleModel.realmGet$category2_jp());
        detachedModel.realmSet$category2_en(styleModel.realmGet$category2_en());
        detachedModel.realmSet$category2_cn(styleModel.realmGet$category2_cn());
        detachedModel.realmSet$iconID(styleModel.realmGet$iconID());
        detachedModel.realmSet$default_bpm(styleModel.realmGet$default_bpm());
        detachedModel.realmSet$default_ts_n(styleModel.realmGet$default_ts_n());
        detachedModel.realmSet$default_ts_d(styleModel.realmGet$default_ts_d());
        // Every linked mixer model is copied one level deeper with the same map. A mixer shared by
        // several sections therefore yields one unmanaged copy, which all the sections point to.
        int nextDepth = currentDepth + 1;
        detachedModel.realmSet$paramsSecA(CNPStyleMixerModelRealmProxy.f(styleModel.realmGet$paramsSecA(), nextDepth, maxDepth, map));
        detachedModel.realmSet$paramsSecB(CNPStyleMixerModelRealmProxy.f(styleModel.realmGet$paramsSecB(), nextDepth, maxDepth, map));
        detachedModel.realmSet$paramsSecC(CNPStyleMixerModelRealmProxy.f(styleModel.realmGet$paramsSecC(), nextDepth, maxDepth, map));
        detachedModel.realmSet$paramsSecD(CNPStyleMixerModelRealmProxy.f(styleModel.realmGet$paramsSecD(), nextDepth, maxDepth, map));
        detachedModel.realmSet$isFavorite(styleModel.realmGet$isFavorite());
        return detachedModel;
    }

    public static OsObjectSchemaInfo g() {
        // The 24 here equals the number of properties declared below: 19 through b, 4 links
        // through a, then isFavorite through b.
        OsObjectSchemaInfo.Builder schemaBuilder = new OsObjectSchemaInfo.Builder("", "CNPStyleModel", false, 24, 0);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // Only the id entry has true as its first flag. Across all b calls, the last flag is true
        // for each integer property and for the boolean, and false for every string. The middle
        // flag is true only for title_jp, title_en, type, category1_jp, category1_en, category2_jp
        // and category2_en.
        schemaBuilder.b("", "id", integerType, true, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        schemaBuilder.b("", "path", stringType, false, false, false);
        schemaBuilder.b("", "gid", integerType, false, false, true);
        schemaBuilder.b("", "title_jp", stringType, false, true, false);
        schemaBuilder.b("", "title_en", stringType, false, true, false);
        schemaBuilder.b("", "title_cn", stringType, false, false, false);
        schemaBuilder.b("", "type", stringType, false, true, false);
        schemaBuilder.b("", "category1_id", stringType, false, false, false);
        schemaBuilder.b("", "category1_jp", stringType, false, true, false);
        schemaBuilder.b("", "category1_en", stringType, false, true, false);
        schemaBuilder.b("", "category1_cn", stringType, false, false, false);
        schemaBuilder.b("", "category2_id", stringType, false, false, false);
        schemaBuilder.b("", "category2_jp", stringType, false, true, false);
        schemaBuilder.b("", "category2_en", stringType, false, true, false);
        schemaBuilder.b("", "category2_cn", stringType, false, false, false);
        schemaBuilder.b("", "iconID", stringType, false, false, false);
        schemaBuilder.b("", "default_bpm", integerType, false, false, true);
        schemaBuilder.b("", "default_ts_n", integerType, false, false, true);
        schemaBuilder.b("", "default_ts_d", integerType, false, false, true);
        RealmFieldType objectType = RealmFieldType.OBJECT;
        // Each link names CNPStyleMixerModel as its target, so that class's schema must be part of
        // the same realm schema.
        schemaBuilder.a("", "paramsSecA", objectType, "CNPStyleMixerModel");
        schemaBuilder.a("", "paramsSecB", objectType, "CNPStyleMixerModel");
        schemaBuilder.a("", "paramsSecC", objectType, "CNPStyleMixerModel");
        schemaBuilder.a("", "paramsSecD", objectType, "CNPStyleMixerModel");
        schemaBuilder.b("", "isFavorite", RealmFieldType.BOOLEAN, false, false, true);
        // The finished description is the one stored in c, and the a_2 constructor later reads its
        // column keys from it.
        return schemaBuilder.d();
    }

    public static OsObjectSchemaInfo h() {
        return c;
    }

    // Inserts the object; an existing primary key is rejected
    public static long i(Realm realm, CNPStyleModel styleModel, Map map) {
        // A live proxy already in this realm is not written again. Its current row key is
        // returned, and the map is not updated.
        if ((styleModel instanceof RealmObjectProxy) && !RealmObject.isFrozen(styleModel)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) styleModel;
            if (realmObjectProxy.a().d() != null && realmObjectProxy.a().d().G().equals(realm.G())) {
                return realmObjectProxy.a().e().N();
            }
        }
        Table table = realm.k0(CNPStyleModel.class);
        // Works on the native table handle with no builder, so each column is written by its own
        // native call, in declaration order.
        long nativePtr = table.getNativePtr();
        CNPStyleModelRealmProxy.a_2 columnInfo = (CNPStyleModelRealmProxy.a_2) realm.O().f(CNPStyleModel.class);
        long primaryKeyColumn = columnInfo.e;
        Integer primaryKey = styleModel.realmGet$id();
        // Searches the id column for the source's id. When it is absent, a row is created with
        // that id as its key.
        long rowKey = primaryKey != null ? Table.nativeFindFirstInt(nativePtr, primaryKeyColumn, styleModel.realmGet$id()) : -1L;
        if (rowKey == -1) {
            rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, styleModel.realmGet$id());
        } else {
            Table.Q(primaryKey);
        }
        // Storing the row key in the map lets the mixer-model branches below, and any later call
        // using the same map, find this model's row without inserting it again.
        map.put(styleModel, rowKey);
        // A null String is skipped rather than written, so the new row keeps the value its column
        // had when the row was created. j writes null in the same case.
        String realmGet$path = styleModel.realmGet$path();
        if (realmGet$path != null) {
            Table.nativeSetString(nativePtr, columnInfo.f, rowKey, realmGet$path, false);
        }
        // gid and the three default_ integers are primitives and are always written, zero
        // included.
        Table.nativeSetLong(nativePtr, columnInfo.g, rowKey, styleModel.realmGet$gid(), false);
        String realmGet$title_jp = styleModel.realmGet$title_jp();
        if (realmGet$title_jp != null) {
            Table.nativeSetString(nativePtr, columnInfo.h, rowKey, realmGet$title_jp, false);
        }
        String realmGet$title_en = styleModel.realmGet$title_en();
        if (realmGet$title_en != null) {
            Table.nativeSetString(nativePtr, columnInfo.i, rowKey, realmGet$title_en, false);
        }
        String realmGet$title_cn = styleModel.realmGet$title_cn();
        if (realmGet$title_cn != null) {
            Table.nativeSetString(nativePtr, columnInfo.j, rowKey, realmGet$title_cn, false);
        }
        String realmGet$type = styleModel.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(nativePtr, columnInfo.k, rowKey, realmGet$type, false);
        }
        String realmGet$category1_id = styleModel.realmGet$category1_id();
        if (realmGet$category1_id != null) {
            Table.nativeSetString(nativePtr, columnInfo.l, rowKey, realmGet$category1_id, false);
        }
        String realmGet$category1_jp = styleModel.realmGet$category1_jp();
        if (realmGet$category1_jp != null) {
            Table.nativeSetString(nativePtr, columnInfo.m, rowKey, realmGet$category1_jp, false);
        }
        String realmGet$category1_en = styleModel.realmGet$category1_en();
        if (realmGet$category1_en != null) {
            Table.nativeSetString(nativePtr, columnInfo.n, rowKey, realmGet$category1_en, false);
        }
        String realmGet$category1_cn = styleModel.realmGet$category1_cn();
        if (realmGet$category1_cn != null) {
            Table.nativeSetString(nativePtr, columnInfo.o, rowKey, realmGet$category1_cn, false);
        }
        String realmGet$category2_id = styleModel.realmGet$category2_id();
        if (realmGet$category2_id != null) {
            Table.nativeSetString(nativePtr, columnInfo.p, rowKey, realmGet$category2_id, false);
        }
        String realmGet$category2_jp = styleModel.realmGet$category2_jp();
        if (realmGet$category2_jp != null) {
            Table.nativeSetString(nativePtr, columnInfo.q, rowKey, realmGet$category2_jp, false);
        }
        String realmGet$category2_en = styleModel.realmGet$category2_en();
        if (realmGet$category2_en != null) {
            Table.nativeSetString(nativePtr, columnInfo.r, rowKey, realmGet$category2_en, false);
        }
        String realmGet$category2_cn = styleModel.realmGet$category2_cn();
        if (realmGet$category2_cn != null) {
            Table.nativeSetString(nativePtr, columnInfo.s, rowKey, realmGet$category2_cn, false);
        }
        String realmGet$iconID = styleModel.realmGet$iconID();
        if (realmGet$iconID != null) {
            Table.nativeSetString(nativePtr, columnInfo.t, rowKey, realmGet$iconID, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.u, rowKey, styleModel.realmGet$default_bpm(), false);
        Table.nativeSetLong(nativePtr, columnInfo.v, rowKey, styleModel.realmGet$default_ts_n(), false);
        Table.nativeSetLong(nativePtr, columnInfo.w, rowKey, styleModel.realmGet$default_ts_d(), false);
        CNPStyleMixerModel realmGet$paramsSecA = styleModel.realmGet$paramsSecA();
        // A null mixer model leaves the link column untouched on this fresh row. j clears it
        // instead.
        if (realmGet$paramsSecA != null) {
            // When an earlier call has stored a row key for this mixer model, that row is linked
            // and CNPStyleMixerModelRealmProxy.i is not called again.
            Long linkKey = (Long) map.get(realmGet$paramsSecA);
            if (linkKey == null) {
                linkKey = Long.valueOf(CNPStyleMixerModelRealmProxy.i(realm, realmGet$paramsSecA, map));
            }
            Table.nativeSetLink(nativePtr, columnInfo.x, rowKey, linkKey.longValue(), false);
        }
        CNPStyleMixerModel realmGet$paramsSecB = styleModel.realmGet$paramsSecB();
        if (realmGet$paramsSecB != null) {
            Long linkKey = (Long) map.get(realmGet$paramsSecB);
            if (linkKey == null) {
                linkKey = Long.valueOf(CNPStyleMixerModelRealmProxy.i(realm, realmGet$paramsSecB, map));
            }
            Table.nativeSetLink(nativePtr, columnInfo.y, rowKey, linkKey.longValue(), false);
        }
        CNPStyleMixerModel realmGet$paramsSecC = styleModel.realmGet$paramsSecC();
        if (realmGet$paramsSecC != null) {
            Long linkKey = (Long) map.get(realmGet$paramsSecC);
            if (linkKey == null) {
                linkKey = Long.valueOf(CNPStyleMixerModelRealmProxy.i(realm, realmGet$paramsSecC, map));
            }
            Table.nativeSetLink(nativePtr, columnInfo.z, rowKey, linkKey.longValue(), false);
        }
        CNPStyleMixerModel realmGet$paramsSecD = styleModel.realmGet$paramsSecD();
        if (realmGet$paramsSecD != null) {
            Long linkKey = (Long) map.get(realmGet$paramsSecD);
            if (linkKey == null) {
                linkKey = Long.valueOf(CNPStyleMixerModelRealmProxy.i(realm, realmGet$paramsSecD, map));
            }
            Table.nativeSetLink(nativePtr, columnInfo.A, rowKey, linkKey.longValue(), false);
        }
        // The boolean is written last, after the links. The row key is returned so that a caller
        // inserting a linking object can point at this row.
        Table.nativeSetBoolean(nativePtr, columnInfo.B, rowKey, styleModel.realmGet$isFavorite(), false);
        return rowKey;
    }

    // Inserts the object or overwrites the row with the same primary key
    public static long j(Realm realm, CNPStyleModel styleModel, Map map) {
        // Same early return as i: an object already managed in this realm gives back its row key
        // and nothing is written.
        if ((styleModel instanceof RealmObjectProxy) && !RealmObject.isFrozen(styleModel)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) styleModel;
            if (realmObjectProxy.a().d() != null && realmObjectProxy.a().d().G().equals(realm.G())) {
                return realmObjectProxy.a().e().N();
            }
        }
        Table table = realm.k0(CNPStyleModel.class);
        long nativePtr = table.getNativePtr();
        CNPStyleModelRealmProxy.a_2 columnInfo = (CNPStyleModelRealmProxy.a_2) realm.O().f(CNPStyleModel.class);
        long primaryKeyColumn = columnInfo.e;
        Integer primaryKey = Integer.valueOf(styleModel.realmGet$id());
        long rowKey = primaryKey != null ? Table.nativeFindFirstInt(nativePtr, primaryKeyColumn, styleModel.realmGet$id()) : -1L;
        // Unlike i, a found id is not treated as a conflict. The existing row is reused and every
        // column below is overwritten. For example, a source with id 7 and title_en null leaves
        // row 7 with title_en null.
        if (rowKey == -1) {
            rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, Integer.valueOf(styleModel.realmGet$id()));
        }
        // The row key is recorded before the links are processed, so a mixer model that refers
        // back to this model can resolve it through the map.
        map.put(styleModel, Long.valueOf(rowKey));
        String realmGet$path = styleModel.realmGet$path();
        if (realmGet$path != null) {
            Table.nativeSetString(nativePtr, columnInfo.f, rowKey, realmGet$path, false);
        } else {
            // Null is written explicitly so that a reused row loses its old value. Skipping the
            // write, as i does, would keep stale text.
            Table.nativeSetNull(nativePtr, columnInfo.f, rowKey, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.g, rowKey, styleModel.realmGet$gid(), false);
        String realmGet$title_jp = styleModel.realmGet$title_jp();
        if (realmGet$title_jp != null) {
            Table.nativeSetString(nativePtr, columnInfo.h, rowKey, realmGet$title_jp, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.h, rowKey, false);
        }
        String realmGet$title_en = styleModel.realmGet$title_en();
        if (realmGet$title_en != null) {
            Table.nativeSetString(nativePtr, columnInfo.i, rowKey, realmGet$title_en, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.i, rowKey, false);
        }
        String realmGet$title_cn = styleModel.realmGet$title_cn();
        if (realmGet$title_cn != null) {
            Table.nativeSetString(nativePtr, columnInfo.j, rowKey, realmGet$title_cn, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.j, rowKey, false);
        }
        String realmGet$type = styleModel.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(nativePtr, columnInfo.k, rowKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.k, rowKey, false);
        }
        String realmGet$category1_id = styleModel.realmGet$category1_id();
        if (realmGet$category1_id != null) {
            Table.nativeSetString(nativePtr, columnInfo.l, rowKey, realmGet$category1_id, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.l, rowKey, false);
        }
        String realmGet$category1_jp = styleModel.realmGet$category1_jp();
        if (realmGet$category1_jp != null) {
            Table.nativeSetString(nativePtr, columnInfo.m, rowKey, realmGet$category1_jp, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.m, rowKey, false);
        }
        String realmGet$category1_en = styleModel.realmGet$category1_en();
        if (realmGet$category1_en != null) {
            Table.nativeSetString(nativePtr, columnInfo.n, rowKey, realmGet$category1_en, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.n, rowKey, false);
        }
        String realmGet$category1_cn = styleModel.realmGet$category1_cn();
        if (realmGet$category1_cn != null) {
            Table.nativeSetString(nativePtr, columnInfo.o, rowKey, realmGet$category1_cn, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.o, rowKey, false);
        }
        String realmGet$category2_id = styleModel.realmGet$category2_id();
        if (realmGet$category2_id != null) {
            Table.nativeSetString(nativePtr, columnInfo.p, rowKey, realmGet$category2_id, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.p, rowKey, false);
        }
        String realmGet$category2_jp = styleModel.realmGet$category2_jp();
        if (realmGet$category2_jp != null) {
            Table.nativeSetString(nativePtr, columnInfo.q, rowKey, realmGet$category2_jp, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.q, rowKey, false);
        }
        String realmGet$category2_en = styleModel.realmGet$category2_en();
        if (realmGet$category2_en != null) {
            Table.nativeSetString(nativePtr, columnInfo.r, rowKey, realmGet$category2_en, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.r, rowKey, false);
        }
        String realmGet$category2_cn = styleModel.realmGet$category2_cn();
        if (realmGet$category2_cn != null) {
            Table.nativeSetString(nativePtr, columnInfo.s, rowKey, realmGet$category2_cn, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.s, rowKey, false);
        }
        String realmGet$iconID = styleModel.realmGet$iconID();
        if (realmGet$iconID != null) {
            Table.nativeSetString(nativePtr, columnInfo.t, rowKey, realmGet$iconID, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.t, rowKey, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.u, rowKey, styleModel.realmGet$default_bpm(), false);
        Table.nativeSetLong(nativePtr, columnInfo.v, rowKey, styleModel.realmGet$default_ts_n(), false);
        Table.nativeSetLong(nativePtr, columnInfo.w, rowKey, styleModel.realmGet$default_ts_d(), false);
        // Every link column is either set or cleared, so after this call the row's four links
        // match the source exactly.
        CNPStyleMixerModel realmGet$paramsSecA = styleModel.realmGet$paramsSecA();
        if (realmGet$paramsSecA != null) {
            Long linkKey = (Long) map.get(realmGet$paramsSecA);
            if (linkKey == null) {
                // A mixer model not yet in the map is written through
                // CNPStyleMixerModelRealmProxy.j, the same overwrite mode, so the whole linked
                // graph is written with the same overwrite behaviour.
                linkKey = Long.valueOf(CNPStyleMixerModelRealmProxy.j(realm, realmGet$paramsSecA, map));
            }
            Table.nativeSetLink(nativePtr, columnInfo.x, rowKey, linkKey.longValue(), false);
        } else {
            // nativeNullifyLink removes any link the reused row had, so a null section in the
            // source really empties that section.
            Table.nativeNullifyLink(nativePtr, columnInfo.x, rowKey);
        }
        CNPStyleMixerModel realmGet$paramsSecB = styleModel.realmGet$paramsSecB();
        if (realmGet$paramsSecB != null) {
            Long linkKey = (Long) map.get(realmGet$paramsSecB);
            if (linkKey == null) {
                linkKey = Long.valueOf(CNPStyleMixerModelRealmProxy.j(realm, realmGet$paramsSecB, map));
            }
            Table.nativeSetLink(nativePtr, columnInfo.y, rowKey, linkKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(nativePtr, columnInfo.y, rowKey);
        }
        CNPStyleMixerModel realmGet$paramsSecC = styleModel.realmGet$paramsSecC();
        if (realmGet$paramsSecC != null) {
            Long linkKey = (Long) map.get(realmGet$paramsSecC);
            if (linkKey == null) {
                linkKey = Long.valueOf(CNPStyleMixerModelRealmProxy.j(realm, realmGet$paramsSecC, map));
            }
            Table.nativeSetLink(nativePtr, columnInfo.z, rowKey, linkKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(nativePtr, columnInfo.z, rowKey);
        }
        CNPStyleMixerModel realmGet$paramsSecD = styleModel.realmGet$paramsSecD();
        if (realmGet$paramsSecD != null) {
            Long linkKey = (Long) map.get(realmGet$paramsSecD);
            if (linkKey == null) {
                linkKey = Long.valueOf(CNPStyleMixerModelRealmProxy.j(realm, realmGet$paramsSecD, map));
            }
            Table.nativeSetLink(nativePtr, columnInfo.A, rowKey, linkKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(nativePtr, columnInfo.A, rowKey);
        }
        // Returns the row key, whether the row was just created or was found by id.
        Table.nativeSetBoolean(nativePtr, columnInfo.B, rowKey, styleModel.realmGet$isFavorite(), false);
        return rowKey;
    }

    // Wraps an existing row in a new proxy
    public static CNPStyleModelRealmProxy k(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // The context is loaded with the row and this class's column keys before the no-argument
        // constructor runs. b() reads its column keys and state from this same context object.
        realmObjectContext.g(baseRealm, row, baseRealm.O().f(CNPStyleModel.class), false, Collections.emptyList());
        CNPStyleModelRealmProxy proxy = new CNPStyleModelRealmProxy();
        // a() runs right after construction. Unlike d, there is no finally, so an exception from
        // the constructor skips it.
        realmObjectContext.a();
        return proxy;
    }

    // Overwrites the managed object with the values of the given one
    public static CNPStyleModel l(Realm realm, CNPStyleModelRealmProxy.a_2 columnInfo, CNPStyleModel managedModel, CNPStyleModel newModel, Map map, Set set) {
        Table table = realm.k0(CNPStyleModel.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        // Every column, id included, is set on the builder. The id equals the managed row's id,
        // because d found that row by it.
        osObjectBuilder.h0(columnInfo.e, newModel.realmGet$id());
        osObjectBuilder.m0(columnInfo.f, newModel.realmGet$path());
        osObjectBuilder.h0(columnInfo.g, newModel.realmGet$gid());
        osObjectBuilder.m0(columnInfo.h, newModel.realmGet$title_jp());
        osObjectBuilder.m0(columnInfo.i, newModel.realmGet$title_en());
        osObjectBuilder.m0(columnInfo.j, newModel.realmGet$title_cn());
        osObjectBuilder.m0(columnInfo.k, newModel.realmGet$type());
        osObjectBuilder.m0(columnInfo.l, newModel.realmGet$category1_id());
        osObjectBuilder.m0(columnInfo.m, newModel.realmGet$category1_jp());
        osObjectBuilder.m0(columnInfo.n, newModel.realmGet$category1_en());
        osObjectBuilder.m0(columnInfo.o, newModel.realmGet$category1_cn());
        osObjectBuilder.m0(columnInfo.p, newModel.realmGet$category2_id());
        osObjectBuilder.m0(columnInfo.q, newModel.realmGet$category2_jp());
        osObjectBuilder.m0(columnInfo.r, newModel.realmGet$category2_en());
        osObjectBuilder.m0(columnInfo.s, newModel.realmGet$category2_cn());
        osObjectBuilder.m0(columnInfo.t, newModel.realmGet$iconID());
        // The primitive defaults are boxed. A zero in newModel overwrites whatever the row held
        // before.
        osObjectBuilder.h0(columnInfo.u, Integer.valueOf(newModel.realmGet$default_bpm()));
        osObjectBuilder.h0(columnInfo.v, Integer.valueOf(newModel.realmGet$default_ts_n()));
        osObjectBuilder.h0(columnInfo.w, Integer.valueOf(newModel.realmGet$default_ts_d()));
        // Links go through the builder here, not through the proxy's setters. Null becomes k0 on
        // the column. A new mixer model is upserted recursively with update fixed to true,
        // whatever the caller passed to d.
        CNPStyleMixerModel realmGet$paramsSecA = newModel.realmGet$paramsSecA();
        if (realmGet$paramsSecA == null) {
            osObjectBuilder.k0(columnInfo.x);
        } else {
            CNPStyleMixerModel cachedParamsSecA = (CNPStyleMixerModel) map.get(realmGet$paramsSecA);
            // A mixer model already handled in this call tree is linked through its cached managed
            // object, so it is not written twice.
            if (cachedParamsSecA != null) {
                osObjectBuilder.l0(columnInfo.x, cachedParamsSecA);
            } else {
                osObjectBuilder.l0(columnInfo.x, CNPStyleMixerModelRealmProxy.d(realm, (CNPStyleMixerModelRealmProxy.a_2) realm.O().f(CNPStyleMixerModel.class), realmGet$paramsSecA, true, map, set));
            }
        }
        CNPStyleMixerModel realmGet$paramsSecB = newModel.realmGet$paramsSecB();
        if (realmGet$paramsSecB == null) {
            osObjectBuilder.k0(columnInfo.y);
        } else {
            CNPStyleMixerModel cachedParamsSecB = (CNPStyleMixerModel) map.get(realmGet$paramsSecB);
            if (cachedParamsSecB != null) {
                osObjectBuilder.l0(columnInfo.y, cachedParamsSecB);
            } else {
                osObjectBuilder.l0(columnInfo.y, CNPStyleMixerModelRealmProxy.d(realm, (CNPStyleMixerModelRealmProxy.a_2) realm.O().f(CNPStyleMixerModel.class), realmGet$paramsSecB, true, map, set));
            }
        }
        CNPStyleMixerModel realmGet$paramsSecC = newModel.realmGet$paramsSecC();
        if (realmGet$paramsSecC == null) {
            osObjectBuilder.k0(columnInfo.z);
        } else {
            CNPStyleMixerModel cachedParamsSecC = (CNPStyleMixerModel) map.get(realmGet$paramsSecC);
            if (cachedParamsSecC != null) {
                osObjectBuilder.l0(columnInfo.z, cachedParamsSecC);
            } else {
                osObjectBuilder.l0(columnInfo.z, CNPStyleMixerModelRealmProxy.d(realm, (CNPStyleMixerModelRealmProxy.a_2) realm.O().f(CNPStyleMixerModel.class), realmGet$paramsSecC, true, map, set));
            }
        }
        CNPStyleMixerModel realmGet$paramsSecD = newModel.realmGet$paramsSecD();
        if (realmGet$paramsSecD == null) {
            osObjectBuilder.k0(columnInfo.A);
        } else {
            CNPStyleMixerModel cachedParamsSecD = (CNPStyleMixerModel) map.get(realmGet$paramsSecD);
            if (cachedParamsSecD != null) {
                osObjectBuilder.l0(columnInfo.A, cachedParamsSecD);
            } else {
                osObjectBuilder.l0(columnInfo.A, CNPStyleMixerModelRealmProxy.d(realm, (CNPStyleMixerModelRealmProxy.a_2) realm.O().f(CNPStyleMixerModel.class), realmGet$paramsSecD, true, map, set));
            }
        }
        osObjectBuilder.c0(columnInfo.B, Boolean.valueOf(newModel.realmGet$isFavorite()));
        // o0() applies all collected values to the existing row. managedModel is returned as the
        // same reference that was passed in.
        osObjectBuilder.o0();
        return managedModel;
    }

    @Override
    public t1_2 a() {
        // Exposes the state created in b(). It is null until b() has run.
        return this.b;
    }

    @Override
    public void b() {
        // Only the first call builds state. Later calls return at once, so the object stays bound
        // to the row and column keys it first received.
        if (this.b != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // Column keys and state values are taken from the thread's current RealmObjectContext. The
        // call must therefore happen while that context holds this object's realm and row, as k
        // and d arrange before constructing a proxy.
        this.a = (CNPStyleModelRealmProxy.a_2) realmObjectContext.c();
        t1_2 proxyState = new t1_2(this);
        this.b = proxyState;
        proxyState.j(realmObjectContext.e());
        this.b.k(realmObjectContext.f());
        this.b.g(realmObjectContext.b());
        this.b.i(realmObjectContext.d());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass() means a proxy can only equal another CNPStyleModelRealmProxy. An
        // unmanaged CNPStyleModel with the same data is never equal to it.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CNPStyleModelRealmProxy other = (CNPStyleModelRealmProxy) obj;
        BaseRealm realm = this.b.d();
        BaseRealm otherRealm = other.b.d();
        // Both realms must give the same G() string. Null on both sides counts as a match, and
        // null on one side only counts as a mismatch.
        String path = realm.G();
        String otherPath = otherRealm.G();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        // The realms must also agree on Q() and on the version ID of y. Two proxies for the same
        // row, held in realms at different versions, are therefore unequal.
        if (realm.Q() != otherRealm.Q() || !realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }
        String tableName = this.b.e().c().r();
        String otherTableName = other.b.e().c().r();
        // Last, the table names must match, two nulls included, and the row keys from N() must be
        // equal.
        if (tableName == null ? otherTableName == null : tableName.equals(otherTableName)) {
            return this.b.e().N() == other.b.e().N();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, starting from 17*31 = 527. With both
        // strings null and row key 5, the result is (527*31)*31 + 5 = 506452.
        String path = this.b.d().G();
        String tableName = this.b.e().c().r();
        // The row key's high and low halves are XORed before the int cast. For example, key 2^32+3
        // gives 3 XOR 1 = 2.
        long rowKey = this.b.e().N();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (rowKey ^ (rowKey >>> 32)));
    }

    @Override
    public String realmGet$category1_cn() {
        // Every realmGet$ first calls f() on the BaseRealm from d(). It then reads one column of
        // the Row from e(), using the matching key stored in a.
        this.b.d().f();
        return this.b.e().J(this.a.o);
    }

    @Override
    public String realmGet$category1_en() {
        this.b.d().f();
        return this.b.e().J(this.a.n);
    }

    @Override
    public String realmGet$category1_id() {
        this.b.d().f();
        return this.b.e().J(this.a.l);
    }

    @Override
    public String realmGet$category1_jp() {
        this.b.d().f();
        return this.b.e().J(this.a.m);
    }

    @Override
    public String realmGet$category2_cn() {
        this.b.d().f();
        return this.b.e().J(this.a.s);
    }

    @Override
    public String realmGet$category2_en() {
        this.b.d().f();
        return this.b.e().J(this.a.r);
    }

    @Override
    public String realmGet$category2_id() {
        this.b.d().f();
        return this.b.e().J(this.a.p);
    }

    @Override
    public String realmGet$category2_jp() {
        this.b.d().f();
        return this.b.e().J(this.a.q);
    }

    @Override
    public int realmGet$default_bpm() {
        this.b.d().f();
        // The stored long is narrowed to int, so only its low 32 bits survive. A stored 4294967297
        // reads back as 1.
        return (int) this.b.e().A(this.a.u);
    }

    @Override
    public int realmGet$default_ts_d() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.w);
    }

    @Override
    public int realmGet$default_ts_n() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.v);
    }

    @Override
    public int realmGet$gid() {
        this.b.d().f();
        return (int) this.b.e().A(this.a.g);
    }

    @Override
    public String realmGet$iconID() {
        this.b.d().f();
        return this.b.e().J(this.a.t);
    }

    @Override
    public int realmGet$id() {
        this.b.d().f();
        // The id is read like the other integers. It is the value i, j and d search for when
        // matching rows.
        return (int) this.b.e().A(this.a.e);
    }

    @Override
    public boolean realmGet$isFavorite() {
        this.b.d().f();
        // isFavorite reads its boolean column through z() with key B.
        return this.b.e().z(this.a.B);
    }

    @Override
    public CNPStyleMixerModel realmGet$paramsSecA() {
        this.b.d().f();
        // When I() reports the link column for this row as empty, null is returned. Otherwise the
        // target row key from o() is turned into a CNPStyleMixerModel of this realm through
        // x(...).
        if (this.b.e().I(this.a.x)) {
            return null;
        }
        return (CNPStyleMixerModel) this.b.d().x(CNPStyleMixerModel.class, this.b.e().o(this.a.x), false, Collections.emptyList());
    }

    @Override
    public CNPStyleMixerModel realmGet$paramsSecB() {
        this.b.d().f();
        // paramsSecB follows the same empty check and lookup as paramsSecA, but on link column y.
        if (this.b.e().I(this.a.y)) {
            return null;
        }
        return (CNPStyleMixerModel) this.b.d().x(CNPStyleMixerModel.class, this.b.e().o(this.a.y), false, Collections.emptyList());
    }

    @Override
    public CNPStyleMixerModel realmGet$paramsSecC() {
        this.b.d().f();
        if (this.b.e().I(this.a.z)) {
            return null;
        }
        return (CNPStyleMixerModel) this.b.d().x(CNPStyleMixerModel.class, this.b.e().o(this.a.z), false, Collections.emptyList());
    }

    @Override
    public CNPStyleMixerModel realmGet$paramsSecD() {
        this.b.d().f();
        if (this.b.e().I(this.a.A)) {
            return null;
        }
        return (CNPStyleMixerModel) this.b.d().x(CNPStyleMixerModel.class, this.b.e().o(this.a.A), false, Collections.emptyList());
    }

    @Override
    public String realmGet$path() {
        this.b.d().f();
        // path is read like the other String columns, so it can return null because the column is
        // nullable.
        return this.b.e().J(this.a.f);
    }

    @Override
    public String realmGet$title_cn() {
        this.b.d().f();
        return this.b.e().J(this.a.j);
    }

    @Override
    public String realmGet$title_en() {
        this.b.d().f();
        return this.b.e().J(this.a.i);
    }

    @Override
    public String realmGet$title_jp() {
        this.b.d().f();
        return this.b.e().J(this.a.h);
    }

    @Override
    public String realmGet$type() {
        this.b.d().f();
        return this.b.e().J(this.a.k);
    }

    @Override
    public void realmSet$category1_cn(String str) {
        // String setters have two branches. When f() on the state is false, the value goes
        // straight to the row: null through k() and text through a(). When f() is true, the write
        // happens only if b() is also true, and it then goes through the row's Table with the row
        // key and a trailing true flag.
        if (!this.b.f()) {
            this.b.d().f();
            if (str == null) {
                this.b.e().k(this.a.o);
            } else {
                this.b.e().a(this.a.o, str);
            }
        } else if (this.b.b()) {
            Row row = this.b.e();
            if (str == null) {
                row.c().N(this.a.o, row.N(), true);
            } else {
                row.c().O(this.a.o, row.N(), str, true);
            }
        }
    }

    @Override
    public void realmSet$category1_en(String str) {
        // category1_en follows the same two branches as category1_cn, on column n.
        if (!this.b.f()) {
            this.b.d().f();
            if (str == null) {
                this.b.e().k(this.a.n);
            } else {
                this.b.e().a(this.a.n, str);
            }
        } else if (this.b.b()) {
            Row row = this.b.e();
            if (str == null) {
                row.c().N(this.a.n, row.N(), true);
            } else {
                row.c().O(this.a.n, row.N(), str, true);
            }
        }
    }

    @Override
    public void realmSet$category1_id(String str) {
        if (!this.b.f()) {
            this.b.d().f();
            if (str == null) {
                this.b.e().k(this.a.l);
            } else {
                this.b.e().a(this.a.l, str);
            }
        } else if (this.b.b()) {
            Row row = this.b.e();
            if (str == null) {
                row.c().N(this.a.l, row.N(), true);
            } else {
                row.c().O(this.a.l, row.N(), str, true);
            }
        }
    }

    @Override
    public void realmSet$category1_jp(String str) {
        if (!this.b.f()) {
            this.b.d().f();
            if (str == null) {
                this.b.e().k(this.a.m);
            } else {
                this.b.e().a(this.a.m, str);
            }
        } else if (this.b.b()) {
            Row row = this.b.e();
            if (str == null) {
                row.c().N(this.a.m, row.N(), true);
            } else {
                row.c().O(this.a.m, row.N(), str, true);
            }
        }
    }

    @Override
    public void realmSet$category2_cn(String str) {
        if (!this.b.f()) {
            this.b.d().f();
            if (str == null) {
                this.b.e().k(this.a.s);
            } else {
                this.b.e().a(this.a.s, str);
            }
        } else if (this.b.b()) {
            Row row = this.b.e();
            if (str == null) {
                row.c().N(this.a.s, row.N(), true);
            } else {
                row.c().O(this.a.s, row.N(), str, true);
            }
        }
    }

    @Override
    public void realmSet$category2_en(String str) {
        if (!this.b.f()) {
            this.b.d().f();
            if (str == null) {
                this.b.e().k(this.a.r);
            } else {
                this.b.e().a(this.a.r, str);
            }
        } else if (this.b.b()) {
            Row row = this.b.e();
            if (str == null) {
                row.c().N(this.a.r, row.N(), true);
            } else {
                row.c().O(this.a.r, row.N(), str, true);
            }
        }
    }

    @Override
    public void realmSet$category2_id(String str) {
        if (!this.b.f()) {
            this.b.d().f();
            if (str == null) {
                this.b.e().k(this.a.p);
            } else {
                this.b.e().a(this.a.p, str);
            }
        } else if (this.b.b()) {
            Row row = this.b.e();
            if (str == null) {
                row.c().N(this.a.p, row.N(), true);
            } else {
                row.c().O(this.a.p, row.N(), str, true);
            }
        }
    }

    @Override
    public void realmSet$category2_jp(String str) {
        if (!this.b.f()) {
            this.b.d().f();
            if (str == null) {
                this.b.e().k(this.a.q);
            } else {
                this.b.e().a(this.a.q, str);
            }
        } else if (this.b.b()) {
            Row row = this.b.e();
            if (str == null) {
                row.c().N(this.a.q, row.N(), true);
            } else {
                row.c().O(this.a.q, row.N(), str, true);
            }
        }
    }

    @Override
    public void realmSet$default_bpm(int value) {
        // Integer setters take the same two branches as the String setters. The int is written as
        // it is, with no range check, and there is no null case.
        if (!this.b.f()) {
            this.b.d().f();
            this.b.e().f(this.a.u, value);
        } else if (this.b.b()) {
            Row row = this.b.e();
            row.c().M(this.a.u, row.N(), value, true);
        }
    }

    @Override
    public void realmSet$default_ts_d(int value) {
        if (!this.b.f()) {
            this.b.d().f();
            this.b.e().f(this.a.w, value);
        } else if (this.b.b()) {
            Row row = this.b.e();
            row.c().M(this.a.w, row.N(), value, true);
        }
    }

    @Override
    public void realmSet$default_ts_n(int value) {
        if (!this.b.f()) {
            this.b.d().f();
            this.b.e().f(this.a.v, value);
        } else if (this.b.b()) {
            Row row = this.b.e();
            row.c().M(this.a.v, row.N(), value, true);
        }
    }

    @Override
    public void realmSet$gid(int value) {
        if (!this.b.f()) {
            this.b.d().f();
            this.b.e().f(this.a.g, value);
        } else if (this.b.b()) {
            Row row = this.b.e();
            row.c().M(this.a.g, row.N(), value, true);
        }
    }

    @Override
    public void realmSet$iconID(String str) {
        if (!this.b.f()) {
            this.b.d().f();
            if (str == null) {
                this.b.e().k(this.a.t);
            } else {
                this.b.e().a(this.a.t, str);
            }
        } else if (this.b.b()) {
            Row row = this.b.e();
            if (str == null) {
                row.c().N(this.a.t, row.N(), true);
            } else {
                row.c().O(this.a.t, row.N(), str, true);
            }
        }
    }

    @Override
    public void realmSet$id(int value) {
        // When f() is true, the call returns without writing anything. Otherwise it always throws
        // RealmException after the d().f() call, so a row's id never changes through this setter.
        if (this.b.f()) {
            return;
        }
        this.b.d().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$isFavorite(boolean value) {
        // The boolean setter takes the same two branches, writing through v() or through the
        // Table's I(...) call.
        if (!this.b.f()) {
            this.b.d().f();
            this.b.e().v(this.a.B, value);
        } else if (this.b.b()) {
            Row row = this.b.e();
            row.c().I(this.a.B, row.N(), value, true);
        }
    }

    @Override
    public void realmSet$paramsSecA(CNPStyleMixerModel mixerModel) {
        // The cast requires the state's realm to be a Realm. The Realm is used only to pass an
        // unmanaged mixer model through d0 in the second branch.
        Realm realm = (Realm) this.b.d();
        if (!this.b.f()) {
            this.b.d().f();
            // Null clears the link through F(). Otherwise a() is called on the state with the
            // target, and the target's row key is stored. The target must be a RealmObjectProxy,
            // or the cast throws.
            if (mixerModel == null) {
                this.b.e().F(this.a.x);
                return;
            }
            this.b.a(mixerModel);
            this.b.e().e(this.a.x, ((RealmObjectProxy) mixerModel).a().e().N());
        } else if (this.b.b()) {
            // In the second branch, a name listed in c() causes the whole write to be skipped.
            // Otherwise an unmanaged mixer model is first passed through realm.d0, and the object
            // that returns is the one linked, so plain objects are accepted here.
            if (!this.b.c().contains("paramsSecA")) {
                if (mixerModel != null && !RealmObject.isManaged(mixerModel)) {
                    mixerModel = (CNPStyleMixerModel) realm.d0(mixerModel);
                }
                Row row = this.b.e();
                if (mixerModel == null) {
                    row.F(this.a.x);
                    return;
                }
                this.b.a(mixerModel);
                row.c().L(this.a.x, row.N(), ((RealmObjectProxy) mixerModel).a().e().N(), true);
            }
        }
    }

    @Override
    public void realmSet$paramsSecB(CNPStyleMixerModel mixerModel) {
        Realm realm = (Realm) this.b.d();
        // paramsSecB repeats paramsSecA's logic on link column y, with "paramsSecB" checked
        // against c().
        if (!this.b.f()) {
            this.b.d().f();
            if (mixerModel == null) {
                this.b.e().F(this.a.y);
                return;
            }
            this.b.a(mixerModel);
            this.b.e().e(this.a.y, ((RealmObjectProxy) mixerModel).a().e().N());
        } else if (this.b.b()) {
            if (!this.b.c().contains("paramsSecB")) {
                if (mixerModel != null && !RealmObject.isManaged(mixerModel)) {
                    mixerModel = (CNPStyleMixerModel) realm.d0(mixerModel);
                }
                Row row = this.b.e();
                if (mixerModel == null) {
                    row.F(this.a.y);
                    return;
                }
                this.b.a(mixerModel);
                row.c().L(this.a.y, row.N(), ((RealmObjectProxy) mixerModel).a().e().N(), true);
            }
        }
    }

    @Override
    public void realmSet$paramsSecC(CNPStyleMixerModel mixerModel) {
        Realm realm = (Realm) this.b.d();
        // paramsSecC repeats the same logic on link column z, with "paramsSecC" checked against
        // c().
        if (!this.b.f()) {
            this.b.d().f();
            if (mixerModel == null) {
                this.b.e().F(this.a.z);
                return;
            }
            this.b.a(mixerModel);
            this.b.e().e(this.a.z, ((RealmObjectProxy) mixerModel).a().e().N());
        } else if (this.b.b()) {
            if (!this.b.c().contains("paramsSecC")) {
                if (mixerModel != null && !RealmObject.isManaged(mixerModel)) {
                    mixerModel = (CNPStyleMixerModel) realm.d0(mixerModel);
                }
                Row row = this.b.e();
                if (mixerModel == null) {
                    row.F(this.a.z);
                    return;
                }
                this.b.a(mixerModel);
                row.c().L(this.a.z, row.N(), ((RealmObjectProxy) mixerModel).a().e().N(), true);
            }
        }
    }

    @Override
    public void realmSet$paramsSecD(CNPStyleMixerModel mixerModel) {
        Realm realm = (Realm) this.b.d();
        // paramsSecD repeats the same logic on link column A, with "paramsSecD" checked against
        // c().
        if (!this.b.f()) {
            this.b.d().f();
            if (mixerModel == null) {
                this.b.e().F(this.a.A);
                return;
            }
            this.b.a(mixerModel);
            this.b.e().e(this.a.A, ((RealmObjectProxy) mixerModel).a().e().N());
        } else if (this.b.b()) {
            if (!this.b.c().contains("paramsSecD")) {
                if (mixerModel != null && !RealmObject.isManaged(mixerModel)) {
                    mixerModel = (CNPStyleMixerModel) realm.d0(mixerModel);
                }
                Row row = this.b.e();
                if (mixerModel == null) {
                    row.F(this.a.A);
                    return;
                }
                this.b.a(mixerModel);
                row.c().L(this.a.A, row.N(), ((RealmObjectProxy) mixerModel).a().e().N(), true);
            }
        }
    }

    @Override
    public void realmSet$path(String str) {
        // path uses the same two String branches as the other text setters, on column f.
        if (!this.b.f()) {
            this.b.d().f();
            if (str == null) {
                this.b.e().k(this.a.f);
            } else {
                this.b.e().a(this.a.f, str);
            }
        } else if (this.b.b()) {
            Row row = this.b.e();
            if (str == null) {
                row.c().N(this.a.f, row.N(), true);
            } else {
                row.c().O(this.a.f, row.N(), str, true);
            }
        }
    }

    @Override
    public void realmSet$title_cn(String str) {
        if (!this.b.f()) {
            this.b.d().f();
            if (str == null) {
                this.b.e().k(this.a.j);
            } else {
                this.b.e().a(this.a.j, str);
            }
        } else if (this.b.b()) {
            Row row = this.b.e();
            if (str == null) {
                row.c().N(this.a.j, row.N(), true);
            } else {
                row.c().O(this.a.j, row.N(), str, true);
            }
        }
    }

    @Override
    public void realmSet$title_en(String str) {
        if (!this.b.f()) {
            this.b.d().f();
            if (str == null) {
                this.b.e().k(this.a.i);
            } else {
                this.b.e().a(this.a.i, str);
            }
        } else if (this.b.b()) {
            Row row = this.b.e();
            if (str == null) {
                row.c().N(this.a.i, row.N(), true);
            } else {
                row.c().O(this.a.i, row.N(), str, true);
            }
        }
    }

    @Override
    public void realmSet$title_jp(String str) {
        if (!this.b.f()) {
            this.b.d().f();
            if (str == null) {
                this.b.e().k(this.a.h);
            } else {
                this.b.e().a(this.a.h, str);
            }
        } else if (this.b.b()) {
            Row row = this.b.e();
            if (str == null) {
                row.c().N(this.a.h, row.N(), true);
            } else {
                row.c().O(this.a.h, row.N(), str, true);
            }
        }
    }

    @Override
    public void realmSet$type(String str) {
        if (!this.b.f()) {
            this.b.d().f();
            if (str == null) {
                this.b.e().k(this.a.k);
            } else {
                this.b.e().a(this.a.k, str);
            }
        } else if (this.b.b()) {
            Row row = this.b.e();
            if (str == null) {
                row.c().N(this.a.k, row.N(), true);
            } else {
                row.c().O(this.a.k, row.N(), str, true);
            }
        }
    }

    @Override
    public String toString() {
        // An invalid object gives a fixed string, and no column is read, because every getter
        // below would touch the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Linked mixer models appear only as the word CNPStyleMixerModel or as null, never with
        // their contents. Each non-null String getter is called twice, once for the null check and
        // once for the text.
        return "CNPStyleModel = proxy[{id:" + realmGet$id() + "},"
                + "{path:" + (realmGet$path() != null ? realmGet$path() : "null") + "},"
                + "{gid:" + realmGet$gid() + "},"
                + "{title_jp:" + (realmGet$title_jp() != null ? realmGet$title_jp() : "null") + "},"
                + "{title_en:" + (realmGet$title_en() != null ? realmGet$title_en() : "null") + "},"
                + "{title_cn:" + (realmGet$title_cn() != null ? realmGet$title_cn() : "null") + "},"
                + "{type:" + (realmGet$type() != null ? realmGet$type() : "null") + "},"
                + "{category1_id:" + (realmGet$category1_id() != null ? realmGet$category1_id() : "null") + "},"
                + "{category1_jp:" + (realmGet$category1_jp() != null ? realmGet$category1_jp() : "null") + "},"
                + "{category1_en:" + (realmGet$category1_en() != null ? realmGet$category1_en() : "null") + "},"
                + "{category1_cn:" + (realmGet$category1_cn() != null ? realmGet$category1_cn() : "null") + "},"
                + "{category2_id:" + (realmGet$category2_id() != null ? realmGet$category2_id() : "null") + "},"
                + "{category2_jp:" + (realmGet$category2_jp() != null ? realmGet$category2_jp() : "null") + "},"
                + "{category2_en:" + (realmGet$category2_en() != null ? realmGet$category2_en() : "null") + "},"
                + "{category2_cn:" + (realmGet$category2_cn() != null ? realmGet$category2_cn() : "null") + "},"
                + "{iconID:" + (realmGet$iconID() != null ? realmGet$iconID() : "null") + "},"
                + "{default_bpm:" + realmGet$default_bpm() + "},"
                + "{default_ts_n:" + realmGet$default_ts_n() + "},"
                + "{default_ts_d:" + realmGet$default_ts_d() + "},"
                + "{paramsSecA:" + (realmGet$paramsSecA() != null ? "CNPStyleMixerModel" : "null") + "},"
                + "{paramsSecB:" + (realmGet$paramsSecB() != null ? "CNPStyleMixerModel" : "null") + "},"
                + "{paramsSecC:" + (realmGet$paramsSecC() != null ? "CNPStyleMixerModel" : "null") + "},"
                + "{paramsSecD:" + (realmGet$paramsSecD() != null ? "CNPStyleMixerModel" : "null") + "},"
                + "{isFavorite:" + realmGet$isFavorite() + "}]";
    }
}
