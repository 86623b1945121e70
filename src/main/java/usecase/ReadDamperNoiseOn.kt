/*
 * Reads the piano.damperNoise flag; paired with WriteDamperNoiseOn when restoring.
 */
package usecase

import app.state.AppState

object ReadDamperNoiseOn : (AppState) -> Boolean {
    override fun invoke(state: AppState) = state.piano.damperNoise.value
}
