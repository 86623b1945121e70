package app.guidelamp

import app.ralrerix.LampCommand
import app.ralrerix.LampCommandData
import app.ralrerix.LampMode
import app.ralrerix.LampStages
import app.ralrerix.LampTiming
import app.ralrerix.NoteEvent
import app.ralrerix.Toggle
import com.dalratix.kotlinmusiccomponentlib.TimeSignature

/**
 * Builds the guide lamps' commands from a song's note events: each note's key is lit until the
 * note ends, from its onset (Just) or one beat of the time signature before it (Next). The guide
 * lamp uses the stage the simple guide lamp command is sent for, with the time the key stays lit.
 */
class GuideLampBuilder : app.score.GuideLampCommandCreator {

    override fun create(noteEvents: List<NoteEvent>, lampTiming: LampTiming, timeSignature: TimeSignature): LampCommandData =
        build(noteEvents, lampTiming, timeSignature)

    fun build(notes: List<NoteEvent>, lampTiming: LampTiming, timeSignature: TimeSignature): LampCommandData {
        val commands = mutableListOf<LampCommand>()
        notes.forEachIndexed { index, on ->
            if (on.type != Toggle.On) return@forEachIndexed
            // The note lasts until the next off (or on) of the same key, or one beat when none follows.
            val end = notes.drop(index + 1).firstOrNull { it.note == on.note }?.timing
                ?: (on.timing + beatLength(on, timeSignature))
            val start = when (lampTiming) {
                LampTiming.Just -> on.timing
                LampTiming.Next -> maxOf(0.0, on.timing - beatLength(on, timeSignature))
            }
            commands.add(LampCommand.create(LampMode.On, on.note, guideStage, end - start, start))
            commands.add(LampCommand.create(LampMode.Off, on.note, guideStage, timing = end))
        }
        return LampCommandData(commands.sortedBy { it.timing })
    }

    // One beat in seconds: a quarter note's length scaled by 4 / denominator (an eighth in 6/8).
    private fun beatLength(note: NoteEvent, timeSignature: TimeSignature): Double =
        note.tempo.quarterNoteDuration * 4.0 / timeSignature.denominator

    private val guideStage = LampStages(3L)
}
