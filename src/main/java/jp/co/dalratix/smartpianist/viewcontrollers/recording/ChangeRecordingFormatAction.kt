/*
 * Applies a chosen recording format to the shared recording selector and shows it in the radio
 * buttons of the weakly held fragment; nothing happens if that fragment is gone. The selector is
 * marked active while this runs and cleared at the end. The status area update is queued for the
 * UI thread with a new weak reference.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import java.lang.ref.WeakReference

class ChangeRecordingFormatAction(
    private val fragmentRef: WeakReference<RecordingMainFragment>,
    private val format: RecordingFormat,
    private val fragment1: RecordingMainFragment) : () -> Unit {
  override fun invoke() {
    val fragment = this.fragmentRef.get() ?: return
    val sharedInstance = SongRecController.instance
    val recordingSelector = sharedInstance.recordingControlSelector!!
    recordingSelector.setRecordingActive(true)
    recordingSelector.setRecordingFormat(format)
    val binding = fragment.binding
    // detach the listener so checking a button here does not trigger a format change
    binding.radioGroup.setOnCheckedChangeListener(null)
    if(format == RecordingFormat.audio) {
      binding.firstSegment.setChecked(true)
    } else {
      binding.secondSegment.setChecked(true)
    }
    // Restores the listener taken from fragment1, not from the weakly referenced fragment.
    binding.radioGroup.setOnCheckedChangeListener(fragment1.onCheckedChangeListener)
    val fragmentRef = WeakReference(fragment)
    CommonUtility.runOnUiThread(MidiRecStatusAreaUpdateAction(fragmentRef))
    recordingSelector.setRecordingActive(false)
  }

}
