/*
 * Assigns the damper resonance on/off flag, piano.damperResonanceOnOff.
 */
package usecase

import app.state.AppState

object WriteResonanceOn : (AppState, Boolean) -> Unit {
    override fun invoke(state: AppState, flag: Boolean) {
        state.piano.damperResonanceOnOff.value = flag
    }
}
