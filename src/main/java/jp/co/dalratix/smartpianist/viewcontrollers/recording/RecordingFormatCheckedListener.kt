package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.widget.RadioGroup
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat

class RecordingFormatCheckedListener(private val fragment: RecordingMainFragment) :
  RadioGroup.OnCheckedChangeListener {
  /**
   * Maps buttons to format indices, as RecordingFormat orders them (audio 0, midi 1). Other ids are ignored.
   */
  override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
    when(checkedId) {
      R.id.midiButton -> {
        fragment.onRecordingFormatSelected(RecordingFormat.midi.ordinal)
      }
      R.id.audioButton -> {
        fragment.onRecordingFormatSelected(RecordingFormat.audio.ordinal)
      }
    }
  }
}
