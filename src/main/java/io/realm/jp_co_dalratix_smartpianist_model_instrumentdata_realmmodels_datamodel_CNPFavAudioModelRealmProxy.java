/*
 * Routes every mediator call for CNPFavAudioModel to Realm's own copy and table methods, since no
 * columns are declared for this model. copyOrUpdate picks between copyToRealm and
 * copyToRealmOrUpdate, and insertOrUpdate and the JSON-object loader both pass through it. insert
 * and the stream loader call copyToRealm directly. The batch overloads repeat the single-object
 * calls for each element the iterator yields.
 */
package io.realm;

import android.util.JsonReader;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPFavAudioModel;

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
 * The Realm proxy of CNPFavAudioModel, with the members the module mediator (DefaultRealmModuleMediator) calls.
 * The Realm stand-in keeps the model objects themselves, so each member hands its work to it.
 */
public class jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPFavAudioModelRealmProxy extends CNPFavAudioModel implements RealmObjectProxy {
    public static final class CNPFavAudioModelColumnInfo extends ColumnInfo {
        CNPFavAudioModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of zero must agree with the empty schema built in
            // getExpectedObjectSchemaInfo.
            super(0);
        }
    }

    private final t1_2 proxyState = new t1_2(this);

    @Override
    public t1_2 realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Builds a schema with no properties. Adding one here would also need a column count other
        // than zero above.
        return new OsObjectSchemaInfo.Builder("", "CNPFavAudioModel", false, 0, 0).build();
    }

    public static CNPFavAudioModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPFavAudioModelColumnInfo(schemaInfo);
    }

    public static CNPFavAudioModel copyOrUpdate(Realm realm, CNPFavAudioModelColumnInfo columnInfo, CNPFavAudioModel object, boolean update, Map cache, Set flags) {
        // For example, update true on an object for which isKeyed is false still falls back to
        // copyToRealm. The null columnInfo, cache and flags that other methods pass are never
        // used.
        return update && Table.isKeyed(object) ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static CNPFavAudioModel createDetachedCopy(CNPFavAudioModel realmObject, int currentDepth, int maxDepth, Map cache) {
        return (CNPFavAudioModel) OsSharedRealm.copyOut(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, CNPFavAudioModel object, Map cache) {
        // The returned key belongs to the row that copyToRealm created.
        return realm.getTable(CNPFavAudioModel.class).keyOf(realm.copyToRealm(object));
    }

    /**
     * The elements are cast one by one, so a foreign model type fails at its own element. Earlier
     * elements have already been copied by then.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insert(realm, (CNPFavAudioModel) objects.next(), cache);
    }

    public static long insertOrUpdate(Realm realm, CNPFavAudioModel object, Map cache) {
        // Calls copyOrUpdate with update set to true, so only the key check decides between update
        // and copy.
        return realm.getTable(CNPFavAudioModel.class).keyOf(copyOrUpdate(realm, null, object, true, cache, null));
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map cache) {
        while (objects.hasNext()) insertOrUpdate(realm, (CNPFavAudioModel) objects.next(), cache);
    }

    public static CNPFavAudioModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Parses with the table's fromJson, then stores the result through copyOrUpdate with null
        // cache and flags.
        return copyOrUpdate(realm, null, (CNPFavAudioModel) realm.getTable(CNPFavAudioModel.class).fromJson(json), update, null, null);
    }

    public static CNPFavAudioModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The object read from the stream is always inserted as a new copy, with no update step.
        return realm.copyToRealm((CNPFavAudioModel) realm.getTable(CNPFavAudioModel.class).fromJson(reader));
    }
}
