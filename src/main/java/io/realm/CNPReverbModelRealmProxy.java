/*
 * Backs the CNPReverbModel entity with a database row: each getter and setter reads or writes one
 * column of the row held by b, using column keys cached in an a_2 instance. A proxy can only be
 * built while the thread's object context holds a realm, row and column info, which
 * realm$injectObjectContext copies into b. k and d fill that context, call the constructor, then
 * clear it. The static d, c and l copy plain objects into a realm, inserting or updating by the id
 * primary key; i and j write rows straight through native table calls; f copies a managed object
 * back to a plain one. Equality and hashing go by realm path, table name and object key, not field
 * values.
 */
package io.realm;

import com.dalratix.sp_front.repository.realm.datamodel.CNPReverbModel;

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

public class CNPReverbModelRealmProxy extends CNPReverbModel
    implements RealmObjectProxy {

  /**
   * Schema of the CNPReverbModel table, built once when the class loads by g and handed out by h.
   */
  public static final OsObjectSchemaInfo c = g();

  /**
   * Column keys for this object's table, taken from the object context; every accessor reads its
   * column key from here.
   */
  public a_2 a;
  /**
   * Holds the realm, row, default-value flag and excluded fields; it is null until
   * realm$injectObjectContext runs, and that null check is what stops a second injection.
   */
  public t1_2 b;

  public CNPReverbModelRealmProxy() {
    // Ends the construction phase: after this, setters stop treating writes as defaults and
    // realmSet$id throws. It needs b to be set already, so the object context must be filled
    // before the constructor runs, as k and d do.
    b.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Runs at most once per instance, so the first realm and row bound here are kept for the
    // object's life.
    if (this.b != null) {
      return;
    }
    // The context is a per-thread slot the caller fills just before construction; reading it here
    // ties this proxy to that realm and row.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast holds only when the context was filled with this class's a_2, which is what k and d
    // pass.
    this.a = (a_2) context.getColumnInfo();
    this.b = new t1_2(this);
    b.setRealm$realm(context.getRealm());
    b.setRow$realm(context.getRow());
    b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    b.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$id() {
    // Throws if the realm is closed or used from another thread, before the row is touched.
    b.getRealm$realm().checkIfValid();
    // The column stores a 64-bit integer; the cast keeps its low 32 bits.
    return (int) b.getRow$realm().getLong(a.e);
  }

  @Override
  public void realmSet$id(int value) {
    // While the object is being built the key was already given when the row was made, so this
    // write is dropped without error.
    if (b.isUnderConstruction()) {
      // the primary key is ignored while the object is being constructed
      return;
    }

    b.getRealm$realm().checkIfValid();
    // Once built, any call throws, even with the same value, because the row is located by this
    // key.
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$order() {
    b.getRealm$realm().checkIfValid();
    return (int) b.getRow$realm().getLong(a.f);
  }

  @Override
  public void realmSet$order(int value) {
    // While under construction a write is kept only when default values are accepted; otherwise
    // the row keeps what was written when it was created.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      // The trailing true flags this table-level write as a default value rather than a normal
      // set.
      row.getTable().setLong(a.f, row.getObjectKey(), value, true);
      return;
    }

    b.getRealm$realm().checkIfValid();
    // Normal path: write straight to the row; the int widens to long with no loss.
    b.getRow$realm().setLong(a.f, (long) value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$name() {
    b.getRealm$realm().checkIfValid();
    return (java.lang.String) b.getRow$realm().getString(a.g);
  }

  @Override
  public void realmSet$name(String value) {
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      // Null is allowed because g declares name as not required; it goes through setNull, not
      // setString.
      if (value == null) {
        row.getTable().setNull(a.g, row.getObjectKey(), true);
      } else {
        row.getTable().setString(a.g, row.getObjectKey(), value, true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    // Outside construction, null clears the column and any other value replaces it; the other
    // string setters below follow the same pattern on their own columns.
    if (value == null) {
      b.getRow$realm().setNull(a.g);
    } else {
      b.getRow$realm().setString(a.g, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$name_jp() {
    b.getRealm$realm().checkIfValid();
    return (java.lang.String) b.getRow$realm().getString(a.h);
  }

  @Override
  public void realmSet$name_jp(String value) {
    // Same default-value rule as realmSet$name, applied to column h.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.getTable().setNull(a.h, row.getObjectKey(), true);
      } else {
        row.getTable().setString(a.h, row.getObjectKey(), value, true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().setNull(a.h);
    } else {
      b.getRow$realm().setString(a.h, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$name_cn() {
    b.getRealm$realm().checkIfValid();
    return (java.lang.String) b.getRow$realm().getString(a.i);
  }

  @Override
  public void realmSet$name_cn(String value) {
    // Same default-value rule as realmSet$name, applied to column i.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.getTable().setNull(a.i, row.getObjectKey(), true);
      } else {
        row.getTable().setString(a.i, row.getObjectKey(), value, true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().setNull(a.i);
    } else {
      b.getRow$realm().setString(a.i, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$category() {
    b.getRealm$realm().checkIfValid();
    return (java.lang.String) b.getRow$realm().getString(a.j);
  }

  @Override
  public void realmSet$category(String value) {
    // Same default-value rule as realmSet$name, applied to column j.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.getTable().setNull(a.j, row.getObjectKey(), true);
      } else {
        row.getTable().setString(a.j, row.getObjectKey(), value, true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().setNull(a.j);
    } else {
      b.getRow$realm().setString(a.j, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$descriptKey() {
    b.getRealm$realm().checkIfValid();
    return (java.lang.String) b.getRow$realm().getString(a.k);
  }

  @Override
  public void realmSet$descriptKey(String value) {
    // Same default-value rule as realmSet$name, applied to column k.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.getTable().setNull(a.k, row.getObjectKey(), true);
      } else {
        row.getTable().setString(a.k, row.getObjectKey(), value, true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().setNull(a.k);
    } else {
      b.getRow$realm().setString(a.k, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$isSelectableInPianoRoom() {
    b.getRealm$realm().checkIfValid();
    // The column is required in g, so the row always holds a boolean here.
    return (boolean) b.getRow$realm().getBoolean(a.l);
  }

  @Override
  public void realmSet$isSelectableInPianoRoom(boolean value) {
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      // Default-value write for the boolean column, flagged by the trailing true.
      row.getTable().setBoolean(a.l, row.getObjectKey(), value,
          true);
      return;
    }

    b.getRealm$realm().checkIfValid();
    b.getRow$realm().setBoolean(a.l, value);
  }

  @Override
  public t1_2 realmGet$proxyState() {
    // Exposes b so the copy helpers and equals can tell which realm and row a proxy belongs to.
    return b;
  }

  public static OsObjectSchemaInfo g() {
    // The 8 and 0 size the persisted and computed property lists and match the eight
    // addPersistedProperty calls below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CNPReverbModel", false, 8, 0);

    // The flags after the type are primary key, indexed and required: id is the required primary
    // key, order and isSelectableInPianoRoom are required, and the five string columns may hold
    // null.
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("", "order", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "name_jp", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "name_cn", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "category", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "descriptKey", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "isSelectableInPianoRoom", RealmFieldType.BOOLEAN, false, false, true);

    return builder.build();
  }

  public static OsObjectSchemaInfo h() {
    // Returns the schema made once at load instead of building it again with g.
    return c;
  }

  public static a_2 e(OsSchemaInfo schemaInfo) {
    // Resolves column keys against a live schema; each call makes a fresh a_2.
    return new a_2(schemaInfo);
  }

  /**
   * Caches the column key of each of the eight properties, looked up by name in the CNPReverbModel
   * schema; fields e to l follow the order of the properties in g.
   */
  public static final class a_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;

    public a_2(OsSchemaInfo schemaInfo) {
      // Capacity 8 matches the eight addColumnDetails calls below.
      super(8);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CNPReverbModel");
      this.e = addColumnDetails("id", "id", objectSchemaInfo);
      this.f = addColumnDetails("order", "order", objectSchemaInfo);
      this.g = addColumnDetails("name", "name", objectSchemaInfo);
      this.h = addColumnDetails("name_jp", "name_jp", objectSchemaInfo);
      this.i = addColumnDetails("name_cn", "name_cn", objectSchemaInfo);
      this.j = addColumnDetails("category", "category", objectSchemaInfo);
      this.k = addColumnDetails("descriptKey", "descriptKey", objectSchemaInfo);
      this.l = addColumnDetails("isSelectableInPianoRoom", "isSelectableInPianoRoom", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;

      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
      dst.k = src.k;
      dst.l = src.l;
    }
  }

  @SuppressWarnings("all")
  public static CNPReverbModel d(Realm realm, a_2 columnInfo, CNPReverbModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this branch, so they are always copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
        // An object from another thread's realm is refused before any path comparison.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread and same file path means it already lives here, so nothing is copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();

    // The cache maps each source object to one managed copy during a single copy call, so an
    // object reached twice maps to one row.
    RealmObjectProxy existingObject = cache.get(object);
    if (existingObject != null) {
      return (CNPReverbModel) existingObject;
    }

    CNPReverbModelRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(CNPReverbModel.class);
      long pkColumnOffset = columnInfo.e;
      // Example: with update true and id 5 stored, that row is wrapped here and overwritten by l;
      // with id 5 absent the search gives NO_MATCH, canUpdate turns false and c inserts a new row.
      long colIdx = table.findFirstLong(pkColumnOffset, object.realmGet$id());
      if (colIdx == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // loaded by pk value
          objectContext.set(realm, table.getUncheckedRow(colIdx), columnInfo, false, Collections.<String>emptyList());
          realmObject = new CNPReverbModelRealmProxy();
          // Cached before l writes the fields, so a later lookup of the same source gets this
          // proxy.
          cache.put(object, realmObject);
        } finally {
          // Clears the context even if construction throws, so the found row cannot carry over
          // into the next proxy built on this thread.
          objectContext.clear();
        }
      }
    }
    return canUpdate ? l(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
  }

  @SuppressWarnings("all")
  public static CNPReverbModel c(Realm realm, a_2 columnInfo, CNPReverbModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    CNPReverbModel cachedObject = (CNPReverbModel) cache.get(object);
    if (cachedObject != null) {
      return cachedObject;
    }
    Table table = realm.getTable(CNPReverbModel.class);
    // The builder collects values keyed by column; createNewObject then makes the row from them,
    // with id as its primary key.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo.e, object.realmGet$id());
    builder.addInteger(columnInfo.f, object.realmGet$order());
    builder.addString(columnInfo.g, object.realmGet$name());
    builder.addString(columnInfo.h, object.realmGet$name_jp());
    builder.addString(columnInfo.i, object.realmGet$name_cn());
    builder.addString(columnInfo.j, object.realmGet$category());
    builder.addString(columnInfo.k, object.realmGet$descriptKey());
    builder.addBoolean(columnInfo.l, object.realmGet$isSelectableInPianoRoom());
    // k binds a fresh proxy to the row just created.
    CNPReverbModelRealmProxy realmObjectCopy = k(realm, builder.createNewObject());
    cache.put(object, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Inserts object as a row and returns its object key without making a proxy. An object already
   * managed by this realm returns its existing key. A row with the same id already present makes
   * throwDuplicatePrimaryKeyException throw, so nothing is overwritten.
   */
  public static long i(Realm realm, CNPReverbModel object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(CNPReverbModel.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(CNPReverbModel.class);
    long pkColumnIndex = columnInfo.e;
    Object primaryKeyValue = object.realmGet$id();
    long rowIndex = -1;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    }
    // Example: id 7 absent gives a new row keyed by 7; id 7 present reaches the else branch and
    // the call throws.
    if (rowIndex == -1) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Records the source object's row key in the caller's map before the columns are filled.
    cache.put(object, rowIndex);
    // Writes go through the raw native table pointer; the trailing false marks them as normal, not
    // default, values.
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$order(), false);
    String realmGet$name = object.realmGet$name();
    // A null string is skipped, so the column keeps whatever the new row was created with.
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
    }
    String realmGet$name_jp = object.realmGet$name_jp();
    if (realmGet$name_jp != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$name_jp, false);
    }
    String realmGet$name_cn = object.realmGet$name_cn();
    if (realmGet$name_cn != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$name_cn, false);
    }
    String realmGet$category = object.realmGet$category();
    if (realmGet$category != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$category, false);
    }
    String realmGet$descriptKey = object.realmGet$descriptKey();
    if (realmGet$descriptKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$descriptKey, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$isSelectableInPianoRoom(), false);
    return rowIndex;
  }

  /**
   * Like i, but a row with the same id is reused and overwritten, and a null string clears its
   * column instead of being skipped, so the row ends up matching object field by field.
   */
  public static long j(Realm realm, CNPReverbModel object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(CNPReverbModel.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(CNPReverbModel.class);
    long pkColumnIndex = columnInfo.e;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    }
    // Example: id 7 present keeps that row's key and rewrites every column; id 7 absent creates
    // the row first.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$order(), false);
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    String realmGet$name_jp = object.realmGet$name_jp();
    if (realmGet$name_jp != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$name_jp, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
    }
    String realmGet$name_cn = object.realmGet$name_cn();
    if (realmGet$name_cn != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$name_cn, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
    }
    String realmGet$category = object.realmGet$category();
    if (realmGet$category != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$category, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
    }
    String realmGet$descriptKey = object.realmGet$descriptKey();
    if (realmGet$descriptKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$descriptKey, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$isSelectableInPianoRoom(), false);
    return rowIndex;
  }

  public static CNPReverbModel f(CNPReverbModel realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    CNPReverbModel unmanagedObject;
    // First visit: a new plain object is cached together with the depth at which it was met.
    if (cachedObject == null) {
      unmanagedObject = new CNPReverbModel();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Example: cached at depth 1 and met again at depth 2, so 2 >= 1 and the cached copy is
        // returned as is; met at depth 0, its fields are filled again below and minDepth drops to
        // 0.
        return (CNPReverbModel) cachedObject.object;
      }
      unmanagedObject = (CNPReverbModel) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Each getter on the source checks its realm is still valid, so copying from a closed realm
    // throws here.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$order(realmObject.realmGet$order());
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    unmanagedObject.realmSet$name_jp(realmObject.realmGet$name_jp());
    unmanagedObject.realmSet$name_cn(realmObject.realmGet$name_cn());
    unmanagedObject.realmSet$category(realmObject.realmGet$category());
    unmanagedObject.realmSet$descriptKey(realmObject.realmGet$descriptKey());
    unmanagedObject.realmSet$isSelectableInPianoRoom(realmObject.realmGet$isSelectableInPianoRoom());
    return unmanagedObject;
  }

  public static CNPReverbModelRealmProxy k(BaseRealm realm, Row row) {
    // Wraps row in a new proxy by setting the thread's object context, constructing, then clearing
    // it; default values are off and no fields are excluded.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(CNPReverbModel.class), false, Collections.<String>emptyList());
    CNPReverbModelRealmProxy obj = new CNPReverbModelRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Overwrites the row behind realmObject with every value of newObject, id included, and returns
   * realmObject itself. realmObject must already be bound to the row whose id equals newObject's,
   * as d ensures before calling.
   */
  public static CNPReverbModel l(Realm realm, a_2 columnInfo, CNPReverbModel realmObject, CNPReverbModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(CNPReverbModel.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo.e, newObject.realmGet$id());
    builder.addInteger(columnInfo.f, newObject.realmGet$order());
    builder.addString(columnInfo.g, newObject.realmGet$name());
    builder.addString(columnInfo.h, newObject.realmGet$name_jp());
    builder.addString(columnInfo.i, newObject.realmGet$name_cn());
    builder.addString(columnInfo.j, newObject.realmGet$category());
    builder.addString(columnInfo.k, newObject.realmGet$descriptKey());
    builder.addBoolean(columnInfo.l, newObject.realmGet$isSelectableInPianoRoom());
    builder.updateExistingObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A deleted row or closed realm yields this text instead of letting the getters below throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Example output: CNPReverbModel =
    // proxy[{id:1},{order:2},{name:null},...,{isSelectableInPianoRoom:true}].
    StringBuilder stringBuilder = new StringBuilder("CNPReverbModel = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{order:");
    stringBuilder.append(realmGet$order());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name_jp:");
    stringBuilder.append(realmGet$name_jp() != null ? realmGet$name_jp() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name_cn:");
    stringBuilder.append(realmGet$name_cn() != null ? realmGet$name_cn() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{category:");
    stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{descriptKey:");
    stringBuilder.append(realmGet$descriptKey() != null ? realmGet$descriptKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isSelectableInPianoRoom:");
    stringBuilder.append(realmGet$isSelectableInPianoRoom());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal only when they point at the same object key in the same table of the
    // same realm file, in the same frozen state and at the same version; field values are never
    // compared.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CNPReverbModelRealmProxy aCNPReverbModel = (CNPReverbModelRealmProxy)o;

    BaseRealm realm = b.getRealm$realm();
    BaseRealm otherRealm = aCNPReverbModel.b.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Two views of one row taken at different versions count as unequal.
    if (realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID()) == false) return false;

    String tableName = b.getRow$realm().getTable().getName();
    String otherTableName = aCNPReverbModel.b.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (b.getRow$realm().getObjectKey() != aCNPReverbModel.b.getRow$realm().getObjectKey()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Built from path, table name and object key, all of which equals also compares, so equal
    // proxies get equal hashes.
    String realmName = b.getRealm$realm().getPath();
    String tableName = b.getRow$realm().getTable().getName();
    long rowIndex = b.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key to 32 bits by XOR of its upper and lower halves, as Long.hashCode does.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
