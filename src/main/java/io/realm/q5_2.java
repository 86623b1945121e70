package io.realm;

import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;
import io.realm.internal.RealmObjectProxy;
import java.util.Map;

/**
 * Proxy subclass of CNPSongParamModel. Only its static detached-copy helper is present here.
 */
public class q5_2 extends CNPSongParamModel implements RealmObjectProxy {

    /**
     * Builds an unmanaged CNPSongParamModel holding the current field values of oSource. The map
     * must be shared across one whole copy operation, keyed by source object. Within that
     * operation each source yields exactly one copy.
     */
    public static CNPSongParamModel createDetachedCopy(CNPSongParamModel oSource, int depth, int maxDepth, Map map) {
        CNPSongParamModel object;
        if (depth <= maxDepth && oSource != null) {
            // Reuse an earlier copy unless this visit reaches it at a smaller depth
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(oSource);
            if (cacheData == null) {
                object = new CNPSongParamModel();
                // The copy is registered before its fields are filled, so any later lookup of the
                // same source during this copy gets this instance and not a second one.
                map.put(oSource, new RealmObjectProxy.CacheData(depth, object));
            } else if (depth >= cacheData.minDepth) {
                // A copy already made at this depth or a shallower one is returned as it is,
                // without copying any fields again.
                return (CNPSongParamModel) cacheData.object;
            } else {
                // Reached again at a smaller depth than before: the same instance is kept and its
                // fields are copied again below. Earlier holders of this copy therefore see the
                // refreshed values. For example, a copy first made at depth 3 and reached again at
                // depth 1 gets minDepth 1.
                object = (CNPSongParamModel) cacheData.object;
                cacheData.minDepth = depth;
            }
            // The source must be a RealmObjectProxy, or this cast throws ClassCastException. By
            // then the map already holds an entry for it.
            w1_2 realm = (w1_2) ((RealmObjectProxy) oSource).realmGet$proxyState().d();
            // Every persisted field must have a line in this list. A field added to the model but
            // left out here stays at its Java default in the copy.
            object.realmSet$id(oSource.realmGet$id());
            object.realmSet$isGrandStaff(oSource.realmGet$isGrandStaff());
            object.realmSet$voiceNumSongCh1(oSource.realmGet$voiceNumSongCh1());
            object.realmSet$voiceNumSongCh2(oSource.realmGet$voiceNumSongCh2());
            object.realmSet$voiceNumSongCh3(oSource.realmGet$voiceNumSongCh3());
            object.realmSet$voiceNumSongCh4(oSource.realmGet$voiceNumSongCh4());
            object.realmSet$voiceNumSongCh5(oSource.realmGet$voiceNumSongCh5());
            object.realmSet$voiceNumSongCh6(oSource.realmGet$voiceNumSongCh6());
            object.realmSet$voiceNumSongCh7(oSource.realmGet$voiceNumSongCh7());
            object.realmSet$voiceNumSongCh8(oSource.realmGet$voiceNumSongCh8());
            object.realmSet$voiceNumSongCh9(oSource.realmGet$voiceNumSongCh9());
            object.realmSet$voiceNumSongCh10(oSource.realmGet$voiceNumSongCh10());
            object.realmSet$voiceNumSongCh11(oSource.realmGet$voiceNumSongCh11());
            object.realmSet$voiceNumSongCh12(oSource.realmGet$voiceNumSongCh12());
            object.realmSet$voiceNumSongCh13(oSource.realmGet$voiceNumSongCh13());
            object.realmSet$voiceNumSongCh14(oSource.realmGet$voiceNumSongCh14());
            object.realmSet$voiceNumSongCh15(oSource.realmGet$voiceNumSongCh15());
            object.realmSet$voiceNumSongCh16(oSource.realmGet$voiceNumSongCh16());
            object.realmSet$songSelect(oSource.realmGet$songSelect());
            object.realmSet$songControl(oSource.realmGet$songControl());
            object.realmSet$songPosition(oSource.realmGet$songPosition());
            object.realmSet$abRepeatSetup(oSource.realmGet$abRepeatSetup());
            object.realmSet$trackOnOffTr1(oSource.realmGet$trackOnOffTr1());
            object.realmSet$trackOnOffTr2(oSource.realmGet$trackOnOffTr2());
            object.realmSet$trackOnOffExtra(oSource.realmGet$trackOnOffExtra());
            object.realmSet$channelSetTr1(oSource.realmGet$channelSetTr1());
            object.realmSet$channelSetTr2(oSource.realmGet$channelSetTr2());
            object.realmSet$autoChannelSet(oSource.realmGet$autoChannelSet());
            object.realmSet$quickStart(oSource.realmGet$quickStart());
            object.realmSet$countInStatus(oSource.realmGet$countInStatus());
            object.realmSet$recPartCh1(oSource.realmGet$recPartCh1());
            object.realmSet$recPartCh2(oSource.realmGet$recPartCh2());
            object.realmSet$recPartCh3(oSource.realmGet$recPartCh3());
            object.realmSet$recPartCh4(oSource.realmGet$recPartCh4());
            object.realmSet$recPartCh5(oSource.realmGet$recPartCh5());
            object.realmSet$recPartCh6(oSource.realmGet$recPartCh6());
            object.realmSet$recPartCh7(oSource.realmGet$recPartCh7());
            object.realmSet$recPartCh8(oSource.realmGet$recPartCh8());
            object.realmSet$recPartCh9(oSource.realmGet$recPartCh9());
            object.realmSet$recPartCh10(oSource.realmGet$recPartCh10());
            object.realmSet$recPartCh11(oSource.realmGet$recPartCh11());
            object.realmSet$recPartCh12(oSource.realmGet$recPartCh12());
            object.realmSet$recPartCh13(oSource.realmGet$recPartCh13());
            object.realmSet$recPartCh14(oSource.realmGet$recPartCh14());
            object.realmSet$recPartCh15(oSource.realmGet$recPartCh15());
            object.realmSet$recPartCh16(oSource.realmGet$recPartCh16());
            object.realmSet$guideLampOnOff(oSource.realmGet$guideLampOnOff());
            object.realmSet$guideLampLength(oSource.realmGet$guideLampLength());
            object.realmSet$guideLampTiming(oSource.realmGet$guideLampTiming());
            object.realmSet$guideOnOff(oSource.realmGet$guideOnOff());
            object.realmSet$guideType(oSource.realmGet$guideType());
            object.realmSet$songTempo(oSource.realmGet$songTempo());
            object.realmSet$relTempoSong(oSource.realmGet$relTempoSong());
            object.realmSet$songTranspose(oSource.realmGet$songTranspose());
            object.realmSet$volumeSongAll(oSource.realmGet$volumeSongAll());
            object.realmSet$volumeSongCh1(oSource.realmGet$volumeSongCh1());
            object.realmSet$volumeSongCh2(oSource.realmGet$volumeSongCh2());
            object.realmSet$volumeSongCh3(oSource.realmGet$volumeSongCh3());
            object.realmSet$volumeSongCh4(oSource.realmGet$volumeSongCh4());
            object.realmSet$volumeSongCh5(oSource.realmGet$volumeSongCh5());
            object.realmSet$volumeSongCh6(oSource.realmGet$volumeSongCh6());
            object.realmSet$volumeSongCh7(oSource.realmGet$volumeSongCh7());
            object.realmSet$volumeSongCh8(oSource.realmGet$volumeSongCh8());
            object.realmSet$volumeSongCh9(oSource.realmGet$volumeSongCh9());
            object.realmSet$volumeSongCh10(oSource.realmGet$volumeSongCh10());
            object.realmSet$volumeSongCh11(oSource.realmGet$volumeSongCh11());
            object.realmSet$volumeSongCh12(oSource.realmGet$volumeSongCh12());
            object.realmSet$volumeSongCh13(oSource.realmGet$volumeSongCh13());
            object.realmSet$volumeSongCh14(oSource.realmGet$volumeSongCh14());
            object.realmSet$volumeSongCh15(oSource.realmGet$volumeSongCh15());
            object.realmSet$volumeSongCh16(oSource.realmGet$volumeSongCh16());
            object.realmSet$volumeWirelessAudio(oSource.realmGet$volumeWirelessAudio());
            object.realmSet$partOnOffSongCh1(oSource.realmGet$partOnOffSongCh1());
            object.realmSet$partOnOffSongCh2(oSource.realmGet$partOnOffSongCh2());
            object.realmSet$partOnOffSongCh3(oSource.realmGet$partOnOffSongCh3());
            object.realmSet$partOnOffSongCh4(oSource.realmGet$partOnOffSongCh4());
            object.realmSet$partOnOffSongCh5(oSource.realmGet$partOnOffSongCh5());
            object.realmSet$partOnOffSongCh6(oSource.realmGet$partOnOffSongCh6());
            object.realmSet$partOnOffSongCh7(oSource.realmGet$partOnOffSongCh7());
            object.realmSet$partOnOffSongCh8(oSource.realmGet$partOnOffSongCh8());
            object.realmSet$partOnOffSongCh9(oSource.realmGet$partOnOffSongCh9());
            object.realmSet$partOnOffSongCh10(oSource.realmGet$partOnOffSongCh10());
            object.realmSet$partOnOffSongCh11(oSource.realmGet$partOnOffSongCh11());
            object.realmSet$partOnOffSongCh12(oSource.realmGet$partOnOffSongCh12());
            object.realmSet$partOnOffSongCh13(oSource.realmGet$partOnOffSongCh13());
            object.realmSet$partOnOffSongCh14(oSource.realmGet$partOnOffSongCh14());
            object.realmSet$partOnOffSongCh15(oSource.realmGet$partOnOffSongCh15());
            object.realmSet$partOnOffSongCh16(oSource.realmGet$partOnOffSongCh16());
            object.realmSet$panSongAll(oSource.realmGet$panSongAll());
            object.realmSet$panSongCh1(oSource.realmGet$panSongCh1());
            object.realmSet$panSongCh2(oSource.realmGet$panSongCh2());
            object.realmSet$panSongCh3(oSource.realmGet$panSongCh3());
            object.realmSet$panSongCh4(oSource.realmGet$panSongCh4());
            object.realmSet$panSongCh5(oSource.realmGet$panSongCh5());
            object.realmSet$panSongCh6(oSource.realmGet$panSongCh6());
            object.realmSet$panSongCh7(oSource.realmGet$panSongCh7());
            object.realmSet$panSongCh8(oSource.realmGet$panSongCh8());
            object.realmSet$panSongCh9(oSource.realmGet$panSongCh9());
            object.realmSet$panSongCh10(oSource.realmGet$panSongCh10());
            object.realmSet$panSongCh11(oSource.realmGet$panSongCh11());
            object.realmSet$panSongCh12(oSource.realmGet$panSongCh12());
            object.realmSet$panSongCh13(oSource.realmGet$panSongCh13());
            object.realmSet$panSongCh14(oSource.realmGet$panSongCh14());
            object.realmSet$panSongCh15(oSource.realmGet$panSongCh15());
            object.realmSet$panSongCh16(oSource.realmGet$panSongCh16());
            object.realmSet$revDepthSongAll(oSource.realmGet$revDepthSongAll());
            object.realmSet$revDepthSongCh1(oSource.realmGet$revDepthSongCh1());
            object.realmSet$revDepthSongCh2(oSource.realmGet$revDepthSongCh2());
            object.realmSet$revDepthSongCh3(oSource.realmGet$revDepthSongCh3());
            object.realmSet$revDepthSongCh4(oSource.realmGet$revDepthSongCh4());
            object.realmSet$revDepthSongCh5(oSource.realmGet$revDepthSongCh5());
            object.realmSet$revDepthSongCh6(oSource.realmGet$revDepthSongCh6());
            object.realmSet$revDepthSongCh7(oSource.realmGet$revDepthSongCh7());
            object.realmSet$revDepthSongCh8(oSource.realmGet$revDepthSongCh8());
            object.realmSet$revDepthSongCh9(oSource.realmGet$revDepthSongCh9());
            object.realmSet$revDepthSongCh10(oSource.realmGet$revDepthSongCh10());
            object.realmSet$revDepthSongCh11(oSource.realmGet$revDepthSongCh11());
            object.realmSet$revDepthSongCh12(oSource.realmGet$revDepthSongCh12());
            object.realmSet$revDepthSongCh13(oSource.realmGet$revDepthSongCh13());
            object.realmSet$revDepthSongCh14(oSource.realmGet$revDepthSongCh14());
            object.realmSet$revDepthSongCh15(oSource.realmGet$revDepthSongCh15());
            object.realmSet$revDepthSongCh16(oSource.realmGet$revDepthSongCh16());
            object.realmSet$audioEQOnOff(oSource.realmGet$audioEQOnOff());
            object.realmSet$songControlEx(oSource.realmGet$songControlEx());
            object.realmSet$songRepeatMode(oSource.realmGet$songRepeatMode());
            object.realmSet$songRecFormat(oSource.realmGet$songRecFormat());
            object.realmSet$audioTranspose(oSource.realmGet$audioTranspose());
            object.realmSet$audioTempo(oSource.realmGet$audioTempo());
            object.realmSet$audioABRepeatA(oSource.realmGet$audioABRepeatA());
            object.realmSet$audioABRepeatB(oSource.realmGet$audioABRepeatB());
            object.realmSet$audioArrangePattern(oSource.realmGet$audioArrangePattern());
            object.realmSet$audioArrangeType(oSource.realmGet$audioArrangeType());
            object.realmSet$audioArrangeVariation(oSource.realmGet$audioArrangeVariation());
            object.realmSet$audioBackingType(oSource.realmGet$audioBackingType());
            object.realmSet$audioMelodySuppress(oSource.realmGet$audioMelodySuppress());
            object.realmSet$songScoreSize(oSource.realmGet$songScoreSize());
            object.realmSet$songScorePartLeft(oSource.realmGet$songScorePartLeft());
            object.realmSet$songScorePartRight(oSource.realmGet$songScorePartRight());
            object.realmSet$songScoreChordOnOff(oSource.realmGet$songScoreChordOnOff());
            object.realmSet$songScoreLyricOnOff(oSource.realmGet$songScoreLyricOnOff());
            object.realmSet$songScoreKeySig(oSource.realmGet$songScoreKeySig());
            object.realmSet$songScoreQuantize(oSource.realmGet$songScoreQuantize());
            object.realmSet$songChordLyricOnOff(oSource.realmGet$songChordLyricOnOff());
            object.realmSet$songLyricChordOnOff(oSource.realmGet$songLyricChordOnOff());
            object.realmSet$songLyricLanguage(oSource.realmGet$songLyricLanguage());
            object.realmSet$songScoreAutoChannelSet(oSource.realmGet$songScoreAutoChannelSet());
            object.realmSet$songScoreChannelSetTr1(oSource.realmGet$songScoreChannelSetTr1());
            object.realmSet$songScoreChannelSetTr2(oSource.realmGet$songScoreChannelSetTr2());
            // The returned object is a plain CNPSongParamModel, not this proxy type.
            return object;
        }
        // Null is returned both for a null source and for depth greater than maxDepth, so a caller
        // cannot tell the two apart from the result. For example, with maxDepth 0, depth 0 copies
        // and depth 1 gives null.
        return null;
    }
}
