/*
 * Moves CNPSongModel objects into and out of a Realm through calls to Realm, Table and
 * OsSharedRealm. Objects come in singly, through an iterator or from JSON. They are written with
 * copyToRealm or, where copyOrUpdate allows, with copyToRealmOrUpdate. createDetachedCopy goes the
 * opposite direction, via OsSharedRealm.copyOut.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPSongModel;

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
 * The Realm proxy of CNPSongModel, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPSongModelRealmProxy extends CNPSongModel implements RealmObjectProxy {
    /**
     * The column info type for CNPSongModel, made by createColumnInfo; it holds nothing beyond
     * what ColumnInfo provides.
     */
    public static final class CNPSongModelColumnInfo extends ColumnInfo {
        CNPSongModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(0);
        }
    }

    /**
     * Final, so the t1_2 created with this proxy at construction is the one realmGet$proxyState
     * always returns.
     */
    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "CNPSongModel", false, 0, 0).build();
    }

    public static CNPSongModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPSongModelColumnInfo(schemaInfo);
    }

    /**
     * Only update=true together with a keyed object, as judged by Table.isKeyed, reaches
     * copyToRealmOrUpdate. Otherwise the object is copied as new.
     */
    public static CNPSongModel copyOrUpdate(Realm realm, CNPSongModelColumnInfo columnInfo, CNPSongModel object, boolean update, Map cache, Set flags) {
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    /**
     * Depth limits and cache go to copyOut unchanged, and the result is cast to CNPSongModel.
     */
    public static CNPSongModel createDetachedCopy(CNPSongModel realmObject, int currentDepth, int maxDepth, Map cache) {
        return (CNPSongModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, CNPSongModel object, Map cache) {
        return realm.getTable(CNPSongModel.class).keyOf(realm.copyToRealm(object));
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (CNPSongModel) objects.next(), cache);
    }

    /**
     * Forces update=true, so a keyed object takes the updating path. Returns the key of the object
     * that copyOrUpdate produced.
     */
    public static long insertOrUpdate(Realm realm, CNPSongModel object, Map cache) {
        return realm.getTable(CNPSongModel.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    /**
     * Every element passes through insertOrUpdate in order. Returned keys are dropped, and an
     * element of the wrong type throws ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (CNPSongModel) objects.next(), cache);
    }

    public static CNPSongModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return copyOrUpdate(realm, null, (CNPSongModel) realm.getTable(CNPSongModel.class).fromJson(json), update, null, null);
    }

    /**
     * No update flag here: the parsed object always goes to copyToRealm.
     */
    public static CNPSongModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((CNPSongModel) realm.getTable(CNPSongModel.class).fromJson(reader));
    }
}
