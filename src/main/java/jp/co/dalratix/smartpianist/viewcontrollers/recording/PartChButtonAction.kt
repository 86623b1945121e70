package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

class PartChButtonAction(private val fragmentRef: WeakReference<RecordingMainFragment>) : () -> Unit {
  override fun invoke() {
    // Skipped when the fragment is gone or X1 returns null.
    val fragment = fragmentRef.get()
    if (fragment != null) {
      if (fragment.context != null) {
        fragment.updateDisplay()
        fragment.isRecording = true
      }
    }
  }
}
