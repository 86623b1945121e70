/*
 * Receives the song stop result and ignores its error type. It calls the optional callback, then
 * clears the recording active flag set by TerminateRecordingOnConfirmCallback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class TerminateRecordingOnConfirmResultCallback(private val callback: (() -> Unit)?, private val recordingControl: RecordingControlSelectorInternal): (KotlinErrorType?)->Unit {
    override fun invoke(p1: KotlinErrorType?) {
        // コールバック処理
        if (callback != null) callback()


        recordingControl.setRecordingActive(false)

    }

}
