/*
 * Returns true for every spacingFlag value except No, on each call.
 */
package app.sync3

import app.settings7.SpacingFlag
import app.state.AppState

class GateNeE3(val appState: AppState) : () -> Boolean {
    override fun invoke(): Boolean = appState.spec.spacingFlag != SpacingFlag.No
}
