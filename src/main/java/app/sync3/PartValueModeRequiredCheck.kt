/*
 * True only when partValueMode equals ConnectionRequired, so Yes gives false here even though
 * DifferentCurveCheck requires Yes.
 */
package app.sync3

import app.settings7.PartValueMode
import app.state.AppState

internal class PartValueModeRequiredCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.partValueMode == PartValueMode.ConnectionRequired
    }
}
