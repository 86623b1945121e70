/*
 * Coordinates recording on the connected instrument: it holds the recording flags, mode, format,
 * song name and date, and passes most requests to the UI thread as task objects that hold a weak
 * reference back to this controller. MIDI recording is started on a worker thread instead. There
 * it runs three instrument steps in order (stop type, standby, playback start) and blocks on a
 * semaphore until each callback fires. During construction the controller registers a broadcast
 * receiver, becomes its part controller's delegate and joins the shared SongSetupWrapper's
 * delegates. unregisterObservers undoes the notification and broadcast registrations. Changing the
 * connected flag toggles disconnect alerts and tells every live delegate that the error has
 * cleared.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.AudioSongController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.MidiSongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.DisconnectErrorManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DialogFragmentSuspensionProcessor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecWindow
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.MIDISongRecStopTypeAbility
import jp.co.dalratix.smartpianistcore.spec.MidiSongRecStopTypeValue
import jp.co.dalratix.smartpianistcore.spec.StyleIntroOnOffAbility

/**
 * 録音に関するコントローラ
 */
class RecordingController(
    override val songControlSelector: WeakReference<SongControlSelector>,
    override val midiSongControlSelector: WeakReference<MidiSongControlSelector>,
    override val audioSongController: WeakReference<AudioSongController>
) : DialogFragmentSuspensionProcessor(),
    RecordingControlSelectorInternal,
    RecordingPartControllerDelegate,
    SongSetupWrapperDelegate {
    private val lifeDetector = LifeDetector("RecordingController")
    /**
     * Held as weak references so listeners can be collected. Callers replace the whole list, and
     * entries whose referent is gone are skipped through get()?.
     */
    override var delegates: List<WeakReference<RecordingControllerDelegate>> = ArrayList()

    override val partController = RecordingPartController()
    override var stopFactor = RecStopFactor.none

    override var recordingMode = RecordingMode.newRec

    override var mainAppType = MainAppType.piano

    override var songName: String? = null

    override var recordingDate: Date? = null

    init {
        registerReceiver()

        songName = null
        recordingDate = null

        // A weak back-reference, so the part controller does not keep this controller reachable
        // through a strong cycle.
        partController.delegate = WeakReference(this)

        // Receives SongSetupWrapperDelegate callbacks from the shared wrapper from construction
        // onward.
        SongSetupWrapper.shared.addDelegate(this)
    }

    override var songDataInfo: SongDataInfo? = null

    /**
     * Separate from the local semaphore used while starting MIDI recording; releaseSemaphore
     * releases this one only when it has been assigned.
     */
    var semaphore: Semaphore? = null

    var started = false

    /**
     * Acts only on a real change. For example, false to true sets alertEnabled to false and
     * notifies each delegate's onErrorCleared, while assigning true again does nothing. Delegates
     * are notified on both transitions.
     */
    var connected = false
        set(value) {
            if (field != value) {
                field = value
                DisconnectErrorManager.alertEnabled = !value

                delegates.forEach {
                    it.get()?.onErrorCleared()
                }
            }
        }

    var previewing = false

    override var isNewRecording = false

    override var recordingClosed = false

    var styleRhythmPlaying = false

    /**
     * Audio until setRecordingFormat changes it.
     */
    private var recordingFormat = RecordingFormat.audio

    override fun getRecordingFormat(): RecordingFormat = recordingFormat

    override fun setRecordingFormat(format: RecordingFormat) {
        recordingFormat = format
    }

    /**
     * Reads the started flag, which setRecordingFlag writes.
     */
    override fun isRecording(): Boolean = started

    override fun setRecordingFlag(flag: Boolean) {
        started = flag
    }

    /**
     * Backed by styleRhythmPlaying.
     */
    override fun isRecordingActive(): Boolean = styleRhythmPlaying

    override fun setRecordingActive(flag: Boolean) {
        styleRhythmPlaying = flag
    }

    /**
     * Goes through the connected setter, so a changed value also toggles disconnect alerts and
     * notifies delegates.
     */
    override fun setRecordingPlaying(flag: Boolean) {
        connected = flag
    }

    /**
     * Stored in previewing.
     */
    override fun setRecordingWaiting(flag: Boolean) {
        previewing = flag
    }

    /**
     * Read fresh from the app state store on every access. The cast throws ClassCastException if
     * the current state is not an AppState.
     */
    val abilitySpec: AbilitySpec
        get() = (DependencySetup.shared.appStateStore.current as AppState).spec

    /**
     * 現在の録音モードと選択中のソングの種類から録音モードを更新する
     */
    fun updateRecordingMode(kind: SelectSongKind, mode: RecordingMode) {
        val newRec = RecordingMode.newRec
        // overWrite stays overWrite only when a song is selected; with SelectSongKind.none it
        // becomes newRec. newRec stays newRec.
        when (mode) {
            RecordingMode.overWrite -> recordingMode =
                if (kind != SelectSongKind.none) RecordingMode.overWrite else newRec
            RecordingMode.newRec -> recordingMode = newRec
        }
    }

    /**
     * Removes the part controller as a NotificationCenter observer and unregisters resumeReceiver
     * from the application's local broadcast manager, matching what init registered.
     */
    override fun unregisterObservers() {
        NotificationCenter.shared.removeObserver(partController)
        SmartPianistApplication.getLocalBroadcastManager().unregisterReceiver(resumeReceiver)
    }

    override fun getSongRecControlValueViaParameterRequest(completion: ((KotlinErrorType?) -> Unit)?) {
        // The completion is wrapped in SongRecControlValueCallback and is not called directly
        // here.
        MediaSessionCompat.T3(
            defaultWaiter,
            listOf(Pid.SONG_CONTROL),
            null,
            10.0,
            SongRecControlValueCallback(completion),
            2,
            null
        )
    }

    override fun synchroStartOffWhenSynchroOn(completion: ((KotlinErrorType?) -> Unit)?) {
        // Returns before the action runs; the completion fires later from the posted action.
        CommonUtility.runOnUiThread(
            SynchroStartOffWhenSynchroOnAction(completion)
        )
    }

    /**
     * MIDI形式の録音を開始する
     */
    override fun startRecordingForMidiFormat(completion: (KotlinErrorType?) -> Unit) {
        // Returns at once; the completion is invoked on the "startRecMIDI" worker thread, not on
        // the caller's thread.
        CustomThread("startRecMIDI") {
            __startRecordingForMidiFormatBody(completion)
        }.start()
    }

    // Runs on a worker thread; every step blocks on the semaphore until its callback arrives.
    private fun __startRecordingForMidiFormatBody(completion: (KotlinErrorType?) -> Unit) {
        // A single semaphore with zero permits serves all three steps. Each callback releases once
        // and the body acquires once, so the steps run strictly one after another. acquire has no
        // timeout, so the worker stays blocked until the matching callback releases.
        val sem = Semaphore(0)
        var err: KotlinErrorType? = null

        val instrument = DependencySetup.shared.instrument
        // PunchOut is sent only when the spec reports midiSongRecStopType as yes; otherwise
        // stopType comes from MediaSessionCompat.z0().
        val stopType = if (abilitySpec.midiSongRecStopType == MIDISongRecStopTypeAbility.yes) {
            instrument.setMidiSongRecStopType(MidiSongRecStopTypeValue.PunchOut)
        } else {
            MediaSessionCompat.z0()
        }
        var stopTypeErr: KotlinErrorType? = null
        val disp = stopType.subscribe({
            sem.release()
        }, {
            // A throwable that is not a KotlinErrorType becomes null here, so it is treated as
            // success.
            stopTypeErr = it as? KotlinErrorType
            sem.release()
        })

        sem.acquire()
        // Disposed only after a callback has released the semaphore.
        disp.dispose()
        // Copied into a local val so the smart cast works on a var captured by the lambda.
        val stopTypeError = stopTypeErr
        if (stopTypeError != null) {
            completion(stopTypeError)
            return
        }

        // The !! throws NullPointerException if the selector has been collected. err is written on
        // the callback's thread; the release/acquire pair makes that write visible to this thread.
        midiSongControlSelector.get()!!.recordingStandby(
            DependencySetup.shared.highLevelPCRSender, DefaultStorageWriter(), parameterStorage
        ) { error ->
            err = error
            sem.release()
        }
        sem.acquire()
        val standbyError = err
        if (standbyError != null) {
            completion(standbyError)
            return
        }

        // Last step; its error, or null on success, goes straight to the caller's completion.
        startStylePlaybackForMidiRecording { error ->
            err = error
            sem.release()
        }
        sem.acquire()
        completion(err)
    }

    /**
     * Picks one of two ways to begin. If the spec allows style intro on/off and the style part is
     * on, the style controller drives playback. Otherwise the MIDI song selector sends
     * recordingStart. For example, with intro ability yes, the style part on and the style already
     * playing, completion(null) is called and nothing is sent.
     */
    private fun startStylePlaybackForMidiRecording(completion: (KotlinErrorType?) -> Unit) {
        val styleController = defaultController
        if (abilitySpec.styleIntroOnOff == StyleIntroOnOffAbility.yes && partController.stylePartState == PartState.on) {
            if (styleController.isPlaying) {
                completion(null)
            } else {
                // Starts with the intro if the style controller currently has it enabled.
                styleController.playAsync(styleController.isIntroOn) { error ->
                    completion(error)
                }
            }
        } else {
            midiSongControlSelector.get()!!.recordingStart(
                DependencySetup.shared.highLevelPCRSender, DefaultStorageWriter(), parameterStorage
            ) { error ->
                completion(error)
            }
        }
    }

    override fun setupNewRecordingAndPartSetting(completion: ((KotlinErrorType?) -> Unit)?) {
        // The weak reference means a queued task does not keep the controller alive; the task
        // receives the completion and is responsible for calling it.
        CommonUtility.runOnUiThread(SetupNewRecordingAndPartSettingTask(WeakReference(this), completion))
    }

    override fun recordingControlOnStandby(
        mainAppType: MainAppType,
        mode: RecordingMode,
        completion: ((KotlinErrorType?) -> Unit)?
    ) {
        // Here the mainAppType parameter shadows the property of the same name and is passed to
        // the task; this method does not assign the property.
        CommonUtility.runOnUiThread(
            RecordingStandbyTask(
                WeakReference(this), mode, completion, mainAppType
            )
        )
    }

    /**
     * The start and stop entry points for both formats follow this pattern, except MIDI start: the
     * work lives in a task object run on the UI thread, which owns the completion.
     */
    override fun stopRecordingForAudioFormat(completion: (KotlinErrorType?) -> Unit) {
        CommonUtility.runOnUiThread(
            StopAudioRecordingTask(
                WeakReference(this), completion
            )
        )
    }

    override fun stopRecordingForMidiFormat(completion: (KotlinErrorType?) -> Unit) {
        CommonUtility.runOnUiThread(
            StopRecordingForMidiFormatAction(
                WeakReference(this), completion
            )
        )
    }

    override fun startRecordingForAudioFormat(completion: (KotlinErrorType?) -> Unit) {
        CommonUtility.runOnUiThread(StartAudioRecordingTask(WeakReference(this), completion))
    }

    /**
     * index and value are not forwarded; only recParamID reaches the posted callback. The same
     * holds for each parameter-updated override below.
     */
    override fun recordingVoiceStyleChParameterUpdated(index: Int, recParamID: RecParamID, value: Int) {
        CommonUtility.runOnUiThread(RecordingVoiceStyleChParameterUpdatedCallback(WeakReference(this), recParamID))
    }

    override fun recordingVoiceSongChParameterUpdated(index: Int, recParamID: RecParamID, value: Int) {
        CommonUtility.runOnUiThread(RecordingVoiceSongChParameterUpdatedCallback(WeakReference(this), recParamID))
    }

    override fun recordingRecPartParameterUpdated(index: Int, recParamID: RecParamID, value: Int) {
        CommonUtility.runOnUiThread(RecordingRecPartParameterUpdatedCallback(WeakReference(this), recParamID))
    }

    override fun recordingVoiceNumParameterUpdated(index: Int, recParamID: RecParamID, value: Int) {
        CommonUtility.runOnUiThread(RecordingVoiceNumParameterUpdatedCallback(WeakReference(this), recParamID))
    }

    override fun recordingDataExistParameterUpdated(index: Int, recParamID: RecParamID, value: Boolean) {
        CommonUtility.runOnUiThread(RecordingDataExistParameterUpdated(WeakReference(this), recParamID))
    }

    override fun recordingPartStyleChParameterUpdated(index: Int, recParamID: RecParamID, value: Boolean) {
        CommonUtility.runOnUiThread(RecordingPartStyleChParameterUpdatedCallback(WeakReference(this), recParamID))
    }

    override fun recordingPartParameterUpdated(index: Int, recParamID: RecParamID, value: Boolean) {
        CommonUtility.runOnUiThread(RecordingPartParameterUpdated(WeakReference(this), recParamID))
    }

    override fun recordingPartSongChParameterUpdated(index: Int, recParamID: RecParamID, value: Boolean) {
        CommonUtility.runOnUiThread(RecordingPartSongChParameterUpdatedCallback(WeakReference(this), recParamID))
    }

    override fun partChanged(window: RecWindow, index: Int, part: Part) {
        // index is dropped; window and part are forwarded to the mixer update action.
        CommonUtility.runOnUiThread(RecordingControllerMixerParameterUpdatedAction(WeakReference(this), window, part))
    }

    override fun restoreSongForBeforeRecording(completion: (() -> Unit)?) {
        // The action receives this controller twice: once through a weak reference and once as a
        // direct reference.
        CommonUtility.runOnUiThread(RestoreSongBeforeRecordingAction(WeakReference(this), this, completion))
    }

    override fun prepareCloseRecordingStandbyVC(completion: (() -> Unit)?) {
        CommonUtility.runOnUiThread(RecordingControllerCloseStandbyAction(WeakReference(this), completion))
    }

    override fun prepareDisplayRecordingStandbyVC(completion: ((KotlinErrorType?) -> Unit)?) {
        CommonUtility.runOnUiThread(PrepareStandbyVcTask(WeakReference(this), completion))
    }

    /**
     * Ignores status and forced, and passes false to the completion whenever one is given.
     */
    fun notifyConnectionStatus(
        status: InstrumentConnectionState,
        forced: Boolean,
        completion: ((Boolean) -> Unit)?
    ) {
        completion?.invoke(false)
    }

    /**
     * Reports no error by invoking the completion with null.
     */
    fun invokeErrorCallback(completion: ((KotlinErrorType?) -> Unit)?) {
        completion?.invoke(null)
    }

    fun invokeRecordingCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    fun invokeRhythmCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    /**
     * True only for MainAppType.style, so the default piano gives false.
     */
    fun isStyleMainApp(): Boolean {
        return mainAppType == MainAppType.style
    }

    /**
     * Does nothing while semaphore is null.
     */
    fun releaseSemaphore() {
        semaphore?.release()
    }
}
