/*
 * Runs parameter requests on a connection of its own. Incoming SysEx from beginOperation is logged
 * once and shared among requests. Each request encodes its message with ParameterMessageEncoder,
 * then logs and sends it. It then waits for the first incoming message that one of the expected
 * patterns matches, and Timeout.sendAndReceive supplies the timeout.
 */
package app.firmware

import app.bravalor.Timeout
import app.bridge.MessageSender
import app.connection3.MIDIRawPacket
import app.holder.ValueHolder
import app.holder.flatMapNonNull
import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.midi.parameter.ParameterMessageEncoder
import app.midi.parameter.SpcMessagePattern
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Sends a parameter request on one connection and answers with the first incoming message that
 * matches one of the expected reply patterns; fails with ParameterRequestWaitingTimeout when none
 * comes within timeoutDuration seconds. Both directions are logged.
 */
class ParameterRequestSession(
    private val midiOut: MessageSender,
    midiMessageReceiver: MidiMessageReceiver,
    private val scheduler: Scheduler,
    private val sequenceCreator: Timeout,
    private val midiLogger: KeyboardOptionsProvider,
    private val timeoutDuration: Long,
) {
    /**
     * doOnNext sits before share(), so each message is logged once however many requests are
     * waiting. share() also opens the receiver's operation only while some request is subscribed.
     */
    private val incoming = midiMessageReceiver.beginOperation()
        .doOnNext(midiLogger::logIncoming)
        .share()

    fun request(command: ParameterAddress, expectedReplies: List<SpcMessagePattern>): Single<ParameterChangeMatchResult> {
        // Patterns are tried in list order and the first match wins. The match is wrapped in a
        // ValueHolder, which is null when no pattern matches, before flatMapNonNull. The matched
        // command, targets and datas then become a ParameterChangeMatchResult whatever kind of
        // reply the pattern describes.
        val reply = incoming
            .map { message -> ValueHolder(expectedReplies.firstNotNullOfOrNull { it.match(message) }) }
            .flatMapNonNull()
            .map { ParameterChangeMatchResult(it.command, it.targets, it.datas) }
            .take(1)
            .singleOrError()
        // The request carries only the command; which replies count is decided by the caller's
        // patterns.
        val message = ParameterMessageEncoder().buildParameterRequest(command)
        // fromCallable defers the log line until sendAndReceive subscribes to the send, not until
        // request() is called.
        val send = Single.fromCallable { midiLogger.logOutgoing(message) }
            .flatMapCompletable { midiOut.send(listOf(MIDIRawPacket(message))) }
        return sequenceCreator.sendAndReceive(
            send,
            reply,
            timeoutDuration,
            TimeUnit.SECONDS,
            CoreError.ParameterRequestWaitingTimeout,
            scheduler
        )
    }
}
