/*
 * Ignores the error value and always opens the recording confirm window, passing an action that
 * disables play as its callback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class RecordingPlayStatusAudioErrorHandler(private val controller: RecordingDisplayWindowController) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        controller.callRecordingConfirmWindow(RecordingPlayStatusAudioResetAction(controller))
    }
}
