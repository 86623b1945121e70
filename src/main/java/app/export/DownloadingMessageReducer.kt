/*
 * Reducer that sets the song status message to the downloading message key.
 */
package app.export

import app.state.AppState

object DownloadingMessageReducer : (AppState) -> Unit {

    override fun invoke(state: AppState) {
        state.song.statusMessage().set("LSKey_Msg_Downloading")
    }
}
