/*
 * Ignores the error and, like PartOnOffAction, refreshes the display, clears the selector's active
 * flag, and sets isRecording from whether the song control status equals recording.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PartStatusButtonAction(
  private val fragment: RecordingMainFragment,
  private val selector: RecordingControlSelector):
    (KotlinErrorType?) -> Unit {

  override fun invoke(error: KotlinErrorType?) {
    this.fragment.updateDisplay()
    this.selector.setRecordingActive(false)
    this.fragment.isRecording = selector.getSongControlStatus() == SongControlStatus.recording
  }

}
