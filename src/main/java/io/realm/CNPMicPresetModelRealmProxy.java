/*
 * Maps a preset model with an integer primary key id and three nullable strings onto a row of the
 * Realm table "CNPMicPresetModel". The schema is built once by g(), and a_2 resolves each column
 * key by name from that schema. The instance accessors read and write through the proxy state in
 * b, which b() creates; they cannot work before b() has run. The static helpers copy unmanaged
 * objects in (creating a row or updating the one with the same id), insert rows directly through
 * native Table calls, or detach managed objects into plain copies, each using a caller-supplied
 * identity cache.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;

import com.dalratix.sp_front.repository.realm.datamodel.CNPMicPresetModel;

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
 * Managed subclass whose field accessors go to columns of a stored row instead of plain Java
 * fields.
 */
public class CNPMicPresetModelRealmProxy extends CNPMicPresetModel
    implements RealmObjectProxy {

  /**
   * Holds the column keys of the four columns, found by column name: e is id, f is name, g is
   * name_jp, h is descriptKey.
   */
  public static final class a_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;

    public a_2(OsSchemaInfo schemaInfo) {
      // The capacity of four matches the four columns looked up below and the column count passed
      // to the builder in g().
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CNPMicPresetModel");
      this.e = a("id", "id", objectSchemaInfo);
      this.f = a("name", "name", objectSchemaInfo);
      this.g = a("name_jp", "name_jp", objectSchemaInfo);
      this.h = a("descriptKey", "descriptKey", objectSchemaInfo);
    }

    @Override
    public final void b(ColumnInfo src, ColumnInfo dst) {
      final CNPMicPresetModelRealmProxy.a_2 srcInfo = (CNPMicPresetModelRealmProxy.a_2) src;
      final CNPMicPresetModelRealmProxy.a_2 dstInfo = (CNPMicPresetModelRealmProxy.a_2) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
    }
  }

  /**
   * Built once when the class loads; h() hands out this same instance.
   */
  public static final OsObjectSchemaInfo c = g();

  /**
   * Column keys and proxy state; both stay null until b() runs, and every accessor dereferences
   * them.
   */
  public CNPMicPresetModelRealmProxy.a_2 a;
  public t1_2 b;

  public CNPMicPresetModelRealmProxy() {
    b.h();
  }

  @Override
  public void b() {
    if (this.b != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
    this.a = (CNPMicPresetModelRealmProxy.a_2) context.c();
    this.b = new t1_2(this);
    b.j(context.e());
    b.k(context.f());
    b.g(context.b());
    b.i(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$id() {
    b.d().f();
    // The column value is cast down to int, since id is declared as an int field.
    return (int) b.e().A(a.e);
  }

  @Override
  public void realmSet$id(int value) {
    // When b.f() is true the call returns without doing anything; otherwise it always ends in the
    // RealmException below, so id can never be changed through this setter.
    if (b.f()) {
      // default value of the primary key is always ignored.
      return;
    }

    // This is a primary key field, don't allow changes after initial set.
    b.d().f();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$name() {
    b.d().f();
    return b.e().J(a.f);
  }

  @Override
  public void realmSet$name(String value) {
    // Two write paths chosen by b.f(). When it is true, the write happens only if b.b() also
    // holds, and it goes through the row's table using the row key with a final true argument.
    // Otherwise the write goes straight to the row. In both paths null takes a separate call from
    // a real string.
    if (b.f()) {
      if (!b.b()) {
        return;
      }
      final Row row = b.e();
      if (value == null) {
        row.c().N(a.f, row.N(), true);
      } else {
        row.c().O(a.f, row.N(), value, true);
      }
      return;
    }

    b.d().f();
    if (value == null) {
      b.e().k(a.f);
      return;
    }
    b.e().a(a.f, value);
  }

  @Override
  public String realmGet$name_jp() {
    b.d().f();
    return b.e().J(a.g);
  }

  @Override
  public void realmSet$name_jp(String value) {
    // Same two-path pattern as realmSet$name, applied to column g.
    if (b.f()) {
      if (!b.b()) {
        return;
      }
      final Row row = b.e();
      if (value == null) {
        row.c().N(a.g, row.N(), true);
      } else {
        row.c().O(a.g, row.N(), value, true);
      }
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
  public String realmGet$descriptKey() {
    b.d().f();
    return b.e().J(a.h);
  }

  @Override
  public void realmSet$descriptKey(String value) {
    // Same two-path pattern as realmSet$name, applied to column h.
    if (b.f()) {
      if (!b.b()) {
        return;
      }
      final Row row = b.e();
      if (value == null) {
        row.c().N(a.h, row.N(), true);
      } else {
        row.c().O(a.h, row.N(), value, true);
      }
      return;
    }

    b.d().f();
    if (value == null) {
      b.e().k(a.h);
      return;
    }
    b.e().a(a.h, value);
  }

  /**
   * Declares one class named "CNPMicPresetModel" with four columns and a final count of 0. id is
   * the only INTEGER column and the only one given true flags. The three strings share the flags
   * false, false, false. The count of 4 must equal the number of columns added.
   */
  public static OsObjectSchemaInfo g() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CNPMicPresetModel", false, 4, 0);
    builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.b("", "name", RealmFieldType.STRING, false, false, false);
    builder.b("", "name_jp", RealmFieldType.STRING, false, false, false);
    builder.b("", "descriptKey", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo h() {
    return c;
  }

  /**
   * Gives a fresh column-key set resolved against the given schema.
   */
  public static CNPMicPresetModelRealmProxy.a_2 e(OsSchemaInfo schemaInfo) {
    return new CNPMicPresetModelRealmProxy.a_2(schemaInfo);
  }

  /**
   * Detaches a managed object into a plain CNPMicPresetModel. It returns null for a null input or
   * when currentDepth exceeds maxDepth. The cache maps each source to CacheData holding its depth
   * (a) and its copy (b). Example: if an object was cached at depth 2 and is met again at depth 1,
   * the same copy is reused, its depth is lowered to 1, and its fields are copied again. If it was
   * cached at depth 1 and is met at depth 2, the cached copy is returned unchanged.
   */
  public static CNPMicPresetModel f(CNPMicPresetModel realmObject, int currentDepth,
      int maxDepth, Map cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
    CNPMicPresetModel unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new CNPMicPresetModel();
      // The entry is stored before the fields are copied, so meeting the same source again finds
      // this copy.
      cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (CNPMicPresetModel) cachedObject.b;
      }
      unmanagedObject = (CNPMicPresetModel) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).a().d();
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    unmanagedObject.realmSet$name_jp(realmObject.realmGet$name_jp());
    unmanagedObject.realmSet$descriptKey(realmObject.realmGet$descriptKey());
    return unmanagedObject;
  }

  /**
   * Creates a new row from an unmanaged object. A cache hit returns the managed copy already made
   * for that source, so one source never yields two rows in one pass. All four columns go into the
   * builder. k then wraps the resulting row in a proxy, and that proxy is cached for the source.
   */
  public static CNPMicPresetModel c(Realm realm, CNPMicPresetModelRealmProxy.a_2 columnInfo, CNPMicPresetModel newObject,
      boolean update, Map cache, Set flags) {
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CNPMicPresetModel) cachedRealmObject;
    }
    Table table = realm.k0(CNPMicPresetModel.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.h0(columnInfo.e, newObject.realmGet$id());
    builder.m0(columnInfo.f, newObject.realmGet$name());
    builder.m0(columnInfo.g, newObject.realmGet$name_jp());
    builder.m0(columnInfo.h, newObject.realmGet$descriptKey());

    CNPMicPresetModelRealmProxy managedCopy = k(realm, builder.n0());
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Entry point for copy and copy-or-update. A non-frozen managed object whose realm has the same
   * path G() is returned unchanged. If its realm's v differs, the IllegalArgumentException is
   * thrown instead. Frozen objects skip these checks and are copied. Example with update true: if
   * a row with id 5 exists, a proxy is bound to it and l overwrites its columns; if none exists,
   * the key is -1 and c inserts a new row.
   */
  public static CNPMicPresetModel d(Realm realm, CNPMicPresetModelRealmProxy.a_2 columnInfo, CNPMicPresetModel object,
      boolean update, Map cache, Set flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.a().d() != null) {
        BaseRealm otherRealm = proxy.a().d();
        // The v check runs before the path check, so a realm with a different v is rejected even
        // if its path matches.
        if (otherRealm.v != realm.v) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The object already belongs to this Realm.
        if (otherRealm.G().equals(realm.G())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (CNPMicPresetModel) cachedRealmObject;
    }

    CNPMicPresetModelRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.k0(CNPMicPresetModel.class);
      long rowIndex = table.f(columnInfo.e, object.realmGet$id());
      if (rowIndex == -1L) {
        // No row with this primary key yet, so a new one is created.
        canUpdate = false;
      } else {
        // The context is set just before the proxy is constructed. objectContext.a() sits in
        // finally, so it runs even if construction or the cache put throws.
        try {
          objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.emptyList());
          realmObject = new CNPMicPresetModelRealmProxy();
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return canUpdate
        ? l(realm, columnInfo, realmObject, object, cache, flags)
        : c(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Inserts without building a proxy and returns the row key. A managed object from a realm with
   * the same path returns its own row key. Otherwise the row is found by id or created, and the
   * key is cached for the object. Only non-null strings are written, so on an existing row a null
   * field leaves the stored value as it was.
   */
  public static long i(Realm realm, CNPMicPresetModel object, Map cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
        return proxy.a().e().N();
      }
    }
    Table table = realm.k0(CNPMicPresetModel.class);
    long tableNativePtr = table.getNativePtr();
    CNPMicPresetModelRealmProxy.a_2 columnInfo = (CNPMicPresetModelRealmProxy.a_2) realm.O().f(CNPMicPresetModel.class);
    long pkColumnKey = columnInfo.e;
    Integer primaryKeyValue = object.realmGet$id();
    long objKey;
    if (primaryKeyValue != null) {
      objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
    } else {
      objKey = -1L;
    }
    if (objKey == -1L) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
    } else {
      Table.Q(primaryKeyValue);
    }
    cache.put(object, objKey);
    String nameValue = object.realmGet$name();
    if (nameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, nameValue, false);
    }
    String nameJpValue = object.realmGet$name_jp();
    if (nameJpValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, nameJpValue, false);
    }
    String descriptKeyValue = object.realmGet$descriptKey();
    if (descriptKeyValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, descriptKeyValue, false);
    }
    return objKey;
  }

  /**
   * Like i, but with update semantics. Null strings are written explicitly as null, so after the
   * call every column of the row matches the object. For example, a stored name "A" with an object
   * name of null becomes null here but stays "A" under i.
   */
  public static long j(Realm realm, CNPMicPresetModel object, Map cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.a().d() != null && proxy.a().d().G().equals(realm.G())) {
        return proxy.a().e().N();
      }
    }
    Table table = realm.k0(CNPMicPresetModel.class);
    long tableNativePtr = table.getNativePtr();
    CNPMicPresetModelRealmProxy.a_2 columnInfo = (CNPMicPresetModelRealmProxy.a_2) realm.O().f(CNPMicPresetModel.class);
    long pkColumnKey = columnInfo.e;
    long foundKey;
    if (Integer.valueOf(object.realmGet$id()) != null) {
      foundKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
    } else {
      foundKey = -1L;
    }
    // -1 means no row has this id, so a row is created with that primary key; otherwise the found
    // key is reused.
    long objKey = foundKey == -1L
        ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(object.realmGet$id())) : foundKey;
    cache.put(object, objKey);
    String nameValue = object.realmGet$name();
    if (nameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, nameValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
    }
    String nameJpValue = object.realmGet$name_jp();
    if (nameJpValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, nameJpValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
    }
    String descriptKeyValue = object.realmGet$descriptKey();
    if (descriptKeyValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, descriptKeyValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
    }
    return objKey;
  }

  /**
   * Wraps an existing row in a new proxy by setting the object context with this class's column
   * info, constructing the proxy, and then calling objectContext.a(). Unlike the update path in d,
   * this sequence is not in a try/finally.
   */
  public static CNPMicPresetModelRealmProxy k(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.E.get();
    objectContext.g(realm, row, realm.O().f(CNPMicPresetModel.class), false, Collections.emptyList());
    CNPMicPresetModelRealmProxy obj = new CNPMicPresetModelRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Writes all four columns from newObject through a builder on this table and finishes with o0().
   * It returns realmObject, the proxy d bound to the row whose id equals newObject's id.
   */
  public static CNPMicPresetModel l(Realm realm, CNPMicPresetModelRealmProxy.a_2 columnInfo,
      CNPMicPresetModel realmObject, CNPMicPresetModel newObject, Map cache,
      Set flags) {
    Table table = realm.k0(CNPMicPresetModel.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.h0(columnInfo.e, newObject.realmGet$id());
    builder.m0(columnInfo.f, newObject.realmGet$name());
    builder.m0(columnInfo.g, newObject.realmGet$name_jp());
    builder.m0(columnInfo.h, newObject.realmGet$descriptKey());

    builder.o0();
    return realmObject;
  }

  @Override
  public t1_2 a() {
    return b;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    CNPMicPresetModelRealmProxy aCNPMicPresetModel = (CNPMicPresetModelRealmProxy) o;

    BaseRealm realm = b.d();
    BaseRealm otherRealm = aCNPMicPresetModel.b.d();
    String path = realm.G();
    String otherPath = otherRealm.G();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.Q() != otherRealm.Q()) {
      return false;
    }
    if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
      return false;
    }

    String tableName = b.e().c().r();
    String otherTableName = aCNPMicPresetModel.b.e().c().r();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return b.e().N() == aCNPMicPresetModel.b.e().N();
  }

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

  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("CNPMicPresetModel = proxy[");
    stringBuilder.append("{").append("id").append(":");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("name").append(":");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("name_jp").append(":");
    stringBuilder.append(realmGet$name_jp() != null ? realmGet$name_jp() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("descriptKey").append(":");
    stringBuilder.append(realmGet$descriptKey() != null ? realmGet$descriptKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
