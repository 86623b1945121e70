/*
 * Toggles the vibe rotor on/off for one pedal-assigned keyboard part. execute defers the work
 * until subscription and checks pedal ability against the spec. resolveToggle then reads the
 * part's current value and negates it. It passes the instrument send, plus getter and setter
 * lambdas for that part's slot, to BackedUpValueControls.withBackup. Main, layer and left are
 * handled, and any other part completes with a logic error.
 */
package app.usecase2

import actions.ActionChain
import actions.BackedUpValueControls
import app.store.AppStore
import com.dalratix.sp_front.core.error.logic
import app.dialog.MidiControlSurface as InstrumentReadonly
import app.di.injector
import app.state.KeyboardPart
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import io.reactivex.Completable

/**
 * チェンジパートのビブロタリーオンオフ
 */
class ChangePedalPartOnOffVibeRotorOnOffUC(
    private val instrument: InstrumentReadonly = injector.instrumentReadonly(),
    private val store: AppStore = injector.appStore(),
    private val control: ActionChain = injector.actionChain(),
) : ExecuteControl {
    override fun execute(part: KeyboardPart): Completable {
        // Deferring makes the spec check and state read happen on each subscribe. Anything thrown
        // inside the supplier reaches the subscriber as an error instead of escaping execute.
        val completable = Completable.defer { applyToggleAndEnhance(part) }

        return enhanceCompletable(completable, "ChangePedalPartOnOffVibeRotorOnOffUC.toggle part $part")
    }

    private fun applyToggleAndEnhance(part: KeyboardPart): Completable {
        // Called only for its check; its result is not used, and it runs before any state is read.
        part.checkPedalAbility(store.state.spec, ControlChange2.VibeRotorOnOff)

        return resolveToggle(part)
    }

    /**
     * Builds the instrument send for one part and value; the two trailing false flags are passed
     * as they are.
     */
    fun setVibeRotorOnOff(part: KeyboardPart, on: Boolean): Completable {
        return instrument.setPartControlOnOff(on, part, ControlChange2.VibeRotorOnOff, false, false)
    }

    /**
     * パート別の on/off 解決
     */
    private fun resolveToggle(part: KeyboardPart): Completable {
        val state = store.state

        when (part) {
            KeyboardPart.KeyboardMain -> {
                // The new value is the negation of the stored one, e.g. main true gives next
                // false. setVibeRotorOnOff is called here, while building the arguments, not
                // inside withBackup.
                val next = !state.utility.pedalState.getVibeRotorOnOff().main.value

                return BackedUpValueControls.withBackup(
                    control = control,
                    process = setVibeRotorOnOff(KeyboardPart.KeyboardMain, next),
                    update = next,
                    getValue = { it.utility.pedalState.getVibeRotorOnOff().main.value },
                    updateValue = { s, v -> s.utility.pedalState.getVibeRotorOnOff().main.value = v },
                )
            }

            KeyboardPart.KeyboardLayer -> {
                val next = !state.utility.pedalState.getVibeRotorOnOff().layer.value

                return BackedUpValueControls.withBackup(
                    control = control,
                    process = setVibeRotorOnOff(KeyboardPart.KeyboardLayer, next),
                    update = next,
                    getValue = { it.utility.pedalState.getVibeRotorOnOff().layer.value },
                    updateValue = { s, v -> s.utility.pedalState.getVibeRotorOnOff().layer.value = v },
                )
            }

            KeyboardPart.KeyboardLeft -> {
                val next = !state.utility.pedalState.getVibeRotorOnOff().left.value

                return BackedUpValueControls.withBackup(
                    control = control,
                    process = setVibeRotorOnOff(KeyboardPart.KeyboardLeft, next),
                    update = next,
                    getValue = { it.utility.pedalState.getVibeRotorOnOff().left.value },
                    updateValue = { s, v -> s.utility.pedalState.getVibeRotorOnOff().left.value = v },
                )
            }

            else -> return Completable.error(logic("非対応パートです"))
        }
    }
}
