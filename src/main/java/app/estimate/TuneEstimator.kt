package app.estimate

import com.dalratix.kotlinaudiofinetunelib.KotlinAudioFineTuneProtocol
import com.dalratix.kotlinaudiofinetunelib.MasterTune
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import ze.p_2
import ze.q_2
import ze.r_2

internal class TuneEstimator(private val audioFineTune: KotlinAudioFineTuneProtocol,
                             private val processScheduler: p_2,
                             private val notifyScheduler: p_2) :
    Estimator {

    init {
        // Both checks are evaluated, but their results are not used.
        processScheduler is mf.b_2
        processScheduler == ye.b_2.e()
    }

    /**
     * Every call builds a new source. The estimate runs through processScheduler, and
     * notifyScheduler is applied to the returned chain, so the two can be different schedulers.
     */
    override fun estimate(pcmReader: StereoPCMReaderProtocol): q_2<MasterTune> {
        return q_2.f<MasterTune> { observer -> scheduleEstimate(observer, pcmReader) }.z(notifyScheduler)
    }

    private fun scheduleEstimate(observer: r_2<MasterTune>,
                                 pcmReader: StereoPCMReaderProtocol) {
        processScheduler.e { this.emitEstimate(pcmReader, observer) }
    }

    /**
     * Emits one MasterTune per call. An exception from the estimate is not caught here.
     */
    private fun emitEstimate(pcmReader: StereoPCMReaderProtocol, observer: r_2<MasterTune>) {
        observer.b(estimateTune(pcmReader))
    }

    private fun estimateTune(pcmReader: StereoPCMReaderProtocol): MasterTune {
        // This is synchronous estimate.
        return audioFineTune.estimate(pcmReader)
    }

}
