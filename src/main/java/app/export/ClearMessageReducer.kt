/*
 * Reducer that clears the song status message by setting it to null.
 */
package app.export

import app.state.AppState

object ClearMessageReducer : (AppState) -> Unit {

    override fun invoke(state: AppState) {
        state.song.statusMessage().set(null)
    }

}
