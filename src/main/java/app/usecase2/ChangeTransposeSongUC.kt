/*
 * Changes the song transpose, either for a MIDI song through the instrument or for an audio song
 * through playback. Every public method wraps a deferred call, so the store is read and the mode
 * chosen only on subscribe. resolveMode picks MIDI or Audio from the song mode. The MIDI path
 * needs spec support and sends the value with a backed-up store update. The audio path writes the
 * store and, unless skipping, also retunes playback and reanalyses. increment and decrement clamp
 * the stepped value to the range first.
 */
package app.usecase2

import actions.ActionChain
import actions.BackedUpValueControls
import app.store.AppStore
import app.store.dispatchUpdate
import app.audio3.ChangeAudioSongPitchSSProtocol
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.logic
import app.dialog.MidiControlSurface as InstrumentReadonly
import app.di.injector
import app.midi.TimestampedMIDIMessageProvider
import app.midi.setSongTranspose
import app.state.AppState
import app.rx.enhanceCompletable
import app.midi2.ToggleFactory
import app.settings7.MinMaxTwelveMode
import app.holder.CompletableTasks
import io.reactivex.Completable
import io.reactivex.CompletableSource
import kotlin.math.max
import kotlin.math.min

class ChangeTransposeSongUC(
    private val instrument: InstrumentReadonly = injector.instrumentReadonly(),
    private val store: AppStore = injector.appStore(),
    private val analyzeSMFForScoreSS: ToggleFactory = injector.toggleFactory(),
    private val timestampedMIDIMessageProviderForAudioPlay: TimestampedMIDIMessageProvider =
        injector.timestampedMIDIMessageProvider(),
    private val control: ActionChain = injector.actionChain(),
    private val changeAudioSongPitchSS: ChangeAudioSongPitchSSProtocol = injector.changeAudioSongPitchSS(),
) : ChangeTransposeSongUseCase {
    /**
     * count is an absolute target here, not a step, and it is passed on without clamping.
     */
    override fun change(count: Long, skipWhileSending: Boolean): Completable {
        val completable = Completable.defer { changeTranspose(count, skipWhileSending) }

        return enhanceCompletable(completable, "ChangeTransposeSongUC.change $count, skip $skipWhileSending")
    }

    override fun decrement(count: Long, skipWhileSending: Boolean): Completable {
        val completable = Completable.defer { decrementTranspose(count, skipWhileSending) }

        return enhanceCompletable(
            completable,
            "ChangeTransposeSongUC.decrement count $count" +
                "skipWhileSending $skipWhileSending",
        )
    }

    override fun increment(count: Long, skipWhileSending: Boolean): Completable {
        val completable = Completable.defer { incrementTranspose(count, skipWhileSending) }

        return enhanceCompletable(
            completable,
            "ChangeTransposeSongUC.increment count $count" +
                "skipWhileSending $skipWhileSending",
        )
    }

    override fun setDefaultTransposeSong(): Completable {
        val completable = Completable.defer { applyDefaultTranspose() }

        return enhanceCompletable(completable, "ChangeTransposeSongUC.setDefaultTransposeSong")
    }

    /**
     * Writes only the audio transpose; the MIDI value is written by the backup helper in
     * sendMidiTransposeChange.
     */
    private fun setSongTransposeInStore(count: Long): Completable {
        return dispatchUpdate(store) {
            s ->
            s.song.audioTranspose.setValue(count)
        }
    }

    /**
     * Callers pass skip == false. So skipWhileSending true arrives here as false and only updates
     * the store, while skipWhileSending false runs the full chain.
     */
    private fun changeAudioTranspose(count: Long, skip: Boolean): Completable {
        if (!skip) {
            return setSongTransposeInStore(count)
        }

        // Order: playback provider first, then the store, then the audio pitch change, then score
        // analysis; each step starts only after the previous one completes.
        return CompletableTasks.fromTask { timestampedMIDIMessageProviderForAudioPlay.setSongTranspose(count) }
            .andThen(setSongTransposeInStore(count))
            .andThen(changeAudioSongPitchSS.execute())
            .andThen(analyzeSMFForScoreSS.analyze())
    }

    private fun changeMidiTranspose(count: Long, skip: Boolean): Completable {
        // Deferred so instrument.sendSongTranspose is only called when the result is subscribed.
        return Completable.defer { sendMidiTransposeChange(count, skip) }
    }

    /**
     * Spec が非対応の場合に NoSpecAbility を投げる
     */
    private fun checkTransposeAllowed(state: AppState) {
        // Only the MIDI paths call this, so audio transposes are not gated by this spec flag. A
        // throw here surfaces as an error through the surrounding defer.
        if (state.spec.minMaxTwelveMode == MinMaxTwelveMode.No) {
            throw CoreError.NoSpecAbility
        }
    }

    /**
     * 現在の状態から処理モードを解決する
     */
    private fun resolveMode(state: AppState): TransposeMode {
        // A songMode whose source type is None throws a logic error, so no caller changes anything
        // for it.
        val inputType = store.state.song.songMode.toSourceType()

        return when (inputType) {
            InputType.MIDI -> TransposeMode.MIDI
            InputType.Audio -> TransposeMode.Audio
            InputType.None -> throw logic(
                "transpose が変更できない songMode で transpose を変更。",
            )
        }
    }

    /**
     * 音声および MIDI のトランスポーズ変更を処理
     */
    private fun changeTranspose(count: Long, skip: Boolean): CompletableSource {
        val state = store.state

        return when (resolveMode(state)) {
            TransposeMode.MIDI -> {
                checkTransposeAllowed(state)
                changeMidiTranspose(count, skip)
            }

            TransposeMode.Audio ->
                changeAudioTranspose(
                    count,
                    skip == false,
                )
        }
    }

    private fun sendMidiTransposeChange(count: Long, skip: Boolean): CompletableSource {
        // The instrument send is built when this is called. The backup helper gets the target
        // count plus a getter and setter for the MIDI transpose. Score analysis follows only when
        // skip is false.
        return BackedUpValueControls.withBackup(
            control = control,
            process = instrument.sendSongTranspose(count, skip, true),
            update = count,
            getValue = { s -> s.song.midiTranspose.value },
            updateValue = { s, v -> s.song.midiTranspose.setValue(v) },
        )
            .andThen(if (skip) Completable.complete() else analyzeSMFForScoreSS.analyze())
    }

    /**
     * トランスポーズをデクリメント
     */
    private fun decrementTranspose(count: Long, skip: Boolean): CompletableSource {
        val state = store.state

        return when (resolveMode(state)) {
            TransposeMode.MIDI -> {
                checkTransposeAllowed(state)
                // Steps down but not below the range start, e.g. value 3, count 5, start -4 gives
                // max(-2, -4) = -2.
                changeMidiTranspose(
                    max(state.song.midiTranspose.value - count, state.song.midiTranspose.range.start),
                    skip,
                )
            }

            TransposeMode.Audio ->
                changeAudioTranspose(
                    max(state.song.audioTranspose.value - count, state.song.audioTranspose.range.start),
                    skip == false,
                )
        }
    }

    /**
     * トランスポーズをインクリメント
     */
    private fun incrementTranspose(count: Long, skip: Boolean): CompletableSource {
        val state = store.state

        return when (resolveMode(state)) {
            TransposeMode.MIDI -> {
                checkTransposeAllowed(state)
                // Steps up but not past the inclusive range end, e.g. value 2, count 3, end 4
                // gives min(5, 4) = 4.
                changeMidiTranspose(
                    min(state.song.midiTranspose.value + count, state.song.midiTranspose.range.endInclusive),
                    skip,
                )
            }

            TransposeMode.Audio ->
                changeAudioTranspose(
                    min(state.song.audioTranspose.value + count, state.song.audioTranspose.range.endInclusive),
                    skip == false,
                )
        }
    }

    /**
     * デフォルトトランスポーズを適用
     */
    private fun applyDefaultTranspose(): CompletableSource {
        val state = store.state

        // The default is taken from whichever transpose matches the current mode.
        val defaultValue = when (resolveMode(state)) {
            TransposeMode.MIDI -> state.song.midiTranspose.defaultValue
            TransposeMode.Audio -> state.song.audioTranspose.defaultValue
        }

        // Goes back through change with skip false, so the mode is resolved again. A MIDI song
        // then gets score analysis, and an audio song the full playback chain.
        return change(defaultValue, false)
    }

    /** トランスポーズモード（音声 vs MIDI） */
    private enum class TransposeMode { MIDI, Audio }
}
