package app.firmware

import app.bravalor.Timeout
import app.bridge.MessageSender
import app.connection3.MIDIRawPacket
import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterResetRequestReplyMatchResult
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Sends a parameter reset request and waits, in the shared send-receive queue, for its reply;
 * fails with ParameterResetRequestWaitingTimeout when none comes within timeoutDuration seconds.
 */
class ParameterResetSender(
    private val midiOut: MessageSender,
    private val spcMessageReceiver: ChangeStyleStartStopUseCase,
    private val scheduler: Scheduler,
    private val timeoutDuration: Long,
    private val sequenceCreator: Timeout,
) : PrrSender {

    override fun send(command: ParameterAddress, message: List<UByte>): Single<ParameterResetRequestReplyMatchResult> =
        sequenceCreator.sendAndReceive(
            midiOut.send(listOf(MIDIRawPacket(message))),
            spcMessageReceiver.resetRequestReplies().filter { it.command == command }.take(1).singleOrError(),
            timeoutDuration,
            TimeUnit.SECONDS,
            CoreError.ParameterResetRequestWaitingTimeout,
            scheduler
        )
}
