package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecWindow
import java.lang.ref.WeakReference
import java.util.Date

import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.MidiSongRecStopFactor
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.AudioPlaybackAbility
import jp.co.dalratix.smartpianistcore.spec.MIDISongPlayRecControlAbility
import jp.co.dalratix.smartpianistcore.spec.MIDISongPlayRecControlExAbility

/**
 * What the screens reach the recording controller through (RecordingController, or
 * RecordingControllerEx when the instrument has the extended song control).
 */
interface RecordingControlSelector {

    // ------------------------------------------------------------
    // Control
    // ------------------------------------------------------------
    fun startRecordingForMidiFormat(completion: (KotlinErrorType?) -> Unit)
    fun startRecordingForAudioFormat(completion: (KotlinErrorType?) -> Unit)
    fun stopRecordingForMidiFormat(completion: (KotlinErrorType?) -> Unit)
    fun stopRecordingForAudioFormat(completion: (KotlinErrorType?) -> Unit)

    /**
     * Starts recording in the current recording format.
     */
    fun startRecording(callback: ((KotlinErrorType?) -> Unit)?) {
        when (getRecordingFormat()) {
            RecordingFormat.audio -> startRecordingForAudioFormat { callback?.invoke(it) }
            RecordingFormat.midi -> startRecordingForMidiFormat { callback?.invoke(it) }
        }
    }

    /**
     * Stops recording in the current recording format.
     */
    fun stopRecording(callback: ((KotlinErrorType?) -> Unit)?) {
        when (getRecordingFormat()) {
            RecordingFormat.audio -> stopRecordingForAudioFormat { callback?.invoke(it) }
            RecordingFormat.midi -> stopRecordingForMidiFormat { callback?.invoke(it) }
        }
    }

    // ------------------------------------------------------------
    // Recording
    // ------------------------------------------------------------
    val partController: RecordingPartController
    var stopFactor: RecStopFactor
    var recordingMode: RecordingMode
    var mainAppType: MainAppType
    /**
     * The song name, song info and date accept null, so readers must handle it.
     */
    var songName: String?
    var songDataInfo: SongDataInfo?
    var recordingDate: Date?

    fun getRecordingFormat(): RecordingFormat
    fun getSongControlStatus(): SongControlStatus
    fun setRecordingFormat(format: RecordingFormat)

    /**
     * MIDI recording needs the instrument's song play/rec control, audio recording its audio
     * playback.
     */
    fun isFormatSupported(format: RecordingFormat): Boolean {
        val spec = DependencySetup.shared.appStateStore.current.spec
        return when (format) {
            RecordingFormat.audio -> spec.audioPlaybackAbility == AudioPlaybackAbility.yes
            RecordingFormat.midi -> spec.mIDISongPlayRecControlAbility == MIDISongPlayRecControlAbility.yes ||
                spec.mIDISongPlayRecControlExAbility == MIDISongPlayRecControlExAbility.yes
        }
    }

    // ------------------------------------------------------------
    // State Checkers
    // ------------------------------------------------------------
    fun isRecording(): Boolean
    fun setRecordingFlag(flag: Boolean)
    /**
     * Set while a recording request is being processed.
     */
    fun isRecordingActive(): Boolean
    fun setRecordingActive(flag: Boolean)
    /**
     * Set while the connection to the instrument is lost during a recording.
     */
    fun setRecordingPlaying(flag: Boolean)
    fun setRecordingWaiting(flag: Boolean)

    /**
     * Leaves the recording standby: recording is switched off and the song stopped.
     */
    fun prepareCloseRecordingStandbyVC(completion: (() -> Unit)?)

    // ------------------------------------------------------------
    // Delegates
    // ------------------------------------------------------------
    /**
     * Held weakly so listeners are not kept alive. Every notifier skips entries whose referent is
     * gone.
     */
    var delegates: List<WeakReference<RecordingControllerDelegate>>

    fun addDelegate(delegate: RecordingControllerDelegate) {
        delegates = delegates + WeakReference(delegate)
    }

    /**
     * Takes the same RecordingControllerDelegate type as addDelegate, so a delegate can be
     * detached after it is added.
     */
    fun removeDelegate(delegate: RecordingControllerDelegate) {
        delegates = delegates.filter { it.get() !== delegate }
    }

    /**
     * Removes the observers the controller registered (its part controller's notifications).
     */
    fun unregisterObservers()

    /**
     * Whether an instrument is connected now.
     */
    val isConnected: Boolean
        get() = InstrumentConnectionState.getInstrumentConnectionState().isConnected()

    /**
     * The audio recording time changed: the delegates are told.
     */
    fun onAudioRecordingTimeChanged(time: Int)

    /**
     * The MIDI recording stopped on the instrument, for the given reason.
     */
    fun applyMidiSongRecStopFactor(factor: MidiSongRecStopFactor)

    /** The song control status under the names the screens read it by. */
    fun currentStatus(): SongControlStatus = getSongControlStatus()

    fun controlStatus(): SongControlStatus = getSongControlStatus()

    val controlStatus: SongControlStatus
        get() = getSongControlStatus()

    /**
     * What the recording screen shows for the format: the MIDI channel area has nothing to record in
     * audio, and a MIDI recording without overdub is always new.
     */
    fun recordingStatus(): RecordingFormat = getRecordingFormat()

    fun setFormat(format: RecordingFormat) = setRecordingFormat(format)

    /** The song being recorded (or recorded last). */
    val recordingSong: SongDataInfo?
        get() = songDataInfo

    fun selectedSongDataInfo(): SongDataInfo? = songDataInfo

    /** The name the recording is saved under. */
    val fileName: String?
        get() = songName

    fun register(delegate: RecordingControllerDelegate) = addDelegate(delegate)

    fun unregister(delegate: RecordingControllerDelegate) = removeDelegate(delegate)

    /** The song changed while recording: the recording in the current format stops. */
    fun songChanged(state: InstrumentConnectionState, completion: (() -> Unit)?)

    /** The finished recording is saved: the flags go back and the delegates are told. */
    fun recordingFinished()

    /** A part of the mixer changed while the recording window shows. */
    fun partChanged(window: RecWindow, partIndex: Int, part: Part)

    fun status(): SongControlStatus = getSongControlStatus()

    /** Whether a MIDI recording takes the style part too. */
    fun isStyleRecordingEnabled(): Boolean =
        getRecordingFormat() == RecordingFormat.midi && partController.stylePartState == PartState.on

    /** Whether a recording is going on (see isRecording). */
    val isRecordMode: Boolean
        get() = isRecording()

    /** Puts back the song that was selected before the recording (and its previews). */
    fun restoreSongForBeforeRecording(completion: (() -> Unit)?)

    fun restoreSong(completion: (KotlinErrorType?) -> Unit) = restoreSongForBeforeRecording { completion(null) }

    /** Sets a new recording up, with its parts. */
    fun setupNewRecordingAndPartSetting(completion: ((KotlinErrorType?) -> Unit)?)

    fun prepareForNewRecording(completion: ((KotlinErrorType?) -> Unit)?) = setupNewRecordingAndPartSetting(completion)

    /**
     * The connection changed while the recording window shows: on a disconnection the user is told;
     * a recording gets recordingHandler, the standby standbyHandler with the user's answer.
     */
    fun connectionStatusChanged(state: InstrumentConnectionState, standbyHandler: (Boolean) -> Unit, recordingHandler: () -> Unit)

    /** Whether a recording is going on (see isRecording). */
    fun getRecordingStatus(): Boolean = isRecording()

    /**
     * Ends the recording: the recording state goes back to stop, the alert (if any) shows, and the
     * delegates show it too when showAlert is set.
     */
    fun finishRecording(showAlert: Boolean, alertId: RecAlertID?, completion: (() -> Unit)?)

    /** Raised while a recording setting is being changed (see setRecordingActive). */
    fun setUpdating(flag: Boolean) = setRecordingActive(flag)

    /** Raised while the playback that ends a recording is being handled (see setRecordingActive). */
    fun setPlaybackActive(flag: Boolean) = setRecordingActive(flag)

    /** The rec button: a recording going on stops, else one starts, in the current format. */
    fun recButtonTapped(isRecording: Boolean, completion: ((KotlinErrorType?) -> Unit)?)

    /**
     * Set while the screen changes to a new recording (its song is cleared then): the song change
     * that this causes does not stop the recording.
     */
    var isNewRecording: Boolean

    fun setNewRecordingFlag(flag: Boolean) {
        isNewRecording = flag
    }

    fun setRefreshing(flag: Boolean) = setNewRecordingFlag(flag)

    /** A new recording: the song is cleared, the name and date set, the parts set up. */
    fun changeToNewRecordingMode(completion: (KotlinErrorType?) -> Unit) = setupNewRecordingAndPartSetting(completion)

    /** Set when the confirm window closes, i.e. the recording is finished; the next recording clears it. */
    var recordingClosed: Boolean

    fun setClosing(flag: Boolean) {
        recordingClosed = flag
    }

    fun isRecordingFinished(): Boolean = recordingClosed

    /** The confirm window is gone: its closing state is lowered again. */
    fun setConfirmEnabled(flag: Boolean) = setClosing(flag)

    /** A recording began in the recording window: the state of the last one goes. */
    fun resetRecWindow(completion: (() -> Unit)?) {
        recordingClosed = false
        stopFactor = RecStopFactor.none
        completion?.invoke()
    }

    /** The style part is recorded where the recording was opened from the style screen. */
    fun isStyleRecAvailable(): Boolean = mainAppType == MainAppType.style

    /** Whether the recording mode is on (see isRecording). */
    fun isRecordingMode(): Boolean = isRecording()

    // ------------------------------------------------------------
    // Opening the recording (the window controller's recordingControl)
    // ------------------------------------------------------------
    /** The song data is sent to the instrument again; the handler hears whether that went through. */
    fun prepareRecording(completion: (Boolean, KotlinErrorType?) -> Unit)

    /** Reads the instrument's song control status (see getSongControlStatus). */
    fun requestRecording(completion: ((KotlinErrorType?) -> Unit)?)

    /** The instrument records already: its recording is taken over. */
    fun checkRecordingReady(completion: ((KotlinErrorType?) -> Unit)?)

    /** Checks the format, mode, connection and song for a recording from the given screen. */
    fun recordingControlOnStandby(mainAppType: MainAppType, mode: RecordingMode, completion: ((KotlinErrorType?) -> Unit)?)

    fun openRecording(mainAppType: MainAppType, mode: RecordingMode, completion: ((KotlinErrorType?) -> Unit)?) =
        recordingControlOnStandby(mainAppType, mode, completion)

    fun setSong(songInfo: SongDataInfo?) {
        songDataInfo = songInfo
    }

    /** Reads the parts from the instrument and sets them up before the standby window shows. */
    fun prepareDisplayRecordingStandbyVC(completion: ((KotlinErrorType?) -> Unit)?)

    fun startPlayback(completion: ((KotlinErrorType?) -> Unit)?) = prepareDisplayRecordingStandbyVC(completion)

    /** A recording is being saved: parameter changes wait meanwhile (see setRecordingActive). */
    fun setSaving(flag: Boolean) = setRecordingActive(flag)

    fun setParameterChangeLocked(flag: Boolean) = setRecordingActive(flag)
}
