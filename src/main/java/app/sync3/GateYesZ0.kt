/*
 * Returns true only while ligatureFlag equals Yes, checked on each call.
 */
package app.sync3

import app.settings7.LigatureFlag
import app.state.AppState

class GateYesZ0(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.ligatureFlag == LigatureFlag.Yes
}
