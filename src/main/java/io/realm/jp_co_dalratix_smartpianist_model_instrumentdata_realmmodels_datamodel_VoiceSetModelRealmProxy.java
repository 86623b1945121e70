/*
 * Connects VoiceSetModel to Realm through delegation. copyOrUpdate decides between
 * copyToRealmOrUpdate and copyToRealm, while insert and the stream reader call copyToRealm
 * directly. Keys come from the model's Table after storing, and OsSharedRealm.copyOut makes
 * detached copies. Apart from proxyState on each instance, nothing is stored here.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.VoiceSetModel;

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
 * The Realm proxy of VoiceSetModel, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceSetModelRealmProxy extends VoiceSetModel implements RealmObjectProxy {
    public static final class VoiceSetModelColumnInfo extends ColumnInfo {
        VoiceSetModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(0);
        }
    }

    /**
     * Per-instance and final, created with this proxy; realmGet$proxyState returns it as is.
     */
    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "VoiceSetModel", false, 0, 0).build();
    }

    public static VoiceSetModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VoiceSetModelColumnInfo(schemaInfo);
    }

    /**
     * Only update=true together with Table.isKeyed accepting the object leads to
     * copyToRealmOrUpdate. For instance, update=true on an unkeyed object still stores a new copy
     * via copyToRealm.
     */
    public static VoiceSetModel copyOrUpdate(Realm realm, VoiceSetModelColumnInfo columnInfo, VoiceSetModel object, boolean update, Map cache, Set flags) {
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static VoiceSetModel createDetachedCopy(VoiceSetModel realmObject, int currentDepth, int maxDepth, Map cache) {
        return (VoiceSetModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, VoiceSetModel object, Map cache) {
        return realm.getTable(VoiceSetModel.class).keyOf(realm.copyToRealm(object));
    }

    /**
     * Walks the iterator to the end, calling insert for each element in order. Nothing happens for
     * an empty iterator, and a non-VoiceSetModel element throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (VoiceSetModel) objects.next(), cache);
    }

    public static long insertOrUpdate(Realm realm, VoiceSetModel object, Map cache) {
        return realm.getTable(VoiceSetModel.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (VoiceSetModel) objects.next(), cache);
    }

    /**
     * Builds the object with the table's fromJson and hands it to copyOrUpdate with the caller's
     * flag, so update=false always inserts.
     */
    public static VoiceSetModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return copyOrUpdate(realm, null, (VoiceSetModel) realm.getTable(VoiceSetModel.class).fromJson(json), update, null, null);
    }

    /**
     * Always inserts via copyToRealm; no update path is offered here, unlike the JSONObject
     * method.
     */
    public static VoiceSetModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((VoiceSetModel) realm.getTable(VoiceSetModel.class).fromJson(reader));
    }
}
