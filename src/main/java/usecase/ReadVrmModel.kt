/*
 * Returns piano.lidPosition cast to ScreenState, for the lid restore.
 */
package usecase

import app.settings7.ScreenState
import app.state.AppState

object ReadVrmModel : (AppState) -> ScreenState {
    override fun invoke(state: AppState) = state.piano.lidPosition.value as ScreenState
}
