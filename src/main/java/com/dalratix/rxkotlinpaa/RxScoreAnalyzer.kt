package com.dalratix.rxkotlinpaa

import android.net.Uri
import com.dalratix.kotlinpaalib.ScoreAnalyzerConfig
import com.dalratix.kotlinpaalib.ScoreAnalyzerProtocol
import ze.p_2
import ze.q_2

class RxScoreAnalyzer(
    private val scoreAnalyzer: ScoreAnalyzerProtocol,
    private val processScheduler: p_2,
    private val notifyScheduler: p_2
) : RxScoreAnalyzerProtocol {
    override fun analyze(inputSMFURL: Uri, config: ScoreAnalyzerConfig): q_2<Any?> =
        q_2.g{
            // Any Throwable from analyze, Errors included, is caught here and handed to q_2.r
            // instead of escaping the lambda.
            try {
                q_2.x(scoreAnalyzer.analyze(inputSMFURL, config))
            }
            catch(e: Throwable) {
                q_2.r<Any>(e)
            }
        }.F(processScheduler)
        .z(notifyScheduler)
}
