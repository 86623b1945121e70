package com.dalratix.kotlinsmfutilitylib

import android.net.Uri

/**
 * Read, conversion and write failures are all reported as KotlinSMFUtilityError.
 */
interface ScoreAnalyzerCompatibleSMFConverterProtocol {
    /**
     * ScoreAnalyzer互換のSMFデータに変換します。
     *
     * @param source 元となるSMFファイル
     * @param destination 変換後のSMFファイル
     * @param language 言語設定
     */
    @Throws(KotlinSMFUtilityError::class)
    fun convert(source: Uri, destination: Uri, language: LyricLanguage)
}
