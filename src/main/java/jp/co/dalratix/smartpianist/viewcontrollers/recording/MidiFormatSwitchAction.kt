/*
 * Starts the switch to MIDI recording. If the weakly held fragment still exists, it locks
 * interaction, sets the MIDI format, and then requests a new recording mode whose
 * MidiFormatAudioCallback releases the lock and falls back to audio on error.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import java.lang.ref.WeakReference

class MidiFormatSwitchAction(private val fragmentRef: WeakReference<RecordingMainFragment>, private val fragment1: RecordingMainFragment) : () -> Unit {
  override fun invoke() {
    val fragment = this.fragmentRef.get() ?: return

    // lock interaction
    InteractionLockManager.shared.lock()
    fragment.changeRecordingFormat(RecordingFormat.midi)
    fragment.changeNewRecordingMode(MidiFormatAudioCallback(fragment, this.fragment1))
  }

}
