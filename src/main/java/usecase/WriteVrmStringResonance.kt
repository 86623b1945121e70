/*
 * Stores a Long into piano.stringResonance through its setValue.
 */
package usecase

import app.state.AppState

object WriteVrmStringResonance : (AppState, Long) -> Unit {
    override fun invoke(state: AppState, value: Long) {
        state.piano.stringResonance.setValue(value)
    }
}
