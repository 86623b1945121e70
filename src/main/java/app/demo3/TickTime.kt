/*
 * Converts MIDI tick positions to seconds using the tempo changes in a deep copy of the given SMF
 * data. The tempo map is read once from the SetTempo events of the second chunk. The resolution
 * comes from the header, defaulting to 480 ticks per quarter note.
 */
package app.demo3

import com.dalratix.kotlinmidiparserlib.smf.DeltaTimeFormat
import com.dalratix.kotlinmidiparserlib.smf.SMFData
import com.dalratix.kotlinmidiparserlib.smf.metaevents.PlainSequencerSpecific
import com.dalratix.kotlinmidiparserlib.smf.TrackEvent
import com.dalratix.kotlinmidiparserlib.smf.metaevents.MetaEvent
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class TickTime
private constructor(
    val smfData: SMFData<PlainSequencerSpecific>
):DeepCopyable {
    companion object Factory {
        fun create(smfData: SMFData<PlainSequencerSpecific>) = TickTime(smfData.deepCopy())

        val factory: Factory get() = this

    }
    private val ticksPerQuarter: Long = when (val f = smfData.headerChunk.deltaTimeFormat) {
        is DeltaTimeFormat.TicksPerQuarterNote -> f.rawValue
        else -> 480L
    }
    // SetTempo events of the second chunk, with their positions
    private val tempoMap: List<TempoAndTick> = run {
        // Throws if there are fewer than two chunks or if the second has no track chunk.
        val events = smfData.chunks[1].trackChunk!!.events
        events.mapNotNull { event ->
            val m = (event.event as? TrackEvent.Meta<*>)?.rawValue
            when (m) {
                is MetaEvent.SetTempo -> TempoAndTick(m.rawValue.bpm, event.position)
                else -> null
            }
        }
    }
    data class TempoAndTick(val tempo: Double, val tick:Long)

    // Prepends 120 bpm at tick 0 unless an entry already starts there, so the fold below always
    // has a first element.
    private fun List<TempoAndTick>.withDefaultTempo() : List<TempoAndTick> {
        return if (this.firstOrNull()?.tick == 0L) this
        else listOf(
            TempoAndTick(120.0, 0L)
        ) + this
    }

    fun tempoAt(tick: Long): Double {
        // Takes the last entry in list order at or before tick, or 120 bpm if there is none.
        return tempoMap.lastOrNull { (_, t) -> t <= tick}?.tempo ?: 120.0
    }

    fun tickToSeconds(tick: Long):Double {
        // With 480 ticks per quarter, 120 bpm at 0 and 60 bpm at 960, tick 1440 sums 960 ticks at
        // 1/960 s and 480 ticks at 1/480 s, giving 2.0 s.
        val tempoList = tempoMap.filter { (_, p) -> p < tick }.withDefaultTempo()
        val sum = tempoList.drop(1).fold(Pair(0.0, tempoList.first())) { (seconds, prev), tt ->
            val secondsPerTick = (60.0 / prev.tempo / ticksPerQuarter.toDouble())
            Pair(seconds + secondsPerTick * (tt.tick - prev.tick), tt)
        }
        val secondsPerTick = (60.0 / sum.second.tempo / ticksPerQuarter.toDouble())
        return sum.first + secondsPerTick * (tick - sum.second.tick)
    }

    override fun deepCopy() = TickTime(this.smfData.deepCopy())

}
