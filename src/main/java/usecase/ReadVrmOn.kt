/*
 * Reads the piano.vrm flag; the getValue for the VRM restore.
 */
package usecase

import app.state.AppState

object ReadVrmOn : (AppState) -> Boolean {
    override fun invoke(state: AppState) = state.piano.vrm.value
}
