/*
 * Runs a master-tune estimate on PCM audio away from the caller's thread and delivers the result
 * on another scheduler. Each subscription to the Single hands work to processScheduler, where the
 * synchronous library estimate runs. The success or error then reaches the subscriber through
 * observeOn on notifyScheduler.
 */
package app.estimate

import com.dalratix.kotlinaudiofinetunelib.KotlinAudioFineTuneProtocol
import com.dalratix.kotlinaudiofinetunelib.MasterTune
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter

internal class TuneEstimator(private val audioFineTune: KotlinAudioFineTuneProtocol,
                             private val processScheduler: Scheduler,
                             private val notifyScheduler: Scheduler) :
    Estimator {

    init {
        // Both checks are evaluated, but their results are not used.
        processScheduler is io.reactivex.internal.schedulers.SingleScheduler
        processScheduler == io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
    }

    override fun estimate(pcmReader: StereoPCMReaderProtocol): Single<MasterTune> {
        // observeOn moves delivery of both the result and any error to notifyScheduler, whatever
        // thread processScheduler used.
        return Single.create<MasterTune> { observer -> scheduleEstimate(observer, pcmReader) }.observeOn(notifyScheduler)
    }

    private fun scheduleEstimate(observer: SingleEmitter<MasterTune>,
                                 pcmReader: StereoPCMReaderProtocol) {
        processScheduler.scheduleDirect { this.emitEstimate(pcmReader, observer) }
    }

    /**
     * Emits one MasterTune per call. An exception from the estimate is emitted as an error.
     */
    private fun emitEstimate(pcmReader: StereoPCMReaderProtocol, observer: SingleEmitter<MasterTune>) {
        val tune = try {
            estimateTune(pcmReader)
        } catch (e: Exception) {
            observer.onError(e)
            // Returning here ensures that onSuccess is never called after onError.
            return
        }
        observer.onSuccess(tune)
    }

    private fun estimateTune(pcmReader: StereoPCMReaderProtocol): MasterTune {
        // This is synchronous estimate.
        return audioFineTune.estimate(pcmReader)
    }

}
