/*
 * Reads piano.aliquotResonance; paired with WriteAliquoteResonance during restore.
 */
package usecase

import app.state.AppState

object ReadAliquoteResonance : (AppState) -> Long {
    override fun invoke(state: AppState) = state.piano.aliquotResonance.value
}
