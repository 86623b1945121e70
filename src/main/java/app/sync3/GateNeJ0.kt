/*
 * Returns true whenever accessLevel holds a value other than No.
 */
package app.sync3

import app.settings7.AccessLevel
import app.state.AppState

class GateNeJ0(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.accessLevel != AccessLevel.No
}
