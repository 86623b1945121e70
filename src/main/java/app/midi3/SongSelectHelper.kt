/*
 * Store helpers used while a user MIDI song is selected: setting the song URL, clearing progress,
 * and conditionally enabling the passed ToggleControl. Each store change is wrapped as a
 * Completable.
 */
package app.midi3

import android.net.Uri
import app.holder.CompletableTasks
import app.midi2.ToggleControl
import app.model2.Progress
import app.settings7.DitherFlag
import app.store.AppStore
import io.reactivex.Completable

object SongSelectHelper {

  /**
   * store.state is read when this method is called, not when the returned Completable is
   * subscribed, so a flag change in between is not seen.
   */
  fun prepareSongSelect(
    store: AppStore,
    toggle: ToggleControl
  ): Completable = prepareSongSelectIfNeeded(store, toggle)

  fun resetSongSelect(store: AppStore): Completable = resetPosition(store)

  fun setSongSelectUri(store: AppStore, uri: Uri): Completable {
    return setPendingUri(store, uri)
  }

  /**
   * Any flag value other than DitherFlag.Yes takes the Completable.complete() path instead of enableToggle().
   */
  private fun prepareSongSelectIfNeeded(
    store: AppStore,
    toggle: ToggleControl
  ): Completable {
    // Song parameters are fetched only when the flag is set
    return store.state
      .takeIf { it.spec.ditherFlag != DitherFlag.Yes }
      ?.let { Completable.complete() }
      ?: toggle.enableToggle()
  }

  private fun resetPosition(store: AppStore): Completable = CompletableTasks.fromTask {
    store.dispatch {
      it.song.setProgress(Progress.none)
    }
  }

  private fun setPendingUri(store: AppStore, uri: Uri): Completable = CompletableTasks.fromTask {
    store.dispatch {
      it.song.setSongURL(uri)
    }
  }
}
