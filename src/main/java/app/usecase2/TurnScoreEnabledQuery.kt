/*
 * Function object that reads the pedal turn-score flag from AppState, where invoke simply
 * delegates to isEnabled.
 */
package app.usecase2

import app.state.AppState

internal object TurnScoreEnabledQuery : (AppState) -> Boolean {

    fun isEnabled(state: AppState): Boolean {
        return state.utility.pedalState.getPedalTurnScore().value
    }

    override fun invoke(state: AppState): Boolean {
        return isEnabled(state)
    }
}
