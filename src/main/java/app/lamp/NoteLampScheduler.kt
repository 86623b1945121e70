/*
 * Turns a list of note events into a time-sorted list of lamp on/off commands. toLampEvents keeps
 * only note-on events and asks lampEventsFor to expand each one into length pairs of commands, one
 * pair per lamp stage counting back from the note. It then sorts the merged list by timing.
 * durationOf supplies the step between stages, which is the length of one note value at the
 * event's tempo.
 */
package app.lamp

import app.lights.StreamLightsCommandCreator
import app.ralrerix.LampCommand
import app.ralrerix.LampCommandData
import app.ralrerix.LampMode
import app.ralrerix.LampStages
import app.ralrerix.NoteDivision
import app.ralrerix.NoteEvent
import app.ralrerix.Toggle
import com.dalratix.kotlinmusiccomponentlib.NoteValue
import kotlin.comparisons.compareValues

class NoteLampScheduler : StreamLightsCommandCreator {

    class EventTimeComparator : Comparator<LampCommand> {

        override fun compare(first: LampCommand, second: LampCommand): Int {
            return compareValues(first.timing, second.timing)
        }
    }

    override fun toLampEvents(
        noteEvents: List<NoteEvent>,
        length: Long,
        durationOfOneLampStage: NoteDivision
    ): LampCommandData {
        if (length <= 0) {
            return LampCommandData(emptyList())
        }
        val filtered = noteEvents.filter { it.type == Toggle.On }
        val transformed = filtered.fold(mutableListOf<LampCommand>()) { acc, x ->
            acc.addAll(lampEventsFor(x, length, durationOfOneLampStage))
            acc
        }
        // Each note's commands are appended from stage 0 backwards in time, so the merged list is
        // out of order; sortedWith is stable, so commands with equal timing keep their insertion
        // order.
        val sorted = transformed.sortedWith(EventTimeComparator())
        return LampCommandData(sorted)
    }

    fun lampEventsFor(
        noteEvent: NoteEvent,
        length: Long,
        division: NoteDivision
    ): MutableList<LampCommand> {
        val noteDuration = durationOf(
            noteEvent,
            division
        )
        val elements = mutableListOf<LampCommand>()
        // Example: timing 10.0, noteDuration 0.5 and length 3 give On/Off pairs for stages 0, 1
        // and 2 at 10.0–10.5, 9.5–10.0 and 9.0–9.5.
        for (i in 0 until length) {
            // Stage i lights up i note durations before the note itself.
            val start = noteEvent.timing - i * noteDuration
            elements.addAll(
                listOf(
                    LampCommand.create(
                        LampMode.On,
                        noteEvent.note,
                        LampStages(i),
                        noteDuration,
                        start
                    ),
                    LampCommand.create(
                        LampMode.Off,
                        noteEvent.note,
                        LampStages(i),
                        timing = start + noteDuration
                    )
                )
            )
        }
        return elements
    }

    fun durationOf(noteEvent: NoteEvent, division: NoteDivision): Double {
        return when (division) {
            NoteDivision.Sixteenth -> NoteValue.Sixteenth.duration(noteEvent.tempo)
            NoteDivision.Eighth -> NoteValue.Eighth.duration(noteEvent.tempo)
        }
    }
}
