/*
 * Hands CNPVIconModel's persistence calls to Realm, Table and OsSharedRealm. Storing goes through
 * copyOrUpdate or copyToRealm, and inserts report the table key of the stored copy. Detached
 * copies come from OsSharedRealm.copyOut, and JSON input is turned into an object by the table's
 * fromJson before it is stored. State lives only in the per-instance proxyState.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVIconModel;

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
 * The Realm proxy of CNPVIconModel, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVIconModelRealmProxy extends CNPVIconModel implements RealmObjectProxy {
    /**
     * Built with a count of 0, matching the zero counts the schema below is built with.
     */
    public static final class CNPVIconModelColumnInfo extends ColumnInfo {
        CNPVIconModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(0);
        }
    }

    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    /**
     * No property is added between creating the builder and build(), so the schema for
     * "CNPVIconModel" declares none.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "CNPVIconModel", false, 0, 0).build();
    }

    public static CNPVIconModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPVIconModelColumnInfo(schemaInfo);
    }

    /**
     * For example, update=true with a keyed object calls copyToRealmOrUpdate. Update=true with an
     * unkeyed object, like any update=false call, calls copyToRealm.
     */
    public static CNPVIconModel copyOrUpdate(Realm realm, CNPVIconModelColumnInfo columnInfo, CNPVIconModel object, boolean update, Map cache, Set flags) {
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static CNPVIconModel createDetachedCopy(CNPVIconModel realmObject, int currentDepth, int maxDepth, Map cache) {
        return (CNPVIconModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, CNPVIconModel object, Map cache) {
        return realm.getTable(CNPVIconModel.class).keyOf(realm.copyToRealm(object));
    }

    /**
     * Stores objects one at a time in iterator order. An empty iterator stores nothing, and any
     * element that is not a CNPVIconModel throws ClassCastException at its cast.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (CNPVIconModel) objects.next(), cache);
    }

    public static long insertOrUpdate(Realm realm, CNPVIconModel object, Map cache) {
        return realm.getTable(CNPVIconModel.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (CNPVIconModel) objects.next(), cache);
    }

    /**
     * The caller's update flag reaches copyOrUpdate unchanged, so the same keyed or unkeyed rule
     * decides how the JSON-built object is stored.
     */
    public static CNPVIconModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return copyOrUpdate(realm, null, (CNPVIconModel) realm.getTable(CNPVIconModel.class).fromJson(json), update, null, null);
    }

    public static CNPVIconModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((CNPVIconModel) realm.getTable(CNPVIconModel.class).fromJson(reader));
    }
}
