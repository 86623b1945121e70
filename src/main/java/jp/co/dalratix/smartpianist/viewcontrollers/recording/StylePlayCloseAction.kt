/*
 * Tells the controller the confirm window closed; it is given to handleStylePlayStopped for MIDI
 * recordings.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

internal class StylePlayCloseAction(private val controller: RecordingDisplayWindowController) : () -> Unit {
    override fun invoke() {
        controller.notifyConfirmWindowClose()
    }
}
