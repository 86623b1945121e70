/*
 * Reports available only when an edit sequence with a safe bank exists and the current bank
 * differs from that bank; otherwise false.
 */
package app.usecase3

import app.di.InjectorHolder
import app.store.AppStore

class UnsavedChangesChecker(
    private val store: AppStore = InjectorHolder.injector.appStore()
) : Availability {
    override fun isAvailable(): Boolean =
        store.state.song.editSequence?.let { editSequence ->
            editSequence.safeBank?.let { safeBank ->
                store.state.song.currentBank != safeBank
            } ?: false
        } ?: false
}
