/*
 * Starts or stops the metronome as a Completable, and nothing runs until it is subscribed. Both
 * public calls share one path: it first checks the device spec in the current app state. It then
 * sends the metronome command to the instrument through BackedUpValueControls, together with a
 * reader and writer for state.metronome.isPlaying. Stopping also recenters the metronome alignment
 * afterwards.
 */
package app.metronome

import actions.ActionChain
import actions.BackedUpValueControls
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.MetronomeAbility
import app.state.Alignment
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class MetronomeStartStop2(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : MetronomeStartStopUC {

    override fun start(): Completable {
        return change(true)
    }

    override fun stop(): Completable {
        return change(false)
    }

    private fun change(start: Boolean): Completable {
        return Completable.defer {
            // This check runs inside defer, so the spec is read at subscription time. A thrown
            // NoSpecAbility reaches the subscriber as an error instead of escaping the call.
            checkSpecAbility(store.currentState())
            changeMetronomeState(start)
        }.enhanceCompletable("MetronomeStartStopUC.change $start")
    }

    @Throws(CoreError.NoSpecAbility::class)
    private fun checkSpecAbility(appState: AppState) {
        if (appState.spec.metronomeAbility == MetronomeAbility.No)
            throw CoreError.NoSpecAbility
    }

    private fun changeMetronomeState(start: Boolean): Completable {
        val updateLights = BackedUpValueControls.withBackup<Boolean>(
            control,
            instrument.setMetronome(start, false),
            start,
            { state: AppState -> state.metronome.isPlaying },
            { state: AppState, value: Boolean -> state.metronome.isPlaying = value })

        return updateLights.andThen(finishChange(start))
    }

    private fun finishChange(start: Boolean): Completable {
        // Only stopping touches the alignment, and only after the instrument step completes;
        // starting ends with no further step.
        return if (start) Completable.complete()
        else dispatchUpdate(store) { it.metronome.alignment = Alignment.Center }
    }
}
