/*
 * Sets the up or down direction of a pedal whose assignment is glide or pitch bend.
 * changePedalUpDown picks a branch by assignment and first checks that a spec flag in the store
 * allows that feature. It then maps the Boolean to a direction and passes three things to the
 * action chain's withBackup: the instrument's send Completable, that direction, and a getter and
 * setter for the pedal's entry in the store's pedal state.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.Direction
import app.settings7.Direction2
import app.settings7.StereoFlag
import app.settings7.SyncFlag
import app.state.AppState
import app.state.TextAlignment
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

class ChangePedalUpDownUCImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
    private val store: AppStore = InjectorHolder.injector.appStore,
    private val control: ActionChain =InjectorHolder.injector.actionChain
) : TransitionControl {
    override fun changePedalUpDown(
        value: Boolean,
        assign: ControlChange2,
        pedal: TextAlignment
    ): Completable {
        // The store is read and the spec checks run only on subscription, so a NoSpecAbility
        // thrown by a check reaches the subscriber as an error rather than escaping this call.
        return Completable.defer {
            val state = store.state
            // Any assignment other than Glide or PitchBend completes with a logic error without
            // touching the instrument.
            when (assign) {
                ControlChange2.Glide -> {
                    checkGlideSpec(state)
                    glideUpDown(value, assign, pedal)
                }
                ControlChange2.PitchBend -> {
                    checkPitchBendSpec(state)
                    pitchBendUpDown(value, assign, pedal)
                }
                else -> Completable.error(LogicErrors.createLogicError("非対応のPedalAssignValueです"))
            }
        }.enhanceCompletable("ChangePedalUpDownUCImpl value $value, assign $assign, pedal $pedal")
    }

    /**
     * Throws rather than returning an error Completable, relying on the surrounding defer to turn
     * the exception into the stream's error.
     */
    private fun checkGlideSpec(state: AppState) {
        if (state.spec.stereoFlag == StereoFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun checkPitchBendSpec(state: AppState) {
        if (state.spec.syncFlag == SyncFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun glideUpDown(
        value: Boolean,
        assign: ControlChange2,
        pedal: TextAlignment
    ): Completable {
        val direction = if (value) {
            Direction.Up
        } else {
            Direction.Down
        }
        return control.withBackup(
            instrument.sendGlideDirection(
                direction,
                pedal,
                success = false,
                updateStoreWithDone = false
            ),
            direction,
            {
                // The glide map is keyed by the pedal's name, while the pitch-bend map below is
                // keyed by the pedal itself; a pedal with no entry makes the !! throw.
                state ->
                state.utility.pedalState.getGlideSetting().upDown[pedal.name]!!.value
            },
            { state, it -> state.utility.pedalState.getGlideSetting().upDown[pedal.name]!!.value = it },
        )
    }

    /**
     * Pitch Bend
     */
    private fun pitchBendUpDown(
        value: Boolean,
        assign: ControlChange2,
        pedal: TextAlignment
    ): Completable {
        val direction = if (value) {
            Direction2.Up
        } else {
            Direction2.Down
        }
        return control.withBackup(
            instrument.sendPitchBendDirection(
                direction,
                pedal,
                success = false,
                updateStoreWithDone = false
            ),
            direction,
            {
                state ->
                state.utility.pedalState.getPitchBendSetting().getUpDown()[pedal]!!.value
            },
            { state, it -> state.utility.pedalState.getPitchBendSetting().getUpDown()[pedal]!!.value = it }
        )
    }
}
