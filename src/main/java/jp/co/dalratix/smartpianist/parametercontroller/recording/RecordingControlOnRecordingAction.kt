/*
 * Makes sure recording is running: if the selector already records, it reports success at once.
 * Otherwise it marks the selector as waiting and begins the stop-then-start chain through
 * RecordingStartErrorHandler.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * 録音中の録音制御アクション
 */
internal class RecordingControlOnRecordingAction(
        private val selectorRef: WeakReference<RecordingControlSelectorInternal>,
        private val onComplete: ((KotlinErrorType?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // If the selector has been collected, the method returns and onComplete is never called.
        val selector = selectorRef.get() ?: return
        val isRecording = selector.isRecording()
        if (isRecording) {
            onComplete?.invoke(null)
            return
        }
        // Each path of the handler chain clears this waiting flag again.
        selector.setRecordingWaiting(true)
        selector.stopRecording(RecordingStartErrorHandler(onComplete, selector))
    }
}
