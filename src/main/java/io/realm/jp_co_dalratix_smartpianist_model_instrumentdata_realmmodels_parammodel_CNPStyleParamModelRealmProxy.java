/*
 * Exposes CNPStyleParamModel to the Realm module mediator through static entry points, each of
 * which hands its work to Realm, Table or OsSharedRealm. Inserts and the JSON object import meet
 * in copyOrUpdate, which picks copyToRealmOrUpdate or copyToRealm. The insert variants then turn
 * the managed result into a table key.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPStyleParamModel;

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
 * The Realm proxy of CNPStyleParamModel, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPStyleParamModelRealmProxy extends CNPStyleParamModel implements RealmObjectProxy {
    public static final class CNPStyleParamModelColumnInfo extends ColumnInfo {
        CNPStyleParamModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(0);
        }
    }

    /**
     * Final and built once with this proxy, so realmGet$proxyState returns the same object on
     * every call.
     */
    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    /**
     * No properties are added before build(), so the expected schema names the class and nothing
     * else.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "CNPStyleParamModel", false, 0, 0).build();
    }

    public static CNPStyleParamModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPStyleParamModelColumnInfo(schemaInfo);
    }

    /**
     * Takes the update path only when update is true and Table.isKeyed accepts the object. With
     * update true and an unkeyed object, the call still goes to copyToRealm.
     */
    public static CNPStyleParamModel copyOrUpdate(Realm realm, CNPStyleParamModelColumnInfo columnInfo, CNPStyleParamModel object, boolean update, Map cache, Set flags) {
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static CNPStyleParamModel createDetachedCopy(CNPStyleParamModel realmObject, int currentDepth, int maxDepth, Map cache) {
        return (CNPStyleParamModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    /**
     * Copies first, then looks up the copy's key in the model's table, so the key returned belongs
     * to the managed object.
     */
    public static long insert(Realm realm, CNPStyleParamModel object, Map cache) {
        return realm.getTable(CNPStyleParamModel.class).keyOf(realm.copyToRealm(object));
    }

    /**
     * Each element is cast, so one of another model class throws ClassCastException. An empty
     * iterator does nothing, and the keys are dropped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (CNPStyleParamModel) objects.next(), cache);
    }

    public static long insertOrUpdate(Realm realm, CNPStyleParamModel object, Map cache) {
        return realm.getTable(CNPStyleParamModel.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (CNPStyleParamModel) objects.next(), cache);
    }

    /**
     * Parses through the table first, then applies copyOrUpdate's update rule. With update false,
     * the parsed object is always copied.
     */
    public static CNPStyleParamModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return copyOrUpdate(realm, null, (CNPStyleParamModel) realm.getTable(CNPStyleParamModel.class).fromJson(json), update, null, null);
    }

    /**
     * Stream input has no update choice, so the parsed object always goes through copyToRealm.
     */
    public static CNPStyleParamModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((CNPStyleParamModel) realm.getTable(CNPStyleParamModel.class).fromJson(reader));
    }
}
