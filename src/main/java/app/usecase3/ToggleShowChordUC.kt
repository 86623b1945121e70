/*
 * Flips whether chords show on the score: it writes the inverted value into the app store, then
 * saves the same value to the local backup settings.
 */
package app.usecase3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.source.SettingsUpdater
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class ToggleShowChordUC(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val localBackupStore: SettingsUpdater = InjectorHolder.injector.localBackupStore(),
) : PowerToggle {
    override fun toggle(): Completable = enhanceCompletable(
        Completable.defer {
            toggleFlow()
        },
        "ChangeShowChordOnScoreUC.toggle"
    )

    private fun toggleFlow(): Completable {
        // Read once per subscription, so store and backup get the same value: stored true gives
        // false in both.
        val toggled = !store.currentState().song.showChordOnScore.value
        return store.dispatchUpdate { state ->
            state.song.showChordOnScore.value = toggled
        }.andThen(Completable.defer { persistChordVisibility(toggled) })
    }

    private fun persistChordVisibility(toggled: Boolean): Completable =
        localBackupStore.update { localState ->
            localState.songScoreChordOnOff = toggled
        }
}
