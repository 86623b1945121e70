/*
 * Handles CNPUserSongModel storage by delegating to Realm, Table and OsSharedRealm. Single and
 * iterator inserts, their update variants and the two JSON imports all end in copyToRealm or
 * copyToRealmOrUpdate. The latter is reached only through copyOrUpdate. Key-returning methods then
 * read the key of the managed result.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPUserSongModel;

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
 * The Realm proxy of CNPUserSongModel, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPUserSongModelRealmProxy extends CNPUserSongModel implements RealmObjectProxy {
    /**
     * Column info subclass made by createColumnInfo, declaring no members besides its constructor.
     */
    public static final class CNPUserSongModelColumnInfo extends ColumnInfo {
        CNPUserSongModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(0);
        }
    }

    /**
     * The t1_2 for this proxy, made once with this proxy and returned on every realmGet$proxyState
     * call.
     */
    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "CNPUserSongModel", false, 0, 0).build();
    }

    public static CNPUserSongModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPUserSongModelColumnInfo(schemaInfo);
    }

    /**
     * Because of &&, Table.isKeyed is consulted only when update is true. A keyed object then goes
     * to copyToRealmOrUpdate, and anything else goes to copyToRealm.
     */
    public static CNPUserSongModel copyOrUpdate(Realm realm, CNPUserSongModelColumnInfo columnInfo, CNPUserSongModel object, boolean update, Map cache, Set flags) {
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static CNPUserSongModel createDetachedCopy(CNPUserSongModel realmObject, int currentDepth, int maxDepth, Map cache) {
        return (CNPUserSongModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    /**
     * The copy is made before keyOf looks up its key in the CNPUserSongModel table.
     */
    public static long insert(Realm realm, CNPUserSongModel object, Map cache) {
        return realm.getTable(CNPUserSongModel.class).keyOf(realm.copyToRealm(object));
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (CNPUserSongModel) objects.next(), cache);
    }

    /**
     * Calls copyOrUpdate with update=true and with null column info and flags, and takes the key
     * from its result.
     */
    public static long insertOrUpdate(Realm realm, CNPUserSongModel object, Map cache) {
        return realm.getTable(CNPUserSongModel.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    /**
     * Keys from each insertOrUpdate call are dropped. An empty iterator writes nothing, and a
     * wrong element type throws ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (CNPUserSongModel) objects.next(), cache);
    }

    /**
     * The parsed object is cast and handed to copyOrUpdate with the caller's update flag. A parse
     * failure throws JSONException first.
     */
    public static CNPUserSongModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return copyOrUpdate(realm, null, (CNPUserSongModel) realm.getTable(CNPUserSongModel.class).fromJson(json), update, null, null);
    }

    /**
     * Stream input is always copied as new, since there is no update variant.
     */
    public static CNPUserSongModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((CNPUserSongModel) realm.getTable(CNPUserSongModel.class).fromJson(reader));
    }
}
