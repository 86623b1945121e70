/*
 * Ends audio recording termination by calling the optional callback and then marking recording
 * inactive; the error type it receives is ignored.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class TerminateRecordingForAudioResultCallback(private val callback: (() -> Unit)?,private val  recordingControl: RecordingControlSelectorInternal) :(KotlinErrorType?) -> Unit{
    override fun invoke(p1: KotlinErrorType?) {
        // コールバック処理
        if (callback != null) callback()
        // Recording is marked inactive only after the callback returns.
        recordingControl.setRecordingActive(false)
    }
}
