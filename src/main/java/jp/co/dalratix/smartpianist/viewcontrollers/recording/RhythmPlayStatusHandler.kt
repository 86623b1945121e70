/*
 * Handles the result of waiting for the rhythm to stop. On success the recording format decides
 * the step: audio recording is paused and MIDI recording is resumed. In both cases the action
 * passed to that call then asks the controller to close the confirm window. On an error, the close
 * request is made at once.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RhythmPlayStatusHandler (private val controller: RecordingDisplayWindowController
) :((KotlinErrorType?) -> Unit){
    override fun invoke(type: KotlinErrorType?) {
        if (type == null){
            when(controller.recordingSelectorRef.get()!!.getRecordingFormat()){
                RecordingFormat.audio -> {
                    controller.recordingSelectorRef.get()!!.pauseRecording(
                        RhythmStatusNotifyAction(
                            controller
                        )
                    )
                }
                RecordingFormat.midi -> {
                    controller.recordingSelectorRef.get()!!.resumeRecording(
                        RhythmStatusNotifyAfterResumeAction(
                            controller
                        )
                    )
                }
            }
        }else {
            controller.notifyConfirmWindowClose()
        }
    }
}
