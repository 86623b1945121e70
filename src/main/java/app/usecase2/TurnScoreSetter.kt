/*
 * Function object that writes the pedal turn-score flag into AppState in place, where invoke
 * forwards to setEnabled.
 */
package app.usecase2

import app.state.AppState

internal object TurnScoreSetter : (AppState, Boolean) -> Unit {

    fun setEnabled(state: AppState, enabled: Boolean) {
        state.utility.pedalState.getPedalTurnScore().value = enabled
    }

    override fun invoke(state: AppState, enabled: Boolean) {
        setEnabled(state, enabled)
    }
}
