/*
 * Turns musical positions and quarter-note values into SMF ticks through a TempoMap; out-of-range
 * input gives tick 0.
 */
package midi.export

import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.TempoMap

class TempoPositionConverter : TickConverter {
    private val length: Double
    private val ticks: Long
    private val tempoMap: TempoMap

    constructor(musicStructure: MusicStructure, ticksPerQuarterNote: Long, tempoMap: TempoMap) {
        this.length = musicStructure.length
        this.ticks = ticksPerQuarterNote
        this.tempoMap = tempoMap
    }

    // 0 origin
    override fun positionToTicks(bar: Long, beat: Double): Long {
        if (bar < 0 || beat < 0.0) return 0L
        // Two tempo-map steps: time() turns the position into a quarter value, which
        // quarterNotesToTicks then passes through quarterNoteCount.
        val quarter = tempoMap.time(MusicalPosition.Companion.fromZeroBased(bar, beat))
        return quarterNotesToTicks(quarter)
    }

    override fun quarterNotesToTicks(quarterNotes: Double): Long {
        // Values past the structure length also give 0, not the last tick; products are truncated,
        // so a count of 2.5 at 480 ticks gives 1200.
        if (quarterNotes < 0.0 || length < quarterNotes) return 0L
        return (tempoMap.quarterNoteCount(quarterNotes) * ticks).toLong()
    }
}
