/*
 * Declares the contract for running a score analysis as an RxJava Single.
 */
package com.dalratix.rxkotlinpaa

import android.net.Uri
import com.dalratix.kotlinpaalib.ScoreAnalyzerConfig
import io.reactivex.Single

interface RxScoreAnalyzerProtocol {
    fun analyze(inputSMFURL: Uri, config: ScoreAnalyzerConfig): Single<Any?>
}
