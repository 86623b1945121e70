/*
 * Tells the controller the confirm window closed; it is given to handleStylePlayStarted for audio
 * recordings.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

internal class StylePlayConfirmAction(private val controller: RecordingDisplayWindowController) : () -> Unit {
    override fun invoke() {
        controller.notifyConfirmWindowClose()
    }
}
