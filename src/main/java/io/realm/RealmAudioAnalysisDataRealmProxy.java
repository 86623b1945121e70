/*
 * Links a managed row to the RealmAudioAnalysisData model, which has two string columns:
 * audioSongID, the primary key, and jsonString. Column keys live in a_2, the schema is built once
 * into c, and per-object realm and row state lives in the t1_2 field b. c creates a row, l
 * overwrites one, and d chooses between them by primary key. i and j write straight to the native
 * table, and f copies a managed object into a plain one. c and d check the caller's cache first,
 * and all four writers record their result in it.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;

import com.dalratix.sp_front.repository.RealmAudioAnalysisData;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class RealmAudioAnalysisDataRealmProxy extends RealmAudioAnalysisData
    implements RealmObjectProxy {

  /**
   * Holds the two column keys, e for audioSongID and f for jsonString, each looked up in the
   * RealmAudioAnalysisData schema entry when the object is built.
   */
  public static final class a_2 extends ColumnInfo {
    public long e;
    public long f;

    public a_2(OsSchemaInfo schemaInfo) {
      // Sized for the two columns filled in below.
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RealmAudioAnalysisData");
      this.e = a("audioSongID", "audioSongID", objectSchemaInfo);
      this.f = a("jsonString", "jsonString", objectSchemaInfo);
    }

    @Override
    public final void b(ColumnInfo src, ColumnInfo dst) {
      // Both arguments must be a_2 instances, or the casts throw ClassCastException. Only the two
      // keys are copied, from src into dst.
      final RealmAudioAnalysisDataRealmProxy.a_2 srcInfo = (RealmAudioAnalysisDataRealmProxy.a_2) src;
      final RealmAudioAnalysisDataRealmProxy.a_2 dstInfo = (RealmAudioAnalysisDataRealmProxy.a_2) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
    }
  }

  /**
   * a holds the column keys and b holds the object's realm and row state. The method b() fills
   * both, not the constructor.
   */
  public RealmAudioAnalysisDataRealmProxy.a_2 a;
  public t1_2 b;

  public RealmAudioAnalysisDataRealmProxy() {
    b.h();
  }

  @Override
  public void b() {
    // Returns at once if the state already exists, so only the first call binds this proxy to a
    // realm and a row.
    if (b != null) {
      return;
    }
    // Reads the same BaseRealm.E context that k and d fill through g(...). The context's realm,
    // row, default-value flag and field list are passed into the new t1_2 through j, k, g and i.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
    this.a = (RealmAudioAnalysisDataRealmProxy.a_2) context.c();
    this.b = new t1_2(this);
    b.j(context.e());
    b.k(context.f());
    b.g(context.b());
    b.i(context.d());
  }

  @Override
  public String realmGet$audioSongID() {
    // Each getter calls f() on the realm held in b before reading column a.e or a.f from the row
    // in b.
    b.d().f();
    return b.e().J(a.e);
  }

  @Override
  public void realmSet$audioSongID(String value) {
    // While b reports that the object is under construction, the call does nothing. After that,
    // any call throws, so the key is fixed once the row exists.
    if (!b.f()) {
      b.d().f();
      // Primary Key
      throw new RealmException("Primary key field 'audioSongID' cannot be changed after object was created.");
    }
  }

  @Override
  public String realmGet$jsonString() {
    b.d().f();
    return b.e().J(a.f);
  }

  @Override
  public void realmSet$jsonString(String value) {
    // During construction, a value is written only when the default-value flag is set. With the
    // flag clear, the method returns before the null check, so even null is dropped without an
    // error.
    if (b.f()) {
      if (!b.b()) return;
      final Row row = b.e();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'jsonString' to null.");
      }
      row.c().O(a.f, row.N(), value, true);
    } else {
      b.d().f();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'jsonString' to null.");
      }
      b.e().a(a.f, value);
    }
  }

  @Override
  public t1_2 a() {
    return b;
  }

  /**
   * Built once when the class loads, and h() hands out this same instance.
   */
  public static final OsObjectSchemaInfo c = g();

  public static OsObjectSchemaInfo g() {
    // Declares two string properties. audioSongID differs from jsonString only in the first flag
    // being true, and it is the column the setter guards as the primary key.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmAudioAnalysisData", false, 2, 0);
    RealmFieldType fieldType = RealmFieldType.STRING;
    builder.b("", "audioSongID", fieldType, true, false, true);
    builder.b("", "jsonString", fieldType, false, false, true);
    return builder.d();
  }

  public static OsObjectSchemaInfo h() {
    return c;
  }

  public static RealmAudioAnalysisDataRealmProxy.a_2 e(OsSchemaInfo schemaInfo) {
    return new RealmAudioAnalysisDataRealmProxy.a_2(schemaInfo);
  }

  public static RealmAudioAnalysisData c(Realm realm, RealmAudioAnalysisDataRealmProxy.a_2 columnInfo, RealmAudioAnalysisData newObject, boolean update, Map cache, Set flags) {
    // If this object was already copied during the current operation, its managed copy is returned
    // instead of creating a second row.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmAudioAnalysisData) cachedRealmObject;
    }

    Table table = realm.k0(RealmAudioAnalysisData.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Both values are staged on the builder. n0() then produces the row that k wraps in a new
    // proxy, which is cached against the source object.
    builder.m0(columnInfo.e, newObject.realmGet$audioSongID());
    builder.m0(columnInfo.f, newObject.realmGet$jsonString());

    RealmAudioAnalysisDataRealmProxy managedCopy = k(realm, builder.n0());
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  public static long i(Realm realm, RealmAudioAnalysisData object, Map cache) {
    // A live proxy whose realm has the same G() string as this realm is not written again; its
    // current row index is returned as it is.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
        return proxy.a().e().N();
      }
    }
    Table table = realm.k0(RealmAudioAnalysisData.class);
    long tableNativePtr = table.getNativePtr();
    RealmAudioAnalysisDataRealmProxy.a_2 columnInfo = (RealmAudioAnalysisDataRealmProxy.a_2) realm.O().f(RealmAudioAnalysisData.class);
    long pkColumnIndex = columnInfo.e;
    String primaryKeyValue = object.realmGet$audioSongID();
    long rowIndex = -1L;
    // A null key skips the lookup and leaves rowIndex at -1, so a row is created with a null key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // When the key already exists, no row is created. The key is handed to Table.Q, and the
      // found row is used only if that call returns.
      Table.Q(primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$jsonString = object.realmGet$jsonString();
    // A null jsonString leaves the column untouched, unlike j, which stores null.
    if (realmGet$jsonString != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$jsonString, false);
    }
    return rowIndex;
  }

  /**
   * Behaves like i, except that an existing row with the same key is reused rather than passed to
   * Table.Q. Two calls with key "a" therefore write the same row.
   */
  public static long j(Realm realm, RealmAudioAnalysisData object, Map cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
        return proxy.a().e().N();
      }
    }
    Table table = realm.k0(RealmAudioAnalysisData.class);
    long tableNativePtr = table.getNativePtr();
    RealmAudioAnalysisDataRealmProxy.a_2 columnInfo = (RealmAudioAnalysisDataRealmProxy.a_2) realm.O().f(RealmAudioAnalysisData.class);
    long pkColumnIndex = columnInfo.e;
    String primaryKeyValue = object.realmGet$audioSongID();
    long rowIndex = -1L;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$jsonString = object.realmGet$jsonString();
    if (realmGet$jsonString != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$jsonString, false);
    } else {
      // A null jsonString is written as null here, so the column follows the object's value even
      // when it is null.
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }

    return rowIndex;
  }

  public static RealmAudioAnalysisDataRealmProxy k(BaseRealm realm, Row row) {
    // The context is filled with this realm, row and column info before the constructor runs, and
    // a() is called on it afterwards. The proxy's b() reads from this same context.
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
    objectContext.g(realm, row, realm.O().f(RealmAudioAnalysisData.class), false, Collections.<String> emptyList());
    RealmAudioAnalysisDataRealmProxy obj = new RealmAudioAnalysisDataRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Overwrites both columns of realmObject's row with newObject's values through o0(). It returns
   * realmObject, the proxy that d has already built and cached for that row.
   */
  public static RealmAudioAnalysisData l(Realm realm, RealmAudioAnalysisDataRealmProxy.a_2 columnInfo, RealmAudioAnalysisData realmObject, RealmAudioAnalysisData newObject, Map cache, Set flags) {
    Table table = realm.k0(RealmAudioAnalysisData.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.m0(columnInfo.e, newObject.realmGet$audioSongID());
    builder.m0(columnInfo.f, newObject.realmGet$jsonString());

    builder.o0();
    return realmObject;
  }

  public static RealmAudioAnalysisData d(Realm realm, RealmAudioAnalysisDataRealmProxy.a_2 columnInfo, RealmAudioAnalysisData object, boolean update, Map cache, Set flags) {
    // A live managed object whose realm has a different v is rejected. One whose realm has the
    // same G() string is returned unchanged, with nothing copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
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
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmAudioAnalysisData) cachedRealmObject;
    }

    RealmAudioAnalysisData realmObject = null;
    boolean canUpdate = update;
    // With update requested, the key decides the path. If h finds no row (it returns -1), the
    // method falls back to c and creates one. If a row is found, it is wrapped in a proxy, cached,
    // and then overwritten by l.
    if (canUpdate) {
      Table table = realm.k0(RealmAudioAnalysisData.class);
      long pkColumnIndex = columnInfo.e;
      String value = object.realmGet$audioSongID();
      long rowIndex = table.h(pkColumnIndex, value);
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new RealmAudioAnalysisDataRealmProxy();
          cache.put(object, realmObject);
        } finally {
          // a() runs in finally, so the context is reset even if building the proxy throws.
          objectContext.a();
        }
      }
    }
    return (canUpdate) ? l(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
  }

  public static RealmAudioAnalysisData f(RealmAudioAnalysisData realmObject, int currentDepth, int maxDepth, Map cache) {
    // A null object, or a depth beyond maxDepth, yields null. For example, currentDepth 1 with
    // maxDepth 0 returns null, while 0 with 0 still copies.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
    RealmAudioAnalysisData unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RealmAudioAnalysisData();
      cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
    } else {
      // A copy first made at the same or a shallower depth is reused as it is. One reached now at
      // a smaller depth keeps its object, records the new depth, and has its fields copied again.
      if (currentDepth >= cachedObject.a) {
        return (RealmAudioAnalysisData) cachedObject.b;
      }
      unmanagedObject = (RealmAudioAnalysisData) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).a().d();

    // Deep copy of audioSongID
    unmanagedObject.realmSet$audioSongID(realmObject.realmGet$audioSongID());

    // Deep copy of jsonString
    unmanagedObject.realmSet$jsonString(realmObject.realmGet$jsonString());

    return unmanagedObject;
  }

  @Override
  public String toString() {
    // An invalid object prints as "Invalid object". Otherwise the output looks like
    // RealmAudioAnalysisData = proxy[{audioSongID:a1},{jsonString:x}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmAudioAnalysisData = proxy[");
    stringBuilder.append("{audioSongID:");
    stringBuilder.append(realmGet$audioSongID());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{jsonString:");
    stringBuilder.append(realmGet$jsonString());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes the realm's G() string, the table name and the row index, all of which equals also
    // compares, so equal proxies get equal hashes.
    String realmName = b.d().G();
    String tableName = b.e().c().r();
    long rowIndex = b.e().N();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by xoring its two halves. Row 5 adds 5, and row 2^32
    // gives 2^32+1, which casts to 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another RealmAudioAnalysisDataRealmProxy can be equal, never a plain RealmAudioAnalysisData.
    if (o == null || getClass() != o.getClass()) return false;

    RealmAudioAnalysisDataRealmProxy aRealmAudioAnalysisData = (RealmAudioAnalysisDataRealmProxy) o;

    BaseRealm realm = b.d();
    BaseRealm otherRealm = aRealmAudioAnalysisData.b.d();
    String path = realm.G();
    String otherPath = otherRealm.G();
    // Two proxies are equal only if they share the realm path, the Q() value, the version ID from
    // y, the table name and the row index. The same row seen at two different versions is not
    // equal.
    if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
    if (realm.Q() != otherRealm.Q()) {
      return false;
    }
    if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
      return false;
    }

    String tableName = b.e().c().r();
    String otherTableName = aRealmAudioAnalysisData.b.e().c().r();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (b.e().N() != aRealmAudioAnalysisData.b.e().N()) return false;

    return true;
  }
}
