/*
 * Sets the KeyboardMain part's reverb depth level; writer paired with ReadReverbDepth.
 */
package usecase

import app.state.AppState
import app.state.KeyboardPart

object WriteReverbDepth : (AppState, Long) -> Unit {
    override fun invoke(state: AppState, value: Long) {
        state.part.setReverbDepthLevel(KeyboardPart.KeyboardMain, value)
    }
}
