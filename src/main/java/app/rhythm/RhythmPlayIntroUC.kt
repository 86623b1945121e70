/*
 * Toggles intro playback. It first checks the spec's intro ability, then negates the stored intro
 * flag. The result goes to the instrument and to withBackup, with accessors for rhythm.intro so
 * that the flag can be read and written in the state.
 */
package app.rhythm

import actions.ActionChain
import actions.BackedUpValueControls.withBackup
import app.di.appInjector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as enhance
import app.settings7.IntroPlayAbility
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class RhythmPlayIntroUC(
    private val instrument: MidiControlSurface = appInjector().midiControlSurface,
    private val store: AppStore = appInjector().appStore,
    private val control: ActionChain = appInjector().actionChain
) : ToggleItem {
    /**
     * Each subscription reads the store anew, instead of using the state from when toggle() was
     * called.
     */
    override fun toggle() = Completable.defer {
        requireAbility(store.currentState())

        val value = !store.currentState().rhythm.intro.isEnabled()
        withBackup(
            control, instrument.setRhythmPlayIntro(value, shouldReport = false),
            value,
            { it.rhythm.intro.isEnabled() },
            { s, v -> s.rhythm.intro.setEnabled(v) }
        )
    }.enhance("ChangeRhythmPlayIntroSectionUC.toggle")

    private fun requireAbility(state: AppState) {
        // Fails the Completable with NoSpecAbility only when introPlayAbility is No.
        if (state.spec.introPlayAbility == IntroPlayAbility.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
