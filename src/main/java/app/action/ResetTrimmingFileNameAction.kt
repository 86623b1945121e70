/*
 * On exit, calls reset() on the trimming file name use case and returns that Completable directly,
 * doing no work of its own.
 */
package app.action

import app.audio3.NamedResettable
import app.di.InjectorHolder
import app.store.AppStore
import io.reactivex.Completable

class ResetTrimmingFileNameAction(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val changeTrimmingFileNameUC: NamedResettable = InjectorHolder.injector.changeTrimmingFileNameUC()
) : SongPlayModeStateFactory {

    override fun exit(): Completable {
        return changeTrimmingFileNameUC.reset()
    }
}
