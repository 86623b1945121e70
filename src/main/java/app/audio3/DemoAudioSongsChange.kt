/*
 * Reads the first demo song list from the source loader and maps it to SongItems through
 * SongListMapper. It stores the result as the demo songs, then clears selection and highlight.
 * Each step is its own dispatchUpdate.
 */
package app.audio3

import app.di.injector
import app.permission.SourceLoader
import app.song.SongItem
import app.state.AppState
import app.store.AppStateStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class DemoAudioSongsChange(
        private val store: AppStateStore = injector.appStateStore(),
        private val demoAudioRepo: SourceLoader = injector.sourceLoader()
) : StartableAction {
    override fun execute(): Completable {
        return demoAudioRepo.getFirst()
                .map(SongListMapper)
                .flatMapCompletable(
                    { demoAudios: List<SongItem> ->
                        setSongs(demoAudios)
                                .andThen(clearSongs())
                    },
                )
    }

    private fun clearSongs(): Completable {
        return dispatchUpdate(store, ClearSongsState)
    }

    private fun setSongs(songs: List<SongItem>): Completable {
        return dispatchUpdate(store) { appState: AppState ->
            appState.song.setDemoAudioSongs(songs.toMutableList())
        }
    }
}
