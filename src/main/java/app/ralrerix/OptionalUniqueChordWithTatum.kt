package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class OptionalUniqueChordWithTatum(
    val _tatum: Tatum,
    val _uniqueChord: UniqueChord?
) : DeepCopyable {
    companion object {
        fun create(tatum: Tatum, chord: UniqueChord?): OptionalUniqueChordWithTatum {
            // Both values are deep-copied; a null chord stays null.
            return OptionalUniqueChordWithTatum(tatum.deepCopy(), chord?.deepCopy())
        }
    }

    /**
     * The copy shares neither tatum nor chord with the original.
     */
    override fun deepCopy(): OptionalUniqueChordWithTatum {
        return OptionalUniqueChordWithTatum(
            _tatum = _tatum.deepCopy(),
            _uniqueChord?.deepCopy(),
        )
    }
}
