/*
 * Turns the chord track of a MusicStructure into one timed SysEx event per chord, starting at the
 * first real chord. buildChordEvents walks filteredChords in order and converts each tatum
 * position to ticks offset by startTick. chordSysExEvent then packs the root, type and bass codes
 * into a fixed-length message.
 */
package midi.export

import com.dalratix.kotlinmidiparserlib.smf.F0SysExEvent
import com.dalratix.kotlinmidiparserlib.smf.SMFSysExEvent
import com.dalratix.kotlinmidiparserlib.smf.TrackEvent
import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinmusiccomponentlib.filteredChords

internal class ChordEventBuilder {
    /**
     * Sent as the bass byte when a chord has no on-bass note, and also in the final data slot of
     * every chord event.
     */
    private val noBassCode: UByte = 0x7Fu

    fun buildChordEvents(
        musicStructure: MusicStructure,
        tickConverter: TickConverter,
        startTick: Long,
        tempoMap: TempoMap,
    ): List<PositionalTrackEvent> {
        val chords = musicStructure.filteredChords(tempoMap)
        var events: List<PositionalTrackEvent> = emptyList()
        // Leading "no chord" entries are skipped until the first real chord
        var skipNoChord = true
        for (tatumRelatedInfo in chords) {
            // Once a real chord is seen the flag stays false, so later noChord entries are still
            // emitted: noChord, noChord, C, noChord gives two events.
            if (skipNoChord && tatumRelatedInfo.uniqueChord.type == ChordType.noChord) {
                continue
            }
            skipNoChord = false
            events +=
                listOf(
                    chordSysExEvent(
                        tick = startTick + tickConverter.quarterNotesToTicks(tatumRelatedInfo.tatum.position),
                        rootCode = tatumRelatedInfo.uniqueChord.root.chordRootCode(),
                        typeCode = tatumRelatedInfo.uniqueChord.type.chordTypeCode(),
                        bassCode = bassCode(tatumRelatedInfo.uniqueChord),
                        extraCode = noBassCode,
                    ),
                )
        }

        return events
    }

    /**
     * An on-bass note is encoded with the same root table as chord roots, so a slash chord differs
     * from the plain chord only in this byte.
     */
    private fun bassCode(chord: UniqueChord): UByte = chord.onBass?.let { it.chordRootCode() } ?: noBassCode

    private fun chordSysExEvent(
        tick: Long,
        rootCode: UByte,
        typeCode: UByte,
        bassCode: UByte,
        extraCode: UByte,
    ): PositionalTrackEvent {
        val sysExEvent =
            F0SysExEvent.fromDataWithoutFirstF0(
                listOf(
                    0x43u,
                    0x7Eu,
                    0x02u,
                    rootCode,
                    typeCode,
                    bassCode,
                    extraCode,
                    0xF7u,
                ),
            )

        return PositionalTrackEvent.at(tick, TrackEvent.SysEx.from(SMFSysExEvent.F0Style.from(sysExEvent)))
    }
}
