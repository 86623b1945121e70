/*
 * True for any repeatToggle value other than No, read fresh on each call.
 */
package app.sync3

import app.settings7.RepeatToggle
import app.state.AppState

internal class LeftSenaryEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.repeatToggle != RepeatToggle.No
}
