/*
 * Refreshes the fragment's display and recomputes its isRecording flag from the shared selector's
 * song control status; skipped when the weak reference is cleared or the fragment has no context.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import java.lang.ref.WeakReference

class PartChButtonAction(private val fragmentRef: WeakReference<RecordingMainFragment>) : () -> Unit {
  override fun invoke() {
    val fragment = fragmentRef.get()
    if (fragment != null) {
      if (fragment.getContext() != null) {
        fragment.updateDisplay()
        fragment.isRecording = SongRecController.instance.recordingControlSelector!!.getSongControlStatus() == SongControlStatus.recording
      }
    }
  }
}
