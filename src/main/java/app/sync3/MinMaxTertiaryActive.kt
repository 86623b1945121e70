/*
 * True only when cursorFlag equals Yes; every value except Yes gives false.
 */
package app.sync3

import app.settings7.CursorFlag
import app.state.AppState

internal class MinMaxTertiaryActive(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.cursorFlag == CursorFlag.Yes
}
