package app.firmware

import app.bravalor.BravaLor
import app.bridge.MessageSender
import app.connection3.MIDIRawPacket
import app.midi.parameter.PCRReplyMatchResult
import app.midi.parameter.ParameterAddress
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Scheduler
import result.Result2
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Sends a parameter change request through the shared queue and completes when the instrument
 * replies with success. A failure reply fails with the error updateListener gives for its code; a
 * reply that doesn't come within timeoutDuration seconds is sent again, up to retries times, and
 * then fails with PCRReplyTimeout.
 */
class RetryingCommandSender(
    private val midiOut: MessageSender,
    private val spcMessageReceiver: ChangeStyleStartStopUseCase,
    private val bravaLor: BravaLor,
    private val scheduler: Scheduler,
    private val retries: Int,
    private val updateListener: SpcResultConverter,
    private val timeoutDuration: Long = 3L,
) : SelectChordRangeUseCase {

    override fun send(command: ParameterAddress, message: List<UByte>): Completable {
        // The reply is waited for from before the message goes out, so a quick reply isn't missed.
        val sendAndReceive = spcMessageReceiver.pcrReplies()
            .filter { it.command == command }
            .take(1)
            .timeout(timeoutDuration, TimeUnit.SECONDS, scheduler)
            .mergeWith(midiOut.send(listOf(MIDIRawPacket(message))).toObservable<PCRReplyMatchResult>())
            .firstOrError()
            .retry(retries.toLong()) { it is TimeoutException }
        return bravaLor.applyBravaLor(
            sendAndReceive
                .flatMapCompletable {
                    when (val result = it.result) {
                        is Result2.Failure -> Completable.error(updateListener.convert(result.value))
                        else -> Completable.complete()
                    }
                }
                .onErrorResumeNext {
                    Completable.error(if (it is TimeoutException) CoreError.PCRReplyTimeout else it)
                }
        )
    }
}
