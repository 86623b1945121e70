/*
 * Reads the damper resonance level, piano.damperResonance, for its restore.
 */
package usecase

import app.state.AppState

object ReadDamperResonanceValue : (AppState) -> Long {
    override fun invoke(state: AppState) = state.piano.damperResonance.value
}
