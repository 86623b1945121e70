/*
 * Reacts to a song change by branching on the controller's current window. While recording, it
 * finishes with the stop alert. In the confirm window it stops audio or pauses MIDI. In standby it
 * cancels. Other windows, a false flag or a collected controller leave everything unchanged.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import java.lang.ref.WeakReference

class SongChangedListener(private val reference: WeakReference<RecordingDisplayWindowController>):  (Boolean) -> Unit {
    override fun invoke(isChanged: Boolean) {
        val owner = reference.get()
        if (owner != null && isChanged) {
            when (owner.window) {
                RecWindow.recording -> {
                    // Passes true here, unlike the false that SongChangedFinishRecordingAction
                    // passes.
                    owner.finishRecording(true, RecAlertID.recordingStopFromInstOperation)
                }
                RecWindow.confirm -> {
                    // Audio is stopped and then finished through the controller, while MIDI is
                    // only paused before the confirm window is reported closed.
                    when (owner.recordingSelectorRef.get()!!.getRecordingFormat()) {
                        RecordingFormat.audio -> {
                            owner.recordingSelectorRef.get()!!.stopRecordingAndNotify(SongChangedFinishRecordingAction(owner))
                        }
                        RecordingFormat.midi -> {
                            owner.recordingSelectorRef.get()!!.pauseRecording(SongChangedConfirmCloseAction(owner))
                        }
                    }
                }
                RecWindow.standby -> {
                    owner.recordingSelectorRef.get()!!.cancelRecording(SongChangedCloseAction(owner))
                }
                else -> {
                }
            }
        }
    }
}
