/*
 * Changes the instrument's master transpose setting. The public methods wrap their work in
 * deferred Completables, so store state is read, and the spec check runs, only when a caller
 * subscribes. increment, decrement and setDefault each work out a target value and then go through
 * change. change runs its steps one after another: it sets the transpose on the audio-play MIDI
 * provider, pauses audio, sends the value to the instrument with a backup of the stored setting,
 * moves the selected key, and reanalyzes the score. When skipWhileSending is true, the provider,
 * pause and analyze steps do nothing.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup
import app.audio3.PlayerControl
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.holder.fromTask
import app.midi2.ToggleFactory
import app.midi.TimestampedMIDIMessageProvider
import app.midi.setMasterTranspose
import app.model2.LongValue
import app.rx.enhanceCompletable
import app.settings7.ChannelToggle
import app.settings7.KeyCountMode
import app.settings7.MinMaxSixOrOff
import app.settings7.RippleFlag
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import kotlin.math.max
import kotlin.math.min
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeTransposeMasterUC(
        private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
        private val store: AppStore = InjectorHolder.injector.store(),
        private val playAudioSS: PlayerControl = InjectorHolder.injector.playAudioSS(),
        private val analyzeSMFForScoreSS: ToggleFactory = InjectorHolder.injector.analyzeSMFForScoreSS(),
        private val timestampedMIDIMessageProviderForAudioPlay: TimestampedMIDIMessageProvider = InjectorHolder.injector.timestampedMIDIMessageProviderForAudioPlay(),
        private val control: ActionChain = InjectorHolder.injector.control()
) : DisplayModePresets {

    override fun change(t1: Long, skipWhileSending: Boolean): Completable =
            Completable.defer { buildChangeTranspose(t1, skipWhileSending) }
                    .enhanceCompletable("ChangeTransposeMasterUC.change $t1, skip $skipWhileSending")


    override fun decrement(t1: Long, skipWhileSending: Boolean): Completable =
            Completable.defer { decrementTranspose(t1, skipWhileSending) }
                    .enhanceCompletable("ChangeTransposeMasterUC.decrement $t1, skip $skipWhileSending")


    override fun increment(t1: Long, skipWhileSending: Boolean): Completable =
            Completable.defer { incrementTranspose(t1, skipWhileSending) }
                    .enhanceCompletable("ChangeTransposeMasterUC.increment $t1, skip $skipWhileSending")

    override fun setDefault(): Completable =
            Completable.defer { setDefaultTranspose() }
                    .enhanceCompletable("ChangeTransposeMasterUC.setDefault")


    private fun buildChangeTranspose(
            t1: Long,
            skipWhileSending: Boolean
    ): CompletableSource {

        // This runs inside Completable.defer, so a thrown CoreError.NoSpecAbility reaches the
        // subscriber as onError instead of escaping to the caller.
        checkSpecAbility(store.state())

        // concat subscribes to each step only after the previous one completes, and the first
        // error stops the rest, so the instrument is only sent the value after the provider and
        // pause steps have succeeded.
        return Completable.concat(
                listOf(
                        buildMasterTranspose(t1, skipWhileSending),
                        if (skipWhileSending) Completable.complete() else playAudioSS.pause(),
                        buildPlayback(t1, skipWhileSending),
                        deferMidiRange(t1),
                        if (skipWhileSending) Completable.complete() else analyzeSMFForScoreSS.analyze()
                )
        )
    }

    // Key range of the keyboard shifted by the transpose values; 60 is middle C
    private fun sendMidiRange(
            t1: Long
    ): CompletableSource =
            if (store.state().spec.rippleFlag == RippleFlag.No ||
                    store.state().spec.channelToggle == ChannelToggle.No) Completable.complete()
            else {
                val initialRange = store.state().utility.keyboardTranspose.value
                // For example, in Key73 mode with keyboardTranspose 2 and t1 3, the range is
                // 33..105 with selected key 65. Other modes start from 21..108, giving 26..113.
                val min =
                        if (store.state().spec.keyCountMode == KeyCountMode.Key73) 28L + initialRange + t1
                        else 21L + initialRange + t1
                val max =
                        if (store.state().spec.keyCountMode == KeyCountMode.Key73) 100L + initialRange + t1
                        else 108L + initialRange + t1
                val rawRange = 60L + initialRange + t1
                // The shifted middle C is used as both the current and the initial value of the
                // selected-key LongValue.
                val range = LongValue.create(min..max, rawRange, rawRange)
                store.dispatchUpdate { it.piano.eachKeySetting.selectedKey = range }
            }

    /**
     * Deferring means the store is read after the earlier steps in change have completed, not when
     * the chain is built.
     */
    private fun deferMidiRange(t1: Long): Completable =
            Completable.defer { sendMidiRange(t1) }

    private fun buildMasterTranspose(
            t1: Long,
            skip: Boolean
    ): Completable =
            if (skip) Completable.complete()
            else fromTask { timestampedMIDIMessageProviderForAudioPlay.setMasterTranspose(t1) }

    private fun buildPlayback(
            t1: Long,
            skip: Boolean
    ): Completable =
            Completable.defer { syncPlayback(t1, skip) }

    /**
     * withBackup gets the instrument send, the target value, and a getter and setter for
     * settings().masterTranspose, so it can read and write the stored value around the send.
     */
    private fun syncPlayback(
            t1: Long,
            skip: Boolean
    ): CompletableSource =
            control.withBackup(
                    instrument.sendMasterTranspose(t1, skip, true),
                    t1,
                    { it.settings().masterTranspose.value },
                    { s, v -> s.settings().masterTranspose.setValue(v) }
            )

    private fun decrementTranspose(t1: Long, skip: Boolean): CompletableSource {
        val current = store.state()
        checkSpecAbility(current)
        // The result is clamped at the range start. With value 2, t1 5 and range start -6, the
        // target is -3; with value -4 it is -6, not -9.
        val next = max(
                current.settings().masterTranspose.value - t1,
                current.settings().masterTranspose.range.start
        )
        // change checks the spec ability again when its own Completable is subscribed.
        return change(next, skip)
    }

    private fun incrementTranspose(t1: Long, skip: Boolean): CompletableSource {
        val current = store.state()
        checkSpecAbility(current)
        // The result is clamped at endInclusive. With value 4, t1 5 and endInclusive 6, the target
        // is 6.
        val next = min(
                current.settings().masterTranspose.value + t1,
                current.settings().masterTranspose.range.endInclusive
        )
        return change(next, skip)
    }

    private fun setDefaultTranspose(): CompletableSource {
        val current = store.state()
        checkSpecAbility(current)
        // skipWhileSending is always false here, so every step in change runs.
        return change(current.settings().masterTranspose.defaultValue, false)
    }

    private fun checkSpecAbility(state: AppState) {
        if (state.spec.minMaxSixOrOff == MinMaxSixOrOff.No) {
            throw CoreError.NoSpecAbility
        }
    }

}
