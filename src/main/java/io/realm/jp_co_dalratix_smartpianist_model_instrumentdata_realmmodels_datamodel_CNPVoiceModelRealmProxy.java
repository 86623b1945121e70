/*
 * Delegates CNPVoiceModel's storage calls. Single-object insert and insertOrUpdate store a copy
 * and return its key from the model's table, and the iterator versions loop over those. The JSON
 * entry points parse through the table's fromJson before storing. Only copyOrUpdate can reach
 * copyToRealmOrUpdate; the other store paths call it or go straight to copyToRealm.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVoiceModel;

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
 * The Realm proxy of CNPVoiceModel, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVoiceModelRealmProxy extends CNPVoiceModel implements RealmObjectProxy {
    public static final class CNPVoiceModelColumnInfo extends ColumnInfo {
        CNPVoiceModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(0);
        }
    }

    /**
     * One proxyState per proxy object, final and built with this proxy, and returned unchanged by
     * the accessor below.
     */
    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "CNPVoiceModel", false, 0, 0).build();
    }

    public static CNPVoiceModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPVoiceModelColumnInfo(schemaInfo);
    }

    /**
     * Checks update first, so Table.isKeyed runs only when an update is asked for. For example,
     * update=false skips the key check and calls copyToRealm.
     */
    public static CNPVoiceModel copyOrUpdate(Realm realm, CNPVoiceModelColumnInfo columnInfo, CNPVoiceModel object, boolean update, Map cache, Set flags) {
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    /**
     * Copies out of the managed object through OsSharedRealm.copyOut with the given depths and
     * cache, then casts the result back to CNPVoiceModel.
     */
    public static CNPVoiceModel createDetachedCopy(CNPVoiceModel realmObject, int currentDepth, int maxDepth, Map cache) {
        return (CNPVoiceModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, CNPVoiceModel object, Map cache) {
        return realm.getTable(CNPVoiceModel.class).keyOf(realm.copyToRealm(object));
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (CNPVoiceModel) objects.next(), cache);
    }

    /**
     * Passes null for columnInfo and flags and true for update, so keyed objects go to
     * copyToRealmOrUpdate. The returned key is that of whichever copy results.
     */
    public static long insertOrUpdate(Realm realm, CNPVoiceModel object, Map cache) {
        return realm.getTable(CNPVoiceModel.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (CNPVoiceModel) objects.next(), cache);
    }

    public static CNPVoiceModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return copyOrUpdate(realm, null, (CNPVoiceModel) realm.getTable(CNPVoiceModel.class).fromJson(json), update, null, null);
    }

    /**
     * Reads one object from the stream with the table's fromJson and always inserts it with
     * copyToRealm, whether or not it is keyed.
     */
    public static CNPVoiceModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((CNPVoiceModel) realm.getTable(CNPVoiceModel.class).fromJson(reader));
    }
}
