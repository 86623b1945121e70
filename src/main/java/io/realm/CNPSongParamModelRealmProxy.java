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
import io.realm.internal.OsObject;
import io.realm.internal.Row;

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
    public t1_2 proxyState;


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

    /*
     * Realm proxy for CNPSongParamModel that describes the stored table layout of that model. Every
     * persisted column is declared in buildSchemaInfo, and the Java model must keep the same names,
     * types and nullability. If a column's name, type or nullability changes, the schema of an
     * existing database file changes too, and Realm will not open that file without a migration or a
     * configuration that discards it.
     */


    /**
     * Built once, when the class loads, and shared by every caller of getSchemaInfo. Calling
     * buildSchemaInfo directly returns a separate new instance instead.
     */
    public static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * Declares all 148 persisted columns in a fixed sequence. The flags after the field type are,
     * in order: primary key, indexed, required. A required column rejects null. A non-required
     * column accepts null.
     */
    public static OsObjectSchemaInfo buildSchemaInfo() {
        // The 148 is the persisted-property capacity and must be at least the number of
        // addPersistedProperty calls below. It matches that count exactly: six 16-channel groups
        // (6 x 16 = 96), three ...SongAll totals, the id column and 48 single settings give 96 + 3
        // + 1 + 48 = 148. Adding a column without raising this number overflows the builder's
        // preallocated slots. The 0 means no computed properties, such as linking objects. The
        // false flag makes this a top-level type rather than an embedded one, which is what lets
        // it have a primary key.
        final OsObjectSchemaInfo.Builder builder =
                new OsObjectSchemaInfo.Builder("", "CNPSongParamModel", false, 148, 0);

        // The primary key is a string that is not required, so null is a legal key value. Because
        // keys are unique, at most one row can hold the null key. No separate index is requested
        // here.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        // From here on, every BOOLEAN and INTEGER column is marked required, so none of them can
        // hold null. Each stored row always has a concrete value for them.
        builder.addPersistedProperty("", "isGrandStaff", RealmFieldType.BOOLEAN, false, false, true);
        // This starts the first of six groups that each have one column per channel, Ch1 through
        // Ch16. The other groups are recPart, volumeSong, partOnOffSong, panSong and revDepthSong.
        // Each group is a run of separate scalar columns, not a list, so changing the channel
        // count means adding or removing individual columns, adjusting the capacity above, and
        // migrating.
        builder.addPersistedProperty("", "voiceNumSongCh1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh3", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh4", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh5", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh6", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh7", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh8", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh9", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh10", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh11", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh12", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh13", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh14", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh15", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "voiceNumSongCh16", RealmFieldType.INTEGER, false, false, true);
        // songSelect, songPosition and abRepeatSetup are the only columns besides id that are not
        // required. A stored row may hold null in any of these three strings, so readers must
        // handle that case.
        builder.addPersistedProperty("", "songSelect", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "songControl", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songPosition", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "abRepeatSetup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "trackOnOffTr1", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "trackOnOffTr2", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "trackOnOffExtra", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "channelSetTr1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "channelSetTr2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "autoChannelSet", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "quickStart", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "countInStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh3", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh4", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh5", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh6", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh7", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh8", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh9", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh10", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh11", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh12", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh13", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh14", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh15", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "recPartCh16", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "guideLampOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "guideLampLength", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "guideLampTiming", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "guideOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "guideType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songTempo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "relTempoSong", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songTranspose", RealmFieldType.INTEGER, false, false, true);
        // volumeSongAll, panSongAll and revDepthSongAll are separate columns that each sit just
        // before their Ch1..Ch16 run. They are not derived from the channel values when stored, so
        // any consistency between a total and its channels has to be kept by whoever writes the
        // row.
        builder.addPersistedProperty("", "volumeSongAll", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh3", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh4", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh5", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh6", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh7", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh8", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh9", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh10", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh11", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh12", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh13", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh14", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh15", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "volumeSongCh16", RealmFieldType.INTEGER, false, false, true);
        // This is a single column placed between the volume and partOnOff channel groups. It does
        // not belong to the 16-channel volume run.
        builder.addPersistedProperty("", "volumeWirelessAudio", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh1", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh2", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh3", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh4", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh5", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh6", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh7", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh8", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh9", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh10", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh11", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh12", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh13", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh14", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh15", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "partOnOffSongCh16", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "panSongAll", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh3", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh4", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh5", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh6", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh7", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh8", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh9", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh10", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh11", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh12", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh13", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh14", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh15", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "panSongCh16", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongAll", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh3", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh4", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh5", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh6", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh7", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh8", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh9", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh10", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh11", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh12", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh13", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh14", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh15", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "revDepthSongCh16", RealmFieldType.INTEGER, false, false, true);
        // The remaining 26 columns are single settings for audio and score display. They follow
        // the same rule as above: all BOOLEAN and INTEGER columns are required.
        builder.addPersistedProperty("", "audioEQOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songControlEx", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songRepeatMode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songRecFormat", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioTranspose", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioTempo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioABRepeatA", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioABRepeatB", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioArrangePattern", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioArrangeType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioArrangeVariation", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioBackingType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioMelodySuppress", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songScoreSize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songScorePartLeft", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songScorePartRight", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songScoreChordOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songScoreLyricOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songScoreKeySig", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songScoreQuantize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songChordLyricOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songLyricChordOnOff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songLyricLanguage", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songScoreAutoChannelSet", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "songScoreChannelSetTr1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songScoreChannelSetTr2", RealmFieldType.INTEGER, false, false, true);

        // Once built, the schema info is only read through schemaInfo. Property declarations after
        // this point would not be part of it.
        return builder.build();
    }

    /**
     * Returns the shared instance created at class load, so repeated calls never rebuild the
     * column list.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /*
     * A Realm proxy for CNPSongParamModel. Its static insert copies every field of the model into a
     * table row keyed by id.
     */


    /*
     * Column indices for this proxy. The static insert reads its own copy from the schema and does
     * not use this field.
     */

    /**
     * Writes one model object as a new row of its table and returns that row's key. The object's
     * id decides the row: an unfrozen object already managed by a Realm at the same path returns
     * its key, a new id gets a new row, and a used id throws. Every other column is then copied
     * from the object's getters, and the object is recorded in the cache.
     */
    public static long insert(Realm realm, CNPSongParamModel object,
                              Map cache) {
        // An unfrozen managed object of this same Realm already has a row.
        if (object instanceof RealmObjectProxy &&
                !RealmObject.isFrozen(object) &&
                ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null &&
                ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Returns the existing row key without writing any field and without touching the
            // cache, so the values held by the managed object are left exactly as they are in its
            // row.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // The native table pointer is taken once and passed to every native call, so all reads and
        // writes below go to this one table.
        Table table = realm.getTable(CNPSongParamModel.class);
        long tableNativePtr = table.getNativePtr();
        // Column indices come from this Realm's schema rather than fixed positions, so every write
        // below uses the index recorded for that field name.
        CNPSongParamModelRealmProxy.CNPSongParamModelColumnInfo columnInfo = (CNPSongParamModelRealmProxy.CNPSongParamModelColumnInfo) realm.getSchema().getColumnInfo(CNPSongParamModel.class);
        // The id field is the primary key column, and the lookups below search that column only.
        long pkColumnIndex = columnInfo.idColumnIndex;
        String primaryKeyValue = object.realmGet$id();
        // Holds an object key, the same kind of value returned above, and -1 means no row matched
        // the id.
        long rowIndex;
        if (primaryKeyValue == null) {
            // A null id is looked up as a null key rather than skipped, so one row may carry a
            // null primary key, and a second insert with a null id ends in the duplicate-key error
            // below.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created only for an unused primary key; an existing one is an error.
        if (rowIndex == -1L) {
            // The id is stored when the row is created, which is why the field writes that follow
            // never set the id column again.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // This throws, so a duplicate id stops the insert before the cache entry and before
            // any field is written; the row already holding that id is left unchanged.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry is made before the fields are written, mapping the source object to its
        // new row key; the caller gets the same key from the return value.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGrandStaffColumnIndex, rowIndex, object.realmGet$isGrandStaff(), false);
        // The sixteen per-channel voice numbers are written one column each, from Ch1 to Ch16. A
        // field added to the model that has no write here stays at the new row's initial value.
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh1ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh2ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh3ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh4ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh5ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh6ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh7ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh8ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh9ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh10ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh11ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh12ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh13ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh14ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh15ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceNumSongCh16ColumnIndex, rowIndex, object.realmGet$voiceNumSongCh16(), false);
        // Null strings are skipped, not written, so those columns keep whatever the freshly
        // created row starts with; the same rule applies to songPosition and abRepeatSetup below.
        String realmGet$songSelect = object.realmGet$songSelect();
        if (realmGet$songSelect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songSelectColumnIndex, rowIndex, realmGet$songSelect, false);
        }
        // Primitive int and boolean fields have no null case, so they are always written, even
        // when they hold 0 or false.
        Table.nativeSetLong(tableNativePtr, columnInfo.songControlColumnIndex, rowIndex, object.realmGet$songControl(), false);
        String realmGet$songPosition = object.realmGet$songPosition();
        if (realmGet$songPosition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songPositionColumnIndex, rowIndex, realmGet$songPosition, false);
        }
        String realmGet$abRepeatSetup = object.realmGet$abRepeatSetup();
        if (realmGet$abRepeatSetup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.abRepeatSetupColumnIndex, rowIndex, realmGet$abRepeatSetup, false);
        }
        // The track on/off flags for Tr1, Tr2 and the extra track are separate boolean columns,
        // each written on its own.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.trackOnOffTr1ColumnIndex, rowIndex, object.realmGet$trackOnOffTr1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.trackOnOffTr2ColumnIndex, rowIndex, object.realmGet$trackOnOffTr2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.trackOnOffExtraColumnIndex, rowIndex, object.realmGet$trackOnOffExtra(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.channelSetTr1ColumnIndex, rowIndex, object.realmGet$channelSetTr1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.channelSetTr2ColumnIndex, rowIndex, object.realmGet$channelSetTr2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.autoChannelSetColumnIndex, rowIndex, object.realmGet$autoChannelSet(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.quickStartColumnIndex, rowIndex, object.realmGet$quickStart(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.countInStatusColumnIndex, rowIndex, object.realmGet$countInStatus(), false);
        // The record part settings follow the same pattern of sixteen columns, one for each
        // channel from Ch1 to Ch16.
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh1ColumnIndex, rowIndex, object.realmGet$recPartCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh2ColumnIndex, rowIndex, object.realmGet$recPartCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh3ColumnIndex, rowIndex, object.realmGet$recPartCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh4ColumnIndex, rowIndex, object.realmGet$recPartCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh5ColumnIndex, rowIndex, object.realmGet$recPartCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh6ColumnIndex, rowIndex, object.realmGet$recPartCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh7ColumnIndex, rowIndex, object.realmGet$recPartCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh8ColumnIndex, rowIndex, object.realmGet$recPartCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh9ColumnIndex, rowIndex, object.realmGet$recPartCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh10ColumnIndex, rowIndex, object.realmGet$recPartCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh11ColumnIndex, rowIndex, object.realmGet$recPartCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh12ColumnIndex, rowIndex, object.realmGet$recPartCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh13ColumnIndex, rowIndex, object.realmGet$recPartCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh14ColumnIndex, rowIndex, object.realmGet$recPartCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh15ColumnIndex, rowIndex, object.realmGet$recPartCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recPartCh16ColumnIndex, rowIndex, object.realmGet$recPartCh16(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.guideLampOnOffColumnIndex, rowIndex, object.realmGet$guideLampOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.guideLampLengthColumnIndex, rowIndex, object.realmGet$guideLampLength(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.guideLampTimingColumnIndex, rowIndex, object.realmGet$guideLampTiming(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.guideOnOffColumnIndex, rowIndex, object.realmGet$guideOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.guideTypeColumnIndex, rowIndex, object.realmGet$guideType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songTempoColumnIndex, rowIndex, object.realmGet$songTempo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relTempoSongColumnIndex, rowIndex, object.realmGet$relTempoSong(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songTransposeColumnIndex, rowIndex, object.realmGet$songTranspose(), false);
        // The overall song volume is its own column, written before the sixteen per-channel
        // volumes. Pan and reverb depth below use the same layout of one All column followed by
        // Ch1 to Ch16.
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongAllColumnIndex, rowIndex, object.realmGet$volumeSongAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh1ColumnIndex, rowIndex, object.realmGet$volumeSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh2ColumnIndex, rowIndex, object.realmGet$volumeSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh3ColumnIndex, rowIndex, object.realmGet$volumeSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh4ColumnIndex, rowIndex, object.realmGet$volumeSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh5ColumnIndex, rowIndex, object.realmGet$volumeSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh6ColumnIndex, rowIndex, object.realmGet$volumeSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh7ColumnIndex, rowIndex, object.realmGet$volumeSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh8ColumnIndex, rowIndex, object.realmGet$volumeSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh9ColumnIndex, rowIndex, object.realmGet$volumeSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh10ColumnIndex, rowIndex, object.realmGet$volumeSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh11ColumnIndex, rowIndex, object.realmGet$volumeSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh12ColumnIndex, rowIndex, object.realmGet$volumeSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh13ColumnIndex, rowIndex, object.realmGet$volumeSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh14ColumnIndex, rowIndex, object.realmGet$volumeSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh15ColumnIndex, rowIndex, object.realmGet$volumeSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeSongCh16ColumnIndex, rowIndex, object.realmGet$volumeSongCh16(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeWirelessAudioColumnIndex, rowIndex, object.realmGet$volumeWirelessAudio(), false);
        // The part on/off flags have sixteen channel columns and no All column, unlike the volume,
        // pan and reverb groups.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh1ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh2ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh3ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh3(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh4ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh4(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh5ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh5(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh6ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh6(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh7ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh7(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh8ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh8(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh9ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh9(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh10ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh10(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh11ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh11(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh12ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh12(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh13ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh13(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh14ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh14(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh15ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh15(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.partOnOffSongCh16ColumnIndex, rowIndex, object.realmGet$partOnOffSongCh16(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongAllColumnIndex, rowIndex, object.realmGet$panSongAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh1ColumnIndex, rowIndex, object.realmGet$panSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh2ColumnIndex, rowIndex, object.realmGet$panSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh3ColumnIndex, rowIndex, object.realmGet$panSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh4ColumnIndex, rowIndex, object.realmGet$panSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh5ColumnIndex, rowIndex, object.realmGet$panSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh6ColumnIndex, rowIndex, object.realmGet$panSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh7ColumnIndex, rowIndex, object.realmGet$panSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh8ColumnIndex, rowIndex, object.realmGet$panSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh9ColumnIndex, rowIndex, object.realmGet$panSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh10ColumnIndex, rowIndex, object.realmGet$panSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh11ColumnIndex, rowIndex, object.realmGet$panSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh12ColumnIndex, rowIndex, object.realmGet$panSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh13ColumnIndex, rowIndex, object.realmGet$panSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh14ColumnIndex, rowIndex, object.realmGet$panSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh15ColumnIndex, rowIndex, object.realmGet$panSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.panSongCh16ColumnIndex, rowIndex, object.realmGet$panSongCh16(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongAllColumnIndex, rowIndex, object.realmGet$revDepthSongAll(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh1ColumnIndex, rowIndex, object.realmGet$revDepthSongCh1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh2ColumnIndex, rowIndex, object.realmGet$revDepthSongCh2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh3ColumnIndex, rowIndex, object.realmGet$revDepthSongCh3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh4ColumnIndex, rowIndex, object.realmGet$revDepthSongCh4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh5ColumnIndex, rowIndex, object.realmGet$revDepthSongCh5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh6ColumnIndex, rowIndex, object.realmGet$revDepthSongCh6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh7ColumnIndex, rowIndex, object.realmGet$revDepthSongCh7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh8ColumnIndex, rowIndex, object.realmGet$revDepthSongCh8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh9ColumnIndex, rowIndex, object.realmGet$revDepthSongCh9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh10ColumnIndex, rowIndex, object.realmGet$revDepthSongCh10(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh11ColumnIndex, rowIndex, object.realmGet$revDepthSongCh11(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh12ColumnIndex, rowIndex, object.realmGet$revDepthSongCh12(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh13ColumnIndex, rowIndex, object.realmGet$revDepthSongCh13(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh14ColumnIndex, rowIndex, object.realmGet$revDepthSongCh14(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh15ColumnIndex, rowIndex, object.realmGet$revDepthSongCh15(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revDepthSongCh16ColumnIndex, rowIndex, object.realmGet$revDepthSongCh16(), false);
        // The audio and score settings from here to the end have one column per field, with no
        // per-channel groups.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.audioEQOnOffColumnIndex, rowIndex, object.realmGet$audioEQOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songControlExColumnIndex, rowIndex, object.realmGet$songControlEx(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songRepeatModeColumnIndex, rowIndex, object.realmGet$songRepeatMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songRecFormatColumnIndex, rowIndex, object.realmGet$songRecFormat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioTransposeColumnIndex, rowIndex, object.realmGet$audioTranspose(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioTempoColumnIndex, rowIndex, object.realmGet$audioTempo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioABRepeatAColumnIndex, rowIndex, object.realmGet$audioABRepeatA(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioABRepeatBColumnIndex, rowIndex, object.realmGet$audioABRepeatB(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioArrangePatternColumnIndex, rowIndex, object.realmGet$audioArrangePattern(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioArrangeTypeColumnIndex, rowIndex, object.realmGet$audioArrangeType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioArrangeVariationColumnIndex, rowIndex, object.realmGet$audioArrangeVariation(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioBackingTypeColumnIndex, rowIndex, object.realmGet$audioBackingType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.audioMelodySuppressColumnIndex, rowIndex, object.realmGet$audioMelodySuppress(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songScoreSizeColumnIndex, rowIndex, object.realmGet$songScoreSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songScorePartLeftColumnIndex, rowIndex, object.realmGet$songScorePartLeft(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songScorePartRightColumnIndex, rowIndex, object.realmGet$songScorePartRight(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songScoreChordOnOffColumnIndex, rowIndex, object.realmGet$songScoreChordOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songScoreLyricOnOffColumnIndex, rowIndex, object.realmGet$songScoreLyricOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songScoreKeySigColumnIndex, rowIndex, object.realmGet$songScoreKeySig(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songScoreQuantizeColumnIndex, rowIndex, object.realmGet$songScoreQuantize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songChordLyricOnOffColumnIndex, rowIndex, object.realmGet$songChordLyricOnOff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songLyricChordOnOffColumnIndex, rowIndex, object.realmGet$songLyricChordOnOff(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songLyricLanguageColumnIndex, rowIndex, object.realmGet$songLyricLanguage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.songScoreAutoChannelSetColumnIndex, rowIndex, object.realmGet$songScoreAutoChannelSet(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songScoreChannelSetTr1ColumnIndex, rowIndex, object.realmGet$songScoreChannelSetTr1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songScoreChannelSetTr2ColumnIndex, rowIndex, object.realmGet$songScoreChannelSetTr2(), false);
        // The key returned here is the same value stored in the cache for this object.
        return rowIndex;
    }

    /*
     * Proxy for CNPSongParamModel. The setters here write through proxyState into the backing row,
     * using column indices held in columnInfo. toString reads every field through its realmGet$
     * accessor. Both fields are public and must be set before any setter runs, because every setter
     * dereferences both of them.
     */

    /**
     * Holds the column indices for this table. Each setter writes only to the one column it names
     * here, so a mix-up in this object sends a value to another column.
     */
    /**
     * Every setter consults four things from this object in order: the construction flag, the
     * default-value flag, the realm and the row.
     */

    // While the object is under construction only default values are written to the table;
    // otherwise the realm is checked and the value goes straight to the row.
    @Override
    public void realmSet$volumeSongCh2(final int value)
    {
        // An object still under construction skips the realm check, and its write goes through the
        // table rather than straight to the row.
        if (proxyState.isUnderConstruction())
        {
            // When defaults are not being accepted, the value is dropped. Nothing is written and
            // nothing is thrown, so a caller setting this field during construction in that state
            // sees no effect.
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                // The trailing true marks the write as a default value. The int is widened to
                // long, so every int value, including negatives, is stored unchanged.
                row.getTable().setLong(columnInfo.volumeSongCh2Column, row.N(), value, true);
            }
        }
        else
        {
            // Keep this check before the write. If it throws, the row is left untouched by this
            // call.
            proxyState.getRealm$realm().checkIfValid();
            // Outside construction the value goes to the row directly, with no default flag. As
            // above, the int widens to long without loss.
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh2Column, value);
        }
    }

    /**
     * Same two-branch rule as volumeSongCh2, writing only volumeSongCh3Column. When copying this
     * pattern, both the table write and the row write must name the same column. Otherwise the
     * default and later values land in different places.
     */
    @Override
    public void realmSet$volumeSongCh3(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh3Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh3Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh4Column. A value set during construction is still dropped when
     * defaults are not accepted.
     */
    @Override
    public void realmSet$volumeSongCh4(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh4Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh4Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh5Column. The realm check again precedes the row write.
     */
    @Override
    public void realmSet$volumeSongCh5(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh5Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh5Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh6Column.
     */
    @Override
    public void realmSet$volumeSongCh6(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh6Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh6Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh7Column.
     */
    @Override
    public void realmSet$volumeSongCh7(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh7Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh7Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh8Column.
     */
    @Override
    public void realmSet$volumeSongCh8(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh8Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh8Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh9Column.
     */
    @Override
    public void realmSet$volumeSongCh9(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh9Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh9Column, value);
        }
    }

    /**
     * volumeWirelessAudio is not one of the numbered channels, but it follows the identical
     * two-branch write into volumeWirelessAudioColumn.
     */
    @Override
    public void realmSet$volumeWirelessAudio(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeWirelessAudioColumn, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeWirelessAudioColumn, value);
        }
    }

    /**
     * Same rule for volumeSongCh14Column. The column named in the table write and in the row write
     * must match.
     */
    @Override
    public void realmSet$volumeSongCh14(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh14Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh14Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh15Column.
     */
    @Override
    public void realmSet$volumeSongCh15(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh15Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh15Column, value);
        }
    }

    /**
     * Same rule for volumeSongCh16Column.
     */
    @Override
    public void realmSet$volumeSongCh16(final int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (proxyState.getAcceptDefaultValue$realm())
            {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.volumeSongCh16Column, row.N(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.volumeSongCh16Column, value);
        }
    }

    @Override
    public String toString()
    {
        // An invalid object, one that was deleted or whose realm can no longer be used, returns
        // fixed text instead of reading fields. Every realmGet$ call below relies on this check
        // having passed first.
        if (!RealmObject.isValid(this))
        {
            return "Invalid object";
        }
        // The output is this prefix, then one "{name:value}" entry per field joined by commas,
        // then "]". With a null id the text begins "CNPSongParamModel =
        // proxy[{id:null},{isGrandStaff:".
        StringBuilder stringBuilder = new StringBuilder("CNPSongParamModel = proxy[");
        stringBuilder.append("{id:");
        // id is one of four fields checked for null, together with songSelect, songPosition and
        // abRepeatSetup. A missing value prints as the text null. When the value is present the
        // getter runs twice, so the field is read twice.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        // Every entry after the first is preceded by a comma appended like this. A new field needs
        // its own comma, "{name:", value and "}" in that order to keep the format intact.
        stringBuilder.append(",");
        stringBuilder.append("{isGrandStaff:");
        stringBuilder.append(realmGet$isGrandStaff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        // The voiceNum entries run Ch1 to Ch16 in order. The recPart, volume, partOnOff, pan and
        // revDepth groups below use the same numbering.
        stringBuilder.append("{voiceNumSongCh1:");
        stringBuilder.append(realmGet$voiceNumSongCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh2:");
        stringBuilder.append(realmGet$voiceNumSongCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh3:");
        stringBuilder.append(realmGet$voiceNumSongCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh4:");
        stringBuilder.append(realmGet$voiceNumSongCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh5:");
        stringBuilder.append(realmGet$voiceNumSongCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh6:");
        stringBuilder.append(realmGet$voiceNumSongCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh7:");
        stringBuilder.append(realmGet$voiceNumSongCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh8:");
        stringBuilder.append(realmGet$voiceNumSongCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh9:");
        stringBuilder.append(realmGet$voiceNumSongCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh10:");
        stringBuilder.append(realmGet$voiceNumSongCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh11:");
        stringBuilder.append(realmGet$voiceNumSongCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh12:");
        stringBuilder.append(realmGet$voiceNumSongCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh13:");
        stringBuilder.append(realmGet$voiceNumSongCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh14:");
        stringBuilder.append(realmGet$voiceNumSongCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh15:");
        stringBuilder.append(realmGet$voiceNumSongCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceNumSongCh16:");
        stringBuilder.append(realmGet$voiceNumSongCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songSelect:");
        // Null-guarded like id, so an absent songSelect prints as null.
        stringBuilder.append(realmGet$songSelect() != null ? realmGet$songSelect() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songControl:");
        stringBuilder.append(realmGet$songControl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songPosition:");
        // Null-guarded like id, so an absent songPosition prints as null.
        stringBuilder.append(realmGet$songPosition() != null ? realmGet$songPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{abRepeatSetup:");
        // Null-guarded like id, so an absent abRepeatSetup prints as null.
        stringBuilder.append(realmGet$abRepeatSetup() != null ? realmGet$abRepeatSetup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trackOnOffTr1:");
        stringBuilder.append(realmGet$trackOnOffTr1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trackOnOffTr2:");
        stringBuilder.append(realmGet$trackOnOffTr2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trackOnOffExtra:");
        stringBuilder.append(realmGet$trackOnOffExtra());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelSetTr1:");
        stringBuilder.append(realmGet$channelSetTr1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelSetTr2:");
        stringBuilder.append(realmGet$channelSetTr2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoChannelSet:");
        stringBuilder.append(realmGet$autoChannelSet());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quickStart:");
        stringBuilder.append(realmGet$quickStart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countInStatus:");
        stringBuilder.append(realmGet$countInStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh1:");
        stringBuilder.append(realmGet$recPartCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh2:");
        stringBuilder.append(realmGet$recPartCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh3:");
        stringBuilder.append(realmGet$recPartCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh4:");
        stringBuilder.append(realmGet$recPartCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh5:");
        stringBuilder.append(realmGet$recPartCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh6:");
        stringBuilder.append(realmGet$recPartCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh7:");
        stringBuilder.append(realmGet$recPartCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh8:");
        stringBuilder.append(realmGet$recPartCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh9:");
        stringBuilder.append(realmGet$recPartCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh10:");
        stringBuilder.append(realmGet$recPartCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh11:");
        stringBuilder.append(realmGet$recPartCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh12:");
        stringBuilder.append(realmGet$recPartCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh13:");
        stringBuilder.append(realmGet$recPartCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh14:");
        stringBuilder.append(realmGet$recPartCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh15:");
        stringBuilder.append(realmGet$recPartCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recPartCh16:");
        stringBuilder.append(realmGet$recPartCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideLampOnOff:");
        stringBuilder.append(realmGet$guideLampOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideLampLength:");
        stringBuilder.append(realmGet$guideLampLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideLampTiming:");
        stringBuilder.append(realmGet$guideLampTiming());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideOnOff:");
        stringBuilder.append(realmGet$guideOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideType:");
        stringBuilder.append(realmGet$guideType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songTempo:");
        stringBuilder.append(realmGet$songTempo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relTempoSong:");
        stringBuilder.append(realmGet$relTempoSong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songTranspose:");
        stringBuilder.append(realmGet$songTranspose());
        stringBuilder.append("}");
        stringBuilder.append(",");
        // volumeSongAll comes before the sixteen per-channel volumes, just as panSongAll and
        // revDepthSongAll lead their groups.
        stringBuilder.append("{volumeSongAll:");
        stringBuilder.append(realmGet$volumeSongAll());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh1:");
        stringBuilder.append(realmGet$volumeSongCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh2:");
        stringBuilder.append(realmGet$volumeSongCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh3:");
        stringBuilder.append(realmGet$volumeSongCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh4:");
        stringBuilder.append(realmGet$volumeSongCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh5:");
        stringBuilder.append(realmGet$volumeSongCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh6:");
        stringBuilder.append(realmGet$volumeSongCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh7:");
        stringBuilder.append(realmGet$volumeSongCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh8:");
        stringBuilder.append(realmGet$volumeSongCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh9:");
        stringBuilder.append(realmGet$volumeSongCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh10:");
        stringBuilder.append(realmGet$volumeSongCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh11:");
        stringBuilder.append(realmGet$volumeSongCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh12:");
        stringBuilder.append(realmGet$volumeSongCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh13:");
        stringBuilder.append(realmGet$volumeSongCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh14:");
        stringBuilder.append(realmGet$volumeSongCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh15:");
        stringBuilder.append(realmGet$volumeSongCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeSongCh16:");
        stringBuilder.append(realmGet$volumeSongCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        // volumeWirelessAudio is listed right after volumeSongCh16, outside the numbered run.
        stringBuilder.append("{volumeWirelessAudio:");
        stringBuilder.append(realmGet$volumeWirelessAudio());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh1:");
        stringBuilder.append(realmGet$partOnOffSongCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh2:");
        stringBuilder.append(realmGet$partOnOffSongCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh3:");
        stringBuilder.append(realmGet$partOnOffSongCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh4:");
        stringBuilder.append(realmGet$partOnOffSongCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh5:");
        stringBuilder.append(realmGet$partOnOffSongCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh6:");
        stringBuilder.append(realmGet$partOnOffSongCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh7:");
        stringBuilder.append(realmGet$partOnOffSongCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh8:");
        stringBuilder.append(realmGet$partOnOffSongCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh9:");
        stringBuilder.append(realmGet$partOnOffSongCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh10:");
        stringBuilder.append(realmGet$partOnOffSongCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh11:");
        stringBuilder.append(realmGet$partOnOffSongCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh12:");
        stringBuilder.append(realmGet$partOnOffSongCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh13:");
        stringBuilder.append(realmGet$partOnOffSongCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh14:");
        stringBuilder.append(realmGet$partOnOffSongCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh15:");
        stringBuilder.append(realmGet$partOnOffSongCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partOnOffSongCh16:");
        stringBuilder.append(realmGet$partOnOffSongCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongAll:");
        stringBuilder.append(realmGet$panSongAll());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh1:");
        stringBuilder.append(realmGet$panSongCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh2:");
        stringBuilder.append(realmGet$panSongCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh3:");
        stringBuilder.append(realmGet$panSongCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh4:");
        stringBuilder.append(realmGet$panSongCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh5:");
        stringBuilder.append(realmGet$panSongCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh6:");
        stringBuilder.append(realmGet$panSongCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh7:");
        stringBuilder.append(realmGet$panSongCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh8:");
        stringBuilder.append(realmGet$panSongCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh9:");
        stringBuilder.append(realmGet$panSongCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh10:");
        stringBuilder.append(realmGet$panSongCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh11:");
        stringBuilder.append(realmGet$panSongCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh12:");
        stringBuilder.append(realmGet$panSongCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh13:");
        stringBuilder.append(realmGet$panSongCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh14:");
        stringBuilder.append(realmGet$panSongCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh15:");
        stringBuilder.append(realmGet$panSongCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panSongCh16:");
        stringBuilder.append(realmGet$panSongCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongAll:");
        stringBuilder.append(realmGet$revDepthSongAll());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh1:");
        stringBuilder.append(realmGet$revDepthSongCh1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh2:");
        stringBuilder.append(realmGet$revDepthSongCh2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh3:");
        stringBuilder.append(realmGet$revDepthSongCh3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh4:");
        stringBuilder.append(realmGet$revDepthSongCh4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh5:");
        stringBuilder.append(realmGet$revDepthSongCh5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh6:");
        stringBuilder.append(realmGet$revDepthSongCh6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh7:");
        stringBuilder.append(realmGet$revDepthSongCh7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh8:");
        stringBuilder.append(realmGet$revDepthSongCh8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh9:");
        stringBuilder.append(realmGet$revDepthSongCh9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh10:");
        stringBuilder.append(realmGet$revDepthSongCh10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh11:");
        stringBuilder.append(realmGet$revDepthSongCh11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh12:");
        stringBuilder.append(realmGet$revDepthSongCh12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh13:");
        stringBuilder.append(realmGet$revDepthSongCh13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh14:");
        stringBuilder.append(realmGet$revDepthSongCh14());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh15:");
        stringBuilder.append(realmGet$revDepthSongCh15());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revDepthSongCh16:");
        stringBuilder.append(realmGet$revDepthSongCh16());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioEQOnOff:");
        stringBuilder.append(realmGet$audioEQOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songControlEx:");
        stringBuilder.append(realmGet$songControlEx());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songRepeatMode:");
        stringBuilder.append(realmGet$songRepeatMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songRecFormat:");
        stringBuilder.append(realmGet$songRecFormat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioTranspose:");
        stringBuilder.append(realmGet$audioTranspose());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioTempo:");
        stringBuilder.append(realmGet$audioTempo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioABRepeatA:");
        stringBuilder.append(realmGet$audioABRepeatA());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioABRepeatB:");
        stringBuilder.append(realmGet$audioABRepeatB());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioArrangePattern:");
        stringBuilder.append(realmGet$audioArrangePattern());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioArrangeType:");
        stringBuilder.append(realmGet$audioArrangeType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioArrangeVariation:");
        stringBuilder.append(realmGet$audioArrangeVariation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioBackingType:");
        stringBuilder.append(realmGet$audioBackingType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioMelodySuppress:");
        stringBuilder.append(realmGet$audioMelodySuppress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreSize:");
        stringBuilder.append(realmGet$songScoreSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScorePartLeft:");
        stringBuilder.append(realmGet$songScorePartLeft());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScorePartRight:");
        stringBuilder.append(realmGet$songScorePartRight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreChordOnOff:");
        stringBuilder.append(realmGet$songScoreChordOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreLyricOnOff:");
        stringBuilder.append(realmGet$songScoreLyricOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreKeySig:");
        stringBuilder.append(realmGet$songScoreKeySig());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreQuantize:");
        stringBuilder.append(realmGet$songScoreQuantize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songChordLyricOnOff:");
        stringBuilder.append(realmGet$songChordLyricOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songLyricChordOnOff:");
        stringBuilder.append(realmGet$songLyricChordOnOff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songLyricLanguage:");
        stringBuilder.append(realmGet$songLyricLanguage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreAutoChannelSet:");
        stringBuilder.append(realmGet$songScoreAutoChannelSet());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreChannelSetTr1:");
        stringBuilder.append(realmGet$songScoreChannelSetTr1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songScoreChannelSetTr2:");
        stringBuilder.append(realmGet$songScoreChannelSetTr2());
        stringBuilder.append("}");
        // The closing bracket follows the last entry with no comma before it. A field added after
        // songScoreChannelSetTr2 must append its own leading comma above this line.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
