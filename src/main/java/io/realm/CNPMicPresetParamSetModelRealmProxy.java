package io.realm;

import com.dalratix.sp_front.repository.realm.datamodel.CNPMicPresetParamSetModel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.Map;
import java.util.Set;

/**
 * The Realm proxy of CNPMicPresetParamSetModel, with the members the module mediator calls. The Realm stand-in
 * keeps the model objects themselves, so each member hands its work to it.
 */
public class CNPMicPresetParamSetModelRealmProxy extends CNPMicPresetParamSetModel implements RealmObjectProxy {
  public static final class a_2 extends ColumnInfo {
    public a_2(OsSchemaInfo schemaInfo) {
      super(0);
    }
  }

  private final t1_2 proxyState = new t1_2(this);

  @Override
  public t1_2 a() {
    return proxyState;
  }

  public static OsObjectSchemaInfo h() {
    return new OsObjectSchemaInfo.Builder("", "CNPMicPresetParamSetModel", false, 0, 0).d();
  }

  public static CNPMicPresetParamSetModelRealmProxy.a_2 e(OsSchemaInfo schemaInfo) {
    return new CNPMicPresetParamSetModelRealmProxy.a_2(schemaInfo);
  }

  /** A class without a primary key is copied in, as Realm does for it. */
  public static CNPMicPresetParamSetModel d(Realm realm, CNPMicPresetParamSetModelRealmProxy.a_2 columnInfo, CNPMicPresetParamSetModel object, boolean update, Map cache, Set flags) {
    return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
  }

  public static CNPMicPresetParamSetModel f(CNPMicPresetParamSetModel realmObject, int currentDepth, int maxDepth, Map cache) {
    return (CNPMicPresetParamSetModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
  }

  public static long i(Realm realm, CNPMicPresetParamSetModel object, Map cache) {
    return realm.k0(CNPMicPresetParamSetModel.class).keyOf(realm.copyToRealm(object));
  }

  public static long j(Realm realm, CNPMicPresetParamSetModel object, Map cache) {
    return realm.k0(CNPMicPresetParamSetModel.class).keyOf(d(realm, null, object, true, cache, null));
  }
}
