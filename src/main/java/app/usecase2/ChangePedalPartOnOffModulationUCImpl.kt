/*
 * Toggles the modulation pedal switch for one keyboard part. apply checks the part's pedal ability
 * against the spec. applyModulationSwitch then inverts the stored flag for the main, layer or left
 * part, sends the result, and gives withBackup a getter and setter for that flag.
 */
package app.usecase2

import app.dialog.MidiControlSurface
import app.store.AppStore
import actions.ActionChain
import actions.withBackup
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.state.KeyboardPart
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

class ChangePedalPartOnOffModulationUCImpl(
        private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
        private val store: AppStore = InjectorHolder.injector.appStore(),
        private val control: ActionChain = InjectorHolder.injector.actionChain()

) : ApplyControl {

    /**
     * Deferred so that the spec and pedal state are read on subscribe. Anything that
     * checkPedalAbility throws arrives as an error of the returned Completable.
     */
    override fun apply(part: KeyboardPart): Completable {
        return Completable.defer {
            val spec = store.state.spec
            part.checkPedalAbility(spec, ControlChange2.Modulation)
            applyModulationSwitch(part)
        }.enhanceCompletable("ChangePedalPartOnOffModulationUC.toggle part $part")
    }

    /**
     * Sends one part's modulation switch with force and apply both false.
     */
    private fun setModulation(part: KeyboardPart, b: Boolean) = instrument.sendPartControlSwitch(b, part, ControlChange2.Modulation, force = false, apply = false)
    /**
     * The value sent is the inverse of the stored one. For example, if the main modulation flag is
     * true, b is false, false is sent, and withBackup gets lambdas that read and write main.value.
     * Any part other than KeyboardMain, KeyboardLayer or KeyboardLeft yields a logic error without
     * sending anything.
     */
    private fun applyModulationSwitch(part: KeyboardPart): Completable {
        val state = store.state
        return when (part) {
            KeyboardPart.KeyboardMain -> {
                val b = !state.utility.pedalState.getModulation().main.value
                control.withBackup(
                        setModulation(KeyboardPart.KeyboardMain, b),
                        b, { it.utility.pedalState.getModulation().main.value },
                        { s, v -> s.utility.pedalState.getModulation().main.value = v }
                )
            }
            KeyboardPart.KeyboardLayer -> {
                val b = !state.utility.pedalState.getModulation().layer.value
                control.withBackup(
                        setModulation(KeyboardPart.KeyboardLayer, b),
                        b, { it.utility.pedalState.getModulation().layer.value },
                        { s, v -> s.utility.pedalState.getModulation().layer.value = v }
                )
            }
            KeyboardPart.KeyboardLeft -> {
                val b = !state.utility.pedalState.getModulation().left.value
                control.withBackup(
                        setModulation(KeyboardPart.KeyboardLeft, b),
                        b, { it.utility.pedalState.getModulation().left.value },
                        { s, v -> s.utility.pedalState.getModulation().left.value = v }
                )
            }
            else -> Completable.error(LogicErrors.createLogicError("非対応パートです"))
        }

    }
}
