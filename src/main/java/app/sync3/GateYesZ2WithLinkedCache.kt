/*
 * Returns true when connectionRequiredModeD is Yes and the current style's defaults for the
 * selected section give keyboardPart a pan other than -1.
 */
package app.sync3

import app.settings7.ConnectionRequiredModeD
import app.state.AppState
import app.state.KeyboardPart

class GateYesZ2WithLinkedCache(
    val appState: AppState, val keyboardPart: KeyboardPart
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (appState.spec.connectionRequiredModeD != ConnectionRequiredModeD.Yes) return false
        // A missing style, or no defaults entry for the section, yields false rather than an
        // error.
        val st = appState.style.currentStyle() ?: return false
        val defaults = st.sectionDefaultValues[appState.style.section.value] ?: return false
        return defaults.panOf(keyboardPart) != -1L
    }
}
