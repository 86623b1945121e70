/*
 * Gathers the parameter-ID lists the recording code works with: style parts, song channels 1 to
 * 16, and the MAIN/LAYER/LEFT voices. It also checks the instrument spec for MIDI song recording.
 * Each list is built again on every read and keeps part or channel order, so a given index means
 * the same part or channel in every sibling list of the same size. getRecPartParamId relies on
 * that order to map a value onto a RecParamID.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.MIDISongRecPartCh1Ability

object RecordingPartUtility {
    /**
     * 対応アビリティー
     * 「MIDIソング録音」が使用可能かを返す。
     */
    fun isSongRecordingAvailable(spec: AbilitySpec = DependencySetup.shared.appStateStore.current.spec): Boolean {
        // The default spec is read from the app state store at call time, so the result follows
        // whatever spec the store holds then. Any ability value other than yes gives false.
        return spec.mIDISongRecPartCh1Ability == MIDISongRecPartCh1Ability.yes
    }

    /**
     * STYLEパートPIDセット.
     */
    val partOnOffStylePids: List<Pid> get() {
        // Eight style parts, in this order: rhythm 1, rhythm 2, bass, chord 1, chord 2, pad,
        // phrase 1, phrase 2. voiceNumStylePids uses the same order.
        return listOf(
            Pid.PART_ON_OFF_STY_RHYTHM1,
            Pid.PART_ON_OFF_STY_RHYTHM2,
            Pid.PART_ON_OFF_STY_BASS,
            Pid.PART_ON_OFF_STY_CHORD1,
            Pid.PART_ON_OFF_STY_CHORD2,
            Pid.PART_ON_OFF_STY_PAD,
            Pid.PART_ON_OFF_STY_PHRASE1,
            Pid.PART_ON_OFF_STY_PHRASE2
        )
    }

    /**
     * Style Voice配列PIDセット.
     */
    val voiceNumStylePids: List<Pid> get() {
        return listOf(
            Pid.VOICE_NUM_STY_RHYTHM1,
            Pid.VOICE_NUM_STY_RHYTHM2,
            Pid.VOICE_NUM_STY_BASS,
            Pid.VOICE_NUM_STY_CHORD1,
            Pid.VOICE_NUM_STY_CHORD2,
            Pid.VOICE_NUM_STY_PAD,
            Pid.VOICE_NUM_STY_PHRASE1,
            Pid.VOICE_NUM_STY_PHRASE2
        )
    }

    /**
     * SONG CH PIDセット.
     */
    val partOnOffSongChannelPids: List<Pid> get() {
        // Sixteen entries, with CH1 at index 0 through CH16 at index 15. The other song-channel
        // lists below use the same layout.
        return listOf(
            Pid.PART_ON_OFF_SONG_CH1,
            Pid.PART_ON_OFF_SONG_CH2,
            Pid.PART_ON_OFF_SONG_CH3,
            Pid.PART_ON_OFF_SONG_CH4,
            Pid.PART_ON_OFF_SONG_CH5,
            Pid.PART_ON_OFF_SONG_CH6,
            Pid.PART_ON_OFF_SONG_CH7,
            Pid.PART_ON_OFF_SONG_CH8,
            Pid.PART_ON_OFF_SONG_CH9,
            Pid.PART_ON_OFF_SONG_CH10,
            Pid.PART_ON_OFF_SONG_CH11,
            Pid.PART_ON_OFF_SONG_CH12,
            Pid.PART_ON_OFF_SONG_CH13,
            Pid.PART_ON_OFF_SONG_CH14,
            Pid.PART_ON_OFF_SONG_CH15,
            Pid.PART_ON_OFF_SONG_CH16
        )
    }

    /**
     * Song Voice配列PIDセット.
     */
    val voiceNumSongChannelPids: List<Pid> get() {
        return listOf(
            Pid.VOICE_NUM_SONG_CH1,
            Pid.VOICE_NUM_SONG_CH2,
            Pid.VOICE_NUM_SONG_CH3,
            Pid.VOICE_NUM_SONG_CH4,
            Pid.VOICE_NUM_SONG_CH5,
            Pid.VOICE_NUM_SONG_CH6,
            Pid.VOICE_NUM_SONG_CH7,
            Pid.VOICE_NUM_SONG_CH8,
            Pid.VOICE_NUM_SONG_CH9,
            Pid.VOICE_NUM_SONG_CH10,
            Pid.VOICE_NUM_SONG_CH11,
            Pid.VOICE_NUM_SONG_CH12,
            Pid.VOICE_NUM_SONG_CH13,
            Pid.VOICE_NUM_SONG_CH14,
            Pid.VOICE_NUM_SONG_CH15,
            Pid.VOICE_NUM_SONG_CH16
        )
    }

    /**
     * 録音データの有無PIDセット
     */
    val recDataExistPids: List<Pid> get() {
        return listOf(
            Pid.REC_DATA_EXIST_CH1,
            Pid.REC_DATA_EXIST_CH2,
            Pid.REC_DATA_EXIST_CH3,
            Pid.REC_DATA_EXIST_CH4,
            Pid.REC_DATA_EXIST_CH5,
            Pid.REC_DATA_EXIST_CH6,
            Pid.REC_DATA_EXIST_CH7,
            Pid.REC_DATA_EXIST_CH8,
            Pid.REC_DATA_EXIST_CH9,
            Pid.REC_DATA_EXIST_CH10,
            Pid.REC_DATA_EXIST_CH11,
            Pid.REC_DATA_EXIST_CH12,
            Pid.REC_DATA_EXIST_CH13,
            Pid.REC_DATA_EXIST_CH14,
            Pid.REC_DATA_EXIST_CH15,
            Pid.REC_DATA_EXIST_CH16
        )
    }

    /**
     * 録音パートPIDセット.
     */
    val recPartPids: List<Pid> get() {
        // getRecPartParamId uses the ordinal of the first entry here as its base, so the offset
        // math needs REC_PART_CH1 to stay first.
        return listOf(
            Pid.REC_PART_CH1,
            Pid.REC_PART_CH2,
            Pid.REC_PART_CH3,
            Pid.REC_PART_CH4,
            Pid.REC_PART_CH5,
            Pid.REC_PART_CH6,
            Pid.REC_PART_CH7,
            Pid.REC_PART_CH8,
            Pid.REC_PART_CH9,
            Pid.REC_PART_CH10,
            Pid.REC_PART_CH11,
            Pid.REC_PART_CH12,
            Pid.REC_PART_CH13,
            Pid.REC_PART_CH14,
            Pid.REC_PART_CH15,
            Pid.REC_PART_CH16
        )
    }

    /**
     * Voice(MAIN/LAYER/LEFT)配列PIDセット.
     */
    val voiceNumMainLayerLeftPids: List<Pid> get() {
        // MAIN, LAYER, LEFT order, matching partOnOffMainLayerLeftPids index for index.
        return listOf(
            Pid.VOICE_NUM_MAIN,
            Pid.VOICE_NUM_LAYER,
            Pid.VOICE_NUM_LEFT
        )
    }

    /**
     * MAIN/LAYER/LEFTパートPIDセット.
     */
    val partOnOffMainLayerLeftPids: List<Pid> get() {
        return listOf(
            Pid.PART_ON_OFF_MAIN,
            Pid.PART_ON_OFF_LAYER,
            Pid.PART_ON_OFF_LEFT
        )
    }

    /**
     * 録音パラメーター取得.
     */
    fun getRecPartParamId(hashCode: Int): RecParamID? {
        val pids = recPartPids
        // Returns null for any value whose G5 result is not one of the sixteen record-part PIDs.
        if (!pids.contains(MediaSessionCompat.G5(hashCode))) return null

        // This is the offset from the ordinal of REC_PART_CH1. For example, a value two above that
        // ordinal gives diff 2.
        val diff = hashCode - pids.first().ordinal

        // Selects a RecParamID by its declaration position, counting from 43: diff 0 gives
        // values()[43] and diff 2 gives values()[45]. The result therefore depends on the order of
        // the RecParamID entries from 43 onward.
        return RecParamID.values()[43 + diff]
    }
}
