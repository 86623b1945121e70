/*
 * Parses a two-element string list into a SongSection using the numeric text of its first element;
 * the second element must be present but is never read.
 */
package app.settings5

import app.settings7.SongSection
import app.util.Preconditions

fun SongSection.Companion.parseSection(value: List<String>): SongSection {
    if (value.size != 2) {
        // If the require call returns, MainA is used as the fallback.
        Preconditions.require(false, "想定外@Repository")
        return SongSection.MainA
    }
    // An unlisted first element, such as "4" or " 8", throws AssertionError instead.
    return when (value[0]) {
        "0" -> SongSection.Intro1
        "1" -> SongSection.Intro2
        "2" -> SongSection.Intro3
        "3" -> SongSection.Intro4
        "8" -> SongSection.MainA
        "9" -> SongSection.MainB
        "10" -> SongSection.MainC
        "11" -> SongSection.MainD
        "16" -> SongSection.FillInAA
        "17" -> SongSection.FillInBB
        "18" -> SongSection.FillInCC
        "19" -> SongSection.FillInDD
        "24" -> SongSection.Break
        "32" -> SongSection.Ending1
        "33" -> SongSection.Ending2
        "34" -> SongSection.Ending3
        "35" -> SongSection.Ending4
        "127" -> SongSection.None
        else -> throw AssertionError()
    }
}
