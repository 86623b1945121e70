/*
 * Toggles the sostenuto pedal for one keyboard part. consume checks that the part may use the
 * pedal under the current spec, then enhanceForPart reads that part's stored flag from the store
 * state, inverts it and passes the send, the new value, and a getter and setter for the same flag
 * to BackedUpValueControls.withBackup. setSostenuto is the only place that issues the control
 * change to the instrument. The three supported parts differ only in whether they read and write
 * main, layer or left.
 */
package app.usecase2

import actions.ActionChain
import actions.BackedUpValueControls
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2 as ControlChange
import app.state.KeyboardPart
import app.store.AppStore
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

/**
 * Each dependency defaults to the shared injector, so callers can construct the use case with no
 * arguments or pass their own instances.
 */
class PedalSostenutoToggleUC(
    val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    val store: AppStore = InjectorHolder.injector.appStore(),
    val control: ActionChain = InjectorHolder.injector.actionChain()
): ConsumeControl {
    override fun consume(value: KeyboardPart): Completable =
        Completable.defer{
            // The check runs before enhanceForPart, so a part that fails it never builds a send.
            value.checkPedalAbility(store.state.spec, ControlChange.Sostenuto)
            this.enhanceForPart(value)
        }.enhanceCompletable("ChangePedalPartOnOffSostenutoUC.toggle part $value")

    fun setSostenuto(value: KeyboardPart, toggle: Boolean): Completable =
        instrument.setControlValue(toggle, value, ControlChange.Sostenuto, false, false)

    // Flips the part's current sostenuto state and sends it, restoring the stored value on failure.
    fun enhanceForPart(part: KeyboardPart): Completable =
        store.state.let {
            // For example, if main is stored as true, bool becomes false, and the instrument is
            // told to turn sostenuto off for KeyboardMain.
            when(part){
                KeyboardPart.KeyboardMain ->
                    (!it.utility.pedalState.getSostenuto().main.value).let { bool ->
                        BackedUpValueControls.withBackup(
                            control,
                            setSostenuto(KeyboardPart.KeyboardMain, bool),
                            bool,
                            { state -> state.utility.pedalState.getSostenuto().main.value },
                            { state, enabled -> state.utility.pedalState.getSostenuto().main.value = enabled }
                        )
                    }

                // The layer branch mirrors main but reads and writes only the layer flag.
                KeyboardPart.KeyboardLayer ->
                    (!it.utility.pedalState.getSostenuto().layer.value).let { bool ->
                        BackedUpValueControls.withBackup(
                            control,
                            setSostenuto(KeyboardPart.KeyboardLayer, bool),
                            bool,
                            { state -> state.utility.pedalState.getSostenuto().layer.value },
                            { state, enabled -> state.utility.pedalState.getSostenuto().layer.value = enabled }
                        )
                    }
                KeyboardPart.KeyboardLeft ->
                    (!it.utility.pedalState.getSostenuto().left.value).let { bool ->
                        BackedUpValueControls.withBackup(
                            control,
                            setSostenuto(KeyboardPart.KeyboardLeft, bool),
                            bool,
                            { state -> state.utility.pedalState.getSostenuto().left.value },
                            { state, enabled -> state.utility.pedalState.getSostenuto().left.value = enabled }
                        )
                    }
                else -> Completable.error(
	                LogicErrors.createLogicError("非対応パートです")
                )
            }
        }
}
