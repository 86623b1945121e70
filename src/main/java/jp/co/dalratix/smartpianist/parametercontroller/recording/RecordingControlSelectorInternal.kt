package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.AudioSongController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.MidiSongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Internal surface of the recording selector used by the callback objects in this package. They
 * reach it only through weak references, so once the selector is collected each callback does
 * nothing.
 */
interface RecordingControlSelectorInternal : RecordingControlSelector {
    /**
     * Held weakly so listeners are not kept alive. Every notifier here skips entries whose
     * referent is gone but never removes them.
     */
    var delegates: List<WeakReference<RecordingControllerDelegate>>
    override val recordingFormat: RecordingFormat
    fun cancelRecording(callback: (KotlinErrorType) -> Unit)
    val isRecordingInProgress: Boolean
    override fun changeSongControlStatus(
        status: SongControlStatus,
        callback: ((KotlinErrorType) -> Unit)?
    )

    val songControlSelector: WeakReference<SongControlSelector>
    override fun startRecording(callback: ((KotlinErrorType) -> Unit)?)
    val midiSongControlSelector: WeakReference<MidiSongControlSelector>
    val audioSongController: WeakReference<AudioSongController>
    override fun showRecordingAlert(alertId: RecAlertID?)
    fun reset()
    fun requestMidiStart(callback: (KotlinErrorType) -> Unit)
    fun requestAudioStart(callback: (KotlinErrorType) -> Unit)
    fun requestStopProcess(callback: ((KotlinErrorType) -> Unit)?)
    /**
     * Set to none after a saved recording, and to songRecStop once an audio restart reports back.
     */
    fun setStopFactor(factor: RecStopFactor)
    fun requestPlayback(callback: (KotlinErrorType) -> Unit)
    override fun setRecordingFlag(flag: Boolean)
    override fun setRecordingPlaying(flag: Boolean)
    override fun setRecordingWaiting(flag: Boolean)
    override fun setRecordingActive(flag: Boolean)
    fun updateRecordingCallback(callback: ((KotlinErrorType) -> Unit)?)
    override fun stopRecording(callback: ((KotlinErrorType) -> Unit)?)
    override fun getSongControlStatus(): SongControlStatus
}
