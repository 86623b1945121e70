/*
 * Keeps the current audio input and sink linked, whichever of the two is set first. The input can
 * be swapped or set to null at any time, and the start and stop calls are passed on to whatever
 * input is current.
 */
package app.audio3

import app.wifi.AudioBufferSink
import app.wifi.AudioReceiver
import com.dalratix.sp_front.core.error.createLogicError
import io.reactivex.Completable
import io.reactivex.Single

class AudioInputRouter : AudioInputSelector, ArgsAction {
    private var audioInput: AudioReceiver? = null
    private var receivable: AudioBufferSink? = null

    /**
     * Because this is deferred, the fields change only when the Completable is subscribed. The
     * sink is attached only when both an input and a sink are present; a null input just clears
     * the field.
     */
    override fun applyTo(audioInput: AudioReceiver?) = Completable.defer {
        this.audioInput = audioInput
        val r = this.receivable
        when {
            audioInput == null -> Completable.complete()
            r == null -> Completable.complete()
            else -> audioInput.setAudioReceivable(r)
        }
    }

    override fun setAudioReceivable(receivable: AudioBufferSink) = Completable.defer {
        this.receivable = receivable
        this.audioInput?.setAudioReceivable(receivable) ?: Completable.complete()
    }

    /**
     * With no input set, this fails with a logic error. The stop calls instead complete, since
     * there is nothing to stop.
     */
    override fun startInput(): Single<Completable> = Single.defer {
        this.audioInput?.startInput() ?: Single.error(createLogicError("audioInが"
                + "セットされていません"))
    }

    override fun stopInput() = Completable.defer {
        this.audioInput?.stopInput() ?: Completable.complete()
    }

    override fun stopInputImmediately() = Completable.defer {
        this.audioInput?.stopInputImmediately() ?: Completable.complete()
    }
}
