/*
 * Maps app types to their AppMode main segments and back, and looks types up by ordinal.
 */
package app.session3

import app.model3.AppMode
import app.state.AppModeState
import app.state.hasStepInSegment

enum class AppType {
    PianoRoom,
    Voice,
    Style,
    Song;

    val category: AppMode
        get() {
            return when (this) {
                PianoRoom -> AppMode.PianoMain
                Voice -> AppMode.VoiceMain
                Style -> AppMode.StyleMain
                Song -> AppMode.SongMain
            }
        }

    companion object AppTypeFactory {
        /**
         * Checks run in the order PianoMain, VoiceMain, StyleMain, and the first segment found
         * wins. Anything else, including no match at all, maps to Song.
         */
        fun fromAppMode(appMode: AppModeState): AppType {
            return when {
                appMode.current.hasStepInSegment(AppMode.PianoMain) -> PianoRoom
                appMode.current.hasStepInSegment(AppMode.VoiceMain) -> Voice
                appMode.current.hasStepInSegment(AppMode.StyleMain) -> Style
                else -> Song
            }
        }

        // Returns null when no entry has the given ordinal
        fun fromOrdinal(ordinal: Long): AppType? {
            // Example: ordinal 1 gives Voice, and 4 gives null because there are only four
            // entries.
            return AppType.values().firstOrNull { it.ordinal == ordinal.toInt() }
        }
    }
}
