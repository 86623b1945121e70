package jp.co.dalratix.smartpianist

import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistCommon

/**
 * Fixed values the app's screens and stores share.
 */
object AppConstants {
    /** Realm's 64-byte encryption key, taken from the key the native library supplies. */
    val realmEncryptionKey: ByteArray
        get() = SmartPianistCommon.getRealmEncryptionKeyJNI().toByteArray(Charsets.UTF_8).copyOf(64)

    /** Folder, under the internal directory, of the downloaded audio demo songs. */
    const val audioDemoDirectory = "AudioDemo"

    /** MASTEREQ_TYPE of a master EQ the user has edited. */
    const val meqTypeCustom = "Custom"

    /** Range of the relative song tempo (BPM). */
    const val relTempoMin = 5
    const val relTempoMax = 500

    /**
     * Long press on an inc/dec button: seconds between repeats, and after how many repeats each
     * interval gives way to the next (as SPDefaultIncDecLongPressHandler's defaults).
     */
    val INC_DEC_REPEAT_INTERVAL: List<Double> = listOf(0.50, 0.10, 0.03)
    val INC_DEC_REPEAT_INTERVAL_INDICES: List<Int> = listOf(4, 19)

    /** Step of each repeat interval for the fixed velocity (1-127). */
    val VELOCITY_STEPS: List<Int> = listOf(1, 5, 10)

    /** Step of each repeat interval for the master tune. */
    val MASTERTUNE_VALUES: List<Int> = listOf(1, 5, 10)
}
