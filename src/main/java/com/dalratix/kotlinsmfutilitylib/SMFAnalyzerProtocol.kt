/*
 * Declares the analysis contract: analyze takes a file Uri, a lyric language and a note resolution
 * and returns an SMFAnalysisResult.
 */
package com.dalratix.kotlinsmfutilitylib

import android.net.Uri
import com.dalratix.kotlinmusiccomponentlib.NoteValue

interface SMFAnalyzerProtocol {

    /**
     * SMF を解析する。
     *
     * @return 解析結果
     */
    @Throws(KotlinSMFUtilityError.FailedToFileRead::class, KotlinSMFUtilityError.FailedToSMFAnalysis::class)
    fun analyze(url: Uri, language: LyricLanguage, resolution: NoteValue): SMFAnalysisResult
}
