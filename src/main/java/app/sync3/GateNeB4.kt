/*
 * Returns true whenever blinkFlag holds a value other than No.
 */
package app.sync3

import app.settings7.BlinkFlag
import app.state.AppState

class GateNeB4(val appState: AppState): () -> Boolean{
    override fun invoke(): Boolean = appState.spec.blinkFlag != BlinkFlag.No
}
