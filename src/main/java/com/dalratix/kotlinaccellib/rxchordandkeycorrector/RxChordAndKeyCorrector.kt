package com.dalratix.kotlinaccellib.rxchordandkeycorrector

import com.dalratix.kotlinaccellib.CorrectBalineInputElement
import com.dalratix.kotlinaccellib.CorrectChordInputElement
import com.dalratix.kotlinmusiccomponentlib.Tatum
import io.reactivex.Single

/**
 * Every call returns a Single with the corrector's result. findAlternativeChords needs point to be
 * present in both lists.
 */
interface RxChordAndKeyCorrector {
    fun correctBarLine(elements: List<CorrectBalineInputElement>): Single<*>
    fun correctChordAndKey(elements: List<CorrectChordInputElement>): Single<*>
    fun findAlternativeChords(
        mahaElements: List<CorrectChordInputElement>,
        latestElements: List<CorrectChordInputElement>,
        point: Tatum
    ): Single<*>
}
