/*
 * Last step created by RecordingControllerCloseStandbyStopMidi: the optional callback runs for
 * success and error alike, because errorType is never passed on.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * callback notify for MIDI song processing completion
 */
class RecordingControllerCloseStandbyNotifyMidi(val callback: (() -> Unit)?): Function1<KotlinErrorType?, Unit> {
    override fun invoke(errorType: KotlinErrorType?) {
        callback?.invoke()
    }
}
