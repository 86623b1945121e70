/*
 * Starts a new session with one store update that sets the app's main mode path to a single
 * starting screen and clears the secondary paths, returning the update as a Completable.
 */
package app.session2

import io.reactivex.Completable
import app.di.InjectorHolder
import app.model3.AppMode
import app.model3.AppModePath
import app.settings7.ShadowFlag
import app.state.fromStepLists
import app.store.AppStore
import app.store.dispatchUpdate

/**
 * The default store is fetched from InjectorHolder when the provider is constructed; passing a
 * store skips the injector.
 */
class SessionProvider(
    val store: AppStore = InjectorHolder.injector.appStore()
) : SessionFactory {
    // Picks the start path from the spec's ShadowFlag and clears all other paths.
    override fun createSession(): Completable =
        store.dispatchUpdate { state ->
            state.appMode.setMainPath(
                when (state.spec.shadowFlag) {
                    // Each start path is one step list holding one mode; any flag value other than
                    // Yes falls to SongMain.
                    ShadowFlag.Yes -> AppModePath.fromStepLists(listOf(listOf(AppMode.PianoMain)))
                    else -> AppModePath.fromStepLists(listOf(listOf(AppMode.SongMain)))
                }
            )
            state.appMode.setSubPath(null)
            state.appMode.setOverlayPath(null)
            state.appMode.setPanelPath(null)
            state.appMode.setDetailPath(null)
            state.appMode.setDialogPath(null)
        }
}
