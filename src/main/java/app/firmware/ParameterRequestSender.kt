/*
 * Implements PartOnOff over the shared parameter change stream. Each send narrows
 * ChangeStyleStartStopUseCase.changes() to the reply it expects. It then hands the outgoing packet
 * and that reply to Timeout.sendAndReceive, which runs the timeout on the given scheduler.
 */
package app.firmware

import app.bravalor.Timeout
import app.bridge.MessageSender
import app.connection3.MIDIRawPacket
import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.midi.parameter.ParameterValue
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Sends a parameter request and waits, in the shared send-receive queue, for the parameter change
 * that answers it; fails with ParameterRequestWaitingTimeout when none comes within
 * timeoutDuration seconds.
 */
class ParameterRequestSender(
    private val midiOut: MessageSender,
    private val spcMessageReceiver: ChangeStyleStartStopUseCase,
    private val scheduler: Scheduler,
    private val timeoutDuration: Long,
    private val sequenceCreator: Timeout,
) : PartOnOff {

    /**
     * The first change with the same address answers, whatever its targets are.
     */
    override fun send(command: ParameterAddress, message: List<UByte>): Single<ParameterChangeMatchResult> =
        sendAndReceive(message, spcMessageReceiver.changes().filter { it.command == command })

    override fun send(command: ParameterAddress, message: List<UByte>, target1: ULong): Single<ParameterChangeMatchResult> =
        sendAndReceive(
            message,
            spcMessageReceiver.changes().filter {
                // A reply whose first target is not an IntegerValue never matches: the as? cast
                // gives null, and null never equals target1.
                it.command == command && (it.firstTarget as? ParameterValue.IntegerValue)?.value == target1
            }
        )

    /**
     * take(1).singleOrError() turns the filtered stream into its first match. The send and the
     * reply both go to sendAndReceive, which fails with ParameterRequestWaitingTimeout after
     * timeoutDuration seconds.
     */
    private fun sendAndReceive(message: List<UByte>, replies: Observable<ParameterChangeMatchResult>): Single<ParameterChangeMatchResult> =
        sequenceCreator.sendAndReceive(
            midiOut.send(listOf(MIDIRawPacket(message))),
            replies.take(1).singleOrError(),
            timeoutDuration,
            TimeUnit.SECONDS,
            CoreError.ParameterRequestWaitingTimeout,
            scheduler
        )
}
