/*
 * Moves CNPMicPresetModel objects between caller code and a Realm through Realm, Table and
 * OsSharedRealm calls. Plain inserts, update inserts and JSON imports each reach copyOrUpdate or
 * copyToRealm, and only copyOrUpdate can choose the updating path. Detached copies go the other
 * way, through OsSharedRealm.copyOut.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMicPresetModel;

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
 * The Realm proxy of CNPMicPresetModel, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetModelRealmProxy extends CNPMicPresetModel implements RealmObjectProxy {
    public static final class CNPMicPresetModelColumnInfo extends ColumnInfo {
        CNPMicPresetModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(0);
        }
    }

    /**
     * Final and created with this proxy as argument, so realmGet$proxyState always hands back the
     * same t1_2.
     */
    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "CNPMicPresetModel", false, 0, 0).build();
    }

    public static CNPMicPresetModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPMicPresetModelColumnInfo(schemaInfo);
    }

    /**
     * Updates happen only for update=true and an object that Table.isKeyed accepts; for example,
     * update=true on an unkeyed object still calls copyToRealm.
     */
    public static CNPMicPresetModel copyOrUpdate(Realm realm, CNPMicPresetModelColumnInfo columnInfo, CNPMicPresetModel object, boolean update, Map cache, Set flags) {
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    /**
     * The depth limits and cache pass through unchanged. The cast throws ClassCastException if
     * copyOut returns another type.
     */
    public static CNPMicPresetModel createDetachedCopy(CNPMicPresetModel realmObject, int currentDepth, int maxDepth, Map cache) {
        return (CNPMicPresetModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, CNPMicPresetModel object, Map cache) {
        return realm.getTable(CNPMicPresetModel.class).keyOf(realm.copyToRealm(object));
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (CNPMicPresetModel) objects.next(), cache);
    }

    /**
     * Fixes update to true, so a keyed object takes the updating path instead of being copied as
     * new. The key is read from whatever copyOrUpdate returns.
     */
    public static long insertOrUpdate(Realm realm, CNPMicPresetModel object, Map cache) {
        return realm.getTable(CNPMicPresetModel.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (CNPMicPresetModel) objects.next(), cache);
    }

    /**
     * fromJson runs before copyOrUpdate, so a JSONException from parsing stops the call before
     * copyOrUpdate runs.
     */
    public static CNPMicPresetModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return copyOrUpdate(realm, null, (CNPMicPresetModel) realm.getTable(CNPMicPresetModel.class).fromJson(json), update, null, null);
    }

    /**
     * Parses from the stream and always calls copyToRealm, whatever key the parsed object carries.
     */
    public static CNPMicPresetModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((CNPMicPresetModel) realm.getTable(CNPMicPresetModel.class).fromJson(reader));
    }
}
