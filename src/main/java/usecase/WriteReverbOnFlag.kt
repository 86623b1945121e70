/*
 * Assigns piano.apv, the flag grand expression modeling restores into.
 */
package usecase

import app.state.AppState

object WriteReverbOnFlag : (AppState, Boolean) -> Unit {
    override fun invoke(state: AppState, flag: Boolean) {
        state.piano.apv.value = flag
    }
}
