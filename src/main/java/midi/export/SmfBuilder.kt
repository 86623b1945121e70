/*
 * Assembles a one-track, format 0 SMF at 480 ticks per quarter from a music structure, arranged
 * notes and a tempo map. Both public entry points build the same header and differ only in the
 * event list. The full list starts with a 4/4 lead-in bar from SetupEventBuilder and adds section
 * and marker events. The basic list starts at tick 0 with opening events. A shared
 * TempoPositionConverter turns musical positions into ticks for every sub-builder, and an
 * end-of-track event closes each list.
 */
package midi.export

import com.dalratix.kotlinmidiparserlib.smf.Chunk
import com.dalratix.kotlinmidiparserlib.smf.DeltaTimeFormat
import com.dalratix.kotlinmidiparserlib.smf.Format
import com.dalratix.kotlinmidiparserlib.smf.HeaderChunk
import com.dalratix.kotlinmidiparserlib.smf.TrackChunk
import com.dalratix.kotlinmidiparserlib.smf.TrackCount
import com.dalratix.kotlinmidiparserlib.smf.TrackEvent
import com.dalratix.kotlinmidiparserlib.smf.metaevents.MetaEvent
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.TempoMap

class SmfBuilder {
    private val ticksPerQuarter: Long = 480L

    fun toSmfFull(musicStructure: MusicStructure, arrangedNotes: List<ArrangedNote>, tempoMap: TempoMap): SMFData {
        val format0HeaderChunk = HeaderChunk.from(
            Format.Zero,
            TrackCount(1L),
            DeltaTimeFormat.TicksPerQuarterNote(ticksPerQuarter)
        )
        val events = buildFullEvents(musicStructure, arrangedNotes, tempoMap).toMutableList()
        val trackChunk = TrackChunk.from(events)
        val smfData = SMFData.fromChunks(
            mutableListOf(
                Chunk.Header.from(format0HeaderChunk),
                Chunk.Track(trackChunk),
            )
        )
        return smfData
    }

    fun toSmfBasic(musicStructure: MusicStructure, arrangedNotes: List<ArrangedNote>, tempoMap: TempoMap): SMFData {
        val format0HeaderChunk = HeaderChunk.from(
            Format.Zero,
            TrackCount(1L),
            DeltaTimeFormat.TicksPerQuarterNote(ticksPerQuarter)
        )
        val events = buildBasicEvents(musicStructure, arrangedNotes, tempoMap).toMutableList()
        val trackChunk = TrackChunk.from(events)
        val smfData = SMFData.fromChunks(
            mutableListOf(
                Chunk.Header.from(format0HeaderChunk),
                Chunk.Track(trackChunk),
            )
        )
        return smfData
    }

    fun buildFullEvents(
        musicStructure: MusicStructure,
        arrangedNotes: List<ArrangedNote>,
        tempoMap: TempoMap
    ): List<PositionalTrackEvent> {
        val ret = mutableListOf<PositionalTrackEvent>()
        val restartEvents = SetupEventBuilder().buildRestartEvents(musicStructure, ticksPerQuarter)
        val converter = TempoPositionConverter(musicStructure, ticksPerQuarter, tempoMap)
        // Each sub-builder gets 4 × 480 = 1920 here, the length of the restart lead-in bar, where
        // the basic export passes 0; the end of track gets the same 1920 added.
        val quartersPerBar = 4L
        val chordEvents = ChordEventBuilder().buildChordEvents(musicStructure, converter, quartersPerBar * ticksPerQuarter, tempoMap)
        val sectionEvents = SectionEventBuilder().buildEvents(musicStructure, converter, quartersPerBar * ticksPerQuarter, tempoMap)
        val noteEvents = NoteEventMapper().toNoteEvents(arrangedNotes, converter, quartersPerBar * ticksPerQuarter)
        val noteMarkerEvents = listOf<PositionalTrackEvent>()
        val timeSignatureEvents = TimeSignatureEventBuilder().buildTimeSignatureEvents(
            musicStructure,
            converter,
            quartersPerBar * ticksPerQuarter
        )
        ret.addAll(restartEvents)
        val noteSequence = mutableListOf<PositionalTrackEvent>().also {
            it.addAll(chordEvents)
            it.addAll(sectionEvents)
            it.addAll(noteEvents)
            it.addAll(timeSignatureEvents)
        }
        // Reversing before a stable sort puts events the comparator ranks equal in reverse
        // insertion order, so among such ties time-signature events come first and chord events
        // last.
        ret.addAll(noteSequence.reversed().sortedWith(PlaybackEventOrder.getEventComparator()).toMutableList())

        // Reads ret after the sorted events, so the marker lands at the tick of the last event so
        // far and is appended before the end of track.
        ret.addAll(MarkerTrackBuilder().buildEvents(ret))

        // End of track comes after the music plus the lead-in bar; e.g. if the structure length
        // converts to 7680 ticks, it sits at 9600.
        val rawLength = converter.quarterNotesToTicks(musicStructure.length) + (quartersPerBar * ticksPerQuarter)
        // PositionalTrackEvent.from takes the event first and the tick second, the reverse of at.
        ret.add(PositionalTrackEvent.from(TrackEvent.Meta.from(MetaEvent.endOfTrack()), rawLength))
        return ret
    }

    fun buildBasicEvents(
        musicStructure: MusicStructure,
        arrangedNotes: List<ArrangedNote>,
        tempoMap: TempoMap
    ): List<PositionalTrackEvent> {
        val ret = mutableListOf<PositionalTrackEvent>()
        val openingEvents = SetupEventBuilder().buildOpeningEvents(musicStructure, ticksPerQuarter)
        val converter = TempoPositionConverter(musicStructure, ticksPerQuarter, tempoMap)
        val chordEvents = ChordEventBuilder().buildChordEvents(musicStructure, converter, 0L, tempoMap)
        val noteEvents = NoteEventMapper().toNoteEvents(arrangedNotes, converter, 0L)
        val noteMarkerEvents = listOf<PositionalTrackEvent>()
        val timeSignatureEvents = TimeSignatureEventBuilder().buildTimeSignatureEvents(
            musicStructure,
            converter,
            0L
        )
        ret.addAll(openingEvents)
        val noteSequence = mutableListOf<PositionalTrackEvent>().also {
            it.addAll(chordEvents)
            it.addAll(noteEvents)
            it.addAll(timeSignatureEvents)
        }
        // No reversal here, so tied events keep chord, note, time-signature order.
        ret.addAll(noteSequence.sortedWith(PlaybackEventOrder.getEventComparator()).toMutableList())
        // There is no lead-in bar in this export, so the end of track sits right at the converted
        // structure length.
        val rawLength = converter.quarterNotesToTicks(musicStructure.length)
        ret.add(PositionalTrackEvent.from(TrackEvent.Meta.from(MetaEvent.endOfTrack()), rawLength))
        return ret
    }
}
