/*
 * Holds the chord types and on-bass flag a chord simplifier may use. Construction throws
 * AssertionError unless every type is XF and the set includes both Maj and min.
 */
package com.dalratix.kotlinchordsimplifierlib

import com.dalratix.kotlinmidirulelib.isXF
import com.dalratix.kotlinmusiccomponentlib.ChordType

// すべて XF のコードタイプで、Maj と min を含むこと
private fun Set<ChordType>.isValid(): Boolean {
    if (!this.all { it.isXF }) return false
    if (!this.contains(ChordType.Maj)) return false
    if (!this.contains(ChordType.min)) return false
    return true
}

data class ChordSimplifierConfiguration private constructor(
    private var _useChordTypes: Set<ChordType>,
    val useOnBass: Boolean
) {
    init {
        // For example, a set without ChordType.min throws here.
        if (!_useChordTypes.isValid()) throw AssertionError()
        _useChordTypes = _useChordTypes.toSet()
    }

    val useChordTypes: Set<ChordType>
        get() = _useChordTypes

    companion object {

        /**
         * Callers build instances here because the constructor is private, and the incoming set is
         * copied before the init check runs.
         */
        fun from(useChordTypes: Set<ChordType>, useOnBass: Boolean): ChordSimplifierConfiguration =
            ChordSimplifierConfiguration(
                _useChordTypes = useChordTypes.toSet(),
                useOnBass = useOnBass
            )
    }
}
