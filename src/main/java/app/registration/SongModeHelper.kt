/*
 * Groups the store-facing steps used when entering user MIDI play. One step runs analysis only
 * when the spec's dither flag is Yes. The others update the store to set the SMF URI, or to switch
 * the song mode to UserMIDIPlay with progress cleared. The public functions only forward to
 * private ones.
 */
package app.registration

import android.net.Uri
import app.holder.CompletableTasks
import app.midi2.ToggleControl
import app.model2.Progress
import app.settings7.DitherFlag
import app.song.SessionMode
import app.store.AppStore
import io.reactivex.Completable

object SongModeHelper {

  fun analyzeForSongMode(store: AppStore,
                         fetchAndUpdateMIDISongParametersSS: ToggleControl): Completable =
    analyzeIfSongMode(store, fetchAndUpdateMIDISongParametersSS)

  fun setUserMidiPlayMode(store: AppStore): Completable = setUserMidiPlayModeAction(store)

  fun setMidiUri(store: AppStore, uri: Uri): Completable = setMidiUriAction(store, uri)

  private fun analyzeIfSongMode(store: AppStore,
                                fetchAndUpdateMIDISongParametersSS: ToggleControl): Completable {
    val ditherFlag = store.state.spec.ditherFlag
    // Any flag value other than Yes skips analysis with an immediate completion.
    if (ditherFlag != DitherFlag.Yes) {
      return Completable.complete()
    }

    return fetchAndUpdateMIDISongParametersSS.enableToggle()
  }

  private fun setUserMidiPlayModeAction(store: AppStore): Completable =
    CompletableTasks.fromTask {
      // Mode and progress change in one update.
      store.update {
        it.song.songMode = SessionMode.UserMIDIPlay
        it.song.setProgress(Progress.NONE)
      }
    }

  private fun setMidiUriAction(store: AppStore, uri: Uri): Completable =
    CompletableTasks.fromTask {
      store.update {
        it.song.smfURLForAnalysis = uri
      }
    }
}
