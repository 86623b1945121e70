/*
 * Reads piano.damperResonanceOnOff; paired with WriteResonanceOn during restore.
 */
package usecase

import app.state.AppState

object ReadResonanceOn : (AppState) -> Boolean {
    override fun invoke(state: AppState) = state.piano.damperResonanceOnOff.value
}
