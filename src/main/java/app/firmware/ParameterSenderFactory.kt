/*
 * Builds ParameterRequestSession objects that share this factory's scheduler, Timeout, logger and
 * timeout.
 */
package app.firmware

import app.bravalor.Timeout
import app.bridge.InputSource
import app.bridge.MessageSender
import io.reactivex.Scheduler

class ParameterSenderFactory(
    private val scheduler: Scheduler,
    private val sequenceCreator: Timeout,
    private val midiLogger: KeyboardOptionsProvider,
    private val timeoutDuration: Long,
) : ParameterRequestSenderFactory {

    /**
     * Each session gets a new MidiInputSession over midiIn, with new MidiParserCallbacks of its
     * own.
     */
    override fun create(midiIn: InputSource, midiOut: MessageSender): ParameterRequestSession =
        ParameterRequestSession(
            midiOut,
            MidiInputSession(midiIn, MidiParserCallbacks()),
            scheduler,
            sequenceCreator,
            midiLogger,
            timeoutDuration
        )
}
