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
        Single.g{
            // Any Throwable from analyze, Errors included, is caught here and handed to Single.r
            // instead of escaping the lambda.
            try {
                Single.x(scoreAnalyzer.analyze(inputSMFURL, config))
            }
            catch(e: Throwable) {
                Single.r<Any>(e)
            }
        }.F(processScheduler)
        .z(notifyScheduler)
}
