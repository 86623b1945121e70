/*
 * Serializable pairing of a tatum with a chord. Both values pass through deepCopy in from, in the
 * setters and in deepCopy, so the stored fields are never the caller's own references.
 */
package com.dalratix.kotlinmusiccomponentlib.combination

import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial names encode the fields as "tatum" and "chord" instead of the underscored names;
 * decoding builds instances without going through from.
 */
@Serializable
data class ChordWithTatum private constructor(
    @SerialName("tatum")
    private var _tatum: Tatum,
    @SerialName("chord")
    private var _chord: Chord
) : DeepCopyable {
    var tatum: Tatum
        get() = _tatum
        set(value) { _tatum = value.deepCopy() }

    var chord: Chord
        get() = _chord
        set(value) { _chord = value.deepCopy() }

    companion object {
        fun from(tatum: Tatum, chord: Chord): ChordWithTatum =
            ChordWithTatum(
                tatum.deepCopy(),
                chord.deepCopy()
            )

    }

    override fun deepCopy(): ChordWithTatum =
        ChordWithTatum(
            tatum.deepCopy(),
            chord.deepCopy()
        )
}
