/*
 * Returns true for every dimFlag value except No, on each call.
 */
package app.sync3

import app.settings7.DimFlag
import app.state.AppState

class GateNeS1Eight(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.dimFlag != DimFlag.No
}
