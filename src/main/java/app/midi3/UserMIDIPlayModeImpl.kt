/*
 * Starts playback of a user MIDI song. prepare(songId) yields a result carrying the file URL and
 * the song. An ordered chain then closes song selection, sets the track and EQ, and turns the
 * guide off. It exports the file with its protection flag, stores the URL, fetches parameters and
 * part on/offs, sets UserMIDIPlay mode and disables analysis. On failure, shuffle is turned off
 * and the error is re-emitted.
 */
package app.midi3

import app.audio.UserMidiSongId
import app.backup.AnalyticsSender
import app.di.injector
import app.midi2.ActionFactory
import app.midi2.FlagControl
import app.midi2.InputControl
import app.midi2.ToggleControl
import app.rx.enhanceCompletable as enhance
import app.song.SessionMode
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.Closer
import app.usecase3.CurrentSong
import app.usecase3.ShuffleControl
import app.usecase3.StateToggle
import app.usecase3.TrackControl
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

internal class UserMIDIPlayModeImpl
@JvmOverloads
constructor(
  store: AppStore = injector.store(),
  makeSongSelectableSS: Closer = injector.makeSongSelectableSS(),
  prepareUserMIDISMFSS: UserMidiPreparer = injector.prepareUserMIDISMFSS(),
  prepareForSongSelectSS: TrackControl = injector.prepareForSongSelectSS(),
  exportMIDIIfPossibleSS: ExportMIDIIfPossibleSS = injector.exportMIDIIfPossibleSS(),
  analyzeSMFSS: InputControl = injector.analyzeSMFSS(),
  toIdleModeUC: ShuffleControl = injector.toIdleModeUC(),
  fetchAndUpdateMIDISongParametersSS: ToggleControl = injector.fetchAndUpdateMIDISongParametersSS(),
  fetchAndUpdateSongPartOnOffsSS: ActionFactory = injector.fetchAndUpdateSongPartOnOffsSS(),
  changeMIDISongGuideOnOffUC: FlagControl = injector.changeMIDISongGuideOnOffUC(),
  changeMIDIPartChannelAutoUC: StateToggle = injector.changeMIDIPartChannelAutoUC(),
  changeAudioEQUC: CurrentSong = injector.changeAudioEQUC(),
  sendAnalyticsSS: AnalyticsSender = injector.sendAnalyticsSS()
) : UserMIDIPlayMode {
  // Because the error branch always ends in Completable.error, the analytics event chained after
  // it is subscribed only when the whole setup succeeded.
  private val playUserMIDIFlow = { songId: app.audio.UserMidiSongId ->
    prepareUserMIDISMFSS.prepare(songId)
      .flatMapCompletable {
        // Steps run one at a time in list order, each starting only after the previous completes.
        Completable.concat(
          listOf(
            makeSongSelectableSS.close(),
            prepareForSongSelectSS.setTrack(it.song.toMusicItem()),
            changeMIDISongGuideOnOffUC.setFlag(false),
            exportMIDIIfPossibleSS.export(it.url, it.song.isProtected),
            changeMIDIPartChannelAutoUC.start(),
            changeAudioEQUC.setCurrent(it.song.toMusicItem()),
            SongSelectHelper.setSongSelectUri(store, it.url),
            SongSelectHelper.prepareSongSelect(store, fetchAndUpdateMIDISongParametersSS),
            fetchAndUpdateSongPartOnOffsSS.createAction(),
            dispatchUpdate(store) {
              // Session mode becomes UserMIDIPlay only after part on/offs are fetched, and before
              // analysis is disabled and progress cleared.
              it.song.setSessionMode(SessionMode.UserMIDIPlay)
            },
            analyzeSMFSS.disable(true),
            SongSelectHelper.resetSongSelect(store),
          )
        )
      }
      .onErrorResumeNext {
        // Analysis and load failures are reported as a failed song setup
        val e = it
          .let { if (it == CoreError.FailedToAnalyzeSMF || it == CoreError.FileLoad) CoreError.FailedSongSetup else it as Exception }
        // By this point e is remapped: FileLoad, for example, becomes FailedSongSetup, while other
        // errors pass unchanged. Shuffle is turned off before e is re-emitted.
        toIdleModeUC.setShuffle(false).andThen(Completable.error(e))
      }
      .andThen(sendAnalyticsSS.sendEventWithLabel("SongSelect", "UserSong"))
  }

  // The enhance label includes songId, so each call's label names the song it started.
  override fun playUserMIDI(songId: UserMidiSongId) = playUserMIDIFlow(songId)
    .enhance("ToUserMIDIPlayModeSS $songId")
}
