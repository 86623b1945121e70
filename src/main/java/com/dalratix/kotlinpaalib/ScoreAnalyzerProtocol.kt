/*
 * Declares one entry point turning a MIDI file at a Uri plus a ScoreAnalyzerConfig into
 * ScoreDrawData.
 */
package com.dalratix.kotlinpaalib

import android.net.Uri
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreDrawData
import com.dalratix.kotlinsmfutilitylib.KotlinSMFUtilityError

/**
 * スコア解析プロトコル
 */
interface ScoreAnalyzerProtocol {
    @Throws(KotlinPAAError::class, KotlinSMFUtilityError.FailedToFileRead::class, KotlinSMFUtilityError.FailedToSMFAnalysis::class)
    fun analyze(inputSMFURL:Uri, config: ScoreAnalyzerConfig):ScoreDrawData
}
