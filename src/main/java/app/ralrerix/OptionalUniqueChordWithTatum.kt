/*
 * Holds a Tatum and a UniqueChord that may be null, readable as tatum and uniqueChord. The create
 * and from factories and deepCopy copy both deeply, so a wrapper shares no mutable parts with its
 * source.
 */
package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class OptionalUniqueChordWithTatum(
    val _tatum: Tatum,
    val _uniqueChord: UniqueChord?
) : DeepCopyable {
    // The values under the names of the library's UniqueChordWithTatum, which the correction reads.
    val tatum: Tatum
        get() = _tatum

    val uniqueChord: UniqueChord?
        get() = _uniqueChord

    companion object {
        fun create(tatum: Tatum, uniqueChord: UniqueChord?): OptionalUniqueChordWithTatum {
            // The safe call keeps a null chord null; a chord that is present is copied like the
            // Tatum.
            return OptionalUniqueChordWithTatum(tatum.deepCopy(), uniqueChord?.deepCopy())
        }

        fun from(tatum: Tatum, chord: UniqueChord?): OptionalUniqueChordWithTatum = create(tatum, chord)
    }

    override fun deepCopy(): OptionalUniqueChordWithTatum {
        return OptionalUniqueChordWithTatum(
            _tatum = _tatum.deepCopy(),
            _uniqueChord?.deepCopy(),
        )
    }
}
