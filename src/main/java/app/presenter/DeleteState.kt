package app.presenter

import app.model3.SPOrientation
import app.state.AppState

/**
 * All three fields are var. isSelectedTracks accepts a list of any element type.
 */
data class DeleteState( var appState: AppState, var orientation: SPOrientation, var isSelectedTracks: List<*> ) {
    // The selected tracks as the delete screen counts and shows them
    val selectedTracks: List<Boolean> get() = isSelectedTracks.map { it as Boolean }
}
