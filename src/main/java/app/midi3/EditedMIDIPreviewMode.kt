/*
 * Moves the app into edited-MIDI preview. It first looks for the edited MIDI file. If the file
 * exists, it runs a fixed chain that closes song selection, pauses the track, exports the file,
 * stores its URI, enables parameter fetching, disables SMF analysis and sets the preview session
 * state. Any failure, including a missing file, first turns shuffle off through toIdleModeUC and
 * then re-emits the error.
 */
package app.midi3

import app.crypto2.FileSystem
import app.di.injector
import app.di.ResourceFileUrl
import app.midi2.InputControl
import app.midi2.ToggleControl
import app.rx.enhanceCompletable as enhance
import app.store.AppStore
import app.usecase3.Closer
import app.usecase3.ShuffleControl
import app.usecase3.TrackControl
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

internal class EditedMIDIPreviewMode
@JvmOverloads
constructor(
  store: AppStore = injector.store(),
  fileSystem: FileSystem = injector.fileSystem(),
  resourceFileURL: ResourceFileUrl = injector.resourceFileURL(),
  makeSongSelectableSS: Closer = injector.makeSongSelectableSS(),
  prepareForSongSelectSS: TrackControl = injector.prepareForSongSelectSS(),
  exportMIDIIfPossibleSS: ExportMIDIIfPossibleSS = injector.exportMIDIIfPossibleSS(),
  analyzeSMFSS: InputControl = injector.analyzeSMFSS(),
  toIdleModeUC: ShuffleControl = injector.toIdleModeUC(),
  fetchAndUpdateMIDISongParametersSS: ToggleControl = injector.fetchAndUpdateMIDISongParametersSS()
) : PreviewMode {
  // This runs on each transition() call, so the file's existence is checked anew every time rather
  // than once at construction.
  private val transitionProvider = {
    val uri = PreviewModeHelper.resolvePreviewUri(fileSystem, resourceFileURL)
    if (uri == null) {
      toIdleModeUC.setShuffle(false)
        .andThen(Completable.error(CoreError.NoSMFOrSongData))
    } else {
      // concat subscribes to each step only after the previous one completes, so the first error
      // skips all later steps.
      Completable.concat(
        listOf(
          makeSongSelectableSS.close(),
          prepareForSongSelectSS.pause(),
          exportMIDIIfPossibleSS.export(uri, false),
          PreviewModeHelper.loadPreviewUri(store, uri),
          fetchAndUpdateMIDISongParametersSS.enableToggle(),
          analyzeSMFSS.disable(false),
          PreviewModeHelper.clearPreview(store),
        )
      ).onErrorResumeNext { toIdleModeUC.setShuffle(false).andThen(Completable.error(it)) }
    }
  }

  override fun transition() = transitionProvider()
    .enhance("ToEditedMIDIPreviewModeSS.transition")
}
