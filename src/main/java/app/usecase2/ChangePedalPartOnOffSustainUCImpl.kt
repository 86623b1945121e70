/*
 * Toggles the sustain pedal setting for one keyboard part. submit defers toggleSustain, which runs
 * the part's sustain support check against the spec, then flips the stored main, layer or left
 * value and sends it through ActionChain.withBackup, imported here as chain. Because of the
 * deferral, the current value is read on each subscription, so every subscription toggles from the
 * state at that moment.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup as chain
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.state.KeyboardPart
import app.store.AppStore
import com.dalratix.sp_front.core.error.logic
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangePedalPartOnOffSustainUCImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
): ChangePedalPartOnOffSustainUC, SubmitControlC6 {
    override fun submit(item: KeyboardPart): Completable {
        return Completable.defer { toggleSustain(item) }.enhanceCompletable(
            "ChangePedalPartOnOffSustainUC.toggle part $item"
        )
    }

    private fun toggleSustain(part: KeyboardPart): CompletableSource {
        part.requireSustainSupport(store.state.spec, ControlChange2.Sustain)
        return updatePartSustain(part)
    }
    /**
     * When called directly, this reads the state and computes the new value at call time, not on
     * subscription; setSustain is also invoked while the chain is being built.
     */
    fun updatePartSustain(part: KeyboardPart): Completable {
        val state = store.state
        return when (part) {
            KeyboardPart.KeyboardMain -> {
                // The target is the negation of the stored value, so a stored true is sent and
                // recorded as false.
                val value = !state.utility.pedalState.getSustainSetting().main.value
                control.chain(
                    setSustain(KeyboardPart.KeyboardMain, value),
                    value,
                    { it.utility.pedalState.getSustainSetting().main.value },
                    { state, value -> state.utility.pedalState.getSustainSetting().main.value = value }
                )
            }
            KeyboardPart.KeyboardLayer -> {
                val value = !state.utility.pedalState.getSustainSetting().layer.value
                control.chain(
                    setSustain(KeyboardPart.KeyboardLayer, value),
                    value,
                    { it.utility.pedalState.getSustainSetting().layer.value },
                    { state, value -> state.utility.pedalState.getSustainSetting().layer.value = value }
                )
            }
            KeyboardPart.KeyboardLeft -> {
                val value = !state.utility.pedalState.getSustainSetting().left.value
                control.chain(
                    setSustain(KeyboardPart.KeyboardLeft, value),
                    value,
                    { it.utility.pedalState.getSustainSetting().left.value },
                    { state, value -> state.utility.pedalState.getSustainSetting().left.value = value }
                )
            }
            else -> {
                // Parts other than main, layer and left yield an error Completable built by logic,
                // rather than throwing.
                Completable.error(logic("非対応パートです"))
            }
        }
    }
    fun setSustain(part: KeyboardPart, value: Boolean): Completable {
        // Only the part and the value vary; the control change is always ControlChange2.Sustain
        // and both flags are false.
        return instrument.sendSustain(
            value,
            part,
            ControlChange2.Sustain,
            false,
            false
        )
    }
}
