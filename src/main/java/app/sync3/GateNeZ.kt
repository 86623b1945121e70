/*
 * Returns true whenever glideFlag holds a value other than No.
 */
package app.sync3

import app.settings7.GlideFlag
import app.state.AppState

class GateNeZ(val appState: AppState): () -> Boolean{
    override fun invoke(): Boolean = appState.spec.glideFlag != GlideFlag.No
}
