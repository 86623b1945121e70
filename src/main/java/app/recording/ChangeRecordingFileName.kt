/*
 * Writes a new recording file name into the store's recording state.
 */
package app.recording

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * Updates app state recording file name.
 */
class ChangeRecordingFileName(
    private val store: AppStore = InjectorHolder.injector.appStore()
) : ChangeRecordingFileNameUseCase {
    /**
     * The name is stored exactly as given, with no trimming or empty check, and is also embedded
     * in the enhanceCompletable tag.
     */
    override fun change(name: String): Completable =
        store.dispatchUpdate { it.recording.fileName = name }
            .enhanceCompletable("ChangeRecordingFileNameUC.change name $name")
}
