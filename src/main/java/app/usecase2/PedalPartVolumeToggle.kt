package app.usecase2

import actions.ActionChain
import actions.withBackup
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.state.KeyboardPart
import app.store.AppStore
import com.dalratix.sp_front.core.error.createLogicError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class PedalPartVolumeToggle(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.store(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : DispatchControl {
    private fun deferVolumeToggle(part: KeyboardPart): CompletableSource {
        // The ability check uses the same ControlChange2.Volume that applyPartVolume sends, so an
        // unsupported part fails before anything reaches the instrument.
        part.checkAbility(store.currentState().spec, ControlChange2.Volume)
        return toggleByPart(part)
    }

    override fun dispatch(part: KeyboardPart): Completable {
        // Deferred, like the toggle in ToggleAuxNoiseGate, so the check and the state read happen
        // when the block runs.
        val completable = Completable.defer { deferVolumeToggle(part) }
        return enhanceCompletable(completable, "ChangePedalPartOnOffVolumeUC.toggle part $part")
    }

    /**
     * Always uses ControlChange2.Volume. Only the part and the on/off value vary between branches.
     */
    private fun applyPartVolume(part: KeyboardPart, isOn: Boolean): Completable {
        return instrument.setPedalPartOnOff(isOn, part, ControlChange2.Volume, false, false)
    }

    /**
     * Each branch reads one part's flag, negates it, and hands withBackup a getter and setter for
     * that same node. A branch whose read, getter and setter point at different nodes would
     * compare or restore the wrong flag. Example: if keyboard main is on, false is sent and stored
     * for main only.
     */
    private fun toggleByPart(part: KeyboardPart): Completable {
        // Read once, so every branch works from the same snapshot taken when the deferred block
        // runs.
        val appState = store.currentState()
        return when (part) {
            KeyboardPart.KeyboardMain -> {
                val nextOnOffValue = !appState.utility.pedal().partOnOffVolume().keyboard().main().isOn()
                control.withBackup(
                    applyPartVolume(part, nextOnOffValue),
                    nextOnOffValue, {
                        it.utility.pedal().partOnOffVolume().keyboard().main().isOn()
                    }, { state, isOn ->
                        state.utility.pedal().partOnOffVolume().keyboard().main().setOn(isOn)
                    }
                )
            }
            KeyboardPart.KeyboardLeft -> {
                val nextOnOffValue = !appState.utility.pedal().partOnOffVolume().keyboard().left().isOn()
                control.withBackup(
                    applyPartVolume(part, nextOnOffValue),
                    nextOnOffValue, {
                        it.utility.pedal().partOnOffVolume().keyboard().left().isOn()
                    }, { state, isOn ->
                        state.utility.pedal().partOnOffVolume().keyboard().left().setOn(isOn)
                    }
                )
            }
            KeyboardPart.KeyboardLayer -> {
                val nextOnOffValue = !appState.utility.pedal().partOnOffVolume().keyboard().layer().isOn()
                control.withBackup(
                    applyPartVolume(part, nextOnOffValue),
                    nextOnOffValue, {
                        it.utility.pedal().partOnOffVolume().keyboard().layer().isOn()
                    }, { state, isOn ->
                        state.utility.pedal().partOnOffVolume().keyboard().layer().setOn(isOn)
                    }
                )
            }
            KeyboardPart.StyleOverall -> {
                val nextOnOffValue = !appState.utility.pedal().partOnOffVolume().style().isOn()
                control.withBackup(
                    applyPartVolume(part, nextOnOffValue),
                    nextOnOffValue, {
                        it.utility.pedal().partOnOffVolume().style().isOn()
                    }, { state, isOn ->
                        state.utility.pedal().partOnOffVolume().style().setOn(isOn)
                    }
                )
            }
            KeyboardPart.SongOverall -> {
                val nextOnOffValue = !appState.utility.pedal().partOnOffVolume().song().isOn()
                control.withBackup(
                    applyPartVolume(part, nextOnOffValue),
                    nextOnOffValue, {
                        it.utility.pedal().partOnOffVolume().song().isOn()
                    }, { state, isOn ->
                        state.utility.pedal().partOnOffVolume().song().setOn(isOn)
                    }
                )
            }
            KeyboardPart.Mic -> {
                val nextOnOffValue = !appState.utility.pedal().partOnOffVolume().mic().isOn()
                control.withBackup(
                    applyPartVolume(part, nextOnOffValue),
                    nextOnOffValue, {
                        it.utility.pedal().partOnOffVolume().mic().isOn()
                    }, { state, isOn ->
                        state.utility.pedal().partOnOffVolume().mic().setOn(isOn)
                    }
                )
            }
            else -> {
                // Any other part gives an error completable instead of throwing, so it reaches the
                // caller the same way as an instrument failure.
                Completable.error(createLogicError("非対応パートです"))
            }
        }
    }
}
