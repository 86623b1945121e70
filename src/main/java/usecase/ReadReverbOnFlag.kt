/*
 * Reads piano.apv; used when restoring grand expression modeling.
 */
package usecase

import app.state.AppState

object ReadReverbOnFlag : (AppState) -> Boolean {
    override fun invoke(state: AppState) = state.piano.apv.value
}
