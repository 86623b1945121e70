/*
 * Toggles the soft-pedal on/off flag for one keyboard part. notifyChange checks the part's pedal
 * ability for ControlChange2.Soft. toggle then negates the flag stored under
 * utility.pedal().soft().partOnOff(), builds the instrument send and hands it with getter and
 * setter lambdas to withBackup. Only Main, Layer and Left are handled; other parts produce an
 * error Completable. Everything runs inside defer, so the store is read at subscription.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.state.AppState
import app.state.KeyboardPart
import app.store.AppStore
import com.dalratix.sp_front.core.error.logic
import io.reactivex.Completable

class ChangePedalPartSoftUC(
    private val instrument: MidiControlSurface = InjectorHolder.Injector().instrument(),
    private val store: AppStore = InjectorHolder.Injector().store(),
    private val control: ActionChain = InjectorHolder.Injector().control()
) : NotifyControl {


    override fun notifyChange(part: KeyboardPart): Completable {
        val c = Completable.defer {
            // A failure thrown by the ability check surfaces as the returned Completable's error,
            // because it runs inside defer before toggle.
            setSoftControlChange(part, store.getState())
            toggle(part)
        }
        return enhanceCompletable(c, "ChangePedalPartOnOffSoftUC.toggle  part $part")
    }


    /**
     * This only validates the part against the spec for the Soft control change; nothing is stored
     * or sent.
     */
    private fun setSoftControlChange(part: KeyboardPart, state: AppState) {
        val controlChange = ControlChange2.Soft
        part.checkPedalAbility(state.spec, controlChange)
    }

    /**
     * Builds the Soft control-change send with localControl and immediate false; on is the already
     * negated target value.
     */
    private fun setPartSoft(part: KeyboardPart, on: Boolean): Completable {
        return instrument.sendPartControlChange(
            on,
            part,
            ControlChange2.Soft,
            localControl = false,
            immediate = false
        )
    }

    private fun toggle(part: KeyboardPart): Completable {
        // The state is re-read here, so the negation uses the flag current at subscription.
        val state = store.getState()
        return when (part) {
            KeyboardPart.KeyboardMain -> {
                val currentToggleActive = state.utility.pedal().soft().partOnOff().main().isOn()
                // Example: a main soft flag that is on gives false, and both the pedal send and
                // withBackup receive false.
                val isToggleActive = !currentToggleActive
                val setterCompletable = setPartSoft(KeyboardPart.KeyboardMain, isToggleActive)
                control.withBackup(
                    setterCompletable,
                    isToggleActive,
                    { it.utility.pedal().soft().partOnOff().main().isOn() },
                    { c, v -> c.utility.pedal().soft().partOnOff().main().setOn(v) }
                )
            }
            KeyboardPart.KeyboardLayer -> {
                val currentToggleActive = state.utility.pedal().soft().partOnOff().layer().isOn()
                val isToggleActive = !currentToggleActive
                val setterCompletable = setPartSoft(KeyboardPart.KeyboardLayer, isToggleActive)
                control.withBackup(
                    setterCompletable,
                    isToggleActive,
                    { it.utility.pedal().soft().partOnOff().layer().isOn() },
                    { c, v -> c.utility.pedal().soft().partOnOff().layer().setOn(v) }
                )
            }
            KeyboardPart.KeyboardLeft -> {
                val currentToggleActive = state.utility.pedal().soft().partOnOff().left().isOn()
                val isToggleActive = !currentToggleActive
                val setterCompletable = setPartSoft(KeyboardPart.KeyboardLeft, isToggleActive)
                control.withBackup(
                    setterCompletable,
                    isToggleActive,
                    { it.utility.pedal().soft().partOnOff().left().isOn() },
                    { c, v -> c.utility.pedal().soft().partOnOff().left().setOn(v) }
                )
            }
            else -> {
                // Any part other than Main, Layer or Left ends here as a logic error.
                Completable.error(logic("非対応パートです"))
            }
        }
    }

}
