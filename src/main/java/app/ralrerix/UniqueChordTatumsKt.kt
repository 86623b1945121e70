/*
 * Lays chords onto a full tatum grid: one entry per tatum in allTatums, holding the first chord at
 * an equal tatum, or null.
 */
package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.combination.UniqueChordWithTatum

fun List<UniqueChordWithTatum>.mapChordsToTatums(
    allTatums: List<Tatum>,
): List<OptionalUniqueChordWithTatum> {
    // Each tatum scans the whole chord list; chords whose tatum is not in allTatums are dropped.
    return allTatums.map { tatum ->
        OptionalUniqueChordWithTatum.create(
            tatum = tatum,
            uniqueChord = this.find { it.tatum == tatum }?.uniqueChord
        )
    }
}
