/*
 * Turns each per-tatum chord result into an optional unique chord at the same tatum and in the
 * same order, interpreting the top candidate in the given key, or null when there is no candidate.
 */
package app.ralrerix

import com.dalratix.kotlinaccellib.ChordAndKeyCorrectorResult
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.UniqueChord

fun ChordAndKeyCorrectorResult.toUniqueChords(key: Key): List<OptionalUniqueChordWithTatum> {
    return this.elements.map { chordResults ->
        OptionalUniqueChordWithTatum.create(
            tatum = chordResults.tatum,
            uniqueChord = chordResults.getTopCandidate()?.let {
                UniqueChord.fromChord(
                    chord = it,
                    key = key
                )
            }
        )
    }
}
