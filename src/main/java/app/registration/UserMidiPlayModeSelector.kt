/*
 * Puts a user MIDI song into play mode. The id is first resolved to a prepared item, and then a
 * fixed chain of use cases runs against that item's song and URL, ending with the store marked
 * UserMIDIPlay. Any failure first returns to idle through setShuffle(false) and then re-emits the
 * error. SMF analysis and file load errors are mapped to FailedSongSetup.
 */
package app.registration

import app.audio.UserMidiSongId
import app.di.InjectorHolder
import app.midi2.InputControl
import app.midi2.ToggleControl
import app.midi3.ExportMIDIIfPossibleSS
import app.midi3.UserMIDIPlayMode
import app.midi3.UserMidiPreparer
import app.registration.SongModeHelper.analyzeForSongMode
import app.registration.SongModeHelper.setMidiUri
import app.registration.SongModeHelper.setUserMidiPlayMode
import app.rx.enhanceCompletable
import app.store.AppStore
import app.usecase3.Closer
import app.usecase3.CurrentSong
import app.usecase3.ShuffleControl
import app.usecase3.TrackControl
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class UserMidiPlayModeSelector(
  store: AppStore = InjectorHolder.injector.appStore,
  makeSongSelectableSS: Closer = InjectorHolder.injector.makeSongSelectable,
  prepareUserMIDISMFSS: UserMidiPreparer = InjectorHolder.injector.userMidiPreparer,
  prepareForSongSelectSS: TrackControl = InjectorHolder.injector.trackControl,
  exportMIDIIfPossibleSS: ExportMIDIIfPossibleSS =
    InjectorHolder.injector.exportMidiIfPossible,
  analyzeSMFSS: InputControl = InjectorHolder.injector.analyzeSmf,
  toIdleModeUC: ShuffleControl = InjectorHolder.injector.toIdleMode,
  fetchAndUpdateMIDISongParametersSS: ToggleControl = InjectorHolder.injector.toggleControl,
  changeAudioEQUC: CurrentSong = InjectorHolder.injector.currentSong
) : UserMIDIPlayMode {

  /**
   * All the listed calls are made as soon as prepare emits. Concat only delays subscribing to each
   * returned Completable until the previous one completes.
   */
  private val toUserMidiPlayMode: (UserMidiSongId) -> Completable = { id ->
    prepareUserMIDISMFSS.prepare(id)
      .flatMapCompletable {
        // Steps run one after another in list order. The first error
        // fails the whole setup and goes to the handler below.
        Completable.concat(
          listOf(
            makeSongSelectableSS.close(),
            prepareForSongSelectSS.setTrack(it.song.toMusicItem()),
            exportMIDIIfPossibleSS.export(it.url, it.song.isProtected),
            changeAudioEQUC.setCurrent(it.song.toMusicItem()),

            setMidiUri(store, it.url),
            analyzeForSongMode(store, fetchAndUpdateMIDISongParametersSS),
            analyzeSMFSS.enable(true),

            setUserMidiPlayMode(store)
          )
        )
      }
      .onErrorResumeNext {
        // SMF analysis and file load failures are reported as a failed song setup
        val error = when (it as? CoreError) {
          CoreError.FailedToAnalyzeSMF, CoreError.FileLoad -> CoreError.FailedSongSetup
          else -> it
        }
        // setShuffle(false) must complete before the mapped error is emitted. If it fails itself,
        // its own error replaces the mapped one.
        toIdleModeUC.setShuffle(false).andThen(Completable.error(error))
      }
  }

  /**
   * Each call builds a fresh chain, tagged with the song id by enhanceCompletable.
   */
  override fun playUserMIDI(id: UserMidiSongId): Completable {
    return toUserMidiPlayMode(id)
      .enhanceCompletable("ToUserMIDIPlayModeForRegistSSImpl $id")
  }

}
