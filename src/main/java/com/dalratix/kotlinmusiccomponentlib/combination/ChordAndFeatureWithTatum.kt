/*
 * Bundles a tatum, a chord and an audio feature into one value. Each of the three passes through
 * deepCopy whenever it enters the object, whether through from, a setter or deepCopy, so the
 * fields hold copies rather than the caller's references.
 */
package com.dalratix.kotlinmusiccomponentlib.combination

import com.dalratix.kotlinmusiccomponentlib.AudioFeature
import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * The constructor is private, so outside code must build instances with from. The data-class
 * copy() still uses these fields directly, so it shares the stored instances without deep-copying
 * them.
 */
data class ChordAndFeatureWithTatum private constructor(
    private var _tatum: Tatum,
    private var _chord: Chord,
    private var _feature: AudioFeature
): DeepCopyable {
    var tatum: Tatum
        get() = _tatum
        set(value) { _tatum = value.deepCopy() }

    var chord: Chord
        get() = _chord
        set(value) { _chord = value.deepCopy() }

    var feature: AudioFeature
        get() = _feature
        set(value) { _feature = value.deepCopy() }


    companion object {
        fun from(tatum: Tatum, chord: Chord, feature: AudioFeature): ChordAndFeatureWithTatum =
            ChordAndFeatureWithTatum(
                tatum.deepCopy(),
                chord.deepCopy(),
                feature.deepCopy(),
            )
    }

    override fun deepCopy(): ChordAndFeatureWithTatum =
        ChordAndFeatureWithTatum(
            tatum.deepCopy(),
            chord.deepCopy(),
            feature.deepCopy(),
        )
}
