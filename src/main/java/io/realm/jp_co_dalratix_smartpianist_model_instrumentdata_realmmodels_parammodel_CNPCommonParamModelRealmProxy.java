/*
 * Passes CNPCommonParamModel's storage requests on to Realm. A copy is stored with copyToRealm or,
 * through copyOrUpdate, with copyToRealmOrUpdate for keyed objects when updating. Inserts return
 * the stored copy's key from the model's Table, and JSON methods first create the object with that
 * table's fromJson. The only state is the final proxyState each proxy carries.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPCommonParamModel;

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
 * The Realm proxy of CNPCommonParamModel, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPCommonParamModelRealmProxy extends CNPCommonParamModel implements RealmObjectProxy {
    /**
     * A count of 0 goes to ColumnInfo, matching the schema below, which is built with no
     * properties.
     */
    public static final class CNPCommonParamModelColumnInfo extends ColumnInfo {
        CNPCommonParamModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(0);
        }
    }

    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built straight from the builder with no properties added; the class name is
     * "CNPCommonParamModel" and both counts are 0.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "CNPCommonParamModel", false, 0, 0).build();
    }

    public static CNPCommonParamModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPCommonParamModelColumnInfo(schemaInfo);
    }

    /**
     * Evaluates update before Table.isKeyed. Example: update=true with a keyed object leads to
     * copyToRealmOrUpdate, and every other combination leads to copyToRealm.
     */
    public static CNPCommonParamModel copyOrUpdate(Realm realm, CNPCommonParamModelColumnInfo columnInfo, CNPCommonParamModel object, boolean update, Map cache, Set flags) {
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static CNPCommonParamModel createDetachedCopy(CNPCommonParamModel realmObject, int currentDepth, int maxDepth, Map cache) {
        return (CNPCommonParamModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, CNPCommonParamModel object, Map cache) {
        return realm.getTable(CNPCommonParamModel.class).keyOf(realm.copyToRealm(object));
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (CNPCommonParamModel) objects.next(), cache);
    }

    /**
     * Calls copyOrUpdate with update=true and null columnInfo and flags, then looks up the key of
     * the resulting copy in the CNPCommonParamModel table.
     */
    public static long insertOrUpdate(Realm realm, CNPCommonParamModel object, Map cache) {
        return realm.getTable(CNPCommonParamModel.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (CNPCommonParamModel) objects.next(), cache);
    }

    public static CNPCommonParamModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return copyOrUpdate(realm, null, (CNPCommonParamModel) realm.getTable(CNPCommonParamModel.class).fromJson(json), update, null, null);
    }

    /**
     * Reads one object from the stream with the table's fromJson, casts it, and always stores it
     * with copyToRealm. A result of another class throws ClassCastException.
     */
    public static CNPCommonParamModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((CNPCommonParamModel) realm.getTable(CNPCommonParamModel.class).fromJson(reader));
    }
}
