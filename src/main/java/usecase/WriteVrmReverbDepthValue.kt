/*
 * Stores the VRM reverb depth into state.voice.vrmReverbDepth.
 */
package usecase

import app.state.AppState

object WriteVrmReverbDepthValue : (AppState, Long) -> Unit {
    override fun invoke(state: AppState, value: Long) {
        state.voice.vrmReverbDepth.setValue(value)
    }
}
