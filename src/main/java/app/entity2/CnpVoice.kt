package app.entity2

/**
 * A voice's own defaults: its reverb depth, its octave on the right (octave1) and on the left
 * (octave2) of the keyboard, and its brightness.
 */
data class CnpVoice(
    val id: Int,
    val revDepth: Long,
    val octave1: Long,
    val octave2: Long,
    val brightness: Long,
) {
    val reverbDepth: Long get() = revDepth
    val octave: Long get() = octave1
    val leftOctave: Long get() = octave2
}
