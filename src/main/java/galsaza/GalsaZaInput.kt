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
import xf.c_2
import ze.b_2
import ze.p_2
import ze.q_2

class GalsaZaInput constructor(
    private val audioIn: KotlinYamahaGalsaZaInProtocol,
    private val notifyScheduler: p_2
) : AudioReceiver, NetworkAudioReceivable {

    private var receivable: AudioBufferSink? = null
    /**
     * A non-null callback marks a running input session, null means idle; it is read and written
     * only under lock.
     */
    private var pendingCallback: c_2? = null
    private val lock = Any()

    init {
        // Errors fail the running session and then clear it, so input becomes idle again.
        audioIn.setOnError { error ->
            reportError(error)
            setPendingCallback(null)
        }
    }

    /**
     * The sink can be replaced only while idle; otherwise this fails with DuringAudioIn.
     */
    override fun setAudioReceivable(receivable: AudioBufferSink): b_2 {
        return b_2
            .l { completable ->
                if (isIdle()) {
                    this.receivable = receivable
                    completable.a()
                } else {
                    completable.onError(CoreError.DuringAudioIn)
                }
            }
            .y(notifyScheduler)
    }

    override fun startInput(): q_2 {
        return q_2
            .g {
                if (!isIdle()) {
                    return@g q_2.r(CoreError.DuringAudioIn)
                }

                // Set before starting the library, so errors reported during startInput already
                // reach this session.
                setPendingCallback(c_2.p1())
                audioIn.startInput(this)
                return@g q_2.x(getPendingCallback()!!.t0().y(notifyScheduler))
            }
            .z(notifyScheduler)
    }

    override fun stopInput(): b_2 {
        return b_2.l { observer ->
            audioIn.stopInput(StopInputMethod.WaitUntilAllDataIsReceived) { error ->
                if (error != null) {
                    reportError(error)
                } else {
                    getPendingCallback()?.a()
                }
                // Cleared on success and on error alike, so a later startInput is allowed. The
                // stop itself always completes; any error goes to the start stream.
                setPendingCallback(null)
                observer.a()
            }
        }.y(notifyScheduler)
    }

    override fun stopInputImmediately(): b_2 {
        return b_2.l { observer ->
            audioIn.stopInput(StopInputMethod.Immediately) {
                getPendingCallback()?.a()
                setPendingCallback(null)
                observer.a()
            }
        }.y(notifyScheduler)
    }

    private fun isIdle(): Boolean {
        return getPendingCallback() == null
    }

    @Throws(IOException::class)
    override fun input(audio: StereoAudioBuffer) {
        // Audio is dropped when no sink has been set.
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

    private fun getPendingCallback(): c_2? {
        return synchronized(lock) { pendingCallback }
    }

    private fun setPendingCallback(callback: c_2?) {
        synchronized(lock) { this.pendingCallback = callback }
    }
}
