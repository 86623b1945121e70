/*
 * Switches the song mode when a registration is applied, and all work waits until subscription. A
 * failed access check skips the change. An invalid song id drops back to idle through
 * setShuffle(false). Otherwise the transition provider builds the mode change, and the store's
 * songModeChangeProgress follows its lifecycle.
 */
package app.registration

import app.audio.SongRef
import app.di.InjectorHolder
import app.model2.Progress
import app.model3.RegistrationDataState
import app.session3.Registration
import app.state.AppState
import app.store.AppStore
import app.rx.enhanceCompletable
import app.usecase3.PlaybackResolver
import app.usecase3.ShuffleControl
import com.dalratix.sp_front.core.error.logic
import io.reactivex.Completable

class ChangeSongModeForRegistration(
  private val store: AppStore = InjectorHolder.injector.appStore,
  private val registLoadChecker: AccessChecker = InjectorHolder.injector.registLoadChecker,
  private val toIdleModeUC: ShuffleControl = InjectorHolder.injector.toIdleMode,
  private val transitionProvider: PlaybackResolver = InjectorHolder.injector.transitionProvider
) : PlaybackHandler {

  override fun handlePlayback(registration: Registration,
                              serializedRegistrationData: RegistrationDataState): Completable {
    return Completable
      .defer {
        changeSongMode(registration, serializedRegistrationData)
      }
      .enhanceCompletable("ChangeSongModeForRegistSSImpl.changeToPlayMode")
  }

  private fun changeSongMode(registration: Registration,
                             serializedRegistrationData: RegistrationDataState): Completable {
    // A registration that cannot be read completes without touching the song mode or progress.
    if (registLoadChecker.canRead(store, registration).not()) {
      return Completable.complete()
    }

    // A null song makes checkNotNull throw, and because this runs inside defer, that becomes an
    // error of the returned Completable.
    val songData = checkNotNull(serializedRegistrationData.song)
    if (songData.songIdIsValid.not()) {
      return toIdleModeUC.setShuffle(false)
    }

    return resolveSongMode(store.state, serializedRegistrationData.song.songId)
      .trackProgress()
  }

  private fun resolveSongMode(memState: AppState,
                              songId: String): Completable {
    val songRef = SongRef.parse(songId)
    val completable = transitionProvider.apply(songRef, memState)
    // A null from the provider becomes a logic error instead of a silent completion.
    return completable ?: Completable.error(logic("Song Mode の変更が行えないシチュエーション"))
  }

  /**
   * Progress becomes noRatio on subscribe. It resets to NONE on error and again in doFinally, so
   * NONE is written twice on failure and once on completion or dispose.
   */
  private fun Completable.trackProgress(): Completable {
    val updateProgress: (Progress) -> Unit = { progress ->
      store.update {
        it.song.songModeChangeProgress = progress
      }
    }
    return this
      .doOnError {
        updateProgress(Progress.NONE)
      }
      .doFinally {
        updateProgress(Progress.NONE)
      }
      .doOnSubscribe {
        updateProgress(Progress.noRatio)
      }
  }

}
