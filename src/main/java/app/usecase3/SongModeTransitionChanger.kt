/*
 * Changes the song mode for a selected song by asking the injected PlaybackResolver for a
 * transition Completable. select defers until subscription, so each subscriber passes the store
 * state current at that moment. A null result from the resolver becomes a logic error.
 */
package app.usecase3

import app.di.InjectorHolder
import app.audio.SongRef
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.logic
import io.reactivex.Completable

internal class SongModeTransitionChanger @JvmOverloads constructor(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val transitionProvider: PlaybackResolver = InjectorHolder.injector.transitionProvider()
) : SelectControl {

    override fun select(songID: SongRef): Completable {
        return Completable.defer {
            val oldState = store.state
            applySongMode(oldState, songID)
        }
    }

    private fun applySongMode(oldState: AppState, songId: SongRef): Completable {
        val applySongModeCompletable = transitionProvider.apply(songId, oldState)
        return applySongModeCompletable ?: Completable.error(logic("Song Mode の変更が行えないシチュエーション"))
    }
}
