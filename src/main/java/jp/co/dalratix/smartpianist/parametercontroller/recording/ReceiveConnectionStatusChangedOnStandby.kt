/*
 * On a dropped connection while not recording, shows the stop-from-disconnect alert and passes the
 * alert's Boolean result through to the given callback; it holds no selector reference.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingAlertManager

internal class ReceiveConnectionStatusChangedOnStandby(
    private val callback: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        RecordingAlertManager.sharedInstance
            .showRecAlert(
                RecAlertID.recordingStopFromDisconnected,
                ReceiveConnectionStatusChangedOnStandbyResult(callback)
            )
    }
}
