/*
 * Converts chord qualities to and from fixed Long indices 0 to 9 that do not depend on the enum's
 * declaration order, so the two when tables must stay exact mirrors of each other.
 */
package app.state

/**
 * An index outside 0 to 9, such as 10 or -1, throws AssertionError.
 */
fun ChordQuality.Companion.chordQualityFromIndex(i: Long): ChordQuality {
    return when (i) {
        0L -> ChordQuality.Major
        1L -> ChordQuality.Minor
        2L -> ChordQuality.Seventh
        3L -> ChordQuality.MinorSeventh
        4L -> ChordQuality.MajorSeventh
        5L -> ChordQuality.Sus4
        6L -> ChordQuality.Aug
        7L -> ChordQuality.Dim
        8L -> ChordQuality.Other
        9L -> ChordQuality.OnBass
        else -> throw AssertionError()
    }
}

/**
 * Follows the set's iteration order, and since each quality has its own index, no duplicates
 * appear.
 */
fun Set<ChordQuality>.toIndices(): List<Long> {
    return map { it.toIndex() }
}

fun ChordQuality.toIndex(): Long {
    return when (this) {
        ChordQuality.Major -> 0
        ChordQuality.Minor -> 1
        ChordQuality.Seventh -> 2
        ChordQuality.MinorSeventh -> 3
        ChordQuality.MajorSeventh -> 4
        ChordQuality.Sus4 -> 5
        ChordQuality.Aug -> 6
        ChordQuality.Dim -> 7
        ChordQuality.Other -> 8
        ChordQuality.OnBass -> 9
    }
}
