/*
 * Persists RhythmModel objects by forwarding to Realm. Writes end in copyToRealm or
 * copyToRealmOrUpdate, key lookups use the model's Table, and detached copies use
 * OsSharedRealm.copyOut. The JSON methods run the table's fromJson first, then store what it
 * returns. Apart from the per-instance proxyState, there is no state.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.RhythmModel;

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
 * The Realm proxy of RhythmModel, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_RhythmModelRealmProxy extends RhythmModel implements RealmObjectProxy {
    /**
     * Zero is passed as the column count, in line with the schema below, which is built with no
     * properties.
     */
    public static final class RhythmModelColumnInfo extends ColumnInfo {
        RhythmModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(0);
        }
    }

    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Nothing is added between creating the builder and build(), so the schema named "RhythmModel"
     * lists no properties; both trailing counts are 0.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "RhythmModel", false, 0, 0).build();
    }

    public static RhythmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RhythmModelColumnInfo(schemaInfo);
    }

    /**
     * Because && short-circuits, Table.isKeyed is consulted only when update is true.
     * copyToRealmOrUpdate is reached only when isKeyed also accepts the object.
     */
    public static RhythmModel copyOrUpdate(Realm realm, RhythmModelColumnInfo columnInfo, RhythmModel object, boolean update, Map cache, Set flags) {
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static RhythmModel createDetachedCopy(RhythmModel realmObject, int currentDepth, int maxDepth, Map cache) {
        return (RhythmModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    /**
     * Returns the key the RhythmModel table assigns to the new copy; this path never updates, even
     * for keyed objects.
     */
    public static long insert(Realm realm, RhythmModel object, Map cache) {
        return realm.getTable(RhythmModel.class).keyOf(realm.copyToRealm(object));
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (RhythmModel) objects.next(), cache);
    }

    public static long insertOrUpdate(Realm realm, RhythmModel object, Map cache) {
        return realm.getTable(RhythmModel.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    /**
     * Same loop shape as insert, but every element goes through insertOrUpdate, so keyed ones
     * reach copyToRealmOrUpdate. An element of another type throws ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (RhythmModel) objects.next(), cache);
    }

    public static RhythmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return copyOrUpdate(realm, null, (RhythmModel) realm.getTable(RhythmModel.class).fromJson(json), update, null, null);
    }

    public static RhythmModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((RhythmModel) realm.getTable(RhythmModel.class).fromJson(reader));
    }
}
