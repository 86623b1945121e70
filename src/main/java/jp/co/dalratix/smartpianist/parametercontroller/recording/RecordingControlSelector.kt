package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.util.Date

import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.MidiSongRecStopFactor
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecWindow
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * Every onError and completion parameter is nullable. Implementations must check before invoking
 * it, and callers that pass null get no result or error report.
 */
interface RecordingControlSelector {

    // ------------------------------------------------------------
    // Control
    // ------------------------------------------------------------
    fun prepareRecording(onError: ((KotlinErrorType) -> Unit)?)
    fun startRecording(onError: ((KotlinErrorType) -> Unit)?)
    fun stopRecording(onError: ((KotlinErrorType) -> Unit)?)
    fun prepare()
    fun release()
    fun reset()
    fun resetParameters()
    fun updateStatus()
    fun clearStatus()
    fun pauseRecording(onError: ((KotlinErrorType) -> Unit)?)
    fun resumeRecording(onError: ((KotlinErrorType) -> Unit)?)
    fun saveRecording(onError: ((KotlinErrorType) -> Unit)?)
    fun deleteRecording(onError: ((KotlinErrorType) -> Unit)?)
    fun cancelRecording(onError: ((KotlinErrorType) -> Unit)?)
    fun finishRecording(onError: ((KotlinErrorType) -> Unit)?)
    /**
     * Unlike setRecordingEnabled, this variant reports failures through onError.
     */
    fun enableRecording(isEnabled: Boolean, onError: ((KotlinErrorType) -> Unit)?)
    fun startRecordingMode(appType: MainAppType, mode: RecordingMode, onError: ((KotlinErrorType) -> Unit)?)
    fun updateSongControl(status: SongControlStatus, onError: ((KotlinErrorType) -> Unit)?)

    // ------------------------------------------------------------
    // Callbacks
    // ------------------------------------------------------------
    fun finishSetup(completion: (() -> Unit)?)
    fun syncRecording(completion: (() -> Unit)?)
    fun confirmRecording(completion: (() -> Unit)?)
    fun clearRecordingState(completion: (() -> Unit)?)
    fun clearRecordingAlert(completion: (() -> Unit)?)
    fun clearError(completion: (() -> Unit)?)
    fun waitForInstrument(completion: (() -> Unit)?)
    fun checkInstrumentState(completion: (() -> Unit)?)
    fun resetRecording(completion: (() -> Unit)?)

    // ------------------------------------------------------------
    // Instrument
    // ------------------------------------------------------------
    fun connectInstrument(state: InstrumentConnectionState, flag: Boolean, completion: ((Boolean) -> Unit)?)
    /**
     * Connect and change report a Boolean result, while disconnectInstrument and
     * updateConnectionState complete without one.
     */
    fun changeInstrument(state: InstrumentConnectionState, flag: Boolean, completion: ((Boolean) -> Unit)?)
    fun disconnectInstrument(state: InstrumentConnectionState, completion: (() -> Unit)?)
    fun updateConnectionState(state: InstrumentConnectionState, completion: (() -> Unit)?)
    fun checkRecordingAvailable(state: InstrumentConnectionState, completion: ((Boolean) -> Unit)?)
    fun checkSaveAvailable(state: InstrumentConnectionState, completion: ((Boolean) -> Unit)?)

    // ------------------------------------------------------------
    // Window
    // ------------------------------------------------------------
    fun showRecWindow(window: RecWindow, completion: ((Boolean) -> Unit)?)
    fun closeRecWindow(window: RecWindow, completion: ((Boolean) -> Unit)?)
    /**
     * This is the only window call without a completion, so callers get no result from it.
     */
    fun selectPart(window: RecWindow, index: Int, part: Part)

    // ------------------------------------------------------------
    // Alert
    // ------------------------------------------------------------
    fun showAlert(isShown: Boolean, alertId: RecAlertID?, completion: (() -> Unit)?)
    /**
     * A null alertId is accepted here and in showAlert.
     */
    fun setAlert(alertId: RecAlertID?)

    // ------------------------------------------------------------
    // Setters
    // ------------------------------------------------------------
    fun setMonitor(flag: Boolean)
    fun setLoop(flag: Boolean)
    fun setStandby(flag: Boolean)
    fun setRecordingEnabled(isEnabled: Boolean)
    fun setVoiceIndex(value: Int)
    /**
     * Title, song info and date accept null and their getters may return null, so readers must
     * handle it.
     */
    fun setTitle(title: String?)
    fun setSongInfo(songInfo: SongDataInfo?)
    fun setRecordingDate(date: Date?)
    fun setRecordingFormat(format: RecordingFormat)
    /**
     * The listener gets both a success flag and a KotlinErrorType, and passing null is allowed.
     */
    fun setRecordingResultListener(listener: ((Boolean, KotlinErrorType) -> Unit)?)
    fun setStopFactor(factor: RecStopFactor)
    /**
     * There are two stop-factor setters, one for RecStopFactor and one for MidiSongRecStopFactor,
     * but getStopFactor returns only the RecStopFactor.
     */
    fun setMidiStopFactor(factor: MidiSongRecStopFactor)

    // ------------------------------------------------------------
    // Getters
    // ------------------------------------------------------------
    fun getTitle(): String?
    fun getSongInfo(): SongDataInfo?
    fun getRecordingDate(): Date?
    fun getRecordingFormat(): RecordingFormat
    fun getRecordingMode(): RecordingMode
    fun getMainAppType(): MainAppType
    fun getSongControlStatus(): SongControlStatus
    fun getStopFactor(): RecStopFactor
    fun getPartController(): RecordingPartController

    // ------------------------------------------------------------
    // State Checkers
    // ------------------------------------------------------------
    fun isPaused(): Boolean
    fun isMonitoringSupported(): Boolean
    fun isRecording(): Boolean
    fun isStandby(): Boolean
    fun isFormatSupported(format: RecordingFormat): Boolean

    // ------------------------------------------------------------
    // Delegates
    // ------------------------------------------------------------
    fun addDelegate(delegate: RecordingControllerDelegate)
    /**
     * Takes the same RecordingControllerDelegate type as addDelegate, so a delegate can be
     * detached after it is added.
     */
    fun removeDelegate(delegate: RecordingControllerDelegate)
}
