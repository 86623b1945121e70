/*
 * Turns each AppState from the store into a DevAnalysisIndexState that holds the song's developer
 * audio-analysis text and its show flag. A state is forwarded only when it differs from the
 * previous one.
 */
package app.presenter

import app.action2.DevAnalysisIndexState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import io.reactivex.functions.Function
import app.state.AppState
import app.store.AppStore
import io.reactivex.Observable

class DevAnalysisIndexPresenter(
        store: AppStore,
        localize: TextFormatter
) : StateHolder {

    override val state: Observable<DevAnalysisIndexState>

    companion object {
        val presenterName = "DevAnalysisIndexPresenter"
    }

    init {
        // distinctUntilChanged with no key compares whole states by equals, so a store emission
        // that leaves both song fields equal produces nothing here.
        state = store.stream
                .map(AppStateMapper)
                .distinctUntilChanged()
    }

    private object AppStateMapper : Function<AppState, DevAnalysisIndexState> {
        override fun apply(appState: AppState): DevAnalysisIndexState {
            return DevAnalysisIndexState(
                    analysisString = appState.song.devAudioAnalysisString,
                    isShow = appState.song.devShowAudioAnalysis)
        }
    }
}
