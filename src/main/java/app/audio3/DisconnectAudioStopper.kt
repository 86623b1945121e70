/*
 * Handles an audio in/out error by choosing between a full disconnect and an in-place recovery,
 * based on the store's song and demo state. handleError defers the choice, so state is read when
 * the Completable is subscribed, and wraps the work with enhanceCompletable under a label.
 * Recovery runs only for the instrument no-response error while no song is playing or recording.
 * The audio setup and recording-stop collaborators are factories, called anew at each use.
 */
package app.audio3

import com.dalratix.sp_front.core.error.CoreError
import app.demo2.ChangeDemoPlayStopUC
import app.di.InjectorHolder as AppInjector
import app.rx.enhanceCompletable
import app.song.PlaybackState2 as PlaybackState
import app.song.RecordState
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase.DisconnectUseCase
import app.usecase.StopRecordingSS
import io.reactivex.Completable

class DisconnectAudioStopper(
    private val disconnectUC: DisconnectUseCase = AppInjector.instance.disconnectUC(),
    private val store: AppStore = AppInjector.instance.store(),
    private val setupAudioInOutSS: () -> AudioInOutSetup = { AppInjector.instance.setupAudioInOutSS() },
    private val playAudioSS: PlayerControl = AppInjector.instance.playAudioSS(),
    private val changeDemoPlayStopUC: ChangeDemoPlayStopUC = AppInjector.instance.changeDemoPlayStopUC(),
    private val stopRecordingWhenDisconnectedSS: () -> StopRecordingSS = {
        AppInjector.instance.stopRecordingWhenDisconnectedSS()
    },
) : ErrorHandler {

    override fun handleError(error: Throwable): Completable {
        return enhanceCompletable(
            Completable.defer { addNoResponseParamToStateSS(error) },
            "OnAudioInOutStoppedByErrorSS",
        )
    }

    private fun addNoResponseParamToStateSS(error: Throwable): Completable {
        return when {
            // This check comes first, so a no-response error during song playback or recording
            // still disconnects rather than recovers.
            isPlayingOrRecording() -> {
                disconnectUC.disconnect()
            }

            // The instrument stopped responding: record the error and restart audio output.
            error == CoreError.YamahaGalsaZaNoResponseFromInstrument -> {
                // The list is built at once, but concat subscribes each step only after the
                // previous one completes. Output is stopped before playback is halted and
                // restarted last with false, and a failing step skips the steps after it.
                Completable.concat(
                    listOf(
                        addNoResponseError(),
                        setupAudioInOutSS().stopOutput(),
                        stopPlaybackIfNeeded(),
                        changeDemoPlayStopUC.pause(isUpdateState = true, stopImmediately = true),
                        playAudioSS.stopImmediately(),
                        setupAudioInOutSS().startOutput(false),
                    ),
                )
            }

            else -> {
                disconnectUC.disconnect()
            }
        }
    }

    // Demo playback wins. In song play mode the answer is false even while the song plays;
    // otherwise only appAudioPlayMode Playing counts.
    private fun hasActivePlayback(): Boolean {
        val state = store.currentState()
        return when {
            state.demo.isPlaying -> true
            state.song.activeMode().isSongPlayMode() -> false
            else -> state.song.appAudioPlayMode == PlaybackState.Playing
        }
    }

    private fun isPlayingOrRecording(): Boolean {
        val song = store.currentState().song
        return when {
            song.activeMode().isSongPlayMode() && song.playbackState == PlaybackState.Playing -> {
                true
            }

            song.activeMode().isRecordMode() && song.recordState == RecordState.Recording -> {
                true
            }

            else -> {
                false
            }
        }
    }

    private fun addNoResponseError(): Completable {
        return store.dispatchUpdate {
            // State is read inside the update, so the error is recorded only if playback is active
            // at that moment.
            if (hasActivePlayback()) {
                it.errors.add(CoreError.YamahaGalsaZaNoResponseFromInstrument)
            }
        }
    }

    private fun stopPlaybackIfNeeded(): Completable {
        // Deferred so the mode is read when concat reaches this step, after output has already
        // been stopped.
        return Completable.defer {
            val state = store.currentState()
            when {
                !state.song.activeMode().isAudioPlayMode() -> {
                    Completable.complete()
                }

                state.song.appAudioPlayMode != PlaybackState.Playing -> {
                    Completable.complete()
                }

                else -> {
                    // The player is stopped first; only then is the recording-stop factory invoked
                    // and run.
                    playAudioSS
                        .stopImmediately()
                        .andThen(stopRecordingWhenDisconnectedSS().execute())
                }
            }
        }
    }
}
