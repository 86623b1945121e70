/*
 * True for any controllerMaxMode value other than No, read from the spec on each call.
 */
package app.sync3

import app.settings7.ControllerMaxMode
import app.state.AppState

internal class SenaryOptionEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.controllerMaxMode != ControllerMaxMode.No
}
