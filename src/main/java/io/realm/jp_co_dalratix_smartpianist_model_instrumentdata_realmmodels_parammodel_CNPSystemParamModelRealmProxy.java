/*
 * Lets the Realm module mediator store, update, copy out and import CNPSystemParamModel objects
 * through static calls that delegate to Realm, Table and OsSharedRealm. Each write path ends in
 * copyToRealm or copyToRealmOrUpdate. The chosen path then feeds a key lookup (for inserts) or is
 * returned directly (for JSON imports).
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPSystemParamModel;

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
 * The Realm proxy of CNPSystemParamModel, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSystemParamModelRealmProxy extends CNPSystemParamModel implements RealmObjectProxy {
    /**
     * Registers no column keys: the constructor passes 0 to ColumnInfo and adds nothing from
     * schemaInfo.
     */
    public static final class CNPSystemParamModelColumnInfo extends ColumnInfo {
        CNPSystemParamModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(0);
        }
    }

    /**
     * One instance per proxy, fixed at construction, and returned unchanged by
     * realmGet$proxyState.
     */
    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "CNPSystemParamModel", false, 0, 0).build();
    }

    public static CNPSystemParamModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPSystemParamModelColumnInfo(schemaInfo);
    }

    /**
     * The choice is made per call. For example, update false sends even a keyed object to
     * copyToRealm, so no existing row is updated.
     */
    public static CNPSystemParamModel copyOrUpdate(Realm realm, CNPSystemParamModelColumnInfo columnInfo, CNPSystemParamModel object, boolean update, Map cache, Set flags) {
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    /**
     * Depth limits and the cache go straight to OsSharedRealm.copyOut, and its result is cast back
     * to the model type.
     */
    public static CNPSystemParamModel createDetachedCopy(CNPSystemParamModel realmObject, int currentDepth, int maxDepth, Map cache) {
        return (CNPSystemParamModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, CNPSystemParamModel object, Map cache) {
        return realm.getTable(CNPSystemParamModel.class).keyOf(realm.copyToRealm(object));
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (CNPSystemParamModel) objects.next(), cache);
    }

    /**
     * Always asks for the update path, so a keyed object is updated and any other is copied as
     * with insert.
     */
    public static long insertOrUpdate(Realm realm, CNPSystemParamModel object, Map cache) {
        return realm.getTable(CNPSystemParamModel.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    /**
     * Runs until hasNext is false. The per-object keys are not collected, and a wrong element type
     * stops the loop with ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (CNPSystemParamModel) objects.next(), cache);
    }

    /**
     * The parse step throws JSONException before anything is copied if the table's fromJson
     * rejects the input.
     */
    public static CNPSystemParamModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return copyOrUpdate(realm, null, (CNPSystemParamModel) realm.getTable(CNPSystemParamModel.class).fromJson(json), update, null, null);
    }

    /**
     * Always a plain copy, unlike the JSON object import, which can update.
     */
    public static CNPSystemParamModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((CNPSystemParamModel) realm.getTable(CNPSystemParamModel.class).fromJson(reader));
    }
}
