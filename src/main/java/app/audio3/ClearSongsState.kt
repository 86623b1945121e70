/*
 * A store update that clears the selected and highlighted songs, setting the single items to null
 * and the lists to new empty lists.
 */
package app.audio3

import app.state.AppState

object ClearSongsState : (AppState) -> Unit {
    override fun invoke(appState: AppState) {
        appState.song.setSelectedSongItem(null)
        appState.song.setSelectedSongItems(mutableListOf())
        appState.song.setHighlightedSongItem(null)
        appState.song.setHighlightedSongItems(mutableListOf())
    }
}
