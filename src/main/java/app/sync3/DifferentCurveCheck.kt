/*
 * Part-specific predicate that passes through three gates in order: partValueMode must be exactly
 * Yes, and the style's width mode must not be Off.
 */
package app.sync3

import app.settings7.BreakFlag
import app.settings7.PartValueMode
import app.settings7.WidthMode
import app.state.AppState
import app.state.KeyboardPart

internal class DifferentCurveCheck(
    private val state: AppState,
    private val part: KeyboardPart
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Any partValueMode other than Yes, ConnectionRequired included, ends the check as false.
        if (state.spec.partValueMode != PartValueMode.Yes) {
            return false
        }

        // The width gate is checked only after the mode gate.
        if (state.style.widthSetting().mode() == WidthMode.Off) {
            return false
        }

        // When breakFlag is not Yes, the result is true without reading the part's values. Only
        // Yes goes on to compare the current value with the default.
        if (state.spec.breakFlag != BreakFlag.Yes) {
            return true
        }

        // true when the part's current value differs from its default
        return state.part.settingOf(part).current() != state.part.settingOf(part).defaultValue()
    }
}
