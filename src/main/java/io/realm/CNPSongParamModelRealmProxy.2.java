package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm proxy for CNPSongParamModel that describes the stored table layout of that model. Every
 * persisted column is declared in buildSchemaInfo, and the Java model must keep the same names,
 * types and nullability. If a column's name, type or nullability changes, the schema of an
 * existing database file changes too, and Realm will not open that file without a migration or a
 * configuration that discards it.
 */
public class CNPSongParamModelRealmProxy extends CNPSongParamModel
        implements RealmObjectProxy {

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
}
