package com.dalratix.sp_front.audio.yamahawifiaudio

import app.wifi.MidiMessageBatch
import app.wifi.MidiOutput
import app.wifi.Referenceable
import com.dalratix.kotlinyamahawifiaudiolib.KotlinYamahaGalsaZaOut.KotlinYamahaGalsaZaOutError
import com.dalratix.kotlinyamahawifiaudiolib.KotlinYamahaGalsaZaOutProtocol
import com.dalratix.kotlinyamahawifiaudiolib.NetworkAudioAndMIDIRenderable
import com.dalratix.sp_front.audio.AudioChrono
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * The audio output to the instrument over Wi-Fi, with the MIDI messages going with the audio. The
 * library renders from this object's ref (the audio renderable set here); the chrono times the
 * render loop. A provider set while output runs resets the output, so the old data is dropped.
 */
class YamahaGalsaZaOut(
    private val audioOut: KotlinYamahaGalsaZaOutProtocol,
    private val chrono: AudioChrono,
    private val resetTrigger: GalsaZaResetTriggerImpl,
    private val notifyScheduler: Scheduler
) : MidiOutput, NetworkAudioAndMIDIRenderable {

    @Volatile
    private var renderable: Referenceable? = null
    @Volatile
    private var provider: MidiMessageBatch? = null
    /** A non-null subject marks a running output; read and written only under lock. */
    private var pendingCallback: PublishSubject<Unit>? = null
    private var useLargeSendBuffer = false
    private val lock = Any()

    init {
        // Errors end the running output with its CoreError, and output becomes idle again.
        audioOut.onError = { error ->
            val callback = setPendingCallback(null)
            if (callback != null) chrono.onRenderLoopStopped()
            callback?.onError(
                when (error) {
                    KotlinYamahaGalsaZaOutError.FailedToEstablishConnection -> CoreError.YamahaGalsaZaFailedToEstablishConnection
                    KotlinYamahaGalsaZaOutError.FailedToSend -> CoreError.YamahaGalsaZaFailedToSend
                    KotlinYamahaGalsaZaOutError.DisconnectedByPeer -> CoreError.YamahaGalsaZaNoResponseFromInstrument
                }
            )
        }
    }

    override val ref: Long get() = renderable?.getRef() ?: 0L

    override fun setAudioRenderable(output: Referenceable): Completable =
        Completable.fromAction { renderable = output }.observeOn(notifyScheduler)

    override fun setMIDIMessageProvider(provider: MidiMessageBatch?): Completable {
        return Completable.defer {
            this.provider = provider
            if (isIdle()) Completable.complete() else resetTrigger.reset(audioOut, useLargeSendBuffer)
        }.observeOn(notifyScheduler)
    }

    /** Starts output; its value completes when the output has stopped (or fails with its error). */
    override fun startOutput(dropOldData: Boolean): Single<Completable> {
        return Single.defer<Completable> {
            if (!isIdle()) {
                return@defer Single.error(CoreError.DuringAudioOut)
            }
            val callback = PublishSubject.create<Unit>()
            setPendingCallback(callback)
            useLargeSendBuffer = dropOldData
            chrono.onRenderLoopStarted()
            audioOut.startOutput(this, dropOldData)
            Single.just(callback.ignoreElements())
        }.observeOn(notifyScheduler)
    }

    override fun stopOutput(): Completable {
        return Completable.create { observer ->
            audioOut.stopOutput {
                setPendingCallback(null)?.let {
                    chrono.onRenderLoopStopped()
                    it.onComplete()
                }
                observer.onComplete()
            }
        }.observeOn(notifyScheduler)
    }

    private fun isIdle(): Boolean = synchronized(lock) { pendingCallback == null }

    /** Sets the callback and returns the one it replaces. */
    private fun setPendingCallback(callback: PublishSubject<Unit>?): PublishSubject<Unit>? =
        synchronized(lock) { pendingCallback.also { pendingCallback = callback } }
}
