/*
 * Stores a Long into piano.bodyResonance through its setValue.
 */
package usecase

import app.state.AppState

object WriteBodyResonance : (AppState, Long) -> Unit {
    override fun invoke(state: AppState, value: Long) {
        state.piano.bodyResonance.setValue(value)
    }
}
