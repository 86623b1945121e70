/*
 * Stores key-off sampling as a Long through piano.keyOffSampling.setValue.
 */
package usecase

import app.state.AppState

object WriteKeyOffSampling : (AppState, Long) -> Unit {
    override fun invoke(state: AppState, value: Long) {
        state.piano.keyOffSampling.setValue(value)
    }
}
