package app.firmware

import app.bridge.MessageSender
import app.connection3.MIDIRawPacket
import app.midi.parameter.ListSource
import app.midi.parameter.NotifyValidityAllReplyMatchResult
import app.midi.parameter.NotifyValidityReplyMatchResult
import app.midi.parameter.ParameterCommand
import app.bravalor.Timeout
import app.rx.function.i_2
import com.dalratix.sp_front.core.error.CoreError
import ze.b_2
import ze.f_2
import ze.p_2
import java.util.concurrent.TimeUnit

class SpcRequestSender(
    private val spcMessageGenerator: ListSource,
    private val midiOut: MessageSender,
    private val spcMessageReceiver: ChangeStyleStartStopUseCase,
    private val receiveAndSendSequenceCreator: Timeout,
    private val timeoutDuration: Long,
    private val timeoutTimeUnit: TimeUnit,
    private val scheduler: p_2
) : SpcRequester {

    /**
     * The reply's content is discarded. Only its arrival matters, and NotifyValidityReplyTimeout
     * is passed as the error for a reply that never comes.
     */
    override fun sendStatusRequest(enabled: Boolean): b_2 {
        val packets = spcMessageGenerator.notifyValidityAllRequest(enabled)
        val sendCompletable = midiOut.send(listOf(MIDIRawPacket(packets.toMutableList())))

        val receiver = spcMessageReceiver.notifyValidityAll().W0(1).K0()

        return receiveAndSendSequenceCreator.sendAndReceive(
            sendCompletable,
            receiver,
            timeoutDuration,
            timeoutTimeUnit,
            CoreError.NotifyValidityReplyTimeout,
            scheduler
        ).t(MessageReplyToCompletable)
    }

    override fun sendCommand(command: ParameterCommand, enabled: Boolean): b_2 {
        val packets = spcMessageGenerator.notifyValidityRequest(command, enabled)
        val sendCompletable = midiOut.send(listOf(MIDIRawPacket(packets.toMutableList())))

        // The predicate ties the reply to the command that was sent, so replies for other commands
        // do not complete this request.
        val receiver = spcMessageReceiver.notifyValidity()
            .j0 { it.command == command }
            .W0(1).K0()

        return receiveAndSendSequenceCreator.sendAndReceive(
            sendCompletable,
            receiver,
            timeoutDuration,
            timeoutTimeUnit,
            CoreError.NotifyValidityReplyTimeout,
            scheduler
        ).t(ParameterReplyToCompletable)
    }

    // function reference Singletonの無名関数 notifyValidityReply
    private object ParameterReplyToCompletable :
        i_2<NotifyValidityReplyMatchResult, f_2> {
        override fun apply(t: NotifyValidityReplyMatchResult): f_2 {
            return toCompletable(t)
        }

        private fun toCompletable(@Suppress("UNUSED_PARAMETER") it: NotifyValidityReplyMatchResult) =
            b_2.j()
    }

    // function reference Singletonの無名関数 notifyValidityAllReply
    private object MessageReplyToCompletable :
        i_2<NotifyValidityAllReplyMatchResult, f_2> {
        override fun apply(t: NotifyValidityAllReplyMatchResult): f_2 {
            return toCompletable(t)
        }

        private fun toCompletable(
            @Suppress("UNUSED_PARAMETER") it:
            NotifyValidityAllReplyMatchResult
        ) = b_2.j()
    }
}
