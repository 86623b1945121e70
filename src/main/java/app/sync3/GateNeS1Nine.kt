/*
 * Returns true whenever dimFlag holds a value other than No.
 */
package app.sync3

import app.settings7.DimFlag
import app.state.AppState

class GateNeS1Nine(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.dimFlag != DimFlag.No
}
