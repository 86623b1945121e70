/*
 * Flips two developer flags in the song state, each through dispatchUpdate with a stateless lambda
 * object, so every call inverts the current value and calling twice restores it.
 */
package app.backup

import app.di.InjectorHolder
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class CallSettingsUC(
    private val store: AppStore = InjectorHolder.injector.store()
) : DevChangeStateUseCase {

    override fun toggleOptionA(): Completable =
       dispatchUpdate(store, ToggleOptionALambda)

    override fun toggleOptionB(): Completable =
        dispatchUpdate(store, ToggleOptionBLambda)

    /**
     * Kept as a singleton, so no new lambda is allocated per toggle.
     */
    private object ToggleOptionALambda : (AppState) -> Unit {
        override fun invoke(state: AppState) {
            state.song.devForcedScoreDisplay = !state.song.devForcedScoreDisplay
        }
    }

    private object ToggleOptionBLambda : (AppState) -> Unit {
        override fun invoke(state: AppState) {
            state.song.devShowAudioAnalysis = !state.song.devShowAudioAnalysis
        }
    }

}
