/*
 * Pairs a tatum and a chord with a key. The tatum and chord go through deepCopy in from, in their
 * setters and in deepCopy, but the key is always kept by reference.
 */
package com.dalratix.kotlinmusiccomponentlib.combination

import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class ChordAndKeyWithTatum private constructor(
    private var _tatum: Tatum,
    private var _chord: Chord,
    var key: Key,
) : DeepCopyable {
    var tatum: Tatum
        get() = _tatum
        set(value) { _tatum = value.deepCopy() }

    var chord: Chord
        get() = _chord
        set(value) { _chord = value.deepCopy() }

    companion object {
        fun from(tatum: Tatum, chord: Chord, key: Key): ChordAndKeyWithTatum =
            ChordAndKeyWithTatum(
                tatum.deepCopy(),
                chord.deepCopy(),
                key
            )
    }

    /**
     * The new object gets copies of the tatum and chord but the same key instance, so the original
     * and the copy share that key.
     */
    override fun deepCopy(): ChordAndKeyWithTatum =
        ChordAndKeyWithTatum(
            tatum.deepCopy(),
            chord.deepCopy(),
            key,
        )
}
