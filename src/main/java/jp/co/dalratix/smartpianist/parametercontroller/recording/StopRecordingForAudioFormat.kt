/*
 * Stops song recording once the preceding step reports no error. On a null error it calls
 * stopRecording on the song control selector, and the result reaches the callback through
 * StopRecordingForAudioFormatCallback. A non-null error goes to the callback directly.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StopRecordingForAudioFormat : (KotlinErrorType?) -> Unit {
    private var controllerRef: WeakReference<RecordingControllerEx>
    private var callback: (KotlinErrorType?) -> Unit

    constructor(controllerRef: WeakReference<RecordingControllerEx>,
                callback: (KotlinErrorType?) -> Unit) {
        this.controllerRef = controllerRef
        this.callback = callback
    }

    override fun invoke(error: KotlinErrorType?) {
        // If the controller has been collected, nothing runs and the callback is never called.
        controllerRef.get()?.let {
            when (error) {
                null -> it.songControlSelectorRef.get()!!.stopRecording(
                    StopRecordingForAudioFormatCallback(callback))

                else -> callback.invoke(error)
            }
        }
    }
}
