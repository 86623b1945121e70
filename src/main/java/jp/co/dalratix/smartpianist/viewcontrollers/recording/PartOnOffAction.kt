/*
 * Completion that ignores the error: it refreshes the display, clears the selector's active flag,
 * then sets isRecording true only when the song control status is recording.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PartOnOffAction(private val fragment: RecordingMainFragment,private val selector: RecordingControlSelector) :
  (KotlinErrorType?) -> Unit {
  override fun invoke(error: KotlinErrorType?) {
    fragment.updateDisplay()
    selector.setRecordingActive(false)
    fragment.isRecording = selector.getSongControlStatus() == SongControlStatus.recording
  }

}
