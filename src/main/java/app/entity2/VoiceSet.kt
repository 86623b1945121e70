package app.entity2

/**
 * A row of the voice set table: the values a main voice brings with a layer voice (or, with
 * leftvoice_id, a left voice). Slot 1 belongs to mainvoice_id, the voice set's lower voice id, and
 * slot 2 to layervoice_id, the higher one: the voice set initializer reads them as Low and High.
 */
data class VoiceSet(
    val mainvoice_id: Int,
    val layervoice_id: Int,
    val leftvoice_id: Int,
    val octave1: Long,
    val octave2: Long,
    val volume1: Long,
    val volume2: Long,
    val revType: Long,
    val revDepth1: Long,
    val revDepth2: Long,
    val brightness1: Long,
    val brightness2: Long,
) {
    val reverbType: Long get() = revType
    val brightnessLow: Long get() = brightness1
    val brightnessHigh: Long get() = brightness2
    val reverbDepthLow: Long get() = revDepth1
    val reverbDepthHigh: Long get() = revDepth2
    val partOctaveLow: Long get() = octave1
    val partOctaveHigh: Long get() = octave2
    val volumeLow: Long get() = volume1
    val volumeHigh: Long get() = volume2
}

/**
 * The voice set as the voice set initializer names it.
 */
typealias VoiceSetValues = VoiceSet
