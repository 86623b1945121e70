/*
 * Applies a chosen set of simplification chord types by updating the song in the store and then
 * persisting the same set to settings. Both steps run in order inside enhanceCompletable under a
 * fixed label.
 */
package app.usecase3

import app.store.AppStore
import app.store.dispatchUpdate
import app.source.SettingsWriter
import app.rx.enhanceCompletable
import app.di.InjectorHolder
import app.state.ChordQuality as SimpleChordType

class SimplificationChordTypeChanger(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val globalBackupStore: SettingsWriter = InjectorHolder.injector.globalBackupStore()
) : SetFilter {
    override fun apply(types: Set<SimpleChordType>): io.reactivex.Completable =
        enhanceCompletable(
            dispatchUpdate(store) {
            // toMutableSet copies the caller's set, so the store keeps its own collection.
            it.song.updateSimplificationChordTypes(types.toMutableSet())
        }.andThen(globalBackupStore.saveSimplificationChordTypes(types)), "ChangeSimplificationChordTypeTemplateUC.change")
}
