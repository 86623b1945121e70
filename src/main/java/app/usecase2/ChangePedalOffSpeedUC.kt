/*
 * Sends a glide off-speed value for one pedal to the instrument. On subscription, seekWith checks
 * that the spec has the overlay ability. It then wraps the pedal parameter command with
 * BackedUpValueControls.withBackup, passing the requested value and accessors for that pedal's
 * offSpeed entry in the store.
 */
package app.usecase2

import actions.ActionChain
import actions.BackedUpValueControls
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as enhance
import app.settings7.ControlChange2
import app.settings7.OverlayFlag
import app.state.AppState
import app.state.TextAlignment
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangePedalOffSpeedUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector().provideInstrument(),
    private val store: AppStore = InjectorHolder.injector().provideStore(),
    private val control: ActionChain = InjectorHolder.injector().provideControl()
) : SeekWithControl {

    override fun seekWith(value: Long, pedal: TextAlignment): Completable {
        // The check runs inside defer, so CoreError.NoSpecAbility becomes an error of the returned
        // Completable rather than an exception from seekWith.
        return Completable.defer { checkAndChangeSpeed(value, pedal) }.enhance("ChangePedalOffSpeedUC value $value, pedal $pedal")
    }

    private fun checkAndChangeSpeed(value: Long, pedal: TextAlignment): Completable {
        val state = store.currentState()

        checkPedalAbility(state)

        return deferredChange(value, pedal)
    }

    private fun checkPedalAbility(state: AppState) {
        // Only OverlayFlag.No is rejected.
        if (state.spec.overlayFlag == OverlayFlag.No)
            throw CoreError.NoSpecAbility
    }

    private fun glideTo(pedal: TextAlignment, value: Long): Completable {
        return instrument.sendPedalParameter(value, ControlChange2.Glide, pedal, false, false)
    }

    private fun deferredChange(value: Long, pedal: TextAlignment): Completable {
        val init = value

        // offSpeed entries are keyed by the pedal enum's name. The !! in both accessors throws
        // NullPointerException if the map has no entry for that pedal.
        return BackedUpValueControls.withBackup(
            control,
            glideTo(pedal, value),
            init,
            { state -> state.utility.pedalState.getGlideSetting().offSpeed[pedal.name]!!.value },
            { state, backup -> state.utility.pedalState.getGlideSetting().offSpeed[pedal.name]!!.value = backup }
        )
    }
}
