/*
 * Writes the piano.vrm flag; the updateValue for the VRM restore.
 */
package usecase

import app.state.AppState

object SetVrmOnFlag : (AppState, Boolean) -> Unit {
    override fun invoke(state: AppState, flag: Boolean) {
        state.piano.vrm.value = flag
    }
}
