/*
 * Store and file helpers for the edited-MIDI preview. The public methods delegate to private ones
 * that either check that the edited MIDI file exists or dispatch store updates wrapped as
 * Completables.
 */
package app.midi3

import android.net.Uri
import app.crypto2.FileSystem
import app.di.ResourceFileUrl
import app.holder.CompletableTasks
import app.model2.Progress
import app.song.SessionMode
import app.song.SongItem
import app.store.AppStore
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import io.reactivex.Completable

object PreviewModeHelper {

  fun clearPreview(store: AppStore): Completable = clearPreviewState(store)

  fun loadPreviewUri(store: AppStore, uri: Uri): Completable {
    return setPreviewUri(store, uri)
  }

  fun resolvePreviewUri(
    fileSystem: FileSystem,
    resourceFileURL: ResourceFileUrl
  ): Uri? {
    return getValidUri(fileSystem, resourceFileURL)
  }

  private fun clearPreviewState(store: AppStore): Completable = CompletableTasks.fromTask {
    store.dispatch {
      // The preview session mode follows the selected song type, preset or user MIDI. Any other
      // selection throws AssertionError inside the dispatch block.
      when (it.song.selectedSong()) {
        is SongItem.PresetMIDI -> {
          it.song.setSessionMode(SessionMode.PresetMIDIEditPreview)
        }
        is SongItem.UserMIDI -> {
          it.song.setSessionMode(SessionMode.UserMIDIEditPreview)
        }
        else -> throw AssertionError()
      }
      it.song.setProgress(Progress.none)
      it.song.setPosition(MusicalPosition.fromOneBased(1, 1.0))
    }
  }

  private fun setPreviewUri(store: AppStore, uri: Uri): Completable = CompletableTasks.fromTask {
    store.dispatch {
      it.song.setSongURL(uri)
    }
  }

  private fun getValidUri(
    fileSystem: FileSystem,
    resourceFileURL: ResourceFileUrl
  ): Uri? {
    // Yields null when the edited MIDI file does not exist, and EditedMIDIPreviewMode treats that
    // as no preview source.
    return resourceFileURL.editedMIDIURL().takeIf(fileSystem::exists)
  }
}
