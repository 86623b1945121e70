/*
 * Holds shared state for a parameter round-trip check: a fixed list of parameter ids to test, a
 * mismatch counter and the report line formatter. InstParameterCheck increments mismatchCount and
 * builds its report lines through formatLine. Because of that, one instance is meant to be shared
 * by all per-parameter checks of a run so that the counter reflects the whole run.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.test.parametertest

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

class CVPParameterTest {
    /**
     * Incremented on the UI thread by InstParameterCheck, at most once per callback, whenever a
     * received value differs from the expected one.
     */
    var mismatchCount = 0

    /**
     * Each id's valueType decides which comparison InstParameterCheck applies to it; ids whose
     * type is none of INTEGER, BOOL, STRING or INT_ARRAY are only reported, never compared.
     */
    val pids = arrayOf(
        Pid.KEY_FIXED_VELOCITY,
        Pid.AUX_PEDAL_POLARITY,
        Pid.HALF_PEDAL_SUSTAIN,
        Pid.VRMON_OFF,
        Pid.VRMDAMPER_RESON,
        Pid.VRMSTRING_RESON,
        Pid.VRMREV_DEPTH,
        Pid.KEY_OFF_SAMPLING,
        Pid.MASTER_TUNE,
        Pid.SCALE_TUNE_TYPE,
        Pid.SCALE_TUNE_BASS,
        Pid.ABREPEAT_SETUP,
        Pid.TRACK_ON_OFF_TR1,
        Pid.TRACK_ON_OFF_TR2,
        Pid.TRACK_ON_OFF_EXTRA,
        Pid.QUICK_START,
        Pid.METRO_SOUND,
        Pid.METRO_TIME_SIG,
        Pid.SYSTEM_TEMPO,
        Pid.REL_TEMPO_SONG,
        Pid.SPLITPOINT_LEFT,
        Pid.KEYBOARD_TRANSPOSE,
        Pid.SONG_TRANSPOSE,
        Pid.VOLUME_MAIN,
        Pid.VOLUME_LAYER,
        Pid.VOLUME_LEFT,
        Pid.VOLUME_SONG_ALL,
        Pid.VOLUME_WIRELESS_AUDIO,
        Pid.PART_ON_OFF_LAYER,
        Pid.PART_ON_OFF_LEFT,
        Pid.PAN_MAIN,
        Pid.PAN_LAYER,
        Pid.PAN_LEFT,
        Pid.REV_DEPTH_MAIN,
        Pid.REV_DEPTH_LAYER,
        Pid.REV_DEPTH_LEFT,
        Pid.PART_OCTAVE_MAIN,
        Pid.PART_OCTAVE_LAYER,
        Pid.PART_OCTAVE_LEFT,
        Pid.REVERB_TYPE,
        Pid.SPEAKER_MODE,
        Pid.INT_ACOUST_CONTROL_ON_OFF,
        Pid.INT_ACOUST_CONTROL_DEPTH,
        Pid.AUX_NOISE_GATE_ON_OFF,
        Pid.AUDIO_EQON_OFF,
        Pid.BINAURAL_ON_OFF,
        Pid.AUTO_POWER_OFF,
        Pid.PEDAL_TURN_SCORE,
        Pid.RHYTHM_TYPE,
        Pid.RHYTHM_INTRO_ON_OFF,
        Pid.RHYTHM_ENDING_ON_OFF,
        Pid.METRONOME_RHYTHM_VOLUME,
        Pid.RHYTHM_BASS_ON_OFF,
        Pid.RHYTHM_REC_ON_OFF,
        Pid.PART_VOICE_INDEX_MAIN,
        Pid.PART_VOICE_INDEX_LAYER,
        Pid.PART_VOICE_INDEX_LEFT,
        Pid.PIANO_VRMALIQUOTE_RESONANCE,
        Pid.PIANO_VRMBODY_RESONANCE,
        Pid.KEYBOARD_TOUCH_CURVE_EXT,
        Pid.REAL_TIME_TRANSMIT,
        Pid.RHYTHM_SYNC_START_SWITCH_ON_OFF
    )

    /**
     * Mutable pair of a pass flag and optional report text, defaulting to false and null.
     */
    data class Result(
        var result: Boolean = false,
        var report: String? = null
    )

    /**
     * 出力フォーマット
     */
    fun formatLine(type: String, array: String): String {
        // Joins the type tag and text with a colon and a space, e.g. formatLine("TEST", "a:b")
        // returns "TEST: a:b".
        val format = "%s: %s"
        return String.format(format, *arrayOf(type, array))
    }
}
