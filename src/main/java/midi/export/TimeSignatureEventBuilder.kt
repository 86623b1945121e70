/*
 * Emits one time-signature meta event for each entry of filteredTimeSignature, placed at startTick
 * plus the entry's tatum position in ticks.
 */
package midi.export

import com.dalratix.kotlinmidiparserlib.smf.TrackEvent
import com.dalratix.kotlinmidiparserlib.smf.metaevents.MetaEvent
import com.dalratix.kotlinmidiparserlib.smf.metaevents.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.filteredTimeSignature

internal class TimeSignatureEventBuilder {
    /**
     * The output keeps the order of filteredTimeSignature, and an empty result gives an empty
     * list.
     */
    fun buildTimeSignatureEvents(
        musicStructure: MusicStructure,
        tickConverter: TickConverter,
        startTick: Long,
    ): List<PositionalTrackEvent> =
        musicStructure
            .filteredTimeSignature()
            .map { timeSignature ->
                timeSignatureEvent(
                    tick = startTick + tickConverter.quarterNotesToTicks(timeSignature.tatum.position),
                    numerator = timeSignature.timeSignature.numerator,
                    denominator = timeSignature.timeSignature.denominator,
                )
            }

    private fun timeSignatureEvent(
        tick: Long,
        numerator: Long,
        denominator: Long,
    ): PositionalTrackEvent {
        // The numerator and denominator pass through unchanged. The clocks-per-click and
        // thirty-second-note values are the same fixed pair for every event, whatever the meter.
        val timeSignature =
            TimeSignature(
                numerator = numerator,
                denominator = denominator,
                midiClocksPerMetronomeClick = 24,
                thirtySecondNotesPer24MIDIClocks = 8,
            )

        return PositionalTrackEvent.at(tick, TrackEvent.Meta.from(MetaEvent.TimeSignature.from(timeSignature)))
    }
}
