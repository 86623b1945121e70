/*
 * Forces audio recording on the weakly referenced fragment and hides fragment1's MIDI status area;
 * if the weak reference is cleared, nothing happens at all.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.view.View
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import java.lang.ref.WeakReference

class MidiFormatFallbackAction(private val fragmentRef: WeakReference<RecordingMainFragment>,  private val fragment1: RecordingMainFragment) : () -> Unit {

  override fun invoke() {
    val fragment = fragmentRef.get() ?: return
    fragment.changeRecordingFormat(RecordingFormat.audio)
    val binding = this.fragment1.binding
    binding.midiStatusArea.visibility = View.GONE
  }
}
