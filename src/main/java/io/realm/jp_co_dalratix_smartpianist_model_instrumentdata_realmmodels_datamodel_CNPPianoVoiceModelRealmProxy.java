/*
 * Handles CNPPianoVoiceModel persistence by forwarding to Realm, Table and OsSharedRealm. Data
 * enters as single objects, through iterators or as JSON. It reaches copyToRealm either directly
 * or through copyOrUpdate, which alone may call copyToRealmOrUpdate. Data leaves through
 * createDetachedCopy.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceModel;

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
 * The Realm proxy of CNPPianoVoiceModel, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceModelRealmProxy extends CNPPianoVoiceModel implements RealmObjectProxy {
    /**
     * Adds no columns of its own to ColumnInfo; instances come from createColumnInfo.
     */
    public static final class CNPPianoVoiceModelColumnInfo extends ColumnInfo {
        CNPPianoVoiceModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(0);
        }
    }

    /**
     * Shared by every call to realmGet$proxyState on this proxy, since it is final and set at
     * construction with this.
     */
    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "CNPPianoVoiceModel", false, 0, 0).build();
    }

    public static CNPPianoVoiceModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPPianoVoiceModelColumnInfo(schemaInfo);
    }

    /**
     * Takes the update path only when update is true and Table.isKeyed holds. For example,
     * update=true on a keyed object updates it, while update=true on an unkeyed one copies it.
     */
    public static CNPPianoVoiceModel copyOrUpdate(Realm realm, CNPPianoVoiceModelColumnInfo columnInfo, CNPPianoVoiceModel object, boolean update, Map cache, Set flags) {
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    /**
     * Returns copyOut's result cast to CNPPianoVoiceModel, with currentDepth, maxDepth and cache
     * passed as given.
     */
    public static CNPPianoVoiceModel createDetachedCopy(CNPPianoVoiceModel realmObject, int currentDepth, int maxDepth, Map cache) {
        return (CNPPianoVoiceModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, CNPPianoVoiceModel object, Map cache) {
        return realm.getTable(CNPPianoVoiceModel.class).keyOf(realm.copyToRealm(object));
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (CNPPianoVoiceModel) objects.next(), cache);
    }

    /**
     * update is fixed to true here, and the key returned is read from the object that copyOrUpdate
     * returns.
     */
    public static long insertOrUpdate(Realm realm, CNPPianoVoiceModel object, Map cache) {
        return realm.getTable(CNPPianoVoiceModel.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    /**
     * Visits every element in order. Keys are not collected, and an element of another type throws
     * ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (CNPPianoVoiceModel) objects.next(), cache);
    }

    public static CNPPianoVoiceModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return copyOrUpdate(realm, null, (CNPPianoVoiceModel) realm.getTable(CNPPianoVoiceModel.class).fromJson(json), update, null, null);
    }

    /**
     * Reads one object from the stream and copies it as new. An IOException from parsing is thrown
     * before the copy.
     */
    public static CNPPianoVoiceModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((CNPPianoVoiceModel) realm.getTable(CNPPianoVoiceModel.class).fromJson(reader));
    }
}
