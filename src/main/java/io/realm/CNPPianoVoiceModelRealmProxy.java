/*
 * Stores piano voice settings as rows of a 24-column Realm table and reads them back. The nested
 * column-info class resolves one column key per property from the schema, and every accessor and
 * bulk writer reaches columns through those keys. Copying into a Realm goes through d, which
 * returns an object already held by this Realm unchanged, overwrites a row with the same id
 * through l, or inserts a new row through c. i and j write straight to the native table and return
 * a row key, and f builds a detached copy. d and k hand the realm, row and column info to the
 * object context from BaseRealm.E before constructing a proxy and call a() on it afterwards; b()
 * reads that same context to bind the instance.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;

import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Extends the plain model, so it can be passed anywhere a CNPPianoVoiceModel is expected, while
 * every realmGet$/realmSet$ override goes through a Row instead.
 */
public class CNPPianoVoiceModelRealmProxy extends CNPPianoVoiceModel
    implements RealmObjectProxy {

    /**
     * Keeps one long column key per persisted property, taken from the schema once so accessors
     * never look a column up by name.
     */
    public static final class a_2 extends ColumnInfo {

        /**
         * e through B follow the 24 properties in the order g() declares them; e is id, the column
         * d, i and j search by, and B is iconID.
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
        public long o;
        public long p;
        public long q;
        public long r;
        public long s;
        public long t;
        public long u;
        public long v;
        public long w;
        public long x;
        public long y;
        public long z;
        public long A;
        public long B;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 24 must equal the number of properties assigned below and the count passed to
            // the schema builder in g(); adding a property means raising all of them together.
            super(24);
            // Looks up the object schema by the same class-name string that g() registers for the
            // table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CNPPianoVoiceModel");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("displayOrder", "displayOrder", objectSchemaInfo);
            this.g = a("voiceNum", "voiceNum", objectSchemaInfo);
            this.h = a("title_en", "title_en", objectSchemaInfo);
            this.i = a("title_jp", "title_jp", objectSchemaInfo);
            this.j = a("isVRM", "isVRM", objectSchemaInfo);
            this.k = a("lidEnable", "lidEnable", objectSchemaInfo);
            this.l = a("keyOffSamplingEnabled", "keyOffSamplingEnabled", objectSchemaInfo);
            this.m = a("grandExpressionModelingEnabled", "grandExpressionModelingEnabled", objectSchemaInfo);
            this.n = a("VRMOnOff", "VRMOnOff", objectSchemaInfo);
            this.o = a("VRMDamperReson", "VRMDamperReson", objectSchemaInfo);
            this.p = a("VRMStringReson", "VRMStringReson", objectSchemaInfo);
            this.q = a("pianoVRMAliquoteResonance", "pianoVRMAliquoteResonance", objectSchemaInfo);
            this.r = a("pianoVRMBodyResonance", "pianoVRMBodyResonance", objectSchemaInfo);
            this.s = a("damperNoiseOnOff", "damperNoiseOnOff", objectSchemaInfo);
            this.t = a("revDepth", "revDepth", objectSchemaInfo);
            this.u = a("keyOffSampling", "keyOffSampling", objectSchemaInfo);
            this.v = a("lidPosition", "lidPosition", objectSchemaInfo);
            this.w = a("brightness", "brightness", objectSchemaInfo);
            this.x = a("keyTune", "keyTune", objectSchemaInfo);
            this.y = a("keyVolume", "keyVolume", objectSchemaInfo);
            this.z = a("damperResonanceOnOff", "damperResonanceOnOff", objectSchemaInfo);
            this.A = a("apvOnOff", "apvOnOff", objectSchemaInfo);
            this.B = a("iconID", "iconID", objectSchemaInfo);
        }

        /**
         * Copies every key from one column-info instance into another; both arguments are cast to
         * a_2, so anything else fails with ClassCastException.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CNPPianoVoiceModelRealmProxy.a_2 src = (CNPPianoVoiceModelRealmProxy.a_2) rawSrc;
            final CNPPianoVoiceModelRealmProxy.a_2 dst = (CNPPianoVoiceModelRealmProxy.a_2) rawDst;
            // A key left out of this list keeps its old value in dst, so each new column field
            // needs its own line here.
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
            dst.x = src.x;
            dst.y = src.y;
            dst.z = src.z;
            dst.A = src.A;
            dst.B = src.B;
        }
    }

    /**
     * Built once when the class loads; h() returns this instance rather than calling g() again.
     */
    public static final OsObjectSchemaInfo c = g();
    /**
     * Column info for this instance, set only by b(); each accessor reads its column key from
     * here, so b() must have run before any getter or setter.
     */
    public CNPPianoVoiceModelRealmProxy.a_2 a;
    /**
     * Set only by b(), which does nothing once this is non-null; a() returns it, and hashCode and
     * equals take the realm and row from it.
     */
    public t1_2 b;

    public CNPPianoVoiceModelRealmProxy() {
        b.h();
    }

    // Inserts a new row filled from the given object.
    public static CNPPianoVoiceModel c(Realm realm, CNPPianoVoiceModelRealmProxy.a_2 columnInfo, CNPPianoVoiceModel newObject, boolean update,
            Map cache, Set flags) {
        // An input already copied during this pass returns its earlier managed result, so one
        // unmanaged instance seen twice maps to one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CNPPianoVoiceModel) cachedRealmObject;
        }
        // The builder collects all 24 values against the table and the caller's flags before any
        // row is created.
        Table table = realm.k0(CNPPianoVoiceModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // h0 takes every integer property, m0 every string and c0 every boolean; a new property
        // must use the setter matching its type, and id is supplied here as an ordinary value.
        builder.h0(columnInfo.e, newObject.realmGet$id());
        builder.h0(columnInfo.f, newObject.realmGet$displayOrder());
        builder.h0(columnInfo.g, newObject.realmGet$voiceNum());
        builder.m0(columnInfo.h, newObject.realmGet$title_en());
        builder.m0(columnInfo.i, newObject.realmGet$title_jp());
        builder.c0(columnInfo.j, newObject.realmGet$isVRM());
        builder.c0(columnInfo.k, newObject.realmGet$lidEnable());
        builder.c0(columnInfo.l, newObject.realmGet$keyOffSamplingEnabled());
        builder.c0(columnInfo.m, newObject.realmGet$grandExpressionModelingEnabled());
        builder.c0(columnInfo.n, newObject.realmGet$VRMOnOff());
        builder.h0(columnInfo.o, newObject.realmGet$VRMDamperReson());
        builder.h0(columnInfo.p, newObject.realmGet$VRMStringReson());
        builder.h0(columnInfo.q, newObject.realmGet$pianoVRMAliquoteResonance());
        builder.h0(columnInfo.r, newObject.realmGet$pianoVRMBodyResonance());
        builder.c0(columnInfo.s, newObject.realmGet$damperNoiseOnOff());
        builder.h0(columnInfo.t, newObject.realmGet$revDepth());
        builder.h0(columnInfo.u, newObject.realmGet$keyOffSampling());
        builder.h0(columnInfo.v, newObject.realmGet$lidPosition());
        builder.h0(columnInfo.w, newObject.realmGet$brightness());
        builder.m0(columnInfo.x, newObject.realmGet$keyTune());
        builder.m0(columnInfo.y, newObject.realmGet$keyVolume());
        builder.c0(columnInfo.z, newObject.realmGet$damperResonanceOnOff());
        builder.c0(columnInfo.A, newObject.realmGet$apvOnOff());
        builder.m0(columnInfo.B, newObject.realmGet$iconID());
        // k receives the Row returned by n0 and wraps it in a fresh proxy, so the method returns
        // that managed proxy, not the input object.
        CNPPianoVoiceModelRealmProxy managedCopy = k(realm, builder.n0());
        // The cache maps the input to its managed copy, so later lookups here or in d return it
        // without inserting again.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    // Copies the object into the Realm, updating an existing row with the same primary key when asked to.
    public static CNPPianoVoiceModel d(Realm realm, CNPPianoVoiceModelRealmProxy.a_2 columnInfo, CNPPianoVoiceModel object, boolean update,
            Map cache, Set flags) {
        // Only proxies that are not frozen can take the early return below; a frozen object, or
        // any plain model, always goes on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null) {
                BaseRealm otherRealm = proxy.a().d();
                // An object whose realm has a different v is rejected with
                // IllegalArgumentException before anything is read or written.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When both realms report equal G() values, the object already lives here and is
                // returned unchanged, with no cache entry added.
                if (otherRealm.G().equals(realm.G())) {
                    return object;
                }
            }
        }
        // The context is fetched before the cache check but is only used in the update branch
        // below.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CNPPianoVoiceModel) cachedRealmObject;
        }
        CNPPianoVoiceModelRealmProxy realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.k0(CNPPianoVoiceModel.class);
            // Searches the id column for the object's id; -1 means no row holds it, so even with
            // update set the copy falls back to insertion through c.
            long rowKey = table.f(columnInfo.e, object.realmGet$id());
            if (rowKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The found row and column info go into the context before the proxy is
                    // constructed, and the proxy is cached before l writes its fields.
                    objectContext.g(realm, table.u(rowKey), columnInfo, false, Collections.emptyList());
                    realmObject = new CNPPianoVoiceModelRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    // The finally block calls a() on the context even when constructing the proxy
                    // throws.
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        // Example: with update true and id 7 present, l overwrites that row and returns the proxy
        // built above; with id 7 absent, or update false, c inserts a new row.
        return canUpdate ? l(realm, columnInfo, realmObject, object, cache, flags)
                : c(realm, columnInfo, object, update, cache, flags);
    }

    public static CNPPianoVoiceModelRealmProxy.a_2 e(OsSchemaInfo schemaInfo) {
        return new CNPPianoVoiceModelRealmProxy.a_2(schemaInfo);
    }

    // Builds an unmanaged copy of the object, as long as the current depth does not pass the maximum depth.
    public static CNPPianoVoiceModel f(CNPPianoVoiceModel realmObject, int currentDepth, int maxDepth, Map cache) {
        // Past maxDepth or on null the method returns null from the end. Example: maxDepth 0
        // copies at currentDepth 0 but returns null at currentDepth 1.
        if (currentDepth <= maxDepth && realmObject != null) {
            // The cache is keyed by the managed object and stores the depth it was reached at
            // together with its detached copy.
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            CNPPianoVoiceModel unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new CNPPianoVoiceModel();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                // A copy first made at a depth no deeper than now is reused as is; one first made
                // deeper, for example at 3 and now reached at 1, is refilled and its depth lowered
                // to 1.
                if (currentDepth >= cachedObject.a) {
                    return (CNPPianoVoiceModel) cachedObject.b;
                }
                unmanagedObject = (CNPPianoVoiceModel) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).a().d();
            // Every property is a number, boolean or string, so the copy follows no links and the
            // depth limit only matters for this top-level call.
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$displayOrder(realmObject.realmGet$displayOrder());
            unmanagedObject.realmSet$voiceNum(realmObject.realmGet$voiceNum());
            unmanagedObject.realmSet$title_en(realmObject.realmGet$title_en());
            unmanagedObject.realmSet$title_jp(realmObject.realmGet$title_jp());
            unmanagedObject.realmSet$isVRM(realmObject.realmGet$isVRM());
            unmanagedObject.realmSet$lidEnable(realmObject.realmGet$lidEnable());
            unmanagedObject.realmSet$keyOffSamplingEnabled(realmObject.realmGet$keyOffSamplingEnabled());
            unmanagedObject.realmSet$grandExpressionModelingEnabled(realmObject.realmGet$grandExpressionModelingEnabled());
            unmanagedObject.realmSet$VRMOnOff(realmObject.realmGet$VRMOnOff());
            unmanagedObject.realmSet$VRMDamperReson(realmObject.realmGet$VRMDamperReson());
            unmanagedObject.realmSet$VRMStringReson(realmObject.realmGet$VRMStringReson());
            unmanagedObject.realmSet$pianoVRMAliquoteResonance(realmObject.realmGet$pianoVRMAliquoteResonance());
            unmanagedObject.realmSet$pianoVRMBodyResonance(realmObject.realmGet$pianoVRMBodyResonance());
            unmanagedObject.realmSet$damperNoiseOnOff(realmObject.realmGet$damperNoiseOnOff());
            unmanagedObject.realmSet$revDepth(realmObject.realmGet$revDepth());
            unmanagedObject.realmSet$keyOffSampling(realmObject.realmGet$keyOffSampling());
            unmanagedObject.realmSet$lidPosition(realmObject.realmGet$lidPosition());
            unmanagedObject.realmSet$brightness(realmObject.realmGet$brightness());
            unmanagedObject.realmSet$keyTune(realmObject.realmGet$keyTune());
            unmanagedObject.realmSet$keyVolume(realmObject.realmGet$keyVolume());
            unmanagedObject.realmSet$damperResonanceOnOff(realmObject.realmGet$damperResonanceOnOff());
            unmanagedObject.realmSet$apvOnOff(realmObject.realmGet$apvOnOff());
            unmanagedObject.realmSet$iconID(realmObject.realmGet$iconID());
            return unmanagedObject;
        }
        return null;
    }

    // Describes the schema of the CNPPianoVoiceModel table.
    public static OsObjectSchemaInfo g() {
        // Declares the class name with 24 persisted properties; the 24 matches super(24) in a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CNPPianoVoiceModel", false, 24, 0);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // The first boolean is true only for id, the column d, i and j search by; the last boolean
        // is false only for the five string properties.
        builder.b("", "id", integerType, true, false, true);
        builder.b("", "displayOrder", integerType, false, false, true);
        builder.b("", "voiceNum", integerType, false, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        // title_en, title_jp, keyTune, keyVolume and iconID are the only properties whose writers
        // in i, j and the setters check for null.
        builder.b("", "title_en", stringType, false, false, false);
        builder.b("", "title_jp", stringType, false, false, false);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.b("", "isVRM", booleanType, false, false, true);
        builder.b("", "lidEnable", booleanType, false, false, true);
        builder.b("", "keyOffSamplingEnabled", booleanType, false, false, true);
        builder.b("", "grandExpressionModelingEnabled", booleanType, false, false, true);
        builder.b("", "VRMOnOff", booleanType, false, false, true);
        builder.b("", "VRMDamperReson", integerType, false, false, true);
        builder.b("", "VRMStringReson", integerType, false, false, true);
        builder.b("", "pianoVRMAliquoteResonance", integerType, false, false, true);
        builder.b("", "pianoVRMBodyResonance", integerType, false, false, true);
        builder.b("", "damperNoiseOnOff", booleanType, false, false, true);
        builder.b("", "revDepth", integerType, false, false, true);
        builder.b("", "keyOffSampling", integerType, false, false, true);
        builder.b("", "lidPosition", integerType, false, false, true);
        builder.b("", "brightness", integerType, false, false, true);
        builder.b("", "keyTune", stringType, false, false, false);
        builder.b("", "keyVolume", stringType, false, false, false);
        builder.b("", "damperResonanceOnOff", booleanType, false, false, true);
        builder.b("", "apvOnOff", booleanType, false, false, true);
        builder.b("", "iconID", stringType, false, false, false);
        // The result is stored in the static field c at class load, so g() normally runs once.
        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        return c;
    }

    // Inserts the object as a new row; a row with the same primary key is an error.
    public static long i(Realm realm, CNPPianoVoiceModel object, Map cache) {
        // An unfrozen proxy whose realm reports the same G() value is not written again; the
        // method returns N() from its row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
                return proxy.a().e().N();
            }
        }
        Table table = realm.k0(CNPPianoVoiceModel.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's O() registry for this class, not from a proxy
        // instance, since the input may be unmanaged.
        CNPPianoVoiceModelRealmProxy.a_2 columnInfo = (CNPPianoVoiceModelRealmProxy.a_2) realm.O().f(CNPPianoVoiceModel.class);
        long pkColumnKey = columnInfo.e;
        Integer primaryKeyValue = object.realmGet$id();
        long nativeFindFirstInt;
        if (primaryKeyValue != null) {
            nativeFindFirstInt = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        } else {
            nativeFindFirstInt = -1L;
        }
        // A missing id creates a new row holding that id; a present one goes to Table.Q and no
        // field is written for it.
        if (nativeFindFirstInt == -1L) {
            nativeFindFirstInt = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            Table.Q(primaryKeyValue);
        }
        // The cache value here is the row key as a boxed Long, while c and d store proxies.
        cache.put(object, nativeFindFirstInt);
        // Every native setter in this method passes false as its last argument.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, nativeFindFirstInt, object.realmGet$displayOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, nativeFindFirstInt, object.realmGet$voiceNum(), false);
        String titleEn = object.realmGet$title_en();
        // A null string is skipped, so the new row's column keeps whatever value it was created
        // with; j writes an explicit null instead.
        if (titleEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, nativeFindFirstInt, titleEn, false);
        }
        String titleJp = object.realmGet$title_jp();
        if (titleJp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, nativeFindFirstInt, titleJp, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, nativeFindFirstInt, object.realmGet$isVRM(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, nativeFindFirstInt, object.realmGet$lidEnable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, nativeFindFirstInt,
                object.realmGet$keyOffSamplingEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, nativeFindFirstInt,
                object.realmGet$grandExpressionModelingEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, nativeFindFirstInt, object.realmGet$VRMOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, nativeFindFirstInt, object.realmGet$VRMDamperReson(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, nativeFindFirstInt, object.realmGet$VRMStringReson(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q, nativeFindFirstInt,
                object.realmGet$pianoVRMAliquoteResonance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, nativeFindFirstInt,
                object.realmGet$pianoVRMBodyResonance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, nativeFindFirstInt, object.realmGet$damperNoiseOnOff(),
                false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t, nativeFindFirstInt, object.realmGet$revDepth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.u, nativeFindFirstInt, object.realmGet$keyOffSampling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.v, nativeFindFirstInt, object.realmGet$lidPosition(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.w, nativeFindFirstInt, object.realmGet$brightness(), false);
        String keyTune = object.realmGet$keyTune();
        if (keyTune != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, nativeFindFirstInt, keyTune, false);
        }
        String keyVolume = object.realmGet$keyVolume();
        if (keyVolume != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, nativeFindFirstInt, keyVolume, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, nativeFindFirstInt,
                object.realmGet$damperResonanceOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.A, nativeFindFirstInt, object.realmGet$apvOnOff(), false);
        String iconId = object.realmGet$iconID();
        if (iconId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, nativeFindFirstInt, iconId, false);
        }
        return nativeFindFirstInt;
    }

    // Inserts the object or overwrites the row that has the same primary key.
    public static long j(Realm realm, CNPPianoVoiceModel object, Map cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
                // As in i, an object already managed by this realm returns N() from its row and
                // nothing is rewritten.
                return proxy.a().e().N();
            }
        }
        Table table = realm.k0(CNPPianoVoiceModel.class);
        long tableNativePtr = table.getNativePtr();
        CNPPianoVoiceModelRealmProxy.a_2 columnInfo = (CNPPianoVoiceModelRealmProxy.a_2) realm.O().f(CNPPianoVoiceModel.class);
        long pkColumnKey = columnInfo.e;
        long nativeFindFirstInt;
        if (Integer.valueOf(object.realmGet$id()) != null) {
            nativeFindFirstInt = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        } else {
            nativeFindFirstInt = -1L;
        }
        // A found row is reused and all 23 non-key columns are overwritten; otherwise a row with
        // the id is created first.
        long rowKey = nativeFindFirstInt == -1L
                ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(object.realmGet$id()))
                : nativeFindFirstInt;
        // Like i, the cache stores the row key, not a proxy.
        cache.put(object, rowKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowKey, object.realmGet$displayOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowKey, object.realmGet$voiceNum(), false);
        // Unlike i, null is written explicitly, so an existing row that had a title_en loses it
        // when the new object has none.
        String titleEn = object.realmGet$title_en();
        if (titleEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, titleEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
        }
        String titleJp = object.realmGet$title_jp();
        if (titleJp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, titleJp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowKey, object.realmGet$isVRM(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowKey, object.realmGet$lidEnable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowKey, object.realmGet$keyOffSamplingEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowKey, object.realmGet$grandExpressionModelingEnabled(),
                false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowKey, object.realmGet$VRMOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowKey, object.realmGet$VRMDamperReson(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowKey, object.realmGet$VRMStringReson(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowKey, object.realmGet$pianoVRMAliquoteResonance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowKey, object.realmGet$pianoVRMBodyResonance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowKey, object.realmGet$damperNoiseOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t, rowKey, object.realmGet$revDepth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.u, rowKey, object.realmGet$keyOffSampling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.v, rowKey, object.realmGet$lidPosition(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.w, rowKey, object.realmGet$brightness(), false);
        // keyTune, keyVolume and iconID below follow the same rule: a null value clears the column
        // on the reused row.
        String keyTune = object.realmGet$keyTune();
        if (keyTune != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowKey, keyTune, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowKey, false);
        }
        String keyVolume = object.realmGet$keyVolume();
        if (keyVolume != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowKey, keyVolume, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowKey, object.realmGet$damperResonanceOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowKey, object.realmGet$apvOnOff(), false);
        String iconId = object.realmGet$iconID();
        if (iconId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, rowKey, iconId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.B, rowKey, false);
        }
        return rowKey;
    }

    // Wraps the given row in a new proxy instance.
    public static CNPPianoVoiceModelRealmProxy k(BaseRealm realm, Row row) {
        // Same order as d's update branch: the row and this class's column info from O() go into
        // the context, the proxy is constructed, then a() is called on the context.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        objectContext.g(realm, row, realm.O().f(CNPPianoVoiceModel.class), false, Collections.emptyList());
        CNPPianoVoiceModelRealmProxy proxy = new CNPPianoVoiceModelRealmProxy();
        objectContext.a();
        return proxy;
    }

    // Overwrites the existing row of realmObject with the values of newObject.
    public static CNPPianoVoiceModel l(Realm realm, CNPPianoVoiceModelRealmProxy.a_2 columnInfo, CNPPianoVoiceModel realmObject,
            CNPPianoVoiceModel newObject, Map cache, Set flags) {
        // Fills a fresh builder with every value of newObject, in the same order and with the same
        // typed setters as c.
        Table table = realm.k0(CNPPianoVoiceModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is written too, with the same value that found the row in d, so the key does not
        // change.
        builder.h0(columnInfo.e, newObject.realmGet$id());
        builder.h0(columnInfo.f, newObject.realmGet$displayOrder());
        builder.h0(columnInfo.g, newObject.realmGet$voiceNum());
        builder.m0(columnInfo.h, newObject.realmGet$title_en());
        builder.m0(columnInfo.i, newObject.realmGet$title_jp());
        builder.c0(columnInfo.j, newObject.realmGet$isVRM());
        builder.c0(columnInfo.k, newObject.realmGet$lidEnable());
        builder.c0(columnInfo.l, newObject.realmGet$keyOffSamplingEnabled());
        builder.c0(columnInfo.m, newObject.realmGet$grandExpressionModelingEnabled());
        builder.c0(columnInfo.n, newObject.realmGet$VRMOnOff());
        builder.h0(columnInfo.o, newObject.realmGet$VRMDamperReson());
        builder.h0(columnInfo.p, newObject.realmGet$VRMStringReson());
        builder.h0(columnInfo.q, newObject.realmGet$pianoVRMAliquoteResonance());
        builder.h0(columnInfo.r, newObject.realmGet$pianoVRMBodyResonance());
        builder.c0(columnInfo.s, newObject.realmGet$damperNoiseOnOff());
        builder.h0(columnInfo.t, newObject.realmGet$revDepth());
        builder.h0(columnInfo.u, newObject.realmGet$keyOffSampling());
        builder.h0(columnInfo.v, newObject.realmGet$lidPosition());
        builder.h0(columnInfo.w, newObject.realmGet$brightness());
        builder.m0(columnInfo.x, newObject.realmGet$keyTune());
        builder.m0(columnInfo.y, newObject.realmGet$keyVolume());
        builder.c0(columnInfo.z, newObject.realmGet$damperResonanceOnOff());
        builder.c0(columnInfo.A, newObject.realmGet$apvOnOff());
        builder.m0(columnInfo.B, newObject.realmGet$iconID());
        // c takes n0's row as a new object; here o0's result is discarded and the proxy bound to
        // the found row in d is returned.
        builder.o0();
        return realmObject;
    }

    @SuppressWarnings("cast")
    @Override
    public void b() {
        // Runs once per instance: with b already set, the method returns at once and does not read
        // the context again.
        if (this.b != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // The column info that d and k handed to the context comes back here through c() and is
        // cast to a_2, which is why both must be built for this model.
        this.a = (CNPPianoVoiceModelRealmProxy.a_2) context.c();
        // The new t1_2 receives this proxy, and the four calls after it copy the context's e(),
        // f(), b() and d() values into it.
        this.b = new t1_2(this);
        b.j(context.e());
        b.k(context.f());
        b.g(context.b());
        b.i(context.d());
    }

    @Override
    public int realmGet$id() {
        // Every getter and setter calls f() on the BaseRealm from b.d() before it touches the row.
        b.d().f();
        // The long read from the id column is narrowed to int; a value written through this
        // class's int setters comes back exactly, e.g. 300 stays 300.
        return (int) b.e().A(a.e);
    }

    @Override
    public void realmSet$id(int value) {
        // While b.f() is true, id writes are ignored; otherwise f() on the realm runs first, then
        // the RealmException is always thrown.
        if (b.f()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they are set.
        b.d().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$displayOrder() {
        b.d().f();
        return (int) b.e().A(a.f);
    }

    @Override
    public void realmSet$displayOrder(int value) {
        // Setters branch on b.f(): when it is true and b.b() is false the value is dropped without
        // error; when both are true it goes to row.c() with the row's N() and a trailing true.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().M(a.f, row.N(), value, true);
            return;
        }

        // When b.f() is false the write takes the direct path, calling f() on the realm and then
        // writing the int through the Row with f.
        b.d().f();
        b.e().f(a.f, value);
    }

    @Override
    public int realmGet$voiceNum() {
        b.d().f();
        return (int) b.e().A(a.g);
    }

    @Override
    public void realmSet$voiceNum(int value) {
        // Same two-path write as displayOrder, for column key g.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().M(a.g, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.g, value);
    }

    @Override
    public String realmGet$title_en() {
        // A column allowed to hold null returns null here, and toString prints "null" for it.
        b.d().f();
        return b.e().J(a.h);
    }

    @Override
    public void realmSet$title_en(String value) {
        // String setters keep the same two paths, with a null branch in each: N on row.c() or k on
        // the Row clears the column, otherwise O or a stores the text.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            if (value == null) {
                row.c().N(a.h, row.N(), true);
                return;
            }
            row.c().O(a.h, row.N(), value, true);
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.h);
            return;
        }
        b.e().a(a.h, value);
    }

    @Override
    public String realmGet$title_jp() {
        b.d().f();
        return b.e().J(a.i);
    }

    @Override
    public void realmSet$title_jp(String value) {
        // Same null-aware two-path write as title_en, for column key i.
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
    public boolean realmGet$isVRM() {
        b.d().f();
        return b.e().z(a.j);
    }

    @Override
    public void realmSet$isVRM(boolean value) {
        // Same two-path write as the int setters, carrying a boolean instead.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().I(a.j, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().v(a.j, value);
    }

    @Override
    public boolean realmGet$lidEnable() {
        b.d().f();
        return b.e().z(a.k);
    }

    @Override
    public void realmSet$lidEnable(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().I(a.k, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().v(a.k, value);
    }

    @Override
    public boolean realmGet$keyOffSamplingEnabled() {
        b.d().f();
        return b.e().z(a.l);
    }

    @Override
    public void realmSet$keyOffSamplingEnabled(boolean value) {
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
    public boolean realmGet$grandExpressionModelingEnabled() {
        b.d().f();
        return b.e().z(a.m);
    }

    @Override
    public void realmSet$grandExpressionModelingEnabled(boolean value) {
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
    public boolean realmGet$VRMOnOff() {
        b.d().f();
        return b.e().z(a.n);
    }

    @Override
    public void realmSet$VRMOnOff(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().I(a.n, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().v(a.n, value);
    }

    @Override
    public int realmGet$VRMDamperReson() {
        b.d().f();
        return (int) b.e().A(a.o);
    }

    @Override
    public void realmSet$VRMDamperReson(int value) {
        // Integer settings such as VRMDamperReson follow the displayOrder pattern exactly, only
        // the column key differs.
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

    @Override
    public int realmGet$VRMStringReson() {
        b.d().f();
        return (int) b.e().A(a.p);
    }

    @Override
    public void realmSet$VRMStringReson(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().M(a.p, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.p, value);
    }

    @Override
    public int realmGet$pianoVRMAliquoteResonance() {
        b.d().f();
        return (int) b.e().A(a.q);
    }

    @Override
    public void realmSet$pianoVRMAliquoteResonance(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().M(a.q, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.q, value);
    }

    @Override
    public int realmGet$pianoVRMBodyResonance() {
        b.d().f();
        return (int) b.e().A(a.r);
    }

    @Override
    public void realmSet$pianoVRMBodyResonance(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().M(a.r, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.r, value);
    }

    @Override
    public boolean realmGet$damperNoiseOnOff() {
        b.d().f();
        return b.e().z(a.s);
    }

    @Override
    public void realmSet$damperNoiseOnOff(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().I(a.s, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().v(a.s, value);
    }

    @Override
    public int realmGet$revDepth() {
        b.d().f();
        return (int) b.e().A(a.t);
    }

    @Override
    public void realmSet$revDepth(int value) {
        // revDepth, keyOffSampling, lidPosition and brightness each use this same int write with
        // their own keys t, u, v and w.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().M(a.t, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.t, value);
    }

    @Override
    public int realmGet$keyOffSampling() {
        b.d().f();
        return (int) b.e().A(a.u);
    }

    @Override
    public void realmSet$keyOffSampling(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().M(a.u, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.u, value);
    }

    @Override
    public int realmGet$lidPosition() {
        b.d().f();
        return (int) b.e().A(a.v);
    }

    @Override
    public void realmSet$lidPosition(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().M(a.v, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.v, value);
    }

    @Override
    public int realmGet$brightness() {
        b.d().f();
        return (int) b.e().A(a.w);
    }

    @Override
    public void realmSet$brightness(int value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().M(a.w, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().f(a.w, value);
    }

    @Override
    public String realmGet$keyTune() {
        b.d().f();
        return b.e().J(a.x);
    }

    @Override
    public void realmSet$keyTune(String value) {
        // keyTune is text, not a number, so it takes the string path with its null branch.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            if (value == null) {
                row.c().N(a.x, row.N(), true);
                return;
            }
            row.c().O(a.x, row.N(), value, true);
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.x);
            return;
        }
        b.e().a(a.x, value);
    }

    @Override
    public String realmGet$keyVolume() {
        b.d().f();
        return b.e().J(a.y);
    }

    @Override
    public void realmSet$keyVolume(String value) {
        // keyVolume is likewise text and can be cleared to null.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            if (value == null) {
                row.c().N(a.y, row.N(), true);
                return;
            }
            row.c().O(a.y, row.N(), value, true);
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.y);
            return;
        }
        b.e().a(a.y, value);
    }

    @Override
    public boolean realmGet$damperResonanceOnOff() {
        b.d().f();
        return b.e().z(a.z);
    }

    @Override
    public void realmSet$damperResonanceOnOff(boolean value) {
        // damperResonanceOnOff uses column key z, not the one for damperNoiseOnOff (s).
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().I(a.z, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().v(a.z, value);
    }

    @Override
    public boolean realmGet$apvOnOff() {
        b.d().f();
        return b.e().z(a.A);
    }

    @Override
    public void realmSet$apvOnOff(boolean value) {
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            row.c().I(a.A, row.N(), value, true);
            return;
        }

        b.d().f();
        b.e().v(a.A, value);
    }

    @Override
    public String realmGet$iconID() {
        b.d().f();
        return b.e().J(a.B);
    }

    @Override
    public void realmSet$iconID(String value) {
        // iconID is text and can be null, unlike the other id property.
        if (b.f()) {
            if (!b.b()) {
                return;
            }
            Row row = b.e();
            if (value == null) {
                row.c().N(a.B, row.N(), true);
                return;
            }
            row.c().O(a.B, row.N(), value, true);
            return;
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.B);
            return;
        }
        b.e().a(a.B, value);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns early, so no getter runs and the row is never read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces e.g. CNPPianoVoiceModel = proxy[{id:3},{displayOrder:0},...,{iconID:null}], one
        // braced pair per property in schema order.
        StringBuilder stringBuilder = new StringBuilder("CNPPianoVoiceModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayOrder:");
        stringBuilder.append(realmGet$displayOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNum:");
        stringBuilder.append(realmGet$voiceNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title_en:");
        // Each nullable string getter is called twice, once for the null test and once for the
        // text.
        stringBuilder.append(realmGet$title_en() != null ? realmGet$title_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title_jp:");
        stringBuilder.append(realmGet$title_jp() != null ? realmGet$title_jp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVRM:");
        stringBuilder.append(realmGet$isVRM());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lidEnable:");
        stringBuilder.append(realmGet$lidEnable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyOffSamplingEnabled:");
        stringBuilder.append(realmGet$keyOffSamplingEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{grandExpressionModelingEnabled:");
        stringBuilder.append(realmGet$grandExpressionModelingEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRMOnOff:");
        stringBuilder.append(realmGet$VRMOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRMDamperReson:");
        stringBuilder.append(realmGet$VRMDamperReson());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRMStringReson:");
        stringBuilder.append(realmGet$VRMStringReson());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pianoVRMAliquoteResonance:");
        stringBuilder.append(realmGet$pianoVRMAliquoteResonance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pianoVRMBodyResonance:");
        stringBuilder.append(realmGet$pianoVRMBodyResonance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{damperNoiseOnOff:");
        stringBuilder.append(realmGet$damperNoiseOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepth:");
        stringBuilder.append(realmGet$revDepth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyOffSampling:");
        stringBuilder.append(realmGet$keyOffSampling());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lidPosition:");
        stringBuilder.append(realmGet$lidPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brightness:");
        stringBuilder.append(realmGet$brightness());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyTune:");
        stringBuilder.append(realmGet$keyTune() != null ? realmGet$keyTune() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyVolume:");
        stringBuilder.append(realmGet$keyVolume() != null ? realmGet$keyVolume() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{damperResonanceOnOff:");
        stringBuilder.append(realmGet$damperResonanceOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apvOnOff:");
        stringBuilder.append(realmGet$apvOnOff());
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
        // Returns b as is, which is null until b() has run.
        return b;
    }

    @Override
    public int hashCode() {
        // Only the realm's G() value, the table name from r() and the row's N() feed the hash;
        // property values do not, so editing a field leaves the hash unchanged.
        String realmName = b.d().G();
        String tableName = b.e().c().r();
        long rowIndex = b.e().N();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit N() into 32 bits by XOR of its halves; N() of 5 adds 5, and N() of
        // 4294967296 (2^32) adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match is required, so a plain CNPPianoVoiceModel is never equal to a proxy
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        CNPPianoVoiceModelRealmProxy aCNPPianoVoiceModel = (CNPPianoVoiceModelRealmProxy)o;

        BaseRealm realm = b.d();
        BaseRealm otherRealm = aCNPPianoVoiceModel.b.d();
        String path = realm.G();
        String otherPath = otherRealm.G();
        // Null G() values on both sides count as equal; null on only one side does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Q() results are compared with != and the versions from getVersionID() with equals; both
        // checks go beyond hashCode's inputs, so equal proxies still hash alike.
        if (realm.Q() != otherRealm.Q()) return false;
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;

        String tableName = b.e().c().r();
        String otherTableName = aCNPPianoVoiceModel.b.e().c().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies with identical property values but different N() values are not equal, since
        // only the row's identity counts.
        if (b.e().N() != aCNPPianoVoiceModel.b.e().N()) return false;

        return true;
    }

}
