/*
 * Sets synchro start to a given value rather than toggling it. After an ability check, the value
 * goes to the instrument and to withBackup with accessors for the rhythm's synchro-start flag.
 * current() reuses this path with a fixed value.
 */
package app.rhythm

import actions.ActionChain
import actions.BackedUpValueControls.withBackup
import app.di.appInjector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as enhance
import app.settings7.MonoFlag
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class RhythmSynchroStartUC(
    private val instrument: MidiControlSurface = appInjector().midiControlSurface,
    private val store: AppStore = appInjector().appStore,
    private val control: ActionChain = appInjector().actionChain,
    private val rhythmStartStopUC: ModeSwitcher = appInjector().rhythmStartStopUC()
) : ValueProvider {
    /**
     * Always requests false, which switches synchro start off instead of reporting the present
     * value.
     */
    override fun current() = setSynchroStart(false)

    /**
     * The caller's value is forwarded unchanged; nothing here compares it with the stored flag
     * first.
     */
    fun setSynchroStart(value: Boolean): Completable = Completable.defer {
        requireAbility(store.currentState())
        withBackup(
            control, instrument.setRhythmSynchroStart(value, shouldReport = false),
            value,
            { it.rhythm.isSynchroStartOn() },
            { s, v -> s.rhythm.setSynchroStartOn(v) }
        )
    }.enhance("RhythmSynchroStartOnOffUC.change value $value")

    private fun requireAbility(state: AppState) {
        // MonoFlag.No makes the deferred Completable fail with NoSpecAbility before any instrument
        // command is built.
        if (state.spec.monoFlag == MonoFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
