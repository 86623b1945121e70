/*
 * Reads piano.bodyResonance; paired with WriteBodyResonance during restore.
 */
package usecase

import app.state.AppState

object ReadBodyResonance : (AppState) -> Long {
    override fun invoke(state: AppState) = state.piano.bodyResonance.value
}
