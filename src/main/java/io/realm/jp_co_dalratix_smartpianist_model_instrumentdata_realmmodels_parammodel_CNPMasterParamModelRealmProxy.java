/*
 * Routes CNPMasterParamModel's persistence through Realm. copyOrUpdate picks copyToRealmOrUpdate
 * for keyed objects when updating and copyToRealm otherwise, and insert always uses copyToRealm.
 * Both insert styles then report the stored copy's key from the model's Table, and JSON input is
 * turned into an object by that table's fromJson. State is limited to each proxy's proxyState.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel;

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
 * The Realm proxy of CNPMasterParamModel, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMasterParamModelRealmProxy extends CNPMasterParamModel implements RealmObjectProxy {
    /**
     * Built with 0 as its count, matching the zero counts the schema is built with.
     */
    public static final class CNPMasterParamModelColumnInfo extends ColumnInfo {
        CNPMasterParamModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(0);
        }
    }

    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "CNPMasterParamModel", false, 0, 0).build();
    }

    public static CNPMasterParamModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPMasterParamModelColumnInfo(schemaInfo);
    }

    /**
     * Because && short-circuits, update=false returns copyToRealm without calling Table.isKeyed.
     * update=true calls isKeyed and uses copyToRealmOrUpdate only if it accepts the object.
     */
    public static CNPMasterParamModel copyOrUpdate(Realm realm, CNPMasterParamModelColumnInfo columnInfo, CNPMasterParamModel object, boolean update, Map cache, Set flags) {
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static CNPMasterParamModel createDetachedCopy(CNPMasterParamModel realmObject, int currentDepth, int maxDepth, Map cache) {
        return (CNPMasterParamModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    /**
     * Always stores a new copy through copyToRealm and returns the key the CNPMasterParamModel
     * table reports for it.
     */
    public static long insert(Realm realm, CNPMasterParamModel object, Map cache) {
        return realm.getTable(CNPMasterParamModel.class).keyOf(realm.copyToRealm(object));
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (CNPMasterParamModel) objects.next(), cache);
    }

    /**
     * With update fixed at true, the branch depends on Table.isKeyed alone. The returned key
     * belongs to whichever copy copyOrUpdate produced.
     */
    public static long insertOrUpdate(Realm realm, CNPMasterParamModel object, Map cache) {
        return realm.getTable(CNPMasterParamModel.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (CNPMasterParamModel) objects.next(), cache);
    }

    public static CNPMasterParamModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return copyOrUpdate(realm, null, (CNPMasterParamModel) realm.getTable(CNPMasterParamModel.class).fromJson(json), update, null, null);
    }

    /**
     * Stream input is always inserted via copyToRealm; the object comes from the table's fromJson
     * and is cast to CNPMasterParamModel first.
     */
    public static CNPMasterParamModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((CNPMasterParamModel) realm.getTable(CNPMasterParamModel.class).fromJson(reader));
    }
}
