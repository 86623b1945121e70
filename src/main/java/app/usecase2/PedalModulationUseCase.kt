/*
 * Toggles the ModulationMinusAlt pedal switch for one keyboard part. toggle checks that the part
 * supports this control under the current spec, reads the part's current value from the app state,
 * and inverts it. It then hands the instrument command, the new value and a reader and writer for
 * the same state field to control.withBackup. Each reader and writer pair is bound to the main,
 * layer or left field of getModulationMinusAlt().
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup
import com.dalratix.sp_front.core.error.logic
import app.di.injector as dagger
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.state.AppState
import app.state.KeyboardPart
import app.store.AppStore
import io.reactivex.Completable

class PedalModulationUseCase(
    private val instrument: MidiControlSurface = dagger.getMidiControlSurface(),
    private val store: AppStore = dagger.getAppStore(),
    private val control: ActionChain = dagger.getActionChain(),
) : LoadControl {

    /**
     * The three reader and writer pairs give withBackup access to one part's field; they are
     * passed in pairs that match the part.
     */
    private object ReadModulationMinusAlt : (AppState) -> Boolean {
        override fun invoke(fs: AppState) = fs.utility.pedalState.getModulationMinusAlt().main.value
    }

    private object WriteModulationMinusAlt : (AppState, Boolean) -> Unit {
        override fun invoke(fs: AppState, data: Boolean) {
            fs.utility.pedalState.getModulationMinusAlt().main.value = data
        }
    }

    private object ReadModulationLayer : (AppState) -> Boolean {
        override fun invoke(fs: AppState) = fs.utility.pedalState.getModulationMinusAlt().layer.value
    }

    private object WriteModulationLayer : (AppState, Boolean) -> Unit {
        override fun invoke(fs: AppState, data: Boolean) {
            fs.utility.pedalState.getModulationMinusAlt().layer.value = data
        }
    }

    private object ReadModulationLeft : (AppState) -> Boolean {
        override fun invoke(fs: AppState) = fs.utility.pedalState.getModulationMinusAlt().left.value
    }

    private object WriteModulationLeft : (AppState, Boolean) -> Unit {
        override fun invoke(fs: AppState, data: Boolean) {
            fs.utility.pedalState.getModulationMinusAlt().left.value = data
        }
    }


    override fun load(part: KeyboardPart): Completable = toggle(part)

    fun toggle(part: KeyboardPart): Completable =
        Completable.defer {
            // Inside defer, an exception thrown by checkPedalAbility becomes the Completable's
            // error instead of being thrown to the caller, and the check runs on each
            // subscription.
            part.checkPedalAbility(store.state().spec, ControlChange2.ModulationMinusAlt)
            buildModulationToggle(part)
        }.enhanceCompletable("ChangePedalPartOnOffModulationMinusAltUC.toggle part $part")

    /**
     * The value and part are passed to setPartSwitch with the two false flags unchanged.
     */
    fun setModulation(part: KeyboardPart, value: Boolean) =
        instrument.setPartSwitch(
            value,
            part,
            ControlChange2.ModulationMinusAlt,
            false,
            false
        )

    // Flips the part's current setting; other parts are rejected with a logic error.
    fun buildModulationToggle(part: KeyboardPart): Completable {
        // A single snapshot of the state is read here. For example, if main is currently false,
        // toValue is true, so the switch is set on and true is passed to withBackup.
        val state = store.state()
        return when (part) {
            KeyboardPart.KeyboardMain -> {
                val toValue =
                    !state.utility.pedalState.getModulationMinusAlt().main.value
                control.withBackup(
                    setModulation(KeyboardPart.KeyboardMain, toValue),
                    toValue,
                    ReadModulationMinusAlt,
                    WriteModulationMinusAlt
                )
            }

            KeyboardPart.KeyboardLayer -> {
                val toValue =
                    !state.utility.pedalState.getModulationMinusAlt().layer.value
                control.withBackup(
                    setModulation(KeyboardPart.KeyboardLayer, toValue),
                    toValue,
                    ReadModulationLayer,
                    WriteModulationLayer
                )
            }

            KeyboardPart.KeyboardLeft -> {
                val toValue =
                    !state.utility.pedalState.getModulationMinusAlt().left.value
                control.withBackup(
                    setModulation(KeyboardPart.KeyboardLeft, toValue),
                    toValue,
                    ReadModulationLeft,
                    WriteModulationLeft
                )
            }

            else -> {
                // Any other part yields an error Completable; nothing is thrown.
                Completable.error(logic("非対応パートです"))
            }
        }
    }
}
