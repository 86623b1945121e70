package app.presenter

import app.model3.AppMode
import app.state.AppState
import app.state.flattenSteps
import io.reactivex.functions.Predicate

// Passes only states in which neither the MIDI edit confirm nor the overwrite step is open
class OverwriteFilter : Predicate<AppState> {
    companion object {
        val instance = OverwriteFilter()
    }

    /**
     * Steps are flattened first, so a nested confirm or overwrite step also blocks the state.
     */
    override fun test(appState: AppState): Boolean =
        !appState.appMode.current.flattenSteps()
            .contains(AppMode.SongSettingMidiEditConfirm) &&
                !appState.appMode.current.flattenSteps()
                    .contains(AppMode.SongSettingMidiEditOverwrite)
}
