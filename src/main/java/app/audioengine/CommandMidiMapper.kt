/*
 * Turns a lamp command into the keyboard's guide-lamp MIDI message, passing the note's MIDI
 * number, the stage value and an LED code (Off 0, On 1, Blink 2).
 */
package app.audioengine

import app.midi.parameter.KeyboardCommands
import app.ralrerix.LampCommand
import app.ralrerix.LampMode
import com.dalratix.kotlinmidirulelib.midiNoteNumber

object CommandMidiMapper {
    fun toMidiMessages(command: LampCommand): List<UByte> =
        KeyboardCommands().setGuideLampDispControl(command.note.midiNoteNumber.toLong(), command.stage.stage, toLedValue(command.type))

    private fun toLedValue(mode: LampMode): Long = when (mode) {
        LampMode.On -> 1
        LampMode.Off -> 0
        LampMode.Blink -> 2
    }
}
