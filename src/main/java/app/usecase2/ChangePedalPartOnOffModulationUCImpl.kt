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
     * The ability check runs before applyModulationSwitch because building that chain calls
     * sendPartControlSwitch while its arguments are evaluated. Checking first keeps an unsupported
     * spec from reaching the instrument.
     */
    override fun apply(part: KeyboardPart): Completable {
        return Completable.defer {
            val spec = store.state.spec
            part.checkAbility(spec, ControlChange2.Modulation)
            applyModulationSwitch(part)
        }.enhanceCompletable("ChangePedalPartOnOffModulationUC.toggle part $part")
    }

    private fun setModulation(part: KeyboardPart, b: Boolean) = instrument.sendPartControlSwitch(b, part, ControlChange2.Modulation, force = false, apply = false)
    /**
     * Only KeyboardMain, KeyboardLayer and KeyboardLeft are handled. Any other part yields a logic
     * error.
     */
    private fun applyModulationSwitch(part: KeyboardPart): Completable {
        val state = store.state
        return when (part) {
            KeyboardPart.KeyboardMain -> {
                // The new value is the inverse of the stored flag, read once, so the switch sent
                // and the value passed to withBackup always match. For example, a stored true
                // sends false.
                val b = !state.utility.pedal.modulation.main.enabled
                control.withBackup(
                        setModulation(KeyboardPart.KeyboardMain, b),
                        b, { it.utility.pedal.modulation.main.enabled },
                        { s, v -> s.utility.pedal.modulation.main.enabled = v }
                )
            }
            KeyboardPart.KeyboardLayer -> {
                val b = !state.utility.pedal.modulation.layer.enabled
                control.withBackup(
                        setModulation(KeyboardPart.KeyboardLayer, b),
                        b, { it.utility.pedal.modulation.layer.enabled },
                        { s, v -> s.utility.pedal.modulation.layer.enabled = v }
                )
            }
            KeyboardPart.KeyboardLeft -> {
                val b = !state.utility.pedal.modulation.left.enabled
                control.withBackup(
                        setModulation(KeyboardPart.KeyboardLeft, b),
                        b, { it.utility.pedal.modulation.left.enabled },
                        { s, v -> s.utility.pedal.modulation.left.enabled = v }
                )
            }
            else -> Completable.error(LogicErrors.createLogicError("非対応パートです"))
        }

    }
}
