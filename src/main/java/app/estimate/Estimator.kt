package app.estimate

import com.dalratix.kotlinaudiofinetunelib.MasterTune
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import io.reactivex.Single

/** Estimates the master tuning of decoded audio. */
interface Estimator {
    fun estimate(pcmReader: StereoPCMReaderProtocol): Single<MasterTune>
}
