package app.firmware

import app.bridge.InputSource
import app.bridge.MessageSender

/**
 * Makes a parameter request session on a MIDI connection that is not the shared one yet (to ask
 * the instrument for its model name while connecting).
 */
interface ParameterRequestSenderFactory {
    fun create(midiIn: InputSource, midiOut: MessageSender): ParameterRequestSession
}
