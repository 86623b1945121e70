/*
 * Returns true for every stickerFlag value except No, on each call.
 */
package app.sync3

import app.settings7.StickerFlag
import app.state.AppState

class GateNeF3(val appState: AppState): () -> Boolean{
    override fun invoke(): Boolean = appState.spec.stickerFlag != StickerFlag.No
}
