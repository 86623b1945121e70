/*
 * Applies transpose changes to the app state and to the MIDI message providers. At construction,
 * it subscribes to the instrument's transpose events and handles them strictly one after another.
 * For each event it runs the change for that event's scope, then score analysis, and passes the
 * chain through applyBravaLor. Keyboard and master changes also shift the selected key setting by
 * the change, pause playback, and only then push the new value to the providers.
 */
package app.usecase2

import app.audio3.PlayerControl
import app.holder.runAfter
import app.midi.parameter.from
import app.di.injector
import app.dialog.MidiControlSurface
import app.midi2.ToggleFactory
import app.model2.LongValue
import app.rx.enhanceCompletable as enhance
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.ChannelToggle
import app.settings7.RippleFlag
import app.state.TransposeScope
import app.state.TransposePartAndLong as TransposeSetting
import app.store.AppStore
import app.store.dispatchUpdate
import kotlin.math.max
import kotlin.math.min
import app.midi.DemoMessageProvider
import app.midi.TimestampedMIDIMessageProvider
import app.midi.setKeyboardTranspose
import app.midi.setMasterTranspose
import io.reactivex.rxkotlin.addTo

class TransposeChangeUC(
    instrument            : MidiControlSurface   = injector.midiControlSurface(),
    store                 : AppStore             = injector.appStore(),
    private val playAudioSS : PlayerControl       = injector.playerControl(),
    analyzeSMFForScoreSS  : ToggleFactory = injector.toggleFactory(),
    private val timestampedMIDIMessageProviderForDemoPlay  : DemoMessageProvider = injector.demoMessageProvider(),
    private val timestampedMIDIMessageProviderForAudioPlay : TimestampedMIDIMessageProvider = injector.timestampedMidiProvider(),
    bravaLor       : BravaLor = injector.bravaLor()
) : TransposeChangeApi {
    /**
     * Holds the subscription made in init.
     */
    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    init {
        // Each transpose event runs the matching change, then the score analysis, queued on
        // bravaLor.
        val subscription = instrument.observeTranspose().map { TransposeSetting(TransposeScope.from(it.first), it.second) }.concatMap { value: TransposeSetting ->
            val c = change(value, store)
                .andThen(analyzeSMFForScoreSS.analyze())
                .enhance("OnKeyboardTransposeUC $value")
            // concatMap subscribes to the next event's chain only after the previous one
            // completes, so transpose updates never interleave and keep their arrival order.
            c.applyBravaLor(bravaLor).toObservable<Unit>()
        }.subscribe()
        subscription.addTo(subscriptions)
    }
    private fun change(setting: TransposeSetting, store: AppStore): io.reactivex.Completable {
        // The Song scope goes to seekSong, which only writes song.midiTranspose and neither pauses
        // playback nor touches the providers.
        return when (setting.transposePart) {
            TransposeScope.Song -> seekSong(setting.value, store)
            TransposeScope.Master -> {
                changeMasterTranspose(setting.value, store)
            }
            TransposeScope.Keyboard -> changeKeyboardTranspose(setting.value, store)
        }
    }

    /**
     * newTranspose is clamped to the range, e.g. range -12..12 with transpose 15 stores 12, and
     * the selected key and both providers get the clamped transpose.
     */
    fun changeKeyboardTranspose(transpose: Long, store: AppStore): io.reactivex.Completable {
        // Written inside the update so that runAfter, which runs later, sends the clamped value to
        // the providers instead of the raw argument.
        var clampedTranspose = transpose
        return store.dispatchUpdate { state ->
            val newTranspose =
                max(min(transpose, state.utility.keyboardTranspose.range.endInclusive), state.utility.keyboardTranspose.range.start)
            clampedTranspose = newTranspose
            // This must run before setValue below, because shiftRange uses the old transpose as
            // its offset; for example, old 2 and new 5 shift the key by +3.
            state.piano.eachKeySetting.selectedKey = (
                shiftRange(
                    newTranspose,
                    state.utility.keyboardTranspose.value,
                    state.piano.eachKeySetting.selectedKey
                )
            )
            state.utility.keyboardTranspose.setValue(newTranspose)
        }.andThen(playAudioSS.pause()).runAfter {
            timestampedMIDIMessageProviderForDemoPlay.setKeyboardTranspose(clampedTranspose)
            timestampedMIDIMessageProviderForAudioPlay.setKeyboardTranspose(clampedTranspose)
        }
    }

    fun changeMasterTranspose(transpose: Long, store: AppStore): io.reactivex.Completable {
        return store.dispatchUpdate { state ->
            if (state.spec.rippleFlag != RippleFlag.No && state.spec.channelToggle != ChannelToggle.No) {
                state.piano.eachKeySetting.selectedKey = (
                    shiftRange(
                        transpose,
                        state.utility.masterTranspose.value,
                        state.piano.eachKeySetting.selectedKey
                    )
                )
            }
            state.utility.masterTranspose.setValue(transpose)
        }.andThen(playAudioSS.pause()).runAfter {
            // Only the audio-play provider receives the master transpose; the demo provider is not
            // updated here.
            timestampedMIDIMessageProviderForAudioPlay.setMasterTranspose(transpose)
        }
    }

    fun seekSong(position: Long, store: AppStore):  io.reactivex.Completable {
        return store.dispatchUpdate { state ->
            state.song.midiTranspose.value = position
        }
    }


    // Moves range, value and default value of the given LongValue by (diff - offSet).
    fun shiftRange(diff: Long, offSet: Long, current: LongValue): LongValue {
        // For example, diff 5 and offSet 2 turn range 0..10, value 4 and default 4 into range
        // 3..13, value 7 and default 7.
        return LongValue(
            range = current.range.start + diff - offSet .. current.range.endInclusive + diff - offSet,
            value = current.value + diff - offSet,
            defaultValue = current.defaultValue + diff - offSet
        )
    }
}
