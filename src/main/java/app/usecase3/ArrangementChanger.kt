/*
 * Changes the song's arrangement backing, doing nothing when the store already holds the requested
 * value. The check runs on subscription through defer, and enhanceCompletable wraps the result
 * with a label that includes the value.
 */
package app.usecase3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.song.ArrangementType
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * ソングモード変更。
 *
 */
class ArrangementChanger constructor(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val changeSongModeUC: PlaylistController = InjectorHolder.injector.changeSongModeUC()
) : PlaylistSetter {

    override fun setPlaylist(value: ArrangementType): Completable {
        return enhanceCompletable(Completable.defer {
            if (store.state.song.arrangementBacking.value == value) {
                Completable.complete()
            } else {
                // The controller's Completable runs first, and the store is updated only after it
                // completes, so an error leaves the stored value and edit flag unchanged.
                changeSongModeUC.setPlaylist(value).andThen(store.dispatchUpdate { state ->
                    state.song.arrangementBacking.setValue(value)
                    state.song.editFlagForArrangePattern = true
                })
            }
        }, "ChangeArrangementBackingUC.change value $value")
    }

}
