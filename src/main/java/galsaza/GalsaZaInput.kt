/*
 * Adapts an input connection to AudioReceiver by forwarding each buffer it delivers to the current
 * sink. A pending PublishSubject marks one active input session. startInput creates that subject
 * and returns a Completable that completes when the session stops, or errors when the connection
 * reports a failure. While a session is pending, starting again or changing the sink is refused
 * with DuringAudioIn. The subject is read and written under a lock because both connection
 * callbacks and Rx subscriptions touch it.
 */
package galsaza

import app.wifi.AudioBufferSink
import app.wifi.AudioReceiver
import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import com.dalratix.kotlinyamahawifiaudiolib.KotlinYamahaGalsaZaIn.KotlinYamahaGalsaZaInError
import com.dalratix.kotlinyamahawifiaudiolib.KotlinYamahaGalsaZaInProtocol
import com.dalratix.kotlinyamahawifiaudiolib.NetworkAudioReceivable
import com.dalratix.kotlinyamahawifiaudiolib.StopInputMethod
import com.dalratix.sp_front.core.error.CoreError
import java.io.IOException
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class GalsaZaInput constructor(
    private val audioIn: KotlinYamahaGalsaZaInProtocol,
    private val notifyScheduler: Scheduler
) : AudioReceiver, NetworkAudioReceivable {

    private var receivable: AudioBufferSink? = null
    private var pendingCallback: PublishSubject<Unit>? = null
    private val lock = Any()

    init {
        // Any connection error fails the pending session, then clears it so the receiver is idle
        // and can start again.
        audioIn.onError = { error ->
            reportError(error)
            setPendingCallback(null)
        }
    }

    override fun setAudioReceivable(receivable: AudioBufferSink): Completable {
        return Completable
            .create { completable ->
                if (isIdle()) {
                    this.receivable = receivable
                    completable.onComplete()
                } else {
                    completable.onError(CoreError.DuringAudioIn)
                }
            }
            .observeOn(notifyScheduler)
    }

    override fun startInput(): Single<Completable> {
        return Single
            .defer<Completable> {
                if (!isIdle()) {
                    return@defer Single.error(CoreError.DuringAudioIn)
                }

                val callback = PublishSubject.create<Unit>()
                // The session is stored before the connection starts, so an error reported while
                // starting already finds a session to fail.
                setPendingCallback(callback)
                audioIn.startInput(this)
                // ignoreElements keeps only the subject's completion or error.
                return@defer Single.just(callback.ignoreElements().observeOn(notifyScheduler))
            }
            .observeOn(notifyScheduler)
    }

    override fun stopInput(): Completable {
        return Completable.create { observer ->
            audioIn.stopInput(StopInputMethod.WaitUntilAllDataIsReceived) { error ->
                if (error != null) {
                    reportError(error)
                } else {
                    getPendingCallback()?.onComplete()
                }
                setPendingCallback(null)
                observer.onComplete()
            }
        }.observeOn(notifyScheduler)
    }

    override fun stopInputImmediately(): Completable {
        return Completable.create { observer ->
            audioIn.stopInput(StopInputMethod.Immediately) {
                // An immediate stop ignores the callback's argument and always completes the
                // session.
                getPendingCallback()?.onComplete()
                setPendingCallback(null)
                observer.onComplete()
            }
        }.observeOn(notifyScheduler)
    }

    private fun isIdle(): Boolean {
        return getPendingCallback() == null
    }

    @Throws(IOException::class)
    override fun input(audio: StereoAudioBuffer) {
        // Buffers that arrive before any sink is set are dropped.
        receivable?.input(audio)
    }

    private fun reportError(error: KotlinYamahaGalsaZaInError) {
        when (error) {
            KotlinYamahaGalsaZaInError.FailedToEstablishConnection -> {
                getPendingCallback()?.onError(CoreError.YamahaGalsaZaFailedToEstablishConnection)
            }
            KotlinYamahaGalsaZaInError.FailedToReceive -> {
                getPendingCallback()?.onError(CoreError.YamahaGalsaZaFailedToReceive)
            }
        }
    }

    private fun getPendingCallback(): PublishSubject<Unit>? {
        return synchronized(lock) { pendingCallback }
    }

    private fun setPendingCallback(callback: PublishSubject<Unit>?) {
        synchronized(lock) { this.pendingCallback = callback }
    }
}
