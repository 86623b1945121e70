/*
 * Completion callback for startRecording. It clears the recording-active and recording-waiting
 * flags on the selector, then passes the callback the error type that ForRecordingErrorHandler
 * supplied when it started recording.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ForRecordingStopAction (private val controller: RecordingDisplayWindowController,
                              private val callback: ((errorType: KotlinErrorType?) -> Unit)?,
                              private val errorType: KotlinErrorType?
) :((KotlinErrorType?) -> Unit){
    override fun invoke(error: KotlinErrorType?) {
        controller.recordingSelectorRef.get()!!.setRecordingActive(false)
        controller.recordingSelectorRef.get()!!.setRecordingWaiting(false)
        callback?.invoke(errorType)
    }
}
