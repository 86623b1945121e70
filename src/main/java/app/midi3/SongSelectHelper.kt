package app.midi3

import android.net.Uri
import app.holder.CompletableTasks
import app.midi2.ToggleControl
import app.model2.Progress
import app.settings7.DitherFlag
import app.store.AppStore
import ze.b_2

object SongSelectHelper {

  fun prepareSongSelect(
    store: AppStore,
    toggle: ToggleControl
  ): b_2 = prepareSongSelectIfNeeded(store, toggle)

  fun resetSongSelect(store: AppStore): b_2 = resetPosition(store)

  fun setSongSelectUri(store: AppStore, uri: Uri): b_2 {
    return setPendingUri(store, uri)
  }

  /**
   * Any flag value other than DitherFlag.Yes takes the b_2.j() path instead of enableToggle().
   */
  private fun prepareSongSelectIfNeeded(
    store: AppStore,
    toggle: ToggleControl
  ): b_2 {
    // Song parameters are fetched only when the flag is set
    return store.state
      .takeIf { it.spec.ditherFlag != DitherFlag.Yes }
      ?.let { b_2.j() }
      ?: toggle.enableToggle()
  }

  /**
   * Only progress is reset here. Position and session mode stay as they were, unlike the
   * edit-preview clearing.
   */
  private fun resetPosition(store: AppStore): b_2 = CompletableTasks.fromTask {
    store.dispatch {
      it.song.setProgress(Progress.none)
    }
  }

  private fun setPendingUri(store: AppStore, uri: Uri): b_2 = CompletableTasks.fromTask {
    store.dispatch {
      it.song.setSongURL(uri)
    }
  }
}
