/*
 * True only when visibleFlag equals Yes; every value except Yes gives false.
 */
package app.sync3

import app.settings7.VisibleFlag
import app.state.AppState

internal class OctonaryOptionActive(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.visibleFlag == VisibleFlag.Yes
}
