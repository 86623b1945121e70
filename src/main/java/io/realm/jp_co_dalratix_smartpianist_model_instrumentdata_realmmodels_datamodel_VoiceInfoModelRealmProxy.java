/*
 * Forwards VoiceInfoModel's mediator calls to Realm, Table and OsSharedRealm. Objects are stored
 * with copyToRealm, or with copyToRealmOrUpdate when copyOrUpdate is asked to update a keyed
 * object. Insert results are reported as table keys, and JSON input becomes an object via the
 * table's fromJson before storage. Per-instance proxyState is the only state held.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.VoiceInfoModel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Realm proxy of VoiceInfoModel, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceInfoModelRealmProxy extends VoiceInfoModel implements RealmObjectProxy {
    /**
     * Gets 0 as its count, the same zero the schema below uses for its counts.
     */
    public static final class VoiceInfoModelColumnInfo extends ColumnInfo {
        VoiceInfoModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(0);
        }
    }

    /**
     * Built during field initialisation with this proxy passed in; it is final, so every
     * realmGet$proxyState call sees one object.
     */
    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "VoiceInfoModel", false, 0, 0).build();
    }

    public static VoiceInfoModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VoiceInfoModelColumnInfo(schemaInfo);
    }

    /**
     * Worked cases: (true, keyed) calls copyToRealmOrUpdate; (true, not keyed) and (false,
     * anything) call copyToRealm.
     */
    public static VoiceInfoModel copyOrUpdate(Realm realm, VoiceInfoModelColumnInfo columnInfo, VoiceInfoModel object, boolean update, Map cache, Set flags) {
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static VoiceInfoModel createDetachedCopy(VoiceInfoModel realmObject, int currentDepth, int maxDepth, Map cache) {
        return (VoiceInfoModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    /**
     * The copy is made first, and only then is its key looked up in the VoiceInfoModel table, so
     * the key always refers to the newly stored copy.
     */
    public static long insert(Realm realm, VoiceInfoModel object, Map cache) {
        return realm.getTable(VoiceInfoModel.class).keyOf(realm.copyToRealm(object));
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (VoiceInfoModel) objects.next(), cache);
    }

    public static long insertOrUpdate(Realm realm, VoiceInfoModel object, Map cache) {
        return realm.getTable(VoiceInfoModel.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (VoiceInfoModel) objects.next(), cache);
    }

    /**
     * Parses with the table's fromJson, casts the result to VoiceInfoModel, and lets copyOrUpdate
     * apply the caller's update flag. A result of another class throws ClassCastException.
     */
    public static VoiceInfoModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return copyOrUpdate(realm, null, (VoiceInfoModel) realm.getTable(VoiceInfoModel.class).fromJson(json), update, null, null);
    }

    public static VoiceInfoModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((VoiceInfoModel) realm.getTable(VoiceInfoModel.class).fromJson(reader));
    }
}
