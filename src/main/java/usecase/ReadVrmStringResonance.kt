/*
 * Reads piano.stringResonance; paired with WriteVrmStringResonance during restore.
 */
package usecase

import app.state.AppState

object ReadVrmStringResonance : (AppState) -> Long {
    override fun invoke(state: AppState) = state.piano.stringResonance.value
}
