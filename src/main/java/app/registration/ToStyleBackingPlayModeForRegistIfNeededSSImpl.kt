/*
 * Switches the current song into backing-play mode on a registration playback request, but only
 * after every check on the store and the registration data passes. The switch is one concatenated
 * chain: resume the track, set the song mode and rewind, then set the tempo at the beginning. The
 * song's progress reads processing while the chain runs and none once it ends. On failure, the
 * shuffle control gets false before the error is passed on.
 */
package app.registration

import app.chord.select.TempoControl
import app.di.injector
import app.model2.Progress
import app.model3.BackingValue
import app.model3.RegistrationDataState
import app.rx.enhanceCompletable as enhance
import app.session3.Registration
import app.settings7.ToggleSettingCA
import app.store.AppStore
import app.store.dispatchUpdate
import app.style2.toBackingPlay
import app.usecase3.ShuffleControl
import app.usecase3.TrackControl
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.sp_front.core.error.createLogicError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ToStyleBackingPlayModeForRegistIfNeededSSImpl(
  private val store: AppStore = injector().appStore(),
  private val registLoadChecker: AccessChecker = injector().registLoadChecker(),
  private val prepareForSongSelectSS: TrackControl = injector().prepareForSongSelectSS(),
  private val toIdleModeUC: ShuffleControl = injector().toIdleModeUC(),
  private val updatePlaybackDetailedPositionSS: TempoControl = injector().updatePlaybackDetailedPositionSS(),
) : PlaybackRequester {
  /**
   * Sets the song's progress to processing on subscription and back to none on either completion
   * or error.
   */
  private fun withProgressUpdates(body: Completable): Completable {
    fun updateProgress(progress: Progress) {
      store.update { it.song.setProgress(progress) }
    }

    return body
      .doOnError { updateProgress(Progress.none()) }
      .doOnComplete { updateProgress(Progress.none()) }
      .doOnSubscribe { updateProgress(Progress.processing()) }
  }

  /**
   * Deferring reads the song from the store at subscription, which inside the concat is after
   * resumeTrack completes, not when the list is built.
   */
  private fun changeToStyleBackingDefer(): Completable = Completable.defer { changeStyleBacking() }

  private fun changeStyleBacking(): CompletableSource {
    val styleBacking = store.current.song.currentSong?.toBackingPlay()
    return if (styleBacking != null) {
      dispatchUpdate(store) {
        it.song.setMode(styleBacking)
        // The rewind to the one-based first measure, beat 1.0, is part of the same store update as
        // the mode change.
        it.song.setPosition(MusicalPosition.fromOneBased(1, 1.0))
      }
    } else {
      // Reached when there is no current song or toBackingPlay returns null.
      Completable.error(createLogicError("StyleBacking に変更できません"))
    }
  }

  /**
   * Because of defer, the checks read the store at subscription, and an exception thrown while
   * checking, such as from song!!, becomes this Completable's error.
   */
  override fun requestPlayback(
    registration: Registration,
    serializedRegistrationData: RegistrationDataState,
  ): Completable {
    return Completable
      .defer { transitionIfRegistered(registration, serializedRegistrationData) }
      .enhance("ToStyleBackingPlayModeForRegistIfNeededSSImpl.transitionIfNeeded")
  }

  // Transitions only when the registration is readable, an audio source is set,
  // style backing is allowed and the registration asks for style backing.
  private fun transitionIfRegistered(
    registration: Registration,
    serializedRegistrationData: RegistrationDataState,
  ): CompletableSource {
    // Each early return is an already completed Completable, so a skipped transition looks like
    // success and leaves progress untouched.
    if (registLoadChecker.canRead(store, registration).not()) return Completable.complete()

    val hasAudioSource = store.current.song.currentSong?.audioSource != null
    if (hasAudioSource.not()) return Completable.complete()

    if (store.current.spec.toggleSettingCA == ToggleSettingCA.No) return Completable.complete()

    val arrangementBacking = serializedRegistrationData.song!!.arrangementBacking
    if (arrangementBacking != BackingValue.ArrangeBacking) return Completable.complete()

    return withProgressUpdates(transitionBody())
  }

  private fun transitionBody(): Completable {
    // concat subscribes each step only after the previous one completes and stops at the first
    // error.
    val transitionIfPlaying = Completable.concat(
      listOf(
        prepareForSongSelectSS.resumeTrack(),
        this.changeToStyleBackingDefer(),
        this.updatePlaybackDetailedPositionSS.setTempoAt(MusicalPosition.beginning),
      )
    ).onErrorResumeNext {
      // setShuffle(false) is called first, then the caught value goes to Completable.v, the call
      // changeStyleBacking uses for its logic error.
      this.toIdleModeUC.setShuffle(false).andThen(Completable.error(it))
    }

    return transitionIfPlaying
  }
}
