/*
 * Pins the ordinals of Pid constants in three ways. fromId must map each listed number to its
 * constant, and four tuning and volume constants must sit at 27 to 30. Each of five 16-channel
 * groups must also fill consecutive ordinals from channel 1 to channel 16. Reordering constants,
 * or inserting one before or inside these, breaks the tests.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data

import org.junit.Assert.assertEquals
import org.junit.Test

class PidTest {
    @Test
    fun ordinalsMatchTheIdsTheControllersName() {
        // The controllers compare the notified "paramID" (the ordinal) with these literals, or send it.
        val named = mapOf(
            12 to Pid.AUTO_POWER_OFF, 56 to Pid.ABREPEAT_SETUP, 57 to Pid.STOP_FACTOR_SONG_PLAY,
            58 to Pid.STOP_FACTOR_SONG_REC, 88 to Pid.REC_PART_CH1, 107 to Pid.SONG_SELECT, 115 to Pid.MASTEREQ_FREQ_BAND1,
            120 to Pid.MASTEREQ_GAIN_BAND1, 125 to Pid.MASTEREQ_QBAND2, 131 to Pid.METRO_SOUND,
            146 to Pid.MIC_NOISE_GATE_VOCAL, 337 to Pid.VRMREV_DEPTH, 344 to Pid.REV_DEPTH_MAIN, 381 to Pid.SCALE_TUNE_BASS,
            382 to Pid.SCALE_TUNE_TYPE, 415 to Pid.VOCAL_EFFECT_ON_OFF, 416 to Pid.VOCAL_HARMONY_ON_OFF,
            417 to Pid.VOCAL_HARMONY_HARM_LEVEL, 418 to Pid.VOCAL_HARMONY_LEAD_LEVEL, 481 to Pid.SONG_SCORE_QUANTIZE, 494 to Pid.MIC_PRESET_TYPE
        )
        // pid.name is the failure message, so a failure names the constant whose id moved.
        named.forEach { (id, pid) -> assertEquals(pid.name, pid, Pid.fromId(id)) }
        assertEquals(listOf(27, 28, 29, 30), listOf(Pid.KEY_TUNE, Pid.ALL_KEY_TUNE, Pid.KEY_VOLUME, Pid.ALL_KEY_VOLUME).map { it.ordinal })
    }

    @Test
    fun channelGroupsAreContiguousInChannelOrder() {
        // The recording controllers add a channel index to the first pid of a group.
        for (prefix in listOf("REC_PART_CH", "REC_DATA_EXIST_CH", "VOICE_NUM_SONG_CH", "PART_ON_OFF_SONG_CH", "VOLUME_SONG_CH")) {
            // valueOf(prefix + 1) looks up, for example, "REC_PART_CH1". Channel n must sit at
            // first + n - 1, so with REC_PART_CH1 at 88, REC_PART_CH16 must be at 103.
            val first = Pid.valueOf(prefix + 1).ordinal
            (1..16).forEach { assertEquals(prefix + it, first + it - 1, Pid.valueOf(prefix + it).ordinal) }
        }
    }
}
