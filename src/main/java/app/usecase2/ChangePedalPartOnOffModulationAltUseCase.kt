/*
 * Toggles the ModulationAlt pedal function for one keyboard part. configure and toggle both lead
 * to toggle2 after a spec check run inside defer. toggle2 reads the part's on/off value from the
 * store and inverts it. It then hands withValueRollback the instrument command plus a
 * getter/setter for the matching pedalState slot. Only Main, Layer and Left are handled; any other
 * part yields an error Completable.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup as withValueRollback
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ControlChange2 as PedalFunction
import app.state.KeyboardPart
import app.store.AppStore
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

class ChangePedalPartOnOffModulationAltUseCase(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : ChangePedalPartOnOffModulationAltUC, ConfigControlB5 {
    // PedalActionBinder's form of toggle
    override fun configure(keyboardPart: KeyboardPart): Completable = toggle(keyboardPart)


    /**
     * Running the check inside defer turns its throw into an error of the returned Completable;
     * the enhanceCompletable label includes the part.
     */
    override fun toggle(part: KeyboardPart): Completable =
        Completable.defer {
            // Fails when this part cannot use ModulationAlt on the current spec.
            part.checkPedalFunctionSupport(store.currentState().spec, PedalFunction.ModulationAlt)
            // toggle2 reads the store again itself instead of reusing the state read for the spec
            // check.
            toggle2(part)
        }.enhanceCompletable("ChangePedalPartOnOffModulationAltUC.toggle part $part")

    /**
     * ModulationAlt is fixed here, so each branch of toggle2 differs only in the part and the
     * pedalState slot it names.
     */
    fun setModulationAlt(part: KeyboardPart, on: Boolean): Completable =
        instrument.setPedalPartOnOff(on, part, PedalFunction.ModulationAlt, false, false)

    /**
     * Calling toggle2 directly skips the spec check that toggle performs.
     */
    fun toggle2(part: KeyboardPart): Completable {
        val state = store.currentState()
        // A part outside the three branches returns Completable.error with a logic error instead
        // of throwing. Called from toggle, both that and a failed spec check end as errors.
        return when (part) {
            KeyboardPart.KeyboardMain -> {
                // Example: if the main part is on, intNext is false, and false is both sent to the
                // instrument and passed as the value for the main slot.
                val intNext = !state.settings().pedal().modulationAlt().main().isOn()
                withValueRollback(
                    control,
                    setModulationAlt(KeyboardPart.KeyboardMain, intNext),
                    intNext,
                    { it.utility.pedalState.getModulationAlt().main.value },
                    { it, s -> it.utility.pedalState.getModulationAlt().main.value = s }
                )
            }

            KeyboardPart.KeyboardLayer -> {
                val intNext = !state.settings().pedal().modulationAlt().layer().isOn()
                withValueRollback(
                    control,
                    setModulationAlt(KeyboardPart.KeyboardLayer, intNext),
                    intNext,
                    { it.utility.pedalState.getModulationAlt().layer.value },
                    { it, s -> it.utility.pedalState.getModulationAlt().layer.value = s }
                )
            }

            KeyboardPart.KeyboardLeft -> {
                val intNext = !state.settings().pedal().modulationAlt().left().isOn()
                withValueRollback(
                    control,
                    setModulationAlt(KeyboardPart.KeyboardLeft, intNext),
                    intNext,
                    { it.utility.pedalState.getModulationAlt().left.value },
                    { it, s -> it.utility.pedalState.getModulationAlt().left.value = s }
                )
            }

            else -> Completable.error(LogicErrors.createLogicError("非対応パートです"))
        }
    }

}
