/*
 * Stores a Long into piano.aliquotResonance through its setValue.
 */
package usecase

import app.state.AppState

object WriteAliquoteResonance : (AppState, Long) -> Unit {
    override fun invoke(state: AppState, value: Long) {
        state.piano.aliquotResonance.setValue(value)
    }
}
