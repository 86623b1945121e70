package com.dalratix.rxkotlinpaa

import android.net.Uri
import com.dalratix.kotlinpaalib.ScoreAnalyzerConfig
import com.dalratix.kotlinpaalib.ScoreAnalyzerProtocol
import io.reactivex.Scheduler
import io.reactivex.Single

class RxScoreAnalyzer(
    private val scoreAnalyzer: ScoreAnalyzerProtocol,
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler
) : RxScoreAnalyzerProtocol {
    override fun analyze(inputSMFURL: Uri, config: ScoreAnalyzerConfig): Single<Any?> =
        Single.defer{
            // Any Throwable from analyze, Errors included, is caught here and handed to Single.r
            // instead of escaping the lambda.
            try {
                Single.just(scoreAnalyzer.analyze(inputSMFURL, config))
            }
            catch(e: Throwable) {
                Single.error<Any>(e)
            }
        }.subscribeOn(processScheduler)
        .observeOn(notifyScheduler)
}
