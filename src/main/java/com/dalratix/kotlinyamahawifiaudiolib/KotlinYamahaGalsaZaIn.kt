/*
 * Receives audio from a remote endpoint through a native object and hands each decoded block to a
 * NetworkAudioReceivable. startInput stores the receiver and starts native input. onReceive turns
 * protobuf messages into StereoAudioBuffer blocks, and onEvent maps event codes to stop outcomes.
 * stopInput either stops at once or asks for recording to stop and waits for a RecordingStopped or
 * failure event. onStopped passes the outcome to the pending completion, or to onError when none
 * is pending.
 */
package com.dalratix.kotlinyamahawifiaudiolib

import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import com.dalratix.kotlinyamahawifiaudiolib.protobuf.ReceiveCallbackMessage
import java.io.Closeable
import kotlin.concurrent.thread
import pbandk.decodeFromByteArray

class KotlinYamahaGalsaZaIn(
    ipAddress: String,
    portNumber: Long,
) : KotlinYamahaGalsaZaInProtocol, Closeable {
    enum class KotlinYamahaGalsaZaInError {
        FailedToEstablishConnection,
        FailedToReceive
    }

    override var onError: ((KotlinYamahaGalsaZaInError) -> Unit)? = null

    private fun onEvent(eventCode: Long) {
        // eventCode is an ordinal of YamahaGalsaZaEvent; out-of-range codes throw.
        val event = YamahaGalsaZaEvent.values()[eventCode.toInt()]
        // Only connection and receive failures and RecordingStopped end input; FailedToSend is
        // only printed and other events are ignored.
        when (event) {
            YamahaGalsaZaEvent.FailedToConnect -> onStopped(KotlinYamahaGalsaZaInError.FailedToEstablishConnection)
            YamahaGalsaZaEvent.FailedToSend -> print("FailedToSend")
            YamahaGalsaZaEvent.FailedToReceive -> onStopped(KotlinYamahaGalsaZaInError.FailedToReceive)
            YamahaGalsaZaEvent.RecordingStopped -> onStopped(null)
            else -> {}
        }
    }

    /**
     * The first two audioBuffer entries become the left and right channels of a buffer sized by
     * numberOfSamples. A message with fewer than two entries throws IndexOutOfBoundsException, and
     * receiver must be set or !! throws.
     */
    private fun onReceive(messageBytes: ByteArray) {
        val message = ReceiveCallbackMessage.decodeFromByteArray(messageBytes)

        val audioDataList = message.audioBuffer.map { it.audioData }
        val numberOfSamples = message.numberOfSamples

        val buffer = StereoAudioBuffer(numberOfSamples.toInt()).apply {
            nonInterleavedLR {
                listOf(audioDataList[0], audioDataList[1])
            }
        }

        receiver!!.input(buffer)
    }

    /**
     * A pending completion receives the outcome, including null for success. A non-null error
     * reaches onError only when no completion is pending. Both fields are cleared afterwards, so a
     * later event cannot reuse them.
     */
    private fun onStopped(error: KotlinYamahaGalsaZaInError?) {
        stopCompletion?.let {
            it(error)
        } ?: error?.let {
            onError?.invoke(it)
        }
        stopCompletion = null
        receiver = null
    }

    private external fun createJNI(ipAddress: String, portNumberForInput: Long, portNumberForOutput: Long): Long
    private external fun destroyJNI(ref: Long)
    private external fun startInputJNI(ref: Long)
    private external fun stopInputJNI(ref: Long)
    private external fun sendRecordingStopRequestJNI(ref: Long)

    private var cppRef: Long = createJNI(ipAddress, portNumber, portNumber)
    override val ref: Long get() = cppRef
    /**
     * The receiver is stored before native input starts because onReceive dereferences it.
     */
    override fun startInput(receiver: NetworkAudioReceivable) {
        this.receiver = receiver
        startInputJNI(cppRef)
    }
    private fun stopInputImmediately() {
        stopInputJNI(cppRef)
        onStopped(null)
    }
    private fun stopInputWaitUntilAllDataIsReceived() {
        sendRecordingStopRequestJNI(cppRef)
    }
    /**
     * With Immediately, the completion is invoked and cleared by onStopped inside
     * stopInputImmediately, so it runs once. With WaitUntilAllDataIsReceived, it stays pending
     * until onEvent reports RecordingStopped or a failure.
     */
    override fun stopInput(method: StopInputMethod, completion: (KotlinYamahaGalsaZaInError?) -> Unit) {
        stopCompletion = completion
        when(method) {
            StopInputMethod.Immediately -> {
                stopInputImmediately()
                stopCompletion?.let { it(null) }
                stopCompletion = null
            }
            StopInputMethod.WaitUntilAllDataIsReceived -> stopInputWaitUntilAllDataIsReceived()
        }
    }
    /**
     * The handle is copied, and the stop and destroy run on a new thread, so close returns without
     * waiting for them.
     */
    override fun close() {
        val ref = cppRef
        thread {
            stopInputJNI(ref)
            destroyJNI(ref)
        }
    }

    private var receiver: NetworkAudioReceivable? = null
    private var stopCompletion: ((KotlinYamahaGalsaZaInError?) -> Unit)? = null
}
