/*
 * Turns a song's chord sequence into a time-ordered list of note-on and note-off events for the
 * left hand and three right-hand fingers. arrange converts the filtered chords into one left note
 * and one right-hand voicing per chord. buildEvents then walks each chord span step by step and
 * picks each finger's block element from the active ArrangePattern using a step counter. A
 * per-finger map of sounding notes is kept across the walk, so a later step or a chord gap can
 * emit the matching note-off, and every note still held is released at the song's end.
 */
package arrangement

import app.ralrerix.ArrangeBlockElement
import app.ralrerix.ArrangeFeeling
import app.ralrerix.ArrangeFinger
import app.ralrerix.ArrangePattern
import app.ralrerix.ArrangePatternData
import app.ralrerix.NoteEvent
import app.ralrerix.StereoSide
import app.ralrerix.Toggle
import com.dalratix.kotlinmusiccomponentlib.BeatDivision
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.Note
import com.dalratix.kotlinmusiccomponentlib.Tempo
import com.dalratix.kotlinmusiccomponentlib.TempoMapProtocol
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.filteredChords
import com.dalratix.kotlinmusiccomponentlib.filteredTimeSignature
import arrange.ArrangeNoteCreator
import voicing.ChordConverter

/**
 * 楽曲構造と ArrangePattern、コード→ボイシング変換 (ChordConverter) から NoteEvent のリストを組み立てる。
 */
class NoteArranger(private val converter: ChordConverter) : ArrangeNoteCreator {

    /**
     * Chords are filtered against the tempo map and unwrapped before conversion. The converter's
     * left and right lists must hold one entry per filtered chord, because buildEvents reads them
     * by the same index.
     */
    override fun arrange(
        musicStructure: MusicStructure,
        tempoMap: TempoMapProtocol,
        arrangePatterns: List<ArrangePatternData>
    ): List<NoteEvent> {
        val uniqueChords = musicStructure.filteredChords(tempoMap).map { it.uniqueChord.unUnique }
        val (leftNotes, rightNotes) = converter.convert(uniqueChords)
        return buildEvents(musicStructure, tempoMap, arrangePatterns, leftNotes, rightNotes)
    }

    private fun buildEvents(
        structure: MusicStructure,
        tempoMap: TempoMapProtocol,
        arrangePatterns: List<ArrangePatternData>,
        leftNotes: List<Note?>,
        rightNotes: List<*>
    ): List<NoteEvent> {
        val events = mutableListOf<NoteEvent>()
        // Chord tatums, index-aligned with the converted notes.
        val tatums = structure.filteredChords(tempoMap)
        val count = tatums.size

        // With no first time signature nothing is produced. The walk starts from the pattern in
        // force at 0.0. The tatum counter carries over from chord to chord unless the pattern
        // resets it on chord change.
        var timeSignature = structure.tatumRelatedInfoSequence.firstTimeSignature ?: return emptyList()
        var track = trackAt(arrangePatterns, 0.0)
        var tatum = 0

        // Which note currently occupies each finger, so a later step can release it.
        val currentNotes = mutableMapOf<ArrangeFinger, Note?>()

        for (i in 0 until count) {
            val tatumPosition = tatums[i].tatum.position
            val measure = tempoMap.musicalPosition(tatumPosition).zeroBasedMeasure
            if (measure < 0) {
                continue // before the first measure; produce no events
            }
            // Each chord's span runs to the next chord's position, and the last chord runs to the
            // structure's length; for example, chords at 0.0 and 4.0 in a 6.0-long song give spans
            // 0.0 to 4.0 and 4.0 to 6.0.
            val nextPosition = if (i < count - 1) tatums[i + 1].tatum.position else structure.length
            val lGap = leftNotes[i]
            @Suppress("UNCHECKED_CAST")
            val rChord = rightNotes[i] as? List<Note>
            // A missing left note, or a right entry that is not a note list, marks a gap: every
            // held note is released at the chord's position and the map is emptied, so the next
            // chord starts with all fingers silent.
            if (lGap == null || rChord == null) {
                events.addAll(releaseAll(currentNotes, tempoMap, tatumPosition))
                currentNotes.clear()
                continue
            }
            if (track.resetByChordChange) {
                tatum = 0
            }
            // barBeat restarts at each chord and at each bar, while tatum restarts only at bars
            // or, when resetByChordChange is set, at chords.
            var barBeat = 0
            var position = tatumPosition
            while (position < nextPosition) {
                // Bar boundary: re-sample ArrangePattern and the time signature so a mid-song
                // change takes effect from this bar.
                if (isBarStart(position, tempoMap, track.feeling)) {
                    barBeat = 0
                    tatum = 0
                    track = trackAt(arrangePatterns, position)
                    timeSignature = timeSignatureAt(structure, position)
                }
                for (finger in ArrangeFinger.values()) {
                    val note = noteFor(finger, lGap, rChord)
                    // The left finger steps through its blocks by barBeat and the right fingers by
                    // tatum. The modulo cycles a pattern that is shorter than the span; for
                    // example, a 4-block pattern at step 6 uses block 2.
                    val step = if (finger.isLeft) barBeat else tatum
                    val blocks = track.pattern.blocks[finger]!!
                    val block = blocks[step % blocks.size]
                    val previous = currentNotes[finger]
                    val fingerEvents = eventsFor(block, note, previous, finger, position, tempoMap)
                    // The last event decides what the finger holds afterwards: an On keeps its
                    // note and an Off clears it. With no events the entry is unchanged, so the
                    // previous note keeps sounding.
                    val onOff = fingerEvents.lastOrNull()
                    if (onOff != null) {
                        currentNotes[finger] = if (onOff.type == Toggle.On) onOff.note else null
                    }
                    events.addAll(fingerEvents)
                }
                // Steps stop once position reaches nextPosition, so a step that passes the end of
                // the chord span simply ends it; both counters grow by one per step.
                position = advance(position, tempoMap, track.feeling, timeSignature)
                barBeat += 1
                tatum += 1
            }
        }
        // Notes still held at the end are released at the structure's length, shifted by
        // RELEASE_EPSILON like every release.
        events.addAll(releaseAll(currentNotes, tempoMap, structure.length))
        return events
    }

    /** 前の音があれば OFF を出し、Play ならその後に新しい音の ON を出す。 */
    private fun eventsFor(
        element: ArrangeBlockElement,
        note: Note,
        previous: Note?,
        finger: ArrangeFinger,
        position: Double,
        tempoMap: TempoMapProtocol
    ): List<NoteEvent> {
        val result = mutableListOf<NoteEvent>()
        // Play replaces the held note with a fresh press, None only silences it, and any other
        // element emits nothing, so the held note sustains through this step.
        when (element) {
            ArrangeBlockElement.Play -> {
                if (previous != null) {
                    result.add(releaseEvent(finger, position, previous, tempoMap))
                }
                result.add(pressEvent(finger, position, note, tempoMap))
            }
            ArrangeBlockElement.None -> {
                if (previous != null) {
                    result.add(releaseEvent(finger, position, previous, tempoMap))
                }
            }
            else -> {}
        }
        return result
    }

    /**
     * The first pattern whose time range contains the position wins; if none does, the first
     * pattern in the list is used, so arrangePatterns must not be empty.
     */
    private fun trackAt(arrangePatterns: List<ArrangePatternData>, position: Double): ArrangePattern {
        val track = arrangePatterns.firstOrNull { it.timeRange.contains(position) }
            ?: arrangePatterns.first()
        return track.pattern
    }

    /** 小節頭か。 */
    private fun isBarStart(position: Double, tempoMap: TempoMapProtocol, feeling: ArrangeFeeling): Boolean {
        val measurePosition = tempoMap.musicalPosition(position)
        val division = if (feeling == ArrangeFeeling.TripleTimeTriplet
            || feeling == ArrangeFeeling.QuadrupleTimeTriplet
        ) BeatDivision.Three else BeatDivision.Four
        val grid = tempoMap.grid(position, division)
        // A bar start needs both a beat index below 1 and a zero grid index for the feeling's
        // division, so a position inside the first beat but off that grid does not count.
        return measurePosition.zeroBasedBeat < 1 && grid == 0L
    }

    /**
     * Maps each right finger to its index in the right-hand voicing. noteFor checks isLeft first,
     * so Left never reaches this call from there.
     */
    private fun slotIndex(finger: ArrangeFinger): Long = when (finger) {
        ArrangeFinger.RightLow -> 0L
        ArrangeFinger.RightMid -> 1L
        ArrangeFinger.RightHigh -> 2L
        ArrangeFinger.Left -> throw AssertionError()
    }

    private fun noteFor(
        finger: ArrangeFinger,
        leftNote: Note,
        rightVoicing: List<Note>
    ): Note = if (finger.isLeft) leftNote else rightVoicing[slotIndex(finger).toInt()]

    private fun pressEvent(finger: ArrangeFinger, position: Double, note: Note, tempoMap: TempoMapProtocol): NoteEvent =
        NoteEvent.create(
            if (finger.isLeft) StereoSide.Left else StereoSide.Right,
            position, Toggle.On, note, tempoAt(position, tempoMap)
        )

    /**
     * The release is moved RELEASE_EPSILON earlier and its tempo is read at that shifted time;
     * with a press at 2.0, the release of the previous note lands at 1.999.
     */
    private fun releaseEvent(finger: ArrangeFinger, position: Double, note: Note, tempoMap: TempoMapProtocol): NoteEvent =
        NoteEvent.create(
            if (finger.isLeft) StereoSide.Left else StereoSide.Right,
            position - RELEASE_EPSILON, Toggle.Off, note, tempoAt(position - RELEASE_EPSILON, tempoMap)
        )

    private fun releaseAll(
        currentNotes: MutableMap<ArrangeFinger, Note?>,
        tempoMap: TempoMapProtocol,
        position: Double
    ): List<NoteEvent> = ArrangeFinger.values().mapNotNull { finger ->
        currentNotes[finger]?.let { releaseEvent(finger, position, it, tempoMap) }
    }

    /**
     * Converts the time to a musical position, advances it by one division under the given
     * signature, and converts the result back to time.
     */
    private fun advance(position: Double, tempoMap: TempoMapProtocol, feeling: ArrangeFeeling, signature: TimeSignature): Double {
        val measurePosition = tempoMap.musicalPosition(position)
        val division = if (feeling == ArrangeFeeling.TripleTimeTriplet
            || feeling == ArrangeFeeling.QuadrupleTimeTriplet
        ) BeatDivision.Three else BeatDivision.Four
        return tempoMap.time(measurePosition.advanced(division, signature))
    }

    /**
     * Uses the average tempo of the measure that contains the position, not the tempo at the exact
     * instant.
     */
    private fun tempoAt(position: Double, tempoMap: TempoMapProtocol): Tempo =
        tempoMap.averageTempo(tempoMap.musicalPosition(position).zeroBasedMeasure)

    /**
     * Picks the latest time signature that starts at or before the position; at least one must
     * exist, or the !! throws.
     */
    private fun timeSignatureAt(structure: MusicStructure, position: Double): TimeSignature =
        structure.filteredTimeSignature().lastOrNull { it.tatum.position <= position }!!.timeSignature

    companion object {
        // A small backward step for note-off events, so a release lands just before a press
        // at the same position.
        private const val RELEASE_EPSILON = 0.001
    }
}
