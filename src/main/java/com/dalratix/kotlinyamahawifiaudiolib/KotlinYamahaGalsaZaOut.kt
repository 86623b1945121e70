/*
 * Sends audio rendered by a NetworkAudioAndMIDIRenderable to a remote endpoint through a native
 * object. startOutput runs on the caller's thread and passes the renderer's native handle.
 * resetOutput and stopOutput queue their native calls on one single-thread executor, so those
 * calls run one at a time in submit order and their completions run on that thread. close stops
 * output, shuts the executor down and destroys the native object on a separate thread.
 */
package com.dalratix.kotlinyamahawifiaudiolib

import java.io.Closeable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class KotlinYamahaGalsaZaOut(
    ipAddress: String,
    portNumber: Long,
) : KotlinYamahaGalsaZaOutProtocol, Closeable {
    enum class KotlinYamahaGalsaZaOutError { FailedToEstablishConnection, FailedToSend, DisconnectedByPeer }

    override var onError: ((KotlinYamahaGalsaZaOutError) -> Unit)? = null

    private external fun createJNI(ipAddress: String, portNumberForInput: Long, portNumberForOutput: Long): Long
    private external fun destroyJNI(ref: Long)
    private external fun startOutputJNI(ref: Long, rendererRef: Long, useLargeSendBuffer: Boolean)
    private external fun resetOutputJNI(ref: Long, useLargeSendBuffer: Boolean)
    private external fun stopOutputJNI(ref: Long)

    /**
     * The single thread runs reset and stop requests one after another, in the order they were
     * submitted.
     */
    private val outputControlExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private var cppRef: Long = createJNI(ipAddress, portNumber, portNumber)
    override val ref: Long get() = cppRef

    /**
     * Passes renderer.ref so the native engine gets the renderer's handle directly.
     */
    override fun startOutput(renderer: NetworkAudioAndMIDIRenderable, useLargeSendBuffer: Boolean) {
        startOutputJNI(cppRef, renderer.ref, useLargeSendBuffer)
    }
    override fun resetOutput(completion: () -> Unit, useLargeSendBuffer: Boolean) {
        outputControlExecutor.submit {
            resetOutputJNI(cppRef, useLargeSendBuffer)
            completion()
        }
    }
    override fun stopOutput(completion: () -> Unit) {
        outputControlExecutor.submit {
            stopOutputJNI(cppRef)
            completion()
        }
    }
    /**
     * shutdownNow drops queued tasks that have not started and interrupts a running one. The
     * destroy step then waits at most one second for the executor to finish before it runs.
     */
    override fun close() {
        val ref = cppRef
        thread {
            stopOutputJNI(ref)
            outputControlExecutor.shutdownNow()
            outputControlExecutor.awaitTermination(1, TimeUnit.SECONDS)
            destroyJNI(ref)
        }
    }

    // Events are received but not acted upon for output.
    fun onEvent(eventCode: Long) {
        val event = YamahaGalsaZaEvent.values()[eventCode.toInt()]
        when (event) {
            YamahaGalsaZaEvent.FailedToConnect -> {}
            YamahaGalsaZaEvent.FailedToSend -> {}
            YamahaGalsaZaEvent.FailedToReceive -> {}
            YamahaGalsaZaEvent.PlayingStarted -> {}
            YamahaGalsaZaEvent.RecordingDataReceiveEnd -> {}
            YamahaGalsaZaEvent.RecordingStopped -> {}
            YamahaGalsaZaEvent.DisconnectedByPeer -> {}
        }
    }

    private fun onErrorEventReceived(error: KotlinYamahaGalsaZaOutError) {
        onError?.let { it(error) }
    }
}
