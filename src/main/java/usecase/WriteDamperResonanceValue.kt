/*
 * Stores the damper resonance level into piano.damperResonance via setValue.
 */
package usecase

import app.state.AppState

object WriteDamperResonanceValue : (AppState, Long) -> Unit {
    override fun invoke(state: AppState, value: Long) {
        state.piano.damperResonance.setValue(value)
    }
}
