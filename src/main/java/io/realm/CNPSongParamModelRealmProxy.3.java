package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import java.util.Map;

/**
 * A Realm proxy for CNPSongParamModel. Its static insert copies every field of the model into a
 * table row keyed by id.
 */
public class CNPSongParamModelRealmProxy extends CNPSongParamModel
        implements RealmObjectProxy {

    /**
     * Column indices for this proxy. The static insert reads its own copy from the schema and does
     * not use this field.
     */
    public CNPSongParamModelRealmProxy.CNPSongParamModelColumnInfo columnInfo;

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
}
