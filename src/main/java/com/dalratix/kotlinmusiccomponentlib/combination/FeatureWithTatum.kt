/*
 * Pairs a Tatum with an AudioFeature. The constructor is private, so from() is the way to build
 * one. Construction, deepCopy and both setters store deepCopy results of their inputs rather than
 * the instances callers pass in.
 */
package com.dalratix.kotlinmusiccomponentlib.combination

import com.dalratix.kotlinmusiccomponentlib.AudioFeature
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class FeatureWithTatum private constructor(
    private var _tatum: Tatum,
    private var _feature: AudioFeature
): DeepCopyable {
    var tatum: Tatum
        get() = _tatum
        set(value){
            // The getter returns the stored instance itself, so only assignment goes through
            // deepCopy.
            _tatum = value.deepCopy()
        }
    var feature: AudioFeature
        get() = _feature
        set(value){
            _feature = value.deepCopy()
        }

    override fun deepCopy() =
        FeatureWithTatum(tatum.deepCopy(), feature.deepCopy())

    companion object{
        fun from(tatum: Tatum, feature: AudioFeature) =
            FeatureWithTatum(tatum.deepCopy(), feature.deepCopy())
    }


}
