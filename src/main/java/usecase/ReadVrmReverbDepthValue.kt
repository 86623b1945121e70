/*
 * Reads the VRM reverb depth, stored under state.voice, not piano.
 */
package usecase

import app.state.AppState

object ReadVrmReverbDepthValue : (AppState) -> Long {
    override fun invoke(state: AppState) = state.voice.vrmReverbDepth.value
}
