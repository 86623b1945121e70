package app.sync3

import app.settings7.ConnectionRequiredSetting
import app.state.AppState
import app.state.KeyboardPart

internal class SyncedNoteCheck(
    private val state: AppState,
    private val part: KeyboardPart
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Only Yes passes here; ConnectionRequired also returns false.
        if (state.spec.connectionRequiredSetting != ConnectionRequiredSetting.Yes) {
            return false
        }

        // false unless a style is loaded and has defaults for the selected section
        val style = state.style.currentStyle() ?: return false
        val defaults = style.sectionDefaultValues[state.style.section.value] ?: return false
        // A pan of -1 is treated as absent for this part.
        return defaults.panOf(part) != -1L
    }
}
