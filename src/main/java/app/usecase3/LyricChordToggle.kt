/*
 * Inverts the store's show-chords-on-lyric-view flag and then writes the same value to the
 * settings updater. The persisted setting is written only after the store dispatch completes.
 */
package app.usecase3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.source.SettingsUpdater
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class LyricChordToggle(
    private val store: AppStore = InjectorHolder.injector().store(),
    private val localBackupStore: SettingsUpdater = InjectorHolder.injector().localBackupStore(),
) : Muteable {

    override fun toggle(): Completable {
        return Completable.defer {
            // This is read inside defer, so each subscription inverts the value current at that
            // moment. For example, true becomes false.
            val isSong = !store.state().song.showChordOnLyricView.value
            toggleLyricChord(isSong)
                .andThen(
                    Completable.defer {
                        // The inner defer builds the persistence step only when the store update
                        // has completed.
                        applyToggle(isSong)
                    }
                )
        }.enhanceCompletable("ChangeLyricChordUCImpl.toggle")
    }

    private fun toggleLyricChord(isSong: Boolean) =
        store.dispatchUpdate {
            it.song.showChordOnLyricView.value = isSong
        }

    private fun applyToggle(isSong: Boolean) = localBackupStore.update {
        it.songLyricChordOnOff = isSong
    }
}
