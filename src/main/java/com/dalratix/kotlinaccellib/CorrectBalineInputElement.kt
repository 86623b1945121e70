/*
 * Bundles a tatum with two audio features, chroma and MSLS, and is created through from().
 */
package com.dalratix.kotlinaccellib

import com.dalratix.kotlinmusiccomponentlib.AudioFeature
import com.dalratix.kotlinmusiccomponentlib.Tatum

data class CorrectBalineInputElement private constructor(
    private val _tatum: Tatum,
    private val _featureChroma: AudioFeature,
    private var _featureMSLS: AudioFeature
) {
    val tatum: Tatum
        get() = _tatum
    val featureChroma: AudioFeature
        get() = _featureChroma
    /**
     * This is the only field that can be reassigned after construction, and both init and the
     * setter store a deep copy of it.
     */
    var featureMSLS: AudioFeature
        get() = _featureMSLS
        set(value) {
            _featureMSLS = value.deepCopy()
        }

    init {
        _tatum.deepCopy()
        _featureChroma.deepCopy()
        _featureMSLS = _featureMSLS.deepCopy()
    }

    companion object {
        fun from(tatum: Tatum, featureChroma: AudioFeature, featureMSLS: AudioFeature): CorrectBalineInputElement {
            return CorrectBalineInputElement(tatum, featureChroma, featureMSLS)
        }
    }
}
