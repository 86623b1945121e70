/*
 * Reads piano.brightness; paired with WriteBrightness during brightness restore.
 */
package usecase

import app.state.AppState

object ReadBrightness : (AppState) -> Long {
    override fun invoke(state: AppState) = state.piano.brightness.value
}
