package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Managed counterpart of CNPSongParamModel. It reads and writes fields through the Realm row
 * instead of plain Java fields, and copies unmanaged instances into a Realm.
 */
public class CNPSongParamModelRealmProxy extends com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel
        implements RealmObjectProxy {

    /**
     * Built once when the class loads and shared by every instance, so it describes the table
     * schema, not any one row.
     */
    public static final OsObjectSchemaInfo objectSchemaInfo = createObjectSchemaInfo();
    /**
     * Holds the column keys that copy and copyOrUpdate use to address each field.
     */
    public CNPSongParamModelColumnInfo columnInfo;
    public ProxyState<com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel> proxyState;


    public CNPSongParamModelRealmProxy() {
        proxyState.setConstructionFinished();
    }



    /**
     * Returns a managed object for the given source. Live objects already in this Realm come back
     * unchanged. With update set, a row with the same primary key id is updated. Otherwise a new
     * row is inserted.
     */
    public static com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel copyOrUpdate(Realm realm, CNPSongParamModelColumnInfo columnInfo, com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut even when they are managed, so they are always copied
        // or updated below. Only a live managed object can be returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy existingRealmObject = (RealmObjectProxy) object;
            if (existingRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                io.realm.BaseRealm realmObjectRealm = existingRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm opened on another thread is rejected outright
                // instead of being copied, even when both Realms point at the same file.
                if (realmObjectRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The object already belongs to this same file on this thread, so it is returned
                // as it is, with no copy and no cache entry. A managed object from a different
                // path falls through and is copied like an unmanaged one.
                if (realmObjectRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its result within one copy operation. A source seen
        // twice therefore resolves to the same row instead of being inserted or updated twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel) cachedRealmObject;
        }

        CNPSongParamModelRealmProxy realmObject = null;
        // canUpdate starts as the caller's update flag and drops to false when no row has this
        // primary key. In that case the object is inserted by copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel.class);
            // id is the primary key column, and the lookup uses it alone to decide between update
            // and insert.
            long pkColumnIndex = columnInfo.idColumn;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id is looked up with findFirstNull, so a null primary key matches an existing
            // row whose id is null rather than always creating a new row.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // NO_MATCH means no row has this id, so there is nothing to update.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context holds the realm, the matched row and the column info while the
                    // proxy is built. It is cleared in finally so it does not carry over to a
                    // later construction, even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new CNPSongParamModelRealmProxy();
                    // The proxy is cached before update runs, so any reference back to the same
                    // source during the update resolves to this row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The update flag is still passed to copy on the insert path, so that flag is also in
        // effect while copy builds the object.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row holding every field of the source object and returns its managed proxy. It
     * adds no duplicate-key lookup of its own.
     */
    public static com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel copy(Realm realm, CNPSongParamModelColumnInfo columnInfo, com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags){
        // copy can also be reached without copyOrUpdate, so it repeats the cache check. A source
        // copied earlier in the same operation returns its earlier result and is never inserted
        // twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel) cachedRealmObject;
        }

        Table table = realm.getTable(com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel.class);
        // The builder collects every column value first, and the row is written only by
        // createNewObject. The import flags go to the builder so they apply to this write.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColumn, object.realmGet$id());
        // Each value is keyed by its column key from columnInfo, not by position. Reordering these
        // calls does not change where a value lands, but every persisted field needs exactly one
        // add call.
        builder.addBoolean(columnInfo.isGrandStaffColumn, object.realmGet$isGrandStaff());
        builder.addInteger(columnInfo.voiceNumSongCh1Column, object.realmGet$voiceNumSongCh1());
        builder.addInteger(columnInfo.voiceNumSongCh2Column, object.realmGet$voiceNumSongCh2());
        builder.addInteger(columnInfo.voiceNumSongCh3Column, object.realmGet$voiceNumSongCh3());
        builder.addInteger(columnInfo.voiceNumSongCh4Column, object.realmGet$voiceNumSongCh4());
        builder.addInteger(columnInfo.voiceNumSongCh5Column, object.realmGet$voiceNumSongCh5());
        builder.addInteger(columnInfo.voiceNumSongCh6Column, object.realmGet$voiceNumSongCh6());
        builder.addInteger(columnInfo.voiceNumSongCh7Column, object.realmGet$voiceNumSongCh7());
        builder.addInteger(columnInfo.voiceNumSongCh8Column, object.realmGet$voiceNumSongCh8());
        builder.addInteger(columnInfo.voiceNumSongCh9Column, object.realmGet$voiceNumSongCh9());
        builder.addInteger(columnInfo.voiceNumSongCh10Column, object.realmGet$voiceNumSongCh10());
        builder.addInteger(columnInfo.voiceNumSongCh11Column, object.realmGet$voiceNumSongCh11());
        builder.addInteger(columnInfo.voiceNumSongCh12Column, object.realmGet$voiceNumSongCh12());
        builder.addInteger(columnInfo.voiceNumSongCh13Column, object.realmGet$voiceNumSongCh13());
        builder.addInteger(columnInfo.voiceNumSongCh14Column, object.realmGet$voiceNumSongCh14());
        builder.addInteger(columnInfo.voiceNumSongCh15Column, object.realmGet$voiceNumSongCh15());
        builder.addInteger(columnInfo.voiceNumSongCh16Column, object.realmGet$voiceNumSongCh16());
        // String fields are passed through as they are, so a null songSelect, songPosition or
        // abRepeatSetup is handed to the builder as null.
        builder.addString(columnInfo.songSelectColumn, object.realmGet$songSelect());
        builder.addInteger(columnInfo.songControlColumn, object.realmGet$songControl());
        builder.addString(columnInfo.songPositionColumn, object.realmGet$songPosition());
        builder.addString(columnInfo.abRepeatSetupColumn, object.realmGet$abRepeatSetup());
        builder.addBoolean(columnInfo.trackOnOffTr1Column, object.realmGet$trackOnOffTr1());
        builder.addBoolean(columnInfo.trackOnOffTr2Column, object.realmGet$trackOnOffTr2());
        builder.addBoolean(columnInfo.trackOnOffExtraColumn, object.realmGet$trackOnOffExtra());
        builder.addInteger(columnInfo.channelSetTr1Column, object.realmGet$channelSetTr1());
        builder.addInteger(columnInfo.channelSetTr2Column, object.realmGet$channelSetTr2());
        builder.addBoolean(columnInfo.autoChannelSetColumn, object.realmGet$autoChannelSet());
        builder.addBoolean(columnInfo.quickStartColumn, object.realmGet$quickStart());
        builder.addInteger(columnInfo.countInStatusColumn, object.realmGet$countInStatus());
        builder.addInteger(columnInfo.recPartCh1Column, object.realmGet$recPartCh1());
        builder.addInteger(columnInfo.recPartCh2Column, object.realmGet$recPartCh2());
        builder.addInteger(columnInfo.recPartCh3Column, object.realmGet$recPartCh3());
        builder.addInteger(columnInfo.recPartCh4Column, object.realmGet$recPartCh4());
        builder.addInteger(columnInfo.recPartCh5Column, object.realmGet$recPartCh5());
        builder.addInteger(columnInfo.recPartCh6Column, object.realmGet$recPartCh6());
        builder.addInteger(columnInfo.recPartCh7Column, object.realmGet$recPartCh7());
        builder.addInteger(columnInfo.recPartCh8Column, object.realmGet$recPartCh8());
        builder.addInteger(columnInfo.recPartCh9Column, object.realmGet$recPartCh9());
        builder.addInteger(columnInfo.recPartCh10Column, object.realmGet$recPartCh10());
        builder.addInteger(columnInfo.recPartCh11Column, object.realmGet$recPartCh11());
        builder.addInteger(columnInfo.recPartCh12Column, object.realmGet$recPartCh12());
        builder.addInteger(columnInfo.recPartCh13Column, object.realmGet$recPartCh13());
        builder.addInteger(columnInfo.recPartCh14Column, object.realmGet$recPartCh14());
        builder.addInteger(columnInfo.recPartCh15Column, object.realmGet$recPartCh15());
        builder.addInteger(columnInfo.recPartCh16Column, object.realmGet$recPartCh16());
        builder.addBoolean(columnInfo.guideLampOnOffColumn, object.realmGet$guideLampOnOff());
        builder.addInteger(columnInfo.guideLampLengthColumn, object.realmGet$guideLampLength());
        builder.addInteger(columnInfo.guideLampTimingColumn, object.realmGet$guideLampTiming());
        builder.addBoolean(columnInfo.guideOnOffColumn, object.realmGet$guideOnOff());
        builder.addInteger(columnInfo.guideTypeColumn, object.realmGet$guideType());
        builder.addInteger(columnInfo.songTempoColumn, object.realmGet$songTempo());
        builder.addInteger(columnInfo.relTempoSongColumn, object.realmGet$relTempoSong());
        builder.addInteger(columnInfo.songTransposeColumn, object.realmGet$songTranspose());
        builder.addInteger(columnInfo.volumeSongAllColumn, object.realmGet$volumeSongAll());
        builder.addInteger(columnInfo.volumeSongCh1Column, object.realmGet$volumeSongCh1());
        builder.addInteger(columnInfo.volumeSongCh2Column, object.realmGet$volumeSongCh2());
        builder.addInteger(columnInfo.volumeSongCh3Column, object.realmGet$volumeSongCh3());
        builder.addInteger(columnInfo.volumeSongCh4Column, object.realmGet$volumeSongCh4());
        builder.addInteger(columnInfo.volumeSongCh5Column, object.realmGet$volumeSongCh5());
        builder.addInteger(columnInfo.volumeSongCh6Column, object.realmGet$volumeSongCh6());
        builder.addInteger(columnInfo.volumeSongCh7Column, object.realmGet$volumeSongCh7());
        builder.addInteger(columnInfo.volumeSongCh8Column, object.realmGet$volumeSongCh8());
        builder.addInteger(columnInfo.volumeSongCh9Column, object.realmGet$volumeSongCh9());
        builder.addInteger(columnInfo.volumeSongCh10Column, object.realmGet$volumeSongCh10());
        builder.addInteger(columnInfo.volumeSongCh11Column, object.realmGet$volumeSongCh11());
        builder.addInteger(columnInfo.volumeSongCh12Column, object.realmGet$volumeSongCh12());
        builder.addInteger(columnInfo.volumeSongCh13Column, object.realmGet$volumeSongCh13());
        builder.addInteger(columnInfo.volumeSongCh14Column, object.realmGet$volumeSongCh14());
        builder.addInteger(columnInfo.volumeSongCh15Column, object.realmGet$volumeSongCh15());
        builder.addInteger(columnInfo.volumeSongCh16Column, object.realmGet$volumeSongCh16());
        builder.addInteger(columnInfo.volumeWirelessAudioColumn, object.realmGet$volumeWirelessAudio());
        builder.addBoolean(columnInfo.partOnOffSongCh1Column, object.realmGet$partOnOffSongCh1());
        builder.addBoolean(columnInfo.partOnOffSongCh2Column, object.realmGet$partOnOffSongCh2());
        builder.addBoolean(columnInfo.partOnOffSongCh3Column, object.realmGet$partOnOffSongCh3());
        builder.addBoolean(columnInfo.partOnOffSongCh4Column, object.realmGet$partOnOffSongCh4());
        builder.addBoolean(columnInfo.partOnOffSongCh5Column, object.realmGet$partOnOffSongCh5());
        builder.addBoolean(columnInfo.partOnOffSongCh6Column, object.realmGet$partOnOffSongCh6());
        builder.addBoolean(columnInfo.partOnOffSongCh7Column, object.realmGet$partOnOffSongCh7());
        builder.addBoolean(columnInfo.partOnOffSongCh8Column, object.realmGet$partOnOffSongCh8());
        builder.addBoolean(columnInfo.partOnOffSongCh9Column, object.realmGet$partOnOffSongCh9());
        builder.addBoolean(columnInfo.partOnOffSongCh10Column, object.realmGet$partOnOffSongCh10());
        builder.addBoolean(columnInfo.partOnOffSongCh11Column, object.realmGet$partOnOffSongCh11());
        builder.addBoolean(columnInfo.partOnOffSongCh12Column, object.realmGet$partOnOffSongCh12());
        builder.addBoolean(columnInfo.partOnOffSongCh13Column, object.realmGet$partOnOffSongCh13());
        builder.addBoolean(columnInfo.partOnOffSongCh14Column, object.realmGet$partOnOffSongCh14());
        builder.addBoolean(columnInfo.partOnOffSongCh15Column, object.realmGet$partOnOffSongCh15());
        builder.addBoolean(columnInfo.partOnOffSongCh16Column, object.realmGet$partOnOffSongCh16());
        builder.addInteger(columnInfo.panSongAllColumn, object.realmGet$panSongAll());
        builder.addInteger(columnInfo.panSongCh1Column, object.realmGet$panSongCh1());
        builder.addInteger(columnInfo.panSongCh2Column, object.realmGet$panSongCh2());
        builder.addInteger(columnInfo.panSongCh3Column, object.realmGet$panSongCh3());
        builder.addInteger(columnInfo.panSongCh4Column, object.realmGet$panSongCh4());
        builder.addInteger(columnInfo.panSongCh5Column, object.realmGet$panSongCh5());
        builder.addInteger(columnInfo.panSongCh6Column, object.realmGet$panSongCh6());
        builder.addInteger(columnInfo.panSongCh7Column, object.realmGet$panSongCh7());
        builder.addInteger(columnInfo.panSongCh8Column, object.realmGet$panSongCh8());
        builder.addInteger(columnInfo.panSongCh9Column, object.realmGet$panSongCh9());
        builder.addInteger(columnInfo.panSongCh10Column, object.realmGet$panSongCh10());
        builder.addInteger(columnInfo.panSongCh11Column, object.realmGet$panSongCh11());
        builder.addInteger(columnInfo.panSongCh12Column, object.realmGet$panSongCh12());
        builder.addInteger(columnInfo.panSongCh13Column, object.realmGet$panSongCh13());
        builder.addInteger(columnInfo.panSongCh14Column, object.realmGet$panSongCh14());
        builder.addInteger(columnInfo.panSongCh15Column, object.realmGet$panSongCh15());
        builder.addInteger(columnInfo.panSongCh16Column, object.realmGet$panSongCh16());
        builder.addInteger(columnInfo.revDepthSongAllColumn, object.realmGet$revDepthSongAll());
        builder.addInteger(columnInfo.revDepthSongCh1Column, object.realmGet$revDepthSongCh1());
        builder.addInteger(columnInfo.revDepthSongCh2Column, object.realmGet$revDepthSongCh2());
        builder.addInteger(columnInfo.revDepthSongCh3Column, object.realmGet$revDepthSongCh3());
        builder.addInteger(columnInfo.revDepthSongCh4Column, object.realmGet$revDepthSongCh4());
        builder.addInteger(columnInfo.revDepthSongCh5Column, object.realmGet$revDepthSongCh5());
        builder.addInteger(columnInfo.revDepthSongCh6Column, object.realmGet$revDepthSongCh6());
        builder.addInteger(columnInfo.revDepthSongCh7Column, object.realmGet$revDepthSongCh7());
        builder.addInteger(columnInfo.revDepthSongCh8Column, object.realmGet$revDepthSongCh8());
        builder.addInteger(columnInfo.revDepthSongCh9Column, object.realmGet$revDepthSongCh9());
        builder.addInteger(columnInfo.revDepthSongCh10Column, object.realmGet$revDepthSongCh10());
        builder.addInteger(columnInfo.revDepthSongCh11Column, object.realmGet$revDepthSongCh11());
        builder.addInteger(columnInfo.revDepthSongCh12Column, object.realmGet$revDepthSongCh12());
        builder.addInteger(columnInfo.revDepthSongCh13Column, object.realmGet$revDepthSongCh13());
        builder.addInteger(columnInfo.revDepthSongCh14Column, object.realmGet$revDepthSongCh14());
        builder.addInteger(columnInfo.revDepthSongCh15Column, object.realmGet$revDepthSongCh15());
        builder.addInteger(columnInfo.revDepthSongCh16Column, object.realmGet$revDepthSongCh16());
        builder.addBoolean(columnInfo.audioEQOnOffColumn, object.realmGet$audioEQOnOff());
        builder.addInteger(columnInfo.songControlExColumn, object.realmGet$songControlEx());
        builder.addInteger(columnInfo.songRepeatModeColumn, object.realmGet$songRepeatMode());
        builder.addInteger(columnInfo.songRecFormatColumn, object.realmGet$songRecFormat());
        builder.addInteger(columnInfo.audioTransposeColumn, object.realmGet$audioTranspose());
        builder.addInteger(columnInfo.audioTempoColumn, object.realmGet$audioTempo());
        builder.addInteger(columnInfo.audioABRepeatAColumn, object.realmGet$audioABRepeatA());
        builder.addInteger(columnInfo.audioABRepeatBColumn, object.realmGet$audioABRepeatB());
        builder.addInteger(columnInfo.audioArrangePatternColumn, object.realmGet$audioArrangePattern());
        builder.addInteger(columnInfo.audioArrangeTypeColumn, object.realmGet$audioArrangeType());
        builder.addInteger(columnInfo.audioArrangeVariationColumn, object.realmGet$audioArrangeVariation());
        builder.addInteger(columnInfo.audioBackingTypeColumn, object.realmGet$audioBackingType());
        builder.addBoolean(columnInfo.audioMelodySuppressColumn, object.realmGet$audioMelodySuppress());
        builder.addInteger(columnInfo.songScoreSizeColumn, object.realmGet$songScoreSize());
        builder.addBoolean(columnInfo.songScorePartLeftColumn, object.realmGet$songScorePartLeft());
        builder.addBoolean(columnInfo.songScorePartRightColumn, object.realmGet$songScorePartRight());
        builder.addBoolean(columnInfo.songScoreChordOnOffColumn, object.realmGet$songScoreChordOnOff());
        builder.addBoolean(columnInfo.songScoreLyricOnOffColumn, object.realmGet$songScoreLyricOnOff());
        builder.addInteger(columnInfo.songScoreKeySigColumn, object.realmGet$songScoreKeySig());
        builder.addInteger(columnInfo.songScoreQuantizeColumn, object.realmGet$songScoreQuantize());
        builder.addBoolean(columnInfo.songChordLyricOnOffColumn, object.realmGet$songChordLyricOnOff());
        builder.addBoolean(columnInfo.songLyricChordOnOffColumn, object.realmGet$songLyricChordOnOff());
        builder.addInteger(columnInfo.songLyricLanguageColumn, object.realmGet$songLyricLanguage());
        builder.addBoolean(columnInfo.songScoreAutoChannelSetColumn, object.realmGet$songScoreAutoChannelSet());
        builder.addInteger(columnInfo.songScoreChannelSetTr1Column, object.realmGet$songScoreChannelSetTr1());
        builder.addInteger(columnInfo.songScoreChannelSetTr2Column, object.realmGet$songScoreChannelSetTr2());

        // The row is created from all collected values in one step, then wrapped as a managed
        // proxy for this realm.
        CNPSongParamModelRealmProxy realmObject = copyToRealm(realm, builder.createNewObject());
        // Caching after creation lets later references to the same source object within this
        // operation reuse this row.
        cache.put(object, realmObject);
        return realmObject;
    }


    /**
     * Column info is resolved from the given schema, so column keys match the Realm file that
     * schema describes.
     */
    public static CNPSongParamModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CNPSongParamModelColumnInfo(schemaInfo);
    }
}
