/*
 * Builds a fixed-header SysEx message carrying a note number and its lit time in milliseconds,
 * scaled by timeScale.
 */
package app.audioengine

import app.ralrerix.LampCommand
import com.dalratix.kotlinmidirulelib.midiNoteNumber
import com.dalratix.kotlinutilitylib.MIDI7bitEncoder

class SysExEncoder {
    fun encodeCommand(command: LampCommand, timeScale: Double): List<UByte> {
        val sysExStart = listOf(0xF0, 0x43, 0x73, 0x01, 0x52, 0x31).map { it.toUByte() }
        val sysExEnd = listOf(0xF7).map { it.toUByte() }
        val note = listOf(command.note.midiNoteNumber.toUByte())
        // E.g. 1.5 s at timeScale 2.0 gives 750 ms, passed to MIDI7bitEncoder with 2u; fractional
        // milliseconds truncate.
        val time = MIDI7bitEncoder().encode((command.litTimeInterval / timeScale).secondsToMillis(), 2u)
        return sysExStart + note + time + sysExEnd
    }

    private fun Double.secondsToMillis(): ULong = (this * 1000).toULong()
}
