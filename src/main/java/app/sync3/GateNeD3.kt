/*
 * Returns true whenever symbolFlag holds a value other than No.
 */
package app.sync3

import app.settings7.SymbolFlag
import app.state.AppState

class GateNeD3(val appState: AppState) : () -> Boolean {
    override fun invoke(): Boolean = appState.spec.symbolFlag != SymbolFlag.No
}
