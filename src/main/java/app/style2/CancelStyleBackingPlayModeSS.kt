/*
 * Cancels the style-backing play mode by running four completables strictly one after another. The
 * steps are: close via the closer, resume the track, load the selected song into the player and
 * store its duration, then restore the song's session mode with rewound progress. The last two
 * steps are deferred, so they read the store only when their turn comes. If no song is selected,
 * either deferred step ends the chain with a logic error.
 */
package app.style2

import ca.AudioSongID as AudioSongId
import app.di.InjectorHolder
import app.audio3.uriOf
import app.model2.Progress
import app.rx.enhanceCompletable
import app.song.SessionMode
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.Closer
import app.usecase3.TrackControl
import app.wifi.AudioPlayer
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

class CancelStyleBackingPlayModeSS(
  private val store: AppStore = InjectorHolder.injector.appStore(),
  private val player: AudioPlayer = InjectorHolder.injector.audioPlayer(),
  private val makeSongSelectableSS: Closer = InjectorHolder.injector.makeSongSelectableSS(),
  private val prepareForSongSelectSS: TrackControl = InjectorHolder.injector.prepareForSongSelectSS())
: CancelStyleBackingPlayModeUseCase {
  /**
   * Completable.concat subscribes each source only after the previous one completes, so an error
   * in any step skips the steps after it.
   */
  override fun cancel()
      = enhanceCompletable(
         Completable.concat(listOf(makeSongSelectableSS.close(),
                    prepareForSongSelectSS.resumeTrack(),
                    prepareForSelect(),
                    makeSelectable())),
      "CancelForStyleBackingPlayModeSS.transition")

  /**
   * Completable.defer reads the selected song at subscription time, after the earlier steps have
   * run, not when cancel() builds the chain.
   */
  private fun makeSelectable() = Completable.defer { makeSongSelectableState(this) }
  private fun prepareForSelect() = Completable.defer { prepareForSongSelectState(this) }

  /**
   * The when covers the three AudioSongId subtypes, so for example a Demo source maps to
   * SessionMode.AudioDemoPlay.
   */
  private fun toPlayType(audioSongId: AudioSongId) = when(audioSongId) {
    is AudioSongId.Device -> SessionMode.DeviceAudioPlay
    is AudioSongId.Demo -> SessionMode.AudioDemoPlay
    is AudioSongId.User -> SessionMode.UserAudioPlay
  }

  private companion object {
    // Restores the play mode matching the selected song and rewinds it.
    private fun makeSongSelectableState(d: CancelStyleBackingPlayModeSS) = d.store.currentState().song.selectedSong()?.audioSource?.let{ audioSongId ->
      d.store.dispatchUpdate {
        // Session mode, initial progress and a zero position are all set inside one dispatchUpdate
        // lambda.
        it.song.updateSessionMode(d.toPlayType(audioSongId))
        it.song.updateProgress(Progress.initial())
        it.song.setPosition(0.0)
      }
    } ?: Completable.error(LogicErrors.createLogicError("いずれかの AudioSong が選曲されているはず"))

    // Loads the selected song into the player and stores its duration.
    private fun prepareForSongSelectState(d: CancelStyleBackingPlayModeSS) = d.store.currentState().song.selectedSong()?.run {
      // The elvis branch returns the logic error both when no song is selected and when uriOf
      // yields null.
      uriOf(this)
    }?.run {
      // andThen subscribes the duration update only after player.setup completes.
      d.player.setup(this).andThen(d.store.dispatchUpdate { it.song.setDuration(d.player.duration) })
    } ?: Completable.error(LogicErrors.createLogicError("いずれかの AudioSong が選曲されているはず"))
  }
}
