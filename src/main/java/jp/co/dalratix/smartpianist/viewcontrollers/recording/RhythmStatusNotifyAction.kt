/*
 * Completion action for pausing audio recording; it only asks the controller to close the confirm
 * window.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

class RhythmStatusNotifyAction (private val controller: RecordingDisplayWindowController
) :(() -> Unit){
    override fun invoke() {
        controller.notifyConfirmWindowClose()
    }
}
