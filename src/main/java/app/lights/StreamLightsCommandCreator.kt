package app.lights

import app.ralrerix.LampCommandData
import app.ralrerix.NoteDivision
import app.ralrerix.NoteEvent

/**
 * Builds the stream lights' lamp commands from a song's note events: each note lights [length]
 * lamp stages ahead of it, one [durationOfOneLampStage] apart.
 */
interface StreamLightsCommandCreator {
    fun toLampEvents(noteEvents: List<NoteEvent>, length: Long, durationOfOneLampStage: NoteDivision): LampCommandData

    // toLampEvents under the name the MIDI export calls it by
    fun create(noteEvents: List<NoteEvent>, length: Long, durationOfOneLampStage: NoteDivision): LampCommandData =
        toLampEvents(noteEvents, length, durationOfOneLampStage)
}
