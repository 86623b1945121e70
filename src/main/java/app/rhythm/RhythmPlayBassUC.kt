/*
 * Toggles bass playback for the rhythm. It reads the current flag from the store and negates it.
 * The new value goes to the instrument and to withBackup, along with lambdas that read and write
 * rhythm.bass in the state.
 */
package app.rhythm

import actions.ActionChain
import actions.BackedUpValueControls.withBackup
import app.di.appInjector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as enhance
import app.settings7.BassPlayAbility
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class RhythmPlayBassUC(
    private val instrument: MidiControlSurface = appInjector().midiControlSurface,
    private val store: AppStore = appInjector().appStore,
    private val control: ActionChain = appInjector().actionChain
) : ToggleSwitch {
    /**
     * Deferred, so the store is read only on subscription. An exception from requireAbility
     * reaches the subscriber as an error rather than being thrown from toggle().
     */
    override fun toggle() = Completable.defer {
        requireAbility(store.currentState())

        val value = !store.currentState().rhythm.bass.isEnabled()
        withBackup(
            control, instrument.setRhythmPlayBass(value, shouldReport = false),
            value,
            { it.rhythm.bass.isEnabled() },
            { s, v -> s.rhythm.bass.setEnabled(v) }
        )
    }.enhance("ChangeRhythmPlayBassUC.toggle")

    private fun requireAbility(state: AppState) {
        // Only BassPlayAbility.No blocks the toggle; every other value lets it proceed.
        if (state.spec.bassPlayAbility == BassPlayAbility.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
