package midi.export

/**
 * Converts song positions into SMF ticks.
 */
interface TickConverter {
    /** The tick of a 0-origin bar and beat. */
    fun positionToTicks(bar: Long, beat: Double): Long

    /** The tick of a time position in the song. */
    fun quarterNotesToTicks(quarterNotes: Double): Long
}
