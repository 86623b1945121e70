/*
 * Reads the KeyboardMain part's reverb depth value from state.part.
 */
package usecase

import app.state.AppState
import app.state.KeyboardPart

object ReadReverbDepth : (AppState) -> Long {
    override fun invoke(state: AppState) = state.part.getReverbDepthOf(KeyboardPart.KeyboardMain).value
}
