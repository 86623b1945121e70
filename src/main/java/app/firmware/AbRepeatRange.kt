/*
 * Opens an identity request session on a given MIDI input and output.
 */
package app.firmware

import app.bridge.InputSource
import app.bridge.MessageSender

interface AbRepeatRange {
    fun createSession(midiIn: InputSource, midiOut: MessageSender): AbRepeatMode
}
