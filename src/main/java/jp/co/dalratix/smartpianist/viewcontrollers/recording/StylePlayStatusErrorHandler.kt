/*
 * Handles the result of the style-play error check. On success, the recording format picks the
 * selector's start or stop handling, and each is given an action that tells the controller the
 * confirm window closed.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class StylePlayStatusErrorHandler(private val controller: RecordingDisplayWindowController) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) {
            val selector = controller.recordingSelectorRef.get()!!
            // Audio takes the started path and MIDI the stopped path.
            when (selector.getRecordingFormat()) {
                RecordingFormat.audio -> selector.handleStylePlayStarted(StylePlayConfirmAction(controller))
                RecordingFormat.midi -> selector.handleStylePlayStopped(StylePlayCloseAction(controller))
            }
        } else {
            // On error the format branch is skipped, and the confirm window is reported closed at
            // once.
            controller.notifyConfirmWindowClose()
        }
    }
}
