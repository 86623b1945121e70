/*
 * Flips the ending-section flag. The store's current value is negated and sent to the instrument
 * with shouldReport false. It is also passed to withBackup with lambdas that get and set
 * rhythm.ending in the state.
 */
package app.rhythm

import actions.ActionChain
import actions.BackedUpValueControls.withBackup
import app.di.appInjector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as enhance
import app.settings7.EndingPlayAbility
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class RhythmPlayEndingUC(
    private val instrument: MidiControlSurface = appInjector().midiControlSurface,
    private val store: AppStore = appInjector().appStore,
    private val control: ActionChain = appInjector().actionChain
) : RhythmPlayEndingToggle {
    override fun toggle() = Completable.defer {
        requireAbility(store.currentState())

        // Example: if the ending is currently enabled, value is false, so the instrument receives
        // false.
        val value = !store.currentState().rhythm.ending.isEnabled()
        withBackup(
            control, instrument.setRhythmPlayEnding(value, shouldReport = false),
            value,
            { it.rhythm.ending.isEnabled() },
            { s, v -> s.rhythm.ending.setEnabled(v) }
        )
    }.enhance("ChangeRhythmPlayEndingSectionUC.toggle")

    private fun requireAbility(state: AppState) {
        // This check runs before setRhythmPlayEnding is called, so no command is built for specs
        // without the ability.
        if (state.spec.endingPlayAbility == EndingPlayAbility.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
