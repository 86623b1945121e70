/*
 * Drives MIDI song playback on the connected instrument: starting and stopping always pair a
 * play-mode message with a restart of audio output, and the store's song play mode is updated only
 * after the instrument send succeeds. Play restarts output with the large send buffer before
 * sending Playing, while stop sends Paused or Stopped first and then restarts output with the
 * small buffer. Stop and the play-mode send are deferred, so the store's playback state and pause
 * behavior are read at subscription, not when the Completable is built.
 */
package app.playback

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.song.PlaybackState2 as SongPlayMode
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import app.audio3.AudioInOutSetup
import app.rx.enhanceCompletable
import app.settings7.PauseBehavior
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class PlayMidiUseCase(
  private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
  private val store: AppStore = InjectorHolder.injector.appStore(),
  private val setupAudioInOutSS: AudioInOutSetup = InjectorHolder.injector.audioInOutSetup()
) : MidiPlayer {

  /**
   * If stopping or starting output fails, andThen skips the play-mode send, so the store keeps its
   * previous mode.
   */
  override fun play(): Completable {
    return this.restartAudioInOut(useLargeSendBuffer = true)
      .andThen(changeSongPlayMode(SongPlayMode.Playing))
      .enhanceCompletable("PlayMIDIUC.play()")
  }

  override fun stop(usePauseIfPossible: Boolean): Completable {
    return deferStopPlayMidi(usePauseIfPossible)
  }

  private fun deferStopPlayMidi(usePauseIfPossible: Boolean): Completable {
    return Completable.defer { stopPlayback(usePauseIfPossible) }
  }

  private fun stopPlayback(usePauseIfPossible: Boolean): CompletableSource {
    return when (usePauseIfPossible) {
      // A plain stop never consults the store; it sends Stopped even when playback is already
      // stopped.
      false -> this.changeSongPlayMode(SongPlayMode.Stopped)
        .andThen(this.restartAudioInOut(useLargeSendBuffer = false))
      true -> {
        // Paused is sent only if the store reports playing; otherwise even a pause request
        // sends Stopped.
        when (store.state.song.playbackState == SongPlayMode.Playing) {
          true -> this.changeSongPlayMode(SongPlayMode.Paused)
            .andThen(this.restartAudioInOut(useLargeSendBuffer = false))
          false -> this.changeSongPlayMode(SongPlayMode.Stopped)
            .andThen(this.restartAudioInOut(useLargeSendBuffer = false))
        }
      }
    }.enhanceCompletable("PlayMIDIUC.stop(usePauseIfPossible: $usePauseIfPossible)")
  }

  /**
   * Failures of both the instrument send and the store update reach onErrorResumeNext, and every
   * branch re-emits the error, so callers still see the failure.
   */
  private fun changeSongPlayMode(value: SongPlayMode): Completable {
    return deferChangeSongPlayMode(value)
      .andThen(dispatchUpdate(store) { item ->
        item.song.setPlayMode(value)
      })
      .onErrorResumeNext { error ->
        when (val result = error as? CoreError) {
          // Errors that are not CoreError skip the store reset and propagate unchanged.
          null -> Completable.error(error)
          else -> {
            // On these errors the stored play mode falls back to Stopped
            when (result) {
              CoreError.UnknownRuntime,
              CoreError.Unexecutable -> store.dispatch(StopSongPlayModeAction)
              else -> {}
            }
            Completable.error(result)
          }
        }
      }
  }

  /**
   * startOutput is subscribed only after stopOutput completes; a failed stop leaves output
   * unstarted.
   */
  private fun restartAudioInOut(useLargeSendBuffer: Boolean): Completable {
    return setupAudioInOutSS.stopOutput()
      .andThen(setupAudioInOutSS.startOutput(useLargeSendBuffer))
  }

  private fun deferChangeSongPlayMode(value: SongPlayMode): Completable {
    return Completable.defer { sendSongPlayMode(value) }
  }

  private fun sendSongPlayMode(value: SongPlayMode): CompletableSource {
    // Without pause support the plain play mode is sent, otherwise the pausable one
    return when (store.state.spec.pauseBehavior) {
      PauseBehavior.No -> instrument.sendPlayMode(
        SongPlayModeMapper.toValue(value),
        viaBluetooth = false
      )

      else -> instrument.sendPlayModeWithPause(
        SongPlayModeMapper.toPausableValue(value),
        viaBluetooth = false
      )
    }
  }

  /**
   * Implements the store's action function type so the object can be passed directly to
   * store.dispatch.
   */
  private object StopSongPlayModeAction : (AppState) -> Unit {
    override fun invoke(state: AppState) {
      applyStopped(state)
    }

    private fun applyStopped(state: AppState) {
      state.song.setPlayMode(SongPlayMode.Stopped)
    }
  }
}
