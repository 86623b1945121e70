/*
 * Converts between the SectionStatusValue model and the SongSection setting, one case per section.
 * The two functions are inverse for every recognized value.
 */
package app.registration

import app.model3.SectionStatusValue
import app.settings7.SongSection

object SectionMapper {
    /**
     * UnrecognizedStatus has no SongSection counterpart and throws AssertionError, so callers must
     * pass only recognized statuses.
     */
    fun toSection(x: SectionStatusValue): SongSection = when (x) {
        SectionStatusValue.Intro1 -> SongSection.Intro1
        SectionStatusValue.Intro2 -> SongSection.Intro2
        SectionStatusValue.Intro3 -> SongSection.Intro3
        SectionStatusValue.Intro4 -> SongSection.Intro4
        SectionStatusValue.MainA -> SongSection.MainA
        SectionStatusValue.MainB -> SongSection.MainB
        SectionStatusValue.MainC -> SongSection.MainC
        SectionStatusValue.MainD -> SongSection.MainD
        // The fill-in members differ only in letter case between the two types, FillInAa versus
        // FillInAA.
        SectionStatusValue.FillInAa -> SongSection.FillInAA
        SectionStatusValue.FillInBb -> SongSection.FillInBB
        SectionStatusValue.FillInCc -> SongSection.FillInCC
        SectionStatusValue.FillInDd -> SongSection.FillInDD
        // Break and None map to differently named members: SectionStatusBreak and
        // SectionStatusNone.
        SectionStatusValue.SectionStatusBreak -> SongSection.Break
        SectionStatusValue.Ending1 -> SongSection.Ending1
        SectionStatusValue.Ending2 -> SongSection.Ending2
        SectionStatusValue.Ending3 -> SongSection.Ending3
        SectionStatusValue.Ending4 -> SongSection.Ending4
        SectionStatusValue.SectionStatusNone -> SongSection.None
        is SectionStatusValue.UnrecognizedStatus -> throw AssertionError()
    }

    /**
     * Covers every SongSection without an else branch, so adding a SongSection member fails
     * compilation until a case is added here, and this direction cannot throw. Example:
     * toPatternValue(toSection(MainB)) returns MainB.
     */
    fun toPatternValue(x: SongSection): SectionStatusValue = when (x) {
        SongSection.Intro1 -> SectionStatusValue.Intro1
        SongSection.Intro2 -> SectionStatusValue.Intro2
        SongSection.Intro3 -> SectionStatusValue.Intro3
        SongSection.Intro4 -> SectionStatusValue.Intro4
        SongSection.MainA -> SectionStatusValue.MainA
        SongSection.MainB -> SectionStatusValue.MainB
        SongSection.MainC -> SectionStatusValue.MainC
        SongSection.MainD -> SectionStatusValue.MainD
        SongSection.FillInAA -> SectionStatusValue.FillInAa
        SongSection.FillInBB -> SectionStatusValue.FillInBb
        SongSection.FillInCC -> SectionStatusValue.FillInCc
        SongSection.FillInDD -> SectionStatusValue.FillInDd
        SongSection.Break -> SectionStatusValue.SectionStatusBreak
        SongSection.Ending1 -> SectionStatusValue.Ending1
        SongSection.Ending2 -> SectionStatusValue.Ending2
        SongSection.Ending3 -> SectionStatusValue.Ending3
        SongSection.Ending4 -> SectionStatusValue.Ending4
        SongSection.None -> SectionStatusValue.SectionStatusNone
    }
}
