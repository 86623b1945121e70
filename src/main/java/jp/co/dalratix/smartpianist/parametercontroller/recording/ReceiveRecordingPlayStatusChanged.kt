/*
 * Tells each live delegate onRecordingSaved when invoked; it leaves untouched the recording flag,
 * stop factor and playing state that PastRecordingFinishedProcess also updates.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

internal class ReceiveRecordingPlayStatusChanged(
    private val selectorReference: WeakReference<RecordingControlSelectorInternal>
) : () -> Unit {
    override fun invoke() {
        val selector = this.selectorReference.get() ?: return
        for (delegateRef in selector.delegates) {
            val delegate = delegateRef.get() ?: continue
            delegate.onRecordingSaved()
        }
    }
}
