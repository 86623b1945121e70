/*
 * Returns true whenever columnFlag holds a value other than No.
 */
package app.sync3

import app.settings7.ColumnFlag
import app.state.AppState

class GateNeP1(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.columnFlag != ColumnFlag.No
}
