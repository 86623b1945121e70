package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.widget.RadioGroup
import jp.co.dalratix.smartpianist.R

class RecordingFormatCheckedListener(private val fragment: RecordingMainFragment) :
  RadioGroup.OnCheckedChangeListener {
  /**
   * Maps buttons to format indices: midi is 0, audio is 1. Other ids are ignored.
   */
  override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
    when(checkedId) {
      R.id.midiButton -> {
        fragment.onRecordingFormatSelected(0)
      }
      R.id.audioButton -> {
        fragment.onRecordingFormatSelected(1)
      }
    }
  }
}
