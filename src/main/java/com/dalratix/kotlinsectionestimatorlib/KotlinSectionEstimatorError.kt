/*
 * Lists the errors analyze can throw as singleton objects of a sealed class, so callers can match
 * every case with an exhaustive when.
 */
package com.dalratix.kotlinsectionestimatorlib

/**
 * 小節推定でエラーがなる場合に使用するエラークラス
 */
sealed class KotlinSectionEstimatorError: Exception() {

    // ファイル読み取りエラー
    object FailedToReadAudioFile: KotlinSectionEstimatorError()

    // メモリ不足エラー
    object FailedToAllocateMemory: KotlinSectionEstimatorError()

    // 音声長すぎエラー
    object InputIsTooLong: KotlinSectionEstimatorError()

    // 音声長短すぎエラー
    object InputIsTooShort: KotlinSectionEstimatorError()

    /**
     * Thrown when the native result reports INVALID_PARAMETER.
     */
    object InvalidParameter: KotlinSectionEstimatorError()

    // その他のエラー
    object UnexpectedError: KotlinSectionEstimatorError()
}
