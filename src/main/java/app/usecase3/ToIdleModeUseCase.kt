/*
 * Moves the song session to idle in three ordered steps on one AppState snapshot. First it stops
 * playback if needed, then it resets the song fields in the store, then it cancels the song on the
 * instrument. Any error ends the chain, except a CoreError flagged noResponseFromInstrument, which
 * is turned into completion. isSongSelectedFromInstrument affects two decisions: whether playback
 * is stopped and whether the general playback state is reset.
 */
package app.usecase3

import app.di.injector
import app.model2.Progress
import app.rx.enhanceCompletable
import app.song.PlaybackState2
import app.song.SessionMode
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinaudiofinetunelib.MasterTune
import com.dalratix.sp_front.core.error.CoreError

class ToIdleModeUseCase(
    private val appStateStore: AppStore = injector.appStore(),
    private val playUC: LoopControl = injector.loopControl(),
    private val clearSongOnInstrumentSS: Cancelable = injector.clearSongOnInstrumentSS(),
) : ShuffleControl {
    override fun setShuffle(isSongSelectedFromInstrument: Boolean): io.reactivex.Completable =
        appStateStore.observe()
            .take(1L)
            .singleOrError()
            .flatMapCompletable { appState ->
                stopPlaybackIfNeeded(
                    isSongSelectedFromInstrument,
                    appState,
                ).andThen(
                    resetSongStateInStore(
                        isSongSelectedFromInstrument,
                    ),
                ).andThen(
                    clearSongOnInstrumentSS.cancel(),
                )
            }
            .onErrorResumeNext(NoResponseErrorHandler)
            .enhanceCompletable("ToIdleModeUC.transition(isSongSelectedFromInstrument: $isSongSelectedFromInstrument)")

    // A missing response from the instrument is not treated as a failure.
    private object NoResponseErrorHandler : io.reactivex.functions.Function<Throwable, io.reactivex.CompletableSource> {
        override fun apply(t: Throwable): io.reactivex.CompletableSource {
            // Only a CoreError with noResponseFromInstrument set is swallowed; any other
            // Throwable, CoreError or not, is passed to io.reactivex.Completable.v unchanged.
            if ((t as? CoreError)?.noResponseFromInstrument == true) {
                return io.reactivex.Completable.complete()
            }

            return io.reactivex.Completable.error(t)
        }
    }

    private fun stopPlaybackIfNeeded(
        isSongSelectedFromInstrument: Boolean,
        currentState: AppState,
    ): io.reactivex.Completable {
        // Nothing to stop unless playback is currently Playing.
        if (currentState.song.playbackState != PlaybackState2.Playing) {
            return io.reactivex.Completable.complete()
        }

        // While playing, an audio song selected from the instrument is left running; for example,
        // a non-null duration with a true flag completes here.
        if (currentState.song.audioSongDuration != null && isSongSelectedFromInstrument) {
            return io.reactivex.Completable.complete()
        }

        // Reached for every other Playing case, such as a null audioSongDuration or a song not
        // selected from the instrument.
        return playUC.setRepeat(false)
    }

    private fun resetSongStateInStore(
        isSongSelectedFromInstrument: Boolean,
    ): io.reactivex.Completable =
        appStateStore.dispatchUpdate {
            it.song.setSongSelection(null)
            it.song.songMode = SessionMode.Idle

            // インストからの演奏時 とそれ以外で挙動を変える
            if (!isSongSelectedFromInstrument) {
                // Mirrors stopPlaybackIfNeeded: when the song came from the instrument,
                // playbackState is left as is, while the audio playback state below is always set
                // to Stopped.
                it.song.setPlaybackState(PlaybackState2.Stopped)
            }
            it.song.setAudioPlaybackState(PlaybackState2.Stopped)

            // Clears every song reference, so no demo, user, preset, group or MIDI song survives
            // the switch to Idle.
            it.song.setDemoSong(null)
            it.song.setUserSong(null)
            it.song.setPresetSong(null)
            it.song.setSongGroup(null)
            it.song.setMidiSong(null)
            // Progress and master tune also return to their defaults.
            it.song.setProgress(Progress.none())
            it.song.masterTune = MasterTune.default
        }
}
