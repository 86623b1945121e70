package com.dalratix.kotlinaccellib.rxchordandkeycorrector

import com.dalratix.kotlinaccellib.CorrectBalineInputElement
import com.dalratix.kotlinaccellib.CorrectChordInputElement
import com.dalratix.kotlinmusiccomponentlib.Tatum
import ze.q_2

/**
 * Every call returns a q_2 with the corrector's result. findAlternativeChords needs point to be
 * present in both lists.
 */
interface RxChordAndKeyCorrector {
    fun correctBarLine(elements: List<CorrectBalineInputElement>): q_2<*>
    fun correctChordAndKey(elements: List<CorrectChordInputElement>): q_2<*>
    fun findAlternativeChords(
        mahaElements: List<CorrectChordInputElement>,
        latestElements: List<CorrectChordInputElement>,
        point: Tatum
    ): q_2<*>
}
