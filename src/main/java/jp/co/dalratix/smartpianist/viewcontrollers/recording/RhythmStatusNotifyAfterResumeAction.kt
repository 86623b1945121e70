/*
 * Completion action for resuming MIDI recording; like RhythmStatusNotifyAction, it only asks the
 * controller to close the confirm window.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

class RhythmStatusNotifyAfterResumeAction (private val controller: RecordingDisplayWindowController
) :(() -> Unit){
    override fun invoke() {
        controller.notifyConfirmWindowClose()
    }
}
