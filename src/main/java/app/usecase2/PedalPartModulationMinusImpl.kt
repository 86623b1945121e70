/*
 * Toggles modulation minus for one keyboard part. It reads the part's current flag from the pedal
 * state, negates it, and sends the new value to the instrument through the action chain's
 * withBackup. withBackup also gets the new value and a reader and writer for that part's flag.
 * Only the main, layer and left parts are handled. Any other part yields an error Completable and
 * sends nothing to the instrument.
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
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable
import io.reactivex.CompletableSource

class PedalPartModulationMinusImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : HandleControl {

    // region Public API

    override fun handle(item: KeyboardPart): Completable =
        Completable.defer { applyModulationMinus(item) }.enhanceCompletable("ChangePedalPartOnOffModulationMinusUC.toggle part $item")

    // endregion

    // region Private: core logic

    private fun setModulationMinus(part: KeyboardPart, enabled: Boolean): Completable {
        // Every part goes through this one call, with ModulationMinus as the control change and
        // the on/off value given by the caller.
        return instrument.setPartModulation(enabled, part, ControlChange2.ModulationMinus, false, false)
    }

    private fun applyModulationMinus(part: KeyboardPart): CompletableSource {
        // Runs inside handle's defer, so anything this check throws reaches subscribers as an
        // error. The state is read only after the check passes.
        part.checkPedalAbility(this.store.state.spec, ControlChange2.ModulationMinus)
        val state = this.store.state
        // Each branch sends the inverse of the stored flag, so a stored true for main sends false.
        // The part, the reader and the writer in one branch must all name the same field, or
        // withBackup would read or write a different part than the one sent.
        val first = when (part) {
            KeyboardPart.KeyboardMain ->
                (!state.utility.pedalState.getModulation().main.value)
                    .run {
                        // Inside run, this is the negated Boolean, so the labeled this is needed
                        // to reach the class's control.
                        this@PedalPartModulationMinusImpl.control.withBackup(setModulationMinus(KeyboardPart.KeyboardMain, this), this, ReadKeyboardMainEnabled, WriteKeyboardMainEnabled)
                    }

            KeyboardPart.KeyboardLayer ->
                (!state.utility.pedalState.getModulation().layer.value)
                    .run {
                        this@PedalPartModulationMinusImpl.control.withBackup(setModulationMinus(KeyboardPart.KeyboardLayer, this), this, ReadKeyboardLayerEnabled, WriteKeyboardLayerEnabled)
                    }

            KeyboardPart.KeyboardLeft ->
                (!state.utility.pedalState.getModulation().left.value)
                    .run {
                        this@PedalPartModulationMinusImpl.control.withBackup(setModulationMinus(KeyboardPart.KeyboardLeft, this), this, ReadKeyboardLeftEnabled, WriteKeyboardLeftEnabled)
                    }

            else -> Completable.error(LogicErrors.createLogicError("非対応パートです"))
        }
        return first
    }

    /**
     * The reader and writer pairs below each address one part's modulation flag in app state. Each
     * pair is used only by the branch for that part.
     */
    private object ReadKeyboardMainEnabled : (AppState) -> Boolean {
        override fun invoke(p1: AppState): Boolean = p1.utility.pedalState.getModulation().main.value
    }

    private object WriteKeyboardMainEnabled : (AppState, Boolean) -> Unit {
        override fun invoke(p1: AppState, p2: Boolean) {
            p1.utility.pedalState.getModulation().main.value = p2
        }
    }

    private object ReadKeyboardLayerEnabled : (AppState) -> Boolean {
        override fun invoke(p1: AppState): Boolean = p1.utility.pedalState.getModulation().layer.value
    }

    private object WriteKeyboardLayerEnabled : (AppState, Boolean) -> Unit {
        override fun invoke(p1: AppState, p2: Boolean) {
            p1.utility.pedalState.getModulation().layer.value = p2
        }
    }

    private object ReadKeyboardLeftEnabled : (AppState) -> Boolean {
        override fun invoke(p1: AppState): Boolean = p1.utility.pedalState.getModulation().left.value
    }

    private object WriteKeyboardLeftEnabled : (AppState, Boolean) -> Unit {
        override fun invoke(p1: AppState, p2: Boolean) {
            p1.utility.pedalState.getModulation().left.value = p2
        }
    }

    // endregion

}
