package com.dalratix.kotlinsectionestimatorlib

import com.dalratix.kotlinmusiccomponentlib.SectionWithRange
import com.dalratix.kotlinutilitylib.CancellableResult
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol

/**
 * 小節推定プロトコルインターフェース
 */
interface KotlinSectionEstimatorProtocol {

    /**
     * PCM リーダーを繋いで小節推定を行う
     * @param pcmReader PCM リーダー
     * @param progress 進捗コールバック
     * @return 推定結果/例外
     */
    @Throws(
        KotlinSectionEstimatorError.FailedToAllocateMemory::class,
        KotlinSectionEstimatorError.FailedToReadAudioFile::class,
        KotlinSectionEstimatorError.InputIsTooLong::class,
        KotlinSectionEstimatorError.InputIsTooShort::class,
        KotlinSectionEstimatorError.InvalidParameter::class,
        KotlinSectionEstimatorError.UnexpectedError::class
    )
    /**
     * Blocks until the analysis ends. It returns Canceled when cancel() stopped it, otherwise the
     * sections or one of the errors listed above.
     */
    fun analyze(pcmReader: StereoPCMReaderProtocol, progress: ((Ratio) -> Unit)?): CancellableResult<List<SectionWithRange>>

    /**
     * キャンセル. analyze が呼ばれていた場合のみ, 実行処理がキャンセルされ, なおかつ close が内部的に呼ばれる.
     * @param completion キャンセル完了通知
     */
    fun cancel(completion: () -> Unit)
}
