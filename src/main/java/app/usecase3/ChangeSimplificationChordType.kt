/*
 * Toggles one chord quality in the song's simplifier set, then passes the resulting set to the
 * settings writer's setFavorites. Completable.concat runs the two steps in order and subscribes to
 * the second only after the state update completes.
 */
package app.usecase3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.source.SettingsWriter
import app.state.ChordQuality
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class ChangeSimplificationChordType constructor(
    private val store: AppStore = InjectorHolder.get().store(),
    private val globalBackupStore: SettingsWriter = InjectorHolder.get().globalBackupStore()
) : ChangeSimplificationChordTypeUC {
    companion object {
        private fun restoreChordTypeFromBackup(owner: ChangeSimplificationChordType) =
            owner.store.currentState().song.let { state ->
                owner.globalBackupStore.setFavorites(state.chordSimplifierChordTypes)
            }
    }

    override fun setSchedule(type: ChordQuality) =
        Completable
            .concat(
                listOf(
                    store
                        .dispatchUpdate {
                            // Acts as a toggle: a present quality is removed and an absent one is
                            // added, so two calls with the same type restore the set.
                            if (it.song.chordSimplifierChordTypes.contains(type)) {
                                it.song.chordSimplifierChordTypes.remove(type)
                            } else {
                                it.song.chordSimplifierChordTypes.add(type)
                            }
                        },
                    restoreFromGlobalBackup()
                )
            ).enhanceCompletable("ChangeSimplificationChordTypeUC.toggle")

    /**
     * defer postpones reading the state until concat reaches this step, so the saved set already
     * includes the toggle.
     */
    private fun restoreFromGlobalBackup() =
        Completable.defer { restoreChordTypeFromBackup(this) }
}
