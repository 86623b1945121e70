/*
 * Toggles the song's chord simplifier mode, writes the new mode to the store, and then passes it
 * to the global backup store. SimpleChord becomes Off, and any other mode, Off included, becomes
 * SimpleChord.
 */
package app.usecase3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.source.SettingsWriter
import app.state.ChordMode
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class ChangeSimplificationUCImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val globalBackupStore: SettingsWriter = InjectorHolder.injector.globalBackupStore()
) : Switchable {
    override fun toggle(): Completable =
        Completable
            .defer { toggleSimplification() }
            .enhanceCompletable("ChangeSimplificationUC.toggle")

    private fun toggleSimplification(): Completable {
        val currentMode = store.currentState().song.chordSimplifierMode

        val nextMode =
            if (currentMode == ChordMode.SimpleChord) {
                ChordMode.Off
            } else {
                ChordMode.SimpleChord
            }

        // Because of andThen, the backup Completable is subscribed only after the store update
        // completes, and never if that update fails.
        return store
            .dispatchUpdate{ c ->
                c.song.chordSimplifierMode = nextMode
            }
            .andThen(
                // global Storeにも保存する
                globalBackupStore.setTempo(nextMode)
            )
    }
}
