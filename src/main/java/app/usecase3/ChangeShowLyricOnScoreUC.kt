/*
 * Toggles whether lyrics are shown on the score. The new flag is first dispatched to the app store
 * and then saved to the settings updater, and the second step starts only after the first
 * completes. All of this is built inside defer, so each subscription reads the current state
 * again.
 */
package app.usecase3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.source.SettingsUpdater
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeShowLyricOnScoreUC(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val localBackupStore: SettingsUpdater = InjectorHolder.injector.settings(),
) : Flippable {

    private fun buildToggle(): CompletableSource {
        // Because the throw happens inside Completable.defer, it reaches the subscriber as an
        // onError, not as an exception from toggle().
        if (!store.state().song.scoreLyric().isAvailable())
            throw LogicError.InvalidState("ありえない条件での値の変更")

        // The new value is the opposite of the store's flag at subscription time, so when the flag
        // is on, showLyric becomes false.
        val showLyric = !(store.state().song.showLyricOnScore().isOn())

        // The defer in andThen delays building the settings write until the store update has
        // completed.
        return store.dispatchUpdate {
            it.song.showLyricOnScore().setOn(showLyric)
        }.andThen(Completable.defer { applyLyricToggle(showLyric) })
    }

    private fun applyLyricToggle(showLyric: Boolean): CompletableSource =
        localBackupStore.update { it.songScoreLyricOnOff = showLyric }

    override fun toggle(): Completable = Completable.defer { buildToggle() }
        .enhanceCompletable("ChangeShowLyricOnScoreUC.toggle")
}
