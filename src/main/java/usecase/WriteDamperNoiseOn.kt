/*
 * Assigns the damper noise on/off flag in piano.damperNoise.
 */
package usecase

import app.state.AppState

object WriteDamperNoiseOn : (AppState, Boolean) -> Unit {
    override fun invoke(state: AppState, flag: Boolean) {
        state.piano.damperNoise.value = flag
    }
}
