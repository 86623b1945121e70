/*
 * Creates one IdentityRequestSession for each MIDI input and output pair. The input is wrapped in
 * a new MidiInputSession with its own MidiParserCallbacks, and the session gets this factory's
 * timeout length and unit, timeout helper, matcher and scheduler.
 */
package app.firmware

import app.bridge.InputSource
import app.bridge.MessageSender
import app.bravalor.Timeout
import java.util.concurrent.TimeUnit

class IdentityRequestFactory(
    timeoutMillis: Long,
    timeoutTimeUnit: TimeUnit,
    receiveAndSendSequenceCreator: Timeout,
    identityRequestMatcher: FileNameMaker,
    scheduler: io.reactivex.Scheduler
) : AbRepeatRange {

    private val sessionFactory = { midiIn: InputSource, midiOut: MessageSender ->
        val midiInputSession = MidiInputSession(midiIn, MidiParserCallbacks())
        IdentityRequestSession(
            midiOut,
            midiInputSession,
            timeoutMillis,
            timeoutTimeUnit,
            receiveAndSendSequenceCreator,
            identityRequestMatcher,
            scheduler
        )
    }

    /**
     * Each call builds a new MidiInputSession and MidiParserCallbacks, so no parser state is
     * shared between sessions.
     */
    override fun createSession(
            midiIn: InputSource,
            midiOut: MessageSender
    ): AbRepeatMode {
        return sessionFactory(midiIn, midiOut)
    }
}
