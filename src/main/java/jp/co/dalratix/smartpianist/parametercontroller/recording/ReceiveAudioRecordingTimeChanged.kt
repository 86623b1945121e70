/*
 * Hands one captured recording-time value to onTrackChanged on each live delegate, and does
 * nothing once the selector has been collected.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

internal class ReceiveAudioRecordingTimeChanged(
    private val selectorReference: WeakReference<RecordingControlSelectorInternal>,
    private val recordingTime: Int
) : () -> Unit {
    override fun invoke() {
        val selector = this.selectorReference.get() ?: return
        for (delegateRef in selector.delegates) {
            val delegate = delegateRef.get() ?: continue
            delegate.onTrackChanged(this.recordingTime)
        }
    }
}
