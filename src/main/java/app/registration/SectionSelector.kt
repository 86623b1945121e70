/*
 * Picks the style section to report: the current section if it is a main section, otherwise the
 * next one, otherwise MainA.
 */
package app.registration

import app.model3.SectionStatusValue
import app.settings7.ConnectionMasterMode
import app.settings7.SongSection
import app.state.AppState

class SectionSelector() : ValueConverter {
    override fun convertValue(
        state: AppState
    ): SectionStatusValue? {
        // Returning null lets the caller choose its own default when the spec's
        // connectionMasterMode is No.
        if (!state.isRhythmModelSupported) return null

        val section = pickSection(state)
        return SectionMapper.toPatternValue(section)
    }

    private fun pickSection(state: AppState): SongSection {
        // Both values are cast to SongSection; a value of any other type throws
        // ClassCastException.
        val autoCurrent = state.style.sectionStatusCurrent.value as SongSection
        val autoNext = state.style.sectionStatusNext.value as SongSection

        return when {
            autoCurrent in SongSection.mainSections -> autoCurrent
            autoNext in SongSection.mainSections -> autoNext
            else -> SongSection.MainA
        }
    }

    private val AppState.isRhythmModelSupported
        get() = spec.connectionMasterMode != ConnectionMasterMode.No
}
