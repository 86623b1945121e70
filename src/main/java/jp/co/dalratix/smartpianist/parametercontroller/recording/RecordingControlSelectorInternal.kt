/*
 * Gives a recording selector default behaviour built on its song controllers. Most entry points
 * wrap their work in a small callable that holds the selector weakly, then post it with
 * CommonUtility.runOnUiThread. The finishing and result callables shown here return early once
 * that reference is cleared. Implementers supply three weakly held controllers and two parameter
 * requests; delegates are reached through the selector's list of weak references.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.MidiSongRecStopFactor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.AudioSongController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.MidiSongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Every default method below reads the controllers through !!, so they must still be alive when
 * those methods run.
 */
interface RecordingControlSelectorInternal : RecordingControlSelector {
    /**
     * Weak references keep the selector from holding the song controllers alive.
     */
    val songControlSelector: WeakReference<SongControlSelector>
    val midiSongControlSelector: WeakReference<MidiSongControlSelector>
    val audioSongController: WeakReference<AudioSongController>
    /**
     * Backs requestRecording, which forwards its completion here unchanged.
     */
    fun getSongRecControlValueViaParameterRequest(completion: ((KotlinErrorType?) -> Unit)?)
    fun synchroStartOffWhenSynchroOn(completion: ((KotlinErrorType?) -> Unit)?)

    /**
     * The control status of the MIDI song the recording runs on.
     */
    override fun getSongControlStatus(): SongControlStatus = if (getRecordingFormat().isAudio) {
        // Audio recordings report only recording or stop, taken from the audio controller's
        // isRecording; MIDI recordings return the MIDI selector's status as is.
        if (audioSongController.get()!!.isRecording()) SongControlStatus.recording else SongControlStatus.stop
    } else midiSongControlSelector.get()!!.controlStatus

    /**
     * The Int is captured when the task is posted, so delegates get that value even if time moves
     * on before the UI thread runs it.
     */
    override fun onAudioRecordingTimeChanged(time: Int) =
        CommonUtility.runOnUiThread(ReceiveAudioRecordingTimeChanged(WeakReference(this), time))

    /** The stop reason is kept (the selector's MIDI stop-factor setter, setMidiStopFactor); the screens read it. */
    override fun applyMidiSongRecStopFactor(factor: MidiSongRecStopFactor) {
        // Maps by constant name, e.g. a factor named songRecStop becomes
        // RecStopFactor.songRecStop; a name with no RecStopFactor counterpart makes valueOf throw.
        stopFactor = RecStopFactor.valueOf(factor.name)
    }

    override fun songChanged(state: InstrumentConnectionState, completion: (() -> Unit)?) {
        // During a new recording a song change stops nothing, and completion is not called here.
        if (isNewRecording) return
        val selectorRef = WeakReference<RecordingControlSelectorInternal>(this)
        // Both stop actions are queued, audio before MIDI, sharing one selector reference and the
        // same completion.
        CommonUtility.runOnUiThread(SongChangedAudioStopAction(selectorRef, completion))
        CommonUtility.runOnUiThread(SongChangedMidiStopAction(selectorRef, completion))
    }

    /**
     * The flag is inverted: e.g. isRecording=true posts a change to SongControlStatus.stop, and
     * false posts SongControlStatus.recording.
     */
    override fun recButtonTapped(isRecording: Boolean, completion: ((KotlinErrorType?) -> Unit)?) =
        CommonUtility.runOnUiThread(RecordingStatusManualChangeAction(WeakReference(this),
            if (isRecording) SongControlStatus.stop else SongControlStatus.recording, completion))

    /** The song data is resent first; the recording goes on when that had no error (its flag tells a forced resend). */
    override fun prepareRecording(completion: (Boolean, KotlinErrorType?) -> Unit) =
        songControlSelector.get()!!.setSaveHandler { _, error -> completion(error == null, error) }

    /**
     * Runs on the calling thread with no UI-thread posting.
     */
    override fun requestRecording(completion: ((KotlinErrorType?) -> Unit)?) = getSongRecControlValueViaParameterRequest(completion)

    override fun checkRecordingReady(completion: ((KotlinErrorType?) -> Unit)?) =
        CommonUtility.runOnUiThread(RecordingControlOnRecordingAction(WeakReference(this), completion))

    override fun recordingFinished() = CommonUtility.runOnUiThread(PastRecordingFinishedProcess(WeakReference(this)))

    /**
     * Branches are tried in order, so a connected state is handled before any recording check.
     */
    override fun connectionStatusChanged(state: InstrumentConnectionState, standbyHandler: (Boolean) -> Unit, recordingHandler: () -> Unit) {
        val selectorRef = WeakReference<RecordingControlSelectorInternal>(this)
        when {
            // On connect, delegates are told the state, and no onConfirm is passed.
            state.isConnected() -> CommonUtility.runOnUiThread(ReceiveConnectionStatusChangedOnConfirm(selectorRef, null, state))
            // no recording window shows (isRecording: the recording mode, set while one shows): nothing to stop or close
            !isRecording() -> return
            // Disconnected in recording mode with status recording: the alert's answer reaches
            // recordingHandler via ReceiveRecordingStopResult; in recording mode but not
            // recording, standbyHandler gets the alert's Boolean.
            getSongControlStatus() == SongControlStatus.recording -> CommonUtility.runOnUiThread(ReceiveConnectionStatusChangedOnRecording(selectorRef, recordingHandler))
            else -> CommonUtility.runOnUiThread(ReceiveConnectionStatusChangedOnStandby(standbyHandler))
        }
    }

    /**
     * The constructor takes alertId before showAlert and both are passed by position, so keep this
     * order in step with it.
     */
    override fun finishRecording(showAlert: Boolean, alertId: RecAlertID?, completion: (() -> Unit)?) =
        CommonUtility.runOnUiThread(PrepareRecordingFinishedProcess(WeakReference(this), alertId, showAlert, completion))
}
