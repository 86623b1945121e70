/*
 * Handles CNPSongParamModel's storage by delegation to Realm, Table and OsSharedRealm. Writes end
 * in copyToRealm, or in copyToRealmOrUpdate when copyOrUpdate is asked to update a keyed object.
 * Insert methods return table keys, and both JSON methods build the object with the table's
 * fromJson before storing. Each proxy holds only its proxyState.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPSongParamModel;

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
 * The Realm proxy of CNPSongParamModel, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSongParamModelRealmProxy extends CNPSongParamModel implements RealmObjectProxy {
    public static final class CNPSongParamModelColumnInfo extends ColumnInfo {
        CNPSongParamModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(0);
        }
    }

    /**
     * Created with this proxy when the object is built; being final, it is the one object
     * realmGet$proxyState returns.
     */
    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The builder gets the class name "CNPSongParamModel" and zero counts, and build() follows
     * with no properties added.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "CNPSongParamModel", false, 0, 0).build();
    }

    public static CNPSongParamModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPSongParamModelColumnInfo(schemaInfo);
    }

    /**
     * Worked cases: update=true with a keyed object calls copyToRealmOrUpdate; update=true with an
     * unkeyed object, or update=false, calls copyToRealm.
     */
    public static CNPSongParamModel copyOrUpdate(Realm realm, CNPSongParamModelColumnInfo columnInfo, CNPSongParamModel object, boolean update, Map cache, Set flags) {
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static CNPSongParamModel createDetachedCopy(CNPSongParamModel realmObject, int currentDepth, int maxDepth, Map cache) {
        return (CNPSongParamModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, CNPSongParamModel object, Map cache) {
        return realm.getTable(CNPSongParamModel.class).keyOf(realm.copyToRealm(object));
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (CNPSongParamModel) objects.next(), cache);
    }

    public static long insertOrUpdate(Realm realm, CNPSongParamModel object, Map cache) {
        return realm.getTable(CNPSongParamModel.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    /**
     * Runs insertOrUpdate on each element in iterator order. An empty iterator does nothing, and
     * an element of another type throws ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (CNPSongParamModel) objects.next(), cache);
    }

    /**
     * Passes the caller's update flag straight through, so update=false always inserts the
     * JSON-built object as a new copy.
     */
    public static CNPSongParamModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return copyOrUpdate(realm, null, (CNPSongParamModel) realm.getTable(CNPSongParamModel.class).fromJson(json), update, null, null);
    }

    /**
     * Ignores any key on the parsed object and always stores it with copyToRealm.
     */
    public static CNPSongParamModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((CNPSongParamModel) realm.getTable(CNPSongParamModel.class).fromJson(reader));
    }
}
