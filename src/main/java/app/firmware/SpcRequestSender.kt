/*
 * Switches the device's parameter-change notification on or off and waits for its reply. Each
 * method builds the request packets and wraps their sending in a Completable. It then prepares a
 * Single for the first matching reply and hands both to sendAndReceive, together with the
 * configured timeout, timeout error and scheduler. The reply's content is discarded, and only
 * success or failure is passed on.
 */
package app.firmware

import app.bridge.MessageSender
import app.connection3.MIDIRawPacket
import app.midi.parameter.ListSource
import app.midi.parameter.NotifyValidityAllReplyMatchResult
import app.midi.parameter.NotifyValidityReplyMatchResult
import app.midi.parameter.ParameterAddress as ParameterCommand
import app.bravalor.Timeout
import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

class SpcRequestSender(
    private val spcMessageGenerator: ListSource,
    private val midiOut: MessageSender,
    private val spcMessageReceiver: ChangeStyleStartStopUseCase,
    private val receiveAndSendSequenceCreator: Timeout,
    private val timeoutDuration: Long,
    private val timeoutTimeUnit: TimeUnit,
    private val scheduler: Scheduler
) : CableStateFactory {

    /**
     * Applies to all parameters at once and completes on the first all-parameters reply.
     */
    override fun setNotifyValidity(enabled: Boolean): Completable {
        val packets = spcMessageGenerator.setAllParameterChangeNotifyValidity(enabled)
        val sendCompletable = midiOut.send(listOf(MIDIRawPacket(packets.toMutableList())))

        // take(1).singleOrError() turns the first reply into a Single; if the stream ends with no
        // reply, the Single errors.
        val receiver = spcMessageReceiver.nvAllReplies().take(1).singleOrError()

        return receiveAndSendSequenceCreator.sendAndReceive(
            sendCompletable,
            receiver,
            timeoutDuration,
            timeoutTimeUnit,
            CoreError.NotifyValidityReplyTimeout,
            scheduler
        ).flatMapCompletable(MessageReplyToCompletable)
    }

    /**
     * Applies to one parameter. Only a reply carrying the same command counts, so a reply for
     * another parameter does not end this wait.
     */
    override fun setNotifyValidity(command: ParameterCommand, enabled: Boolean): Completable {
        val packets = spcMessageGenerator.setParameterChangeNotifyValidity(command, enabled)
        val sendCompletable = midiOut.send(listOf(MIDIRawPacket(packets.toMutableList())))

        val receiver = spcMessageReceiver.nvReplies()
            .filter { it.command == command }
            .take(1).singleOrError()

        return receiveAndSendSequenceCreator.sendAndReceive(
            sendCompletable,
            receiver,
            timeoutDuration,
            timeoutTimeUnit,
            CoreError.NotifyValidityReplyTimeout,
            scheduler
        ).flatMapCompletable(ParameterReplyToCompletable)
    }

    // function reference Singletonの無名関数 notifyValidityReply
    private object ParameterReplyToCompletable :
        Function<NotifyValidityReplyMatchResult, CompletableSource> {
        override fun apply(t: NotifyValidityReplyMatchResult): CompletableSource {
            return toCompletable(t)
        }

        private fun toCompletable(@Suppress("UNUSED_PARAMETER") it: NotifyValidityReplyMatchResult) =
            Completable.complete()
    }

    // function reference Singletonの無名関数 notifyValidityAllReply
    private object MessageReplyToCompletable :
        Function<NotifyValidityAllReplyMatchResult, CompletableSource> {
        override fun apply(t: NotifyValidityAllReplyMatchResult): CompletableSource {
            return toCompletable(t)
        }

        private fun toCompletable(
            @Suppress("UNUSED_PARAMETER") it:
            NotifyValidityAllReplyMatchResult
        ) = Completable.complete()
    }
}
