/*
 * Returns true whenever compressorFlag holds a value other than No.
 */
package app.sync3

import app.settings7.CompressorFlag
import app.state.AppState

class GateNeE4(val appState: AppState) : () -> Boolean {
    override fun invoke(): Boolean = appState.spec.compressorFlag != CompressorFlag.No
}
