/*
 * Computes how many ticks one measure lasts from ticks per quarter note and the first time
 * signature, then tests whether a tick falls in the first measure.
 */
package app.demo3

import com.dalratix.kotlinmidiparserlib.smf.DeltaTimeFormat
import com.dalratix.kotlinmidiparserlib.smf.Format
import com.dalratix.kotlinmidiparserlib.smf.SMFData
import com.dalratix.kotlinmidiparserlib.smf.metaevents.PlainSequencerSpecific
import com.dalratix.kotlinmidiparserlib.smf.metaevents.TimeSignature

// Length of one measure in ticks, or 0 when it cannot be determined.
fun measureTicks(data: SMFData<PlainSequencerSpecific>): Long {
    // Returns 0 outside format 0 with two chunks, the same check that convert makes.
    if (data.chunks.size != 2) return 0L
    if (data.headerChunk.format != Format.Zero) return 0L

    val timeSignature = data.firstTimeSignature ?: TimeSignature.standardFourFour
    return when (val dtFormat = data.headerChunk.deltaTimeFormat) {
        is DeltaTimeFormat.TicksPerQuarterNote -> {
            val beatsPerMeasure = timeSignature.numerator.toDouble()
            // For 6/8 at 480 ticks per quarter note, 4/8·480 gives 240 ticks per beat, and 6·240
            // gives 1440 ticks.
            val ticksPerBeat = 4.0 / timeSignature.denominator * dtFormat.rawValue
            (beatsPerMeasure * ticksPerBeat).toLong()
        }
        else -> 0L
    }
}

fun isInFirstMeasure(data: SMFData<PlainSequencerSpecific>, tick: Long): Boolean {
    // An unknown measure length of 0 gives false, so no tick counts as first-measure.
    return measureTicks(data).takeIf { it > 0L }?.let { tick < measureTicks(data) } ?: false
}
