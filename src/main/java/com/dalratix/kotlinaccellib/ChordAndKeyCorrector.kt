package com.dalratix.kotlinaccellib

import com.dalratix.kotlinmusiccomponentlib.combination.ChordWithProbability

/**
 * Only correctBarline and correctChordAndKey declare ChordAndKeyCorrectorError. Java callers get
 * no checked-exception signal from correctChordOneShot.
 */
interface ChordAndKeyCorrector {

    /**
     * @param input List<CorrectBalineInputElement>
     * @return BarlineCorrectorResult
     */
    @Throws(ChordAndKeyCorrectorError::class)
    fun correctBarline(
        input: List<CorrectBalineInputElement>,
    ): BarlineCorrectorResult

    /**
     * @param input List<CorrectChordInputElement> データ
     * @return ChordAndKeyCorrectorResult 推定&補正結果
     */
    @Throws(ChordAndKeyCorrectorError::class)
    fun correctChordAndKey(
        input: List<CorrectChordInputElement>,
    ): ChordAndKeyCorrectorResult

    /**
     * @param input List<CorrectChordInputElement>
     * @return List<ChordWithProbability>
     */
    fun correctChordOneShot(
        input: List<CorrectChordInputElement>,
    ): List<ChordWithProbability>
}
