/*
 * Maps the fields of CNPVHarmonyModel onto a Realm table row. The realmGet$ and realmSet$ methods
 * read and write twelve columns, whose keys are held in the nested a_2. The static methods copy
 * plain objects into the table, write them by primary key, or build detached plain copies. Copying
 * goes through d: it returns an object that is already in place unchanged, sends a row matched by
 * id to l when updating, and sends everything else to c. k wraps a row in a new proxy after
 * handing the realm, row and column info to the context in BaseRealm.E, which b() reads to set a
 * and b. d, c and f check a caller-supplied cache map first, while i and j only record into one.
 */
package io.realm;

import com.dalratix.sp_front.repository.realm.datamodel.CNPVHarmonyModel;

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

public class CNPVHarmonyModelRealmProxy extends CNPVHarmonyModel implements RealmObjectProxy {
    // Expected schema of the CNPVHarmonyModel table
    public static final OsObjectSchemaInfo c = g();

    // Column keys of this proxy
    public CNPVHarmonyModelRealmProxy.a_2 a;
    // Realm and row this proxy is bound to
    public t1_2 b;

    @SuppressWarnings("unused")
    public CNPVHarmonyModelRealmProxy() {
        b.h();
    }

    /**
     * Fills a and b once from the context held in BaseRealm.E and returns at once if b is already
     * set. The cast of context.c() to a_2 assumes the context was prepared for CNPVHarmonyModel,
     * as k and d do by calling objectContext.g before they construct a proxy.
     */
    @Override
    public void b() {
        if (b != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        a = (CNPVHarmonyModelRealmProxy.a_2) context.c();
        b = new t1_2(this);
        b.j(context.e());
        b.k(context.f());
        b.g(context.b());
        b.i(context.d());
    }

    /**
     * Exposes b so that static methods can reach this object's realm and row, as d, i, j and f do
     * through a().d() and a().e().
     */
    @Override
    public t1_2 a() {
        return b;
    }


    /**
     *Returns the String value of the iconID field name
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$iconID() {
        // Every getter calls b.d().f() first and then reads the column whose key a holds, so b()
        // must have set a before any field is read. A String getter can return null, because the
        // String setters write nulls into these columns.
        b.d().f();
        return b.e().J(a.i);
    }

    /**
     *Returns the int value of the order field name
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$order() {
        b.d().f();
        // The column is read as a long and narrowed with (int). Values written by the int setters
        // were widened from int, so they come back unchanged, but a stored 4294967297 would read
        // as 1.
        return (int) b.e().A(a.f);
    }

    /**
     *Returns the String value of the descriptKey field name
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$descriptKey() {
        b.d().f();
        return b.e().J(a.j);
    }

    /**
     *Returns the String value of the name field name
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        b.d().f();
        return b.e().J(a.g);
    }

    /**
     *Returns the boolean value of the vhbalanceEnabled field name
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$vhbalanceEnabled() {
        b.d().f();
        // Boolean columns are read with z and need no conversion, unlike the int getters.
        return b.e().z(a.o);
    }

    /**
     *Returns the int value of the revDepthMic field name
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$revDepthMic() {
        b.d().f();
        return (int) b.e().A(a.p);
    }

    /**
     *Returns the boolean value of the vocalEffectOnOff field name
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$vocalEffectOnOff() {
        b.d().f();
        return b.e().z(a.l);
    }

    /**
     *Returns the int value of the vocalHarmonyHarmLevel field name
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$vocalHarmonyHarmLevel() {
        b.d().f();
        return (int) b.e().A(a.n);
    }

    /**
     *Returns the int value of the vocalHarmonyLeadLevel field name
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$vocalHarmonyLeadLevel() {
        b.d().f();
        return (int) b.e().A(a.m);
    }

    /**
     *Returns the int value of the id field name
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        b.d().f();
        // id is the primary-key column. d, i and j look rows up by this value, and realmSet$id
        // will not change it.
        return (int) b.e().A(a.e);
    }

    /**
     *Returns the String value of the name_jp field name
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$name_jp() {
        b.d().f();
        return b.e().J(a.h);
    }

    /**
     *Returns the boolean value of the vocalHarmonyOnOff field name
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$vocalHarmonyOnOff() {
        b.d().f();
        return b.e().z(a.k);
    }

    /**
     *Set a value for the String field name
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$iconID(String value) {
        // When b.f() is true, the write goes through the row's table, with row.N() as the row and
        // true as the last argument, but only if b.b() also holds; otherwise the call does
        // nothing. When b.f() is false, the code after this block runs instead.
        if (b.f()) {
            if (b.b() ) {
                Row row = b.e();
                // A null takes its own call (N on the table, k on the row) because the String
                // writers take the value itself. The primitive setters have no such branch.
                if (value == null) {
                    row.c().N(a.i,
                        row.N(), true);
                } else {
                    row.c().O(a.i,
                        row.N(), value, true);
                }
                return;
            } else {
                // Nothing to do.
                return;
            }
        }

        // Reached only when b.f() is false. b.d().f() runs before the row write, in the same order
        // the getters use.
        b.d().f();
        if (value == null) {
            b.e().k(a.i);
        } else {
            b.e().a(a.i, value);
        }
    }

    /**
     *Set a value for the int field name
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$order(int value) {
        if (b.f()) {
            if (b.b() ) {
                Row row = b.e();
                // The int is widened to long because both the table writer M and the row writer f
                // take long values.
                row.c().M(a.f,
                    row.N(), (long)value, true);
                return;
            } else {
                // Nothing to do.
                return;
            }
        }

        b.d().f();
        b.e().f(a.f, (long) value);
    }

    /**
     *Set a value for the String field name
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$descriptKey(String value) {
        // Same two-path and null split as realmSet$iconID, here on column j.
        if (b.f()) {
            if (b.b() ) {
                Row row = b.e();
                if (value == null) {
                    row.c().N(a.j,
                        row.N(), true);
                } else {
                    row.c().O(a.j,
                        row.N(), value, true);
                }
                return;
            } else {
                // Nothing to do.
                return;
            }
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.j);
        } else {
            b.e().a(a.j, value);
        }
    }

    /**
     *Set a value for the String field name
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$name(String value) {
        // Same pattern on column g; passing null stores null rather than leaving the old name.
        if (b.f()) {
            if (b.b() ) {
                Row row = b.e();
                if (value == null) {
                    row.c().N(a.g,
                        row.N(), true);
                } else {
                    row.c().O(a.g,
                        row.N(), value, true);
                }
                return;
            } else {
                // Nothing to do.
                return;
            }
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.g);
        } else {
            b.e().a(a.g, value);
        }
    }

    /**
     *Set a value for the boolean field name
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$vhbalanceEnabled(boolean value) {
        if (b.f()) {
            if (b.b() ) {
                Row row = b.e();
                row.c().I(a.o,
                    row.N(), (boolean)value, true);
                return;
            } else {
                // Nothing to do.
                return;
            }
        }

        b.d().f();
        b.e().v(a.o, (boolean) value);
    }

    /**
     *Set a value for the int field name
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$revDepthMic(int value) {
        // Same widening to long as realmSet$order, on column p.
        if (b.f()) {
            if (b.b() ) {
                Row row = b.e();
                row.c().M(a.p,
                    row.N(), (long)value, true);
                return;
            } else {
                // Nothing to do.
                return;
            }
        }

        b.d().f();
        b.e().f(a.p, (long) value);
    }

    /**
     *Set a value for the boolean field name
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$vocalEffectOnOff(boolean value) {
        if (b.f()) {
            if (b.b() ) {
                Row row = b.e();
                row.c().I(a.l,
                    row.N(), (boolean)value, true);
                return;
            } else {
                // Nothing to do.
                return;
            }
        }

        b.d().f();
        b.e().v(a.l, (boolean) value);
    }

    /**
     *Set a value for the int field name
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$vocalHarmonyHarmLevel(int value) {
        if (b.f()) {
            if (b.b() ) {
                Row row = b.e();
                row.c().M(a.n,
                    row.N(), (long)value, true);
                return;
            } else {
                // Nothing to do.
                return;
            }
        }

        b.d().f();
        b.e().f(a.n, (long) value);
    }

    /**
     *Set a value for the int field name
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$vocalHarmonyLeadLevel(int value) {
        if (b.f()) {
            if (b.b() ) {
                Row row = b.e();
                row.c().M(a.m,
                    row.N(), (long)value, true);
                return;
            } else {
                // Nothing to do.
                return;
            }
        }

        b.d().f();
        b.e().f(a.m, (long) value);
    }

    /**
     *Set a value for the int field name
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$id(int value) {
        // On the b.f() path this returns without writing. The other path throws after b.d().f(),
        // so a proxy's id is only ever set when its row is created, as c, i and j do by supplying
        // the id at creation.
        if (b.f()) {
            // Nothing to do.
            return;
        }

        b.d().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     *Set a value for the String field name
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$name_jp(String value) {
        // Same null split as the other String setters, on column h.
        if (b.f()) {
            if (b.b() ) {
                Row row = b.e();
                if (value == null) {
                    row.c().N(a.h,
                        row.N(), true);
                } else {
                    row.c().O(a.h,
                        row.N(), value, true);
                }
                return;
            } else {
                // Nothing to do.
                return;
            }
        }

        b.d().f();
        if (value == null) {
            b.e().k(a.h);
        } else {
            b.e().a(a.h, value);
        }
    }

    /**
     *Set a value for the boolean field name
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$vocalHarmonyOnOff(boolean value) {
        // Same boolean pattern as realmSet$vhbalanceEnabled, on column k.
        if (b.f()) {
            if (b.b() ) {
                Row row = b.e();
                row.c().I(a.k,
                    row.N(), (boolean)value, true);
                return;
            } else {
                // Nothing to do.
                return;
            }
        }

        b.d().f();
        b.e().v(a.k, (boolean) value);
    }


    /**
     * Hands out the cached c rather than building a new schema with g() each time.
     */
    public static OsObjectSchemaInfo h() {
        return c;
    }


    /**
     * Copies object into realm, or overwrites the row with the same id when update is true, and
     * returns the managed result.
     */
    public static CNPVHarmonyModel d(Realm realm, CNPVHarmonyModelRealmProxy.a_2 columnInfo, CNPVHarmonyModel object, boolean update, Map cache, Set flags) {
        // Frozen objects skip this check and are always copied. A live proxy attached to a realm
        // must have a v equal to realm.v or the copy is rejected, and one whose realm gives an
        // equal G() value is already in place and is returned as is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().d() != null) {
                final BaseRealm otherRealm = proxy.a().d();
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.G().equals(realm.G())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        // A source seen earlier in the same copy returns the proxy made for it then, so a shared
        // or cyclic reference is copied once.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CNPVHarmonyModel) cachedRealmObject;
        }

        CNPVHarmonyModel realmObject = null;
        boolean canUpdate = update;
        // table.f searches the id column for the object's id, and -1 means no match. Example: with
        // update true and id 7 absent, canUpdate becomes false and c inserts the object. With id 7
        // present, a proxy is bound to that row and l overwrites its columns.
        if (canUpdate) {
            Table table = realm.k0(CNPVHarmonyModel.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.f(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // objectContext.g receives the realm, the found row and columnInfo before the
                    // proxy is constructed. The finally makes objectContext.a() run even if
                    // construction throws. The proxy is cached before l writes, so a repeat of the
                    // same source returns it.
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new CNPVHarmonyModelRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? l(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row holding all twelve fields of newObject and returns a proxy bound to it. A
     * source already in the cache returns the proxy made for it earlier.
     */
    public static CNPVHarmonyModel c(Realm realm, CNPVHarmonyModelRealmProxy.a_2 columnInfo, CNPVHarmonyModel newObject, boolean update, Map cache, Set flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CNPVHarmonyModel) cachedRealmObject;
        }

        Table table = realm.k0(CNPVHarmonyModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h0(columnInfo.e, newObject.realmGet$id());
        builder.h0(columnInfo.f, newObject.realmGet$order());
        builder.m0(columnInfo.g, newObject.realmGet$name());
        builder.m0(columnInfo.h, newObject.realmGet$name_jp());
        builder.m0(columnInfo.i, newObject.realmGet$iconID());
        builder.m0(columnInfo.j, newObject.realmGet$descriptKey());
        builder.c0(columnInfo.k, newObject.realmGet$vocalHarmonyOnOff());
        builder.c0(columnInfo.l, newObject.realmGet$vocalEffectOnOff());
        builder.h0(columnInfo.m, newObject.realmGet$vocalHarmonyLeadLevel());
        builder.h0(columnInfo.n, newObject.realmGet$vocalHarmonyHarmLevel());
        builder.c0(columnInfo.o, newObject.realmGet$vhbalanceEnabled());
        builder.h0(columnInfo.p, newObject.realmGet$revDepthMic());


        // Create the underlying object and cache it
        CNPVHarmonyModelRealmProxy realmObjectCopy = k(realm, builder.n0());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object into realm by primary key and returns its row index without making a proxy. An
     * object already attached to a realm with an equal G() value is left untouched, and its own
     * row's N() is returned.
     */
    public static long i(Realm realm, CNPVHarmonyModel object, Map cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().G().equals(realm.G())) {
            return ((RealmObjectProxy)object).a().e().N();
        }
        Table table = realm.k0(CNPVHarmonyModel.class);
        long tableNativePtr = table.getNativePtr();
        CNPVHarmonyModelRealmProxy.a_2 columnInfo = (CNPVHarmonyModelRealmProxy.a_2) realm.O().f(CNPVHarmonyModel.class);
        long pkColumnIndex = columnInfo.e;
        // The boxed id comes from an int getter, so it is never null and the nativeFindFirstInt
        // search always runs.
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A missing id gets a new row created with that id, so only the other eleven columns are
        // written below. A found row is passed to Table.Q instead.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.Q(primaryKeyValue);
        }
        // The cache maps the source to a row index here, not to a proxy as in c and d. The casts
        // in c and d would fail on such an entry, so one map should not serve both kinds of call.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long)object.realmGet$order(), false);
        // A null String is skipped here, so on an existing row that column keeps its old contents;
        // this is where i differs from j.
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
        }
        String realmGet$name_jp = object.realmGet$name_jp();
        if (realmGet$name_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$name_jp, false);
        }
        String realmGet$iconID = object.realmGet$iconID();
        if (realmGet$iconID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$iconID, false);
        }
        String realmGet$descriptKey = object.realmGet$descriptKey();
        if (realmGet$descriptKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$descriptKey, false);
        }
        // Primitive columns are always written, since their getters cannot yield null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$vocalHarmonyOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$vocalEffectOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, (long)object.realmGet$vocalHarmonyLeadLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, (long)object.realmGet$vocalHarmonyHarmLevel(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$vhbalanceEnabled(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, (long)object.realmGet$revDepthMic(), false);
        return rowIndex;
    }

    /**
     * Uses the same lookup and row creation as i, but a found row is reused without Table.Q, and
     * each null String is stored as null, so the row ends up matching the object. Example: name is
     * null and the row holds "A"; i leaves "A", while j stores null.
     */
    public static long j(Realm realm, CNPVHarmonyModel object, Map cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().G().equals(realm.G())) {
            return ((RealmObjectProxy)object).a().e().N();
        }
        Table table = realm.k0(CNPVHarmonyModel.class);
        long tableNativePtr = table.getNativePtr();
        CNPVHarmonyModelRealmProxy.a_2 columnInfo = (CNPVHarmonyModelRealmProxy.a_2) realm.O().f(CNPVHarmonyModel.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = -1L;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            // The new row receives the id at creation, which is why the id column is not among the
            // writes that follow.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long)object.realmGet$order(), false);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
        } else {
            // nativeSetNull clears the column so that a null on the object replaces any earlier
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$name_jp = object.realmGet$name_jp();
        if (realmGet$name_jp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$name_jp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$iconID = object.realmGet$iconID();
        if (realmGet$iconID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$iconID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$descriptKey = object.realmGet$descriptKey();
        if (realmGet$descriptKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$descriptKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$vocalHarmonyOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$vocalEffectOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, (long)object.realmGet$vocalHarmonyLeadLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, (long)object.realmGet$vocalHarmonyHarmLevel(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$vhbalanceEnabled(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, (long)object.realmGet$revDepthMic(), false);
        return rowIndex;
    }

    /**
     * Builds a plain CNPVHarmonyModel holding the current values of a managed object. Returns null
     * for a null input or when currentDepth exceeds maxDepth.
     */
    public static CNPVHarmonyModel f(CNPVHarmonyModel realmObject, int currentDepth, int maxDepth, Map cache) {
        // Example: currentDepth 3 with maxDepth 2 returns null. With currentDepth 0 and maxDepth 0
        // the copy is still made, since only a strictly greater depth stops it.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached, which means it has already been "unmanaged".
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        CNPVHarmonyModel unmanagedObject;
        // A cached copy seen at the same or a deeper level is returned as is. Seen at a shallower
        // level (cached at 2, now at 1), its fields are written again and its stored depth drops
        // to 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (CNPVHarmonyModel) cachedObject.b;
            } else {
                unmanagedObject = (CNPVHarmonyModel) cachedObject.b;
                cachedObject.a = currentDepth; // Reset depth
            }
        } else {
            unmanagedObject = new CNPVHarmonyModel();
            // Put the new CNPVHarmonyModel() instance in the cache immediately before populating it (this
            // handles circular references)
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).a().d();

        // The fields are read through the managed getters and set on a plain CNPVHarmonyModel
        // instance, so this realmSet$id is the model's own method, not the proxy override that
        // throws.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$order(realmObject.realmGet$order());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$name_jp(realmObject.realmGet$name_jp());
        unmanagedObject.realmSet$iconID(realmObject.realmGet$iconID());
        unmanagedObject.realmSet$descriptKey(realmObject.realmGet$descriptKey());
        unmanagedObject.realmSet$vocalHarmonyOnOff(realmObject.realmGet$vocalHarmonyOnOff());
        unmanagedObject.realmSet$vocalEffectOnOff(realmObject.realmGet$vocalEffectOnOff());
        unmanagedObject.realmSet$vocalHarmonyLeadLevel(realmObject.realmGet$vocalHarmonyLeadLevel());
        unmanagedObject.realmSet$vocalHarmonyHarmLevel(realmObject.realmGet$vocalHarmonyHarmLevel());
        unmanagedObject.realmSet$vhbalanceEnabled(realmObject.realmGet$vhbalanceEnabled());
        unmanagedObject.realmSet$revDepthMic(realmObject.realmGet$revDepthMic());
        return unmanagedObject;
    }

    /**
     * Wraps row in a new proxy. objectContext.g receives the realm, the row and the column info
     * that realm.O().f(...) returns for CNPVHarmonyModel, then the proxy is created and
     * objectContext.a() is called.
     */
    public static CNPVHarmonyModelRealmProxy k(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
        objectContext.g(realm, row, realm.O().f(CNPVHarmonyModel.class), false, Collections.<String> emptyList());
        CNPVHarmonyModelRealmProxy proxy = new CNPVHarmonyModelRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Overwrites every column behind realmObject with newObject's values, id included, and returns
     * realmObject itself. o0() performs the write, where c calls n0() to make a new row. d passes
     * the proxy bound to the row found by this same id, so the id written does not change.
     */
    public static CNPVHarmonyModel l(Realm realm, CNPVHarmonyModelRealmProxy.a_2 columnInfo, CNPVHarmonyModel realmObject, CNPVHarmonyModel newObject, Map cache, Set flags) {
        Table table = realm.k0(CNPVHarmonyModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h0(columnInfo.e, newObject.realmGet$id());
        builder.h0(columnInfo.f, newObject.realmGet$order());
        builder.m0(columnInfo.g, newObject.realmGet$name());
        builder.m0(columnInfo.h, newObject.realmGet$name_jp());
        builder.m0(columnInfo.i, newObject.realmGet$iconID());
        builder.m0(columnInfo.j, newObject.realmGet$descriptKey());
        builder.c0(columnInfo.k, newObject.realmGet$vocalHarmonyOnOff());
        builder.c0(columnInfo.l, newObject.realmGet$vocalEffectOnOff());
        builder.h0(columnInfo.m, newObject.realmGet$vocalHarmonyLeadLevel());
        builder.h0(columnInfo.n, newObject.realmGet$vocalHarmonyHarmLevel());
        builder.c0(columnInfo.o, newObject.realmGet$vhbalanceEnabled());
        builder.h0(columnInfo.p, newObject.realmGet$revDepthMic());

        builder.o0();
        return realmObject;
    }

    /**
     * Describes the table layout that a_2 and the copy methods rely on: twelve properties, in the
     * order the builders in c and l write them. Only id has the first flag set, matching its use
     * as the key in d, i and j. The last flag is false for the four String columns and true for
     * every int and boolean, which lines up with which setters have a null branch.
     */
    public static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CNPVHarmonyModel", false, 12, 0);
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "order", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "name_jp", RealmFieldType.STRING, false, false, false);
        builder.b("", "iconID", RealmFieldType.STRING, false, false, false);
        builder.b("", "descriptKey", RealmFieldType.STRING, false, false, false);
        builder.b("", "vocalHarmonyOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "vocalEffectOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "vocalHarmonyLeadLevel", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "vocalHarmonyHarmLevel", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "vhbalanceEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "revDepthMic", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    /**
     * Creates column info resolved against schemaInfo; the per-column lookups happen in a_2's
     * constructor.
     */
    public static CNPVHarmonyModelRealmProxy.a_2 e(OsSchemaInfo schemaInfo) {
        return new CNPVHarmonyModelRealmProxy.a_2(schemaInfo);
    }

    /**
     * Prints every field in schema order, with a null String shown as the text null, for example
     * CNPVHarmonyModel = proxy[{id:7},{order:0},{name:null},...,{revDepthMic:2}]. An object
     * failing RealmObject.isValid prints Invalid object, and no field is read.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CNPVHarmonyModel = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{order:");
            stringBuilder.append(realmGet$order());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{name:");
            stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{name_jp:");
            stringBuilder.append(realmGet$name_jp() != null ? realmGet$name_jp() : "null");
            stringBuilder.append("}");
        }
       stringBuilder.append(",");
        {
            stringBuilder.append("{iconID:");
            stringBuilder.append(realmGet$iconID() != null ? realmGet$iconID() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{descriptKey:");
            stringBuilder.append(realmGet$descriptKey() != null ? realmGet$descriptKey() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{vocalHarmonyOnOff:");
            stringBuilder.append(realmGet$vocalHarmonyOnOff());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{vocalEffectOnOff:");
            stringBuilder.append(realmGet$vocalEffectOnOff());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{vocalHarmonyLeadLevel:");
            stringBuilder.append(realmGet$vocalHarmonyLeadLevel());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{vocalHarmonyHarmLevel:");
            stringBuilder.append(realmGet$vocalHarmonyHarmLevel());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{vhbalanceEnabled:");
            stringBuilder.append(realmGet$vhbalanceEnabled());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{revDepthMic:");
            stringBuilder.append(realmGet$revDepthMic());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes where the object lives, not its field values: the G() string of b.d(), the r() name
     * of the row's table and the row's N(), combined with a 17/31 scheme. The last term folds the
     * long's upper 32 bits into the lower ones: 5 gives 5, and 4294967301 gives 5 ^ 1 = 4.
     */
    @Override
    public int hashCode() {
        String realmName = b.d().G();
        String tableName = b.e().c().r();
        long rowIndex = b.e().N();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and agree on the G() string of their
     * realms (two nulls agree), on Q(), on the version id of y, on the table's r() name and on the
     * row's N(). Field values are never compared, and because equals checks everything hashCode
     * uses, equal proxies always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CNPVHarmonyModelRealmProxy other = (CNPVHarmonyModelRealmProxy) o;

        String path = b.d().G();
        String otherPath = other.b.d().G();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (b.d().Q() != other.b.d().Q()) return false;
        if (!b.d().y.getVersionID().equals(other.b.d().y.getVersionID())) {
            return false;
        }

        String tableName = b.e().c().r();
        String otherTableName = other.b.e().c().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.e().N() != other.b.e().N()) return false;

        return true;
    }

    /**
     * Holds the column key of each of the twelve fields, one long per field, looked up by name.
     * The getters, setters and copy methods reach columns only through these keys.
     */
    @SuppressWarnings("all")
    public static final class a_2 extends ColumnInfo {

        public long e; // id
        public long f; // order
        public long g; // name
        public long h; // name_jp
        public long i; // iconID
        public long j; // descriptKey
        public long k; // vocalHarmonyOnOff
        public long l; // vocalEffectOnOff
        public long m; // vocalHarmonyLeadLevel
        public long n; // vocalHarmonyHarmLevel
        public long o; // vhbalanceEnabled
        public long p; // revDepthMic

        /**
         * Resolves each key from the CNPVHarmonyModel entry of schemaInfo by passing the field
         * name to a(...) twice, in the same order as the schema in g().
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CNPVHarmonyModel");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("order", "order", objectSchemaInfo);
            this.g = a("name", "name", objectSchemaInfo);
            this.h = a("name_jp", "name_jp", objectSchemaInfo);
            this.i = a("iconID", "iconID", objectSchemaInfo);
            this.j = a("descriptKey", "descriptKey", objectSchemaInfo);
            this.k = a("vocalHarmonyOnOff", "vocalHarmonyOnOff", objectSchemaInfo);
            this.l = a("vocalEffectOnOff", "vocalEffectOnOff", objectSchemaInfo);
            this.m = a("vocalHarmonyLeadLevel", "vocalHarmonyLeadLevel", objectSchemaInfo);
            this.n = a("vocalHarmonyHarmLevel", "vocalHarmonyHarmLevel", objectSchemaInfo);
            this.o = a("vhbalanceEnabled", "vhbalanceEnabled", objectSchemaInfo);
            this.p = a("revDepthMic", "revDepthMic", objectSchemaInfo);
        }

        /**
         * Copies all twelve keys from src to dst. Both must be a_2 instances, or the casts throw
         * ClassCastException.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final CNPVHarmonyModelRealmProxy.a_2 srcInfo = (CNPVHarmonyModelRealmProxy.a_2) src;
            final CNPVHarmonyModelRealmProxy.a_2 dstInfo = (CNPVHarmonyModelRealmProxy.a_2) dst;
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
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
        }
    }
}
