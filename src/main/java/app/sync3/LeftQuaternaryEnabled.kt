/*
 * True for any snapToggle value other than No, read fresh on each call.
 */
package app.sync3

import app.settings7.SnapToggle
import app.state.AppState

internal class LeftQuaternaryEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.snapToggle != SnapToggle.No
}
