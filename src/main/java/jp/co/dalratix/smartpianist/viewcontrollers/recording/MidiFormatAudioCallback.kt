/*
 * Completion for the switch to MIDI recording. Any error sets the format back to audio. Then the
 * interaction lock taken by MidiFormatSwitchAction is released on both outcomes, and the MIDI
 * status area is hidden.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.view.View
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MidiFormatAudioCallback(private val fragment: RecordingMainFragment, private val fragment1: RecordingMainFragment):
  (KotlinErrorType?) -> Unit {
  override fun invoke(error: KotlinErrorType?) {
    // MIDI mode failed: fall back to audio recording
    if (error!=null) {
      this.fragment.changeRecordingFormat(RecordingFormat.audio)
    }
    InteractionLockManager.shared.unlock()
    val binding = this.fragment1.binding
    binding.midiStatusArea.visibility = View.GONE
  }


}
