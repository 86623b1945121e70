/*
 * Pairs a tatum and its chroma feature with an optional chord, and is created through from().
 */
package com.dalratix.kotlinaccellib

import com.dalratix.kotlinmusiccomponentlib.AudioFeature
import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.Tatum

data class CorrectChordInputElement private constructor(
    private val _tatum: Tatum,
    private var _featureChroma: AudioFeature,
    private var _chord: Chord? = null
) {
    val tatum: Tatum
        get() = _tatum

    val featureChroma: AudioFeature
        get() =  _featureChroma

    /**
     * The chord stays mutable, and the setter stores a deep copy of it while keeping null as null.
     */
    var chord: Chord?
        get() = _chord
        set(value) { _chord = value?.deepCopy() }

    init {
        _tatum.deepCopy()
        _featureChroma = _featureChroma.deepCopy()
        _chord = _chord?.deepCopy()
    }

    companion object {
        fun from(tatum: Tatum, feature: AudioFeature, chord: Chord?): CorrectChordInputElement {
            return CorrectChordInputElement(tatum, feature, chord)
        }
    }
}
