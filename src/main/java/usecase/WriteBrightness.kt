/*
 * Stores a Long into piano.brightness through its setValue.
 */
package usecase

import app.state.AppState

object WriteBrightness : (AppState, Long) -> Unit {
    override fun invoke(state: AppState, value: Long) {
        state.piano.brightness.setValue(value)
    }
}
