/*
 * Declares the events a recording controller reports to its listener: connection, parameter,
 * format and track changes, recording start, pause, stop, reset, completion, error clearing,
 * saving, and alert requests.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID

/**
 * Every method has an empty default body, so an implementer overrides only the events it handles.
 */
interface RecordingControllerDelegate {
    fun onConnectionStateChanged(newState: InstrumentConnectionState) {}
    fun onParameterChanged(id: RecParamID) {}
    fun onFormatChanged(newFormat: RecordingFormat) {}
    fun onTrackChanged(newTrackIndex: Int) {}
    fun onRecordingStarted() {}
    fun onRecordingPaused() {}
    fun onRecordingStopped() {}
    fun onRecordingReset() {}
    fun onRecordingCompleted() {}
    fun onErrorCleared() {}
    fun onRecordingSaved() {}
    /**
     * The alert ID is nullable, so implementations must accept a null argument.
     */
    fun showRecAlert(id: RecAlertID?) {}
}
