package app.bralano

import app.di.InjectorHolder
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * Shows or hides the detail view of the PDF song (SongState.showBralaNoDetail).
 */
class ChangeBralaNoDetailViewUC(
    private val store: AppStore = InjectorHolder.injector.appStore(),
) {
    fun hide(): Completable = store.dispatchUpdate { it.song.showBralaNoDetail = false }
}
