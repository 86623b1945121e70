/*
 * Last step when an audio song is closed in MIDI format: runs the optional callback and drops any
 * reported error.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * callback notify for audio song processing completion
 */
class RecordingControllerCloseStandbyNotifyAudio(val callback: (() -> Unit)?): Function1<KotlinErrorType?, Unit> {
    override fun invoke(errorType: KotlinErrorType?) {
        callback?.invoke()
    }
}
