/*
 * Stores a ScreenState into piano.lidPosition; the writer half of the lid restore.
 */
package usecase

import app.settings7.ScreenState
import app.state.AppState

object WriteVrmModel : (AppState, ScreenState) -> Unit {
    override fun invoke(state: AppState, lidPosition: ScreenState) {
        state.piano.lidPosition.setValue(lidPosition)
    }
}
