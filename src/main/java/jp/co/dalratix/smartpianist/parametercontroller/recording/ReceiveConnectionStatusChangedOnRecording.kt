/*
 * On a dropped connection during recording, shows the stop-from-disconnect alert and routes its
 * Boolean answer to ReceiveRecordingStopResult together with onComplete.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingAlertManager

internal class ReceiveConnectionStatusChangedOnRecording(
    private val selectorReference: WeakReference<RecordingControlSelectorInternal>,
    private val onComplete: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // Without a live selector no alert is shown and onComplete never runs.
        val selector = this.selectorReference.get() ?: return
        RecordingAlertManager.sharedInstance
            .showRecAlert(RecAlertID.recordingStopFromDisconnected, ReceiveRecordingStopResult(onComplete, selector))
    }
}
