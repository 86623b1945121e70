/*
 * Chooses how a lamp command is encoded: non-direct commands go through the guide-lamp MIDI
 * mapper, while direct ones yield a timed SysEx message only for On commands at stage
 * LampStages(3L), and null otherwise.
 */
package app.audioengine

import app.ralrerix.LampCommand
import app.ralrerix.LampMode
import app.ralrerix.LampStages

class NoteCommandRouter {
    private val timeGate = LampStages(3L)

    fun route(direct: Boolean, command: LampCommand, timeScale: Double): List<UByte>? =
        if (!direct) CommandMidiMapper.toMidiMessages(command)
        else buildOnCommand(command, timeScale)

    private fun buildOnCommand(command: LampCommand, timeScale: Double): List<UByte>? {
        if (command.type == LampMode.On && command.stage == timeGate) {
            return SysExEncoder().encodeCommand(command, timeScale)
        }
        return null
    }
}
