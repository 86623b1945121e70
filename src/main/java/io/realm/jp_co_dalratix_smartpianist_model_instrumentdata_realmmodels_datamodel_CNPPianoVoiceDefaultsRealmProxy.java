/*
 * Copies CNPPianoVoiceDefaults objects into a Realm, or out of it as detached objects, by handing
 * every step to Realm, Table and OsSharedRealm. Write paths converge on copyToRealm or
 * copyToRealmOrUpdate, and the choice between them sits in copyOrUpdate alone. Key-returning
 * methods look the key up in the CNPPianoVoiceDefaults table after the copy is made.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceDefaults;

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
 * The Realm proxy of CNPPianoVoiceDefaults, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceDefaultsRealmProxy extends CNPPianoVoiceDefaults implements RealmObjectProxy {
    public static final class CNPPianoVoiceDefaultsColumnInfo extends ColumnInfo {
        CNPPianoVoiceDefaultsColumnInfo(OsSchemaInfo schemaInfo) {
            super(0);
        }
    }

    /**
     * One t1_2 per proxy, created with the proxy and never replaced, since the field is final.
     */
    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "CNPPianoVoiceDefaults", false, 0, 0).build();
    }

    public static CNPPianoVoiceDefaultsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPPianoVoiceDefaultsColumnInfo(schemaInfo);
    }

    /**
     * Example: update=true with a keyed object calls copyToRealmOrUpdate. With update=false, &&
     * stops early, so Table.isKeyed is never called and the object is copied.
     */
    public static CNPPianoVoiceDefaults copyOrUpdate(Realm realm, CNPPianoVoiceDefaultsColumnInfo columnInfo, CNPPianoVoiceDefaults object, boolean update, Map cache, Set flags) {
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static CNPPianoVoiceDefaults createDetachedCopy(CNPPianoVoiceDefaults realmObject, int currentDepth, int maxDepth, Map cache) {
        return (CNPPianoVoiceDefaults) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    /**
     * The returned key belongs to the managed copy, which copyToRealm creates before keyOf runs,
     * not to the caller's object.
     */
    public static long insert(Realm realm, CNPPianoVoiceDefaults object, Map cache) {
        return realm.getTable(CNPPianoVoiceDefaults.class).keyOf(realm.copyToRealm(object));
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (CNPPianoVoiceDefaults) objects.next(), cache);
    }

    /**
     * Passes null column info, null flags and update=true to copyOrUpdate, so this entry point
     * always takes the updating path for keyed objects.
     */
    public static long insertOrUpdate(Realm realm, CNPPianoVoiceDefaults object, Map cache) {
        return realm.getTable(CNPPianoVoiceDefaults.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (CNPPianoVoiceDefaults) objects.next(), cache);
    }

    /**
     * The parsed object is cast to CNPPianoVoiceDefaults before copyOrUpdate runs. A parse failure
     * throws JSONException before any copy.
     */
    public static CNPPianoVoiceDefaults createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return copyOrUpdate(realm, null, (CNPPianoVoiceDefaults) realm.getTable(CNPPianoVoiceDefaults.class).fromJson(json), update, null, null);
    }

    /**
     * Always a plain copy, since the stream path offers no update choice.
     */
    public static CNPPianoVoiceDefaults createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm((CNPPianoVoiceDefaults) realm.getTable(CNPPianoVoiceDefaults.class).fromJson(reader));
    }
}
