/*
 * Writes the song's automatic score-part channel flag into the app store: setEnabled dispatches an
 * update that sets the flag, and toggle negates the current value and passes it to setEnabled.
 */
package app.usecase3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

internal class ScorePartAutoChanger @JvmOverloads constructor(
    private val store: AppStore = InjectorHolder.injector.appStore(),
) : BooleanToggle {
    override fun setEnabled(value: Boolean): Completable {
        return dispatchUpdate(store) {
            it.song.useScorePartChannelAuto.value = value
        }.enhanceCompletable("ChangeUseScorePartChannelAutoUC.change")
    }

    override fun toggle(): Completable {
        // Deferring makes each subscription read the flag at that moment, so subscribing twice
        // flips it twice.
        return Completable.defer {
            val currentEnabled = store.state.song.useScorePartChannelAuto.value
            setEnabled(!currentEnabled)
        }.enhanceCompletable("ChangeUseScorePartChannelAutoUC.toggle")
    }
}
