/*
 * Returns true only while footerFlag equals Yes, checked on each call.
 */
package app.sync3

import app.settings7.FooterFlag
import app.state.AppState

class GateYesY0(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.footerFlag == FooterFlag.Yes
}
