/*
 * Changes the reverb type by stepping in a direction, by index, or by value. Every path ends in
 * applyReverbType, which checks the spec, runs the instrument command through the action chain
 * with a getter and setter for voice.reverb.value, and then clears reverbPickerKeyValue in the
 * store.
 */
package usecase

import actions.ActionChain
import actions.withBackup
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.layout.Side
import app.rx.enhanceCompletable as enhance
import app.settings7.ReverbTypeAbility
import app.state.AppState
import app.state.Reverb
import app.store.AppStateStore
import app.store.updateRx
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeReverbType(
    private val instrument: MidiControlSurface = InjectorHolder.get().midiControlSurface(),
    private val store: AppStateStore = InjectorHolder.get().appStore(),
    private val control: ActionChain = InjectorHolder.get().actionChain(),
) : ChangeReverbTypeUseCase {
    private fun applyReverbType(value: Reverb): Completable {
        requireSpecAbility(store.state)
        // Both the MIDI and the SP flags are passed as false to setReverbType.
        return control
            .withBackup(
                instrument.setReverbType(value.id, isMidiOn = false, isSpOn = false),
                value,
                { it.voice.reverb.value },
                { appState, newValue -> appState.voice.reverb.value = newValue },
            )
            .andThen(store.updateRx { it.voice.reverbPickerKeyValue = null })
    }

    private fun stepReverbType(direction: Side): Completable {
        val state = store.state
        val next = when (direction) {
            // Side.Right takes nextValue; every other Side takes previousValue.
            Side.Right -> state.voice.reverb.nextValue
            else -> state.voice.reverb.previousValue
        }
        // Runs inside changeDirection's defer, so the neighbouring value comes from the state at
        // subscription.
        return changeValue(next)
    }

    override fun changeDirection(direction: Side): Completable {
        val orig = Completable.defer {
            stepReverbType(direction)
        }
        return orig.enhance("ChangeReverbTypeDirection $direction")
    }

    override fun changeIndex(index: Long): Completable {
        // Unlike the other entry points, this lookup runs when the method is called, not at
        // subscription, and the Long index is narrowed with toInt; only applying the value is
        // deferred.
        val value = store.state.voice.reverb.selectableValues[index.toInt()]
        return changeValue(value).enhance("ChangeReverbTypeUC changeIndex index $index")
    }

    fun changeValue(value: Reverb): Completable {
        val orig = Completable.defer {
            applyReverbType(value)
        }
        return orig.enhance("ChangeReverbTypeUC value $value")
    }

    private fun requireSpecAbility(state: AppState) {
        if (state.spec.reverbTypeAbility == ReverbTypeAbility.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
