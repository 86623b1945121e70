/*
 * Winds up a finished recording: clears the recording flag and stop factor, tells each live
 * delegate the recording was saved, then marks playback as not playing.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

internal class PastRecordingFinishedProcess(
    private val selectorReference: WeakReference<RecordingControlSelectorInternal>
) : () -> Unit {
    override fun invoke() {
        val selector = this.selectorReference.get() ?: return
        selector.setRecordingFlag(false)
        selector.stopFactor = RecStopFactor.none
        for (delegateRef in selector.delegates) {
            val delegate = delegateRef.get() ?: continue
            delegate.onRecordingSaved()
        }
        selector.setRecordingPlaying(false)
    }
}
