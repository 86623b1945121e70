/*
 * Changes the keyboard transpose, either to a given value, one step up or down, or to the default;
 * the last three are read from the store's keyboard-transpose entry. Every public call defers to a
 * private step that first checks the spec's bend-range mode, and increment, decrement and default
 * all route through changeTranspose. A change runs in order: send the transpose to the instrument
 * through the action chain, push it to the demo and audio MIDI message providers, pause playback,
 * and finally rebuild the piano's selected key range in the store. A true skip drops the provider
 * update and the pause.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup
import app.audio3.PlayerControl
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.model2.LongValue
import app.rx.enhanceCompletable
import app.settings7.BendRangeMode
import app.settings7.ChannelToggle
import app.settings7.KeyCountMode
import app.settings7.RippleFlag
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import app.midi.DemoMessageProvider
import app.midi.TimestampedMIDIMessageProvider
import app.midi.setKeyboardTranspose
import io.reactivex.Completable

class ChangeTransposeKeyboardUCImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
    private val store: AppStore = InjectorHolder.injector.appStore,
    private val playAudioSS: PlayerControl = InjectorHolder.injector.playerControl,
    private val timestampedMIDIMessageProviderForDemoPlay: DemoMessageProvider = InjectorHolder.injector.demoMessageProvider,
    private val timestampedMIDIMessageProviderForAudioPlay: TimestampedMIDIMessageProvider = InjectorHolder.injector.timestampedMidiMessageProvider,
    private val control: ActionChain =InjectorHolder.injector.actionChain
) : VisibilityControl {
    override fun changeTranspose(value: Long, skip: Boolean): Completable {
        return Completable.defer {
            changeTransposeWithSkip(value, skip)
        }.enhanceCompletable("ChangeTransposeKeyboardUC.change $value, skip $skip")
    }

    override fun decrementTranspose(skip: Boolean): Completable {
        return Completable.defer {
            decrementTransposeWithSkip(skip)
        }.enhanceCompletable("ChangeTransposeKeyboardUC.decrement skip $skip")
    }

    override fun incrementTranspose(skip: Boolean): Completable {
        return Completable.defer {
            incrementTransposeWithSkip(skip)
        }.enhanceCompletable("ChangeTransposeKeyboardUC.increment skip $skip")
    }

    override fun setDefaultTranspose(): Completable {
        return Completable.defer {
            setDefaultTransposeKeyboard()
        }.enhanceCompletable("ChangeTransposeKeyboardUC.setDefaultTransposeKeyboard")
    }

    /**
     * Deferred so the spec flags and master transpose are read from the store only after the
     * earlier steps in the chain have finished.
     */
    private fun transposeAudio(value: Long): Completable {
        return Completable.defer { applyTransposeAudio(value) }
    }

    private fun changeTransposeWithSkip(value: Long, skip: Boolean): Completable {
        checkSpecAbility(store.state)
        // With skip = true this chain reduces to the instrument send followed by the key-range
        // update.
        return transposeMidi(value, skip)
            .andThen(setTransposeDeferred(value, skip))
            .andThen(if (skip) Completable.complete() else playAudioSS.pause())
            .andThen(transposeAudio(value))
    }

    private fun transposeMidi(value: Long, skip: Boolean): Completable {
        return Completable.defer { sendTransposeMidi(value, skip) }
    }

    private fun decrementTransposeWithSkip(skip: Boolean): Completable {
        val state = store.state
        checkSpecAbility(state)
        // The previous value is read when the outer deferred Completable subscribes, and
        // re-entering the public changeTranspose repeats the spec check and adds its own logging
        // wrapper.
        return changeTranspose(
            state.utility.keyboardTranspose.previousValue, skip
        )
    }

    private fun incrementTransposeWithSkip(skip: Boolean): Completable {
        val state = store.state
        checkSpecAbility(state)
        return changeTranspose(
            state.utility.keyboardTranspose.nextValue, skip
        )
    }

    private fun setDefaultTransposeKeyboard(): Completable {
        val state = store.state
        checkSpecAbility(state)
        // The default is always applied with skip = false, so the providers are updated and
        // playback is paused.
        return changeTranspose(
            state.utility.keyboardTranspose.defaultValue, false
        )
    }

    private fun checkSpecAbility(state: AppState) {
        if (state.spec.bendRangeMode == BendRangeMode.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun setTransposeDeferred(value: Long, skip: Boolean): Completable {
        return if (skip) {
            Completable.complete()
        } else {
            CompletableTasks.fromTask {
                timestampedMIDIMessageProviderForDemoPlay.setKeyboardTranspose(value)
                timestampedMIDIMessageProviderForAudioPlay.setKeyboardTranspose(value)
            }
        }
    }

    private fun sendTransposeMidi(value: Long, skip: Boolean): Completable {
        // skip is forwarded to the instrument while the last setTranspose argument is fixed at
        // true; the getter and setter give withBackup access to the store's keyboard-transpose
        // value.
        return control.withBackup(
            instrument.setTranspose(value, skip, true),
            value,
            { state -> state.utility.keyboardTranspose.value },
            { state, v -> state.utility.keyboardTranspose.setValue(v) }
        )
    }

    private fun applyTransposeAudio(value: Long): Completable {
        // The key range is only rebuilt when both the ripple flag and the channel toggle are other
        // than No; otherwise this step completes at once.
        return if (store.state.spec.rippleFlag != RippleFlag.No && store.state.spec.channelToggle != ChannelToggle.No) {
            dispatchUpdate(store) { state: AppState ->
                val audioTransposeOffset = state.utility.masterTranspose.value
                // Key range of the instrument, shifted by the transpose and its offset
                val minTranspose =
                    if (state.spec.keyCountMode == KeyCountMode.Key73) 28L else 21L
                val maxTranspose =
                    if (state.spec.keyCountMode == KeyCountMode.Key73) 100L else 108L
                // Example: Key73, value 2 and master transpose -1 give the range 29..101 with
                // default 61; any other key-count mode with the same inputs gives 22..109.
                val audioTranspose =
                    minTranspose + value + audioTransposeOffset
                val audioMaxTranspose = maxTranspose + value + audioTransposeOffset
                val audioDefaultTranspose = 60L + value + audioTransposeOffset
                // The same default is passed twice to LongValue.create, and the new value replaces
                // the whole selected-key setting.
                state.piano.eachKeySetting.selectedKey = (
                    LongValue.create(
                        LongRange(audioTranspose, audioMaxTranspose), audioDefaultTranspose, audioDefaultTranspose
                    )
                )
            }
        } else {
            Completable.complete()
        }
    }
}
