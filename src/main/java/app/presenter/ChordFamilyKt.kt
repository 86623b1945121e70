/*
 * Adds a localization key, a set of chord qualities and Long ordinal conversions to ChordFamily.
 */
package app.presenter

import app.state.ChordQuality

val ChordFamily.labelKey: String
    get() =
        when (this) {
            ChordFamily.MajorMinor -> "LSKey_UI_MajorAndMinor"

            ChordFamily.MajorMinorSeventhMajor7Minor7 -> "LSKey_UI_MajorMinor7th"

            ChordFamily.NonOnBase -> "LSKey_UI_ExceptForOnBass"
        }

/**
 * Each family's set holds every quality of the family before it, plus more: 2, then 5, then 9
 * qualities.
 */
val ChordFamily.chordTypes: Set<ChordQuality>
    get() =
        when (this) {
            ChordFamily.MajorMinor ->
                setOf(ChordQuality.Major, ChordQuality.Minor)

            ChordFamily.MajorMinorSeventhMajor7Minor7 ->
                setOf(ChordQuality.Major, ChordQuality.Minor,
                    ChordQuality.Seventh, ChordQuality.MinorSeventh, ChordQuality.MajorSeventh)

            ChordFamily.NonOnBase ->
                setOf(ChordQuality.Major, ChordQuality.Minor,
                    ChordQuality.Seventh, ChordQuality.MinorSeventh, ChordQuality.MajorSeventh,
                    ChordQuality.Sus4, ChordQuality.Aug, ChordQuality.Dim, ChordQuality.Other)
        }

/**
 * Declaration order fixes these values: MajorMinor is 0, MajorMinorSeventhMajor7Minor7 is 1 and
 * NonOnBase is 2.
 */
val ChordFamily.ordinalValue: Long
    get() = ordinal.toLong()

/**
 * Non-null form of fromOrdinal. For example, 2 gives NonOnBase, while 3 or -1 makes the !! throw a
 * NullPointerException.
 */
fun ChordFamily.Companion.fromOrdinalValue(l: Long): ChordFamily {
    return fromOrdinal(l)!!
}
