/*
 * Sends an identity request over MIDI and returns the first identity reply as a Single, failing on
 * timeout. Incoming messages go through identityRequestMatcher.match, and only non-null matches
 * reach sharedReceive. requestIdentity builds a packet from the matcher's requestPayload and makes
 * a send task, then takes the first reply. Both are handed to the Timeout helper with
 * CoreError.IdentityReplyTimeout as the timeout error.
 */
package app.firmware

import app.bridge.MessageSender
import app.connection3.IdentityReply
import app.connection3.MIDIRawPacket as MidiRawPacket
import app.holder.ValueHolder
import app.holder.flatMapNonNull
import app.bravalor.Timeout
import com.dalratix.sp_front.core.error.CoreError
import java.util.concurrent.TimeUnit

class IdentityRequestSession(
    private val midiOut: MessageSender,
    midiMessageReceiver: MidiMessageReceiver,
    private val timeoutMillis: Long,
    private val timeoutTimeUnit: TimeUnit,
    private val receiveAndSendSequenceCreator: Timeout,
    private val identityRequestMatcher: FileNameMaker,
    private val scheduler: io.reactivex.Scheduler,
) : AbRepeatMode {

    private val replyBuffer = io.reactivex.disposables.CompositeDisposable()
    private val identityReplySubject: io.reactivex.subjects.PublishSubject<IdentityReply> = io.reactivex.subjects.PublishSubject.create()

    /**
     * share() lets several identity requests use one upstream subscription on the receiver instead
     * of each starting a new operation.
     */
    private val sharedReceive: io.reactivex.Observable<IdentityReply> = midiMessageReceiver
        .beginOperation()
        .map { ValueHolder(identityRequestMatcher.match(it)) }
        .flatMapNonNull()
        .share()

    override fun requestIdentity(): io.reactivex.Single<IdentityReply> {
        val data = identityRequestMatcher.requestPayload().toMutableList()
        val midiRawPacket = MidiRawPacket(data)
        // 送信
        val sendTask = midiOut.send(listOf(midiRawPacket))
        // 受信
        val replyTask = sharedReceive
            .take(1L)
            .singleOrError()

        // The send task, the reply Single and the timeout settings all go to
        // receiveAndSendSequenceCreator.withTimeout, which builds the returned Single.
        return receiveAndSendSequenceCreator.withTimeout(
            upstream = sendTask,
            sequence = replyTask,
            timeoutMillis = timeoutMillis,
            timeoutUnit = timeoutTimeUnit,
            timeoutError = CoreError.IdentityReplyTimeout,
            scheduler = scheduler
        )
    }
}
