package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.Semaphore

import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter as prpcWaiter
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmControllerProvider
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmParameter
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.AudioSongController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.MidiSongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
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

class RecordingControllerEx(songController: WeakReference<SongControlSelector>, midiSongController: WeakReference<MidiSongControlSelector>, audioSongController: WeakReference<AudioSongController>) : DialogFragmentSuspensionProcessor(), RecordingControlSelectorInternal {

    val songControlSelectorRef: WeakReference<SongControlSelector> = songController
    val midiSongControlSelectorRef : WeakReference<MidiSongControlSelector> = midiSongController
    val audioSongControllerRef: WeakReference<AudioSongController> = audioSongController
    private val lifeDetector = LifeDetector("RecordingControllerEx")

    /**
     * Backs setRecordingFlag and isRecordingInProgress.
     */
    private var recordingPending = false
    override fun setRecordingPlaying(playing: Boolean) {
        // Delegates hear onErrorCleared only when the value actually changes. The disconnect alert
        // is disabled while it is true.
        if (connectionLost != playing) {
            connectionLost = playing
            DisconnectErrorManager.alertEnabled = !playing

            //Invoke delegates
            for (delegateRef in delegates)
                delegateRef.get()?.onErrorCleared()
        }
    }

    private var connectionLost = false
    fun isConnectionLost(): Boolean {
        return connectionLost
    }

    override fun setRecordingFlag(playing: Boolean) {
        recordingPending = playing
    }

    override fun isRecording(): Boolean {
        return recordingPending
    }

    private var synchroStartOff = false
    override fun setRecordingActive(activeOff: Boolean) {
        synchroStartOff = activeOff
    }

    override fun isRecordingActive(): Boolean {
        return synchroStartOff
    }

    private var isRecordingPaused = false
    override fun setRecordingWaiting(paused: Boolean) {
        this.isRecordingPaused = paused
    }

    fun isRecordingPaused(): Boolean {
        return isRecordingPaused
    }

    override var recordingDate : Date? = null

    override var isNewRecording = false

    override var isClosing = false

    fun invokeCompletion(completion: (() -> Unit)?) {
        completion?.invoke()
    }

    fun finishStylePlayStatusChange(completion: (() -> Unit)?) {
        completion?.invoke()
    }

    fun stopStylePlaybackForRecording(completion: ((KotlinErrorType?) -> Unit)?) {
        completion?.invoke(null)
    }

    fun confirmStylePlayStatusChange(status: InstrumentConnectionState, isRecording: Boolean, completion: ((Boolean) -> Unit)?) {
        // Always reports false to the caller.
        completion?.invoke(false)
    }

    override var songDataInfo:SongDataInfo? = null

    override var delegates: List<WeakReference<RecordingControllerDelegate>> = ArrayList()

    override val songControlSelector: WeakReference<SongControlSelector>
        get() = songControlSelectorRef

    override val midiSongControlSelector: WeakReference<MidiSongControlSelector>
        get() = midiSongControlSelectorRef

    override val audioSongController: WeakReference<AudioSongController>
        get() = audioSongControllerRef

    private var recordingFormat = RecordingFormat.audio

    override fun getRecordingFormat(): RecordingFormat = recordingFormat

    override fun setRecordingFormat(format: RecordingFormat) {
        recordingFormat = format
    }


    override var partController = RecordingPartController()

    override fun unregisterObservers() {
        NotificationCenter.shared.removeObserver(partController)
    }

    override var stopFactor = RecStopFactor.none

    override var recordingMode = RecordingMode.newRec

    override var mainAppType = MainAppType.piano

    var recordingFileName:String? = null
    override var songName: String?
        get() = recordingFileName
        set(value) {
            recordingFileName = value
        }

    init {
        registerReceiver()

        recordingFileName = null
        recordingDate = null
    }

    override fun getSongRecControlValueViaParameterRequest(completion: ((KotlinErrorType?) -> Unit)?) {
        prpcWaiter.requestParameters(listOf(Pid.SONG_CONTROL_EX), timeout = 10.0) { error, _ ->
            completion?.invoke(error)
        }
    }

    override fun stopRecordingForMidiFormat(completion: (KotlinErrorType?) -> Unit) {
        // If this controller has been collected when stopRecording answers, completion is never
        // called.
        val weakThis = WeakReference(this)
        // Throws if the MIDI selector has already been collected.
        MediaSessionCompat.b3(midiSongControlSelectorRef.get()!!, null, null, null, { error ->
            if (weakThis.get() == null) return@b3
            completion(error)
        }, 7, null)
    }

    override fun stopRecordingForAudioFormat(completion: (KotlinErrorType?) -> Unit) {
        val weakThis = WeakReference(this)
        // Throws if the audio controller has already been collected.
        audioSongControllerRef.get()!!.stopRecording { error ->
            if (weakThis.get() == null) return@stopRecording
            completion(error)
        }
    }

    override fun prepareDisplayRecordingStandbyVC(completion: ((KotlinErrorType?) -> Unit)?) {
        val weakThis = WeakReference(this)
        // The completion runs on the UI thread and is skipped if this controller is gone by then.
        CommonUtility.runOnUiThread {
            weakThis.get() ?: return@runOnUiThread
            PrepareDisplayStandbyAction(weakThis, completion).invoke()
        }
    }

    override fun prepareCloseRecordingStandbyVC(completion: (() -> Unit)?) {
        val weakThis = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakThis.get() ?: return@runOnUiThread
            completion?.invoke()
        }
    }

    override fun restoreSongForBeforeRecording(completion: (() -> Unit)?) {
        val weakThis = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakThis.get() ?: return@runOnUiThread
            completion?.invoke()
        }
    }

    override fun setupNewRecordingAndPartSetting(completion: ((KotlinErrorType?) -> Unit)?) {
        val weakThis = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakThis.get() ?: return@runOnUiThread
            SetupNewRecordingAndPartSetting(weakThis, completion).invoke()
        }
    }

    override fun recordingControlOnStandby(mainAppType: MainAppType, mode: RecordingMode, completion: ((KotlinErrorType?) -> Unit)?) {
        val weakThis = WeakReference(this)
        CommonUtility.runOnUiThread {
            // mainAppType and recordingMode are set on the UI thread, just before completion,
            // never on the calling thread.
            val self = weakThis.get() ?: return@runOnUiThread
            self.mainAppType = mainAppType
            self.recordingMode = self.resolveRecordingMode(mode)
            RecordingControlOnStandbyAction(weakThis, mode, completion, mainAppType).invoke()
        }
    }

    // 曲が選択されていない場合、上書き録音は新規録音として扱う
    fun resolveRecordingMode(mode: RecordingMode): RecordingMode {
        // Throws if the song selector has been collected. A new recording is never turned into an
        // overwrite.
        val kind = songControlSelectorRef.get()!!.songKind
        return when (mode) {
            RecordingMode.newRec -> RecordingMode.newRec
            RecordingMode.overWrite -> if (kind != SelectSongKind.none) RecordingMode.overWrite else RecordingMode.newRec
        }
    }

    override fun startRecordingForAudioFormat(completion: (KotlinErrorType?) -> Unit) {
        // The body blocks on semaphore acquires, so it runs on its own thread instead of the
        // caller's.
        CustomThread("startRecAudioEx") {
            __startRecordingForAudioFormatBody(completion)
        }.start()
    }

    override fun startRecordingForMidiFormat(completion: (KotlinErrorType?) -> Unit) {
        CustomThread("startRecMIDIEx") {
            __startRecordingForMidiFormatBody(completion)
        }.start()
    }

    // 各処理の完了をセマフォで待ち、エラーが返ればそこで completion に渡して終了する
    private fun __startRecordingForAudioFormatBody(completion: (KotlinErrorType?) -> Unit) {
        val rhythmController = RhythmControllerProvider.controller
        // One semaphore with no permits is reused for every step. Each callback must release
        // exactly once: a callback that never fires blocks this thread forever, and an extra
        // release would let a later acquire return before its step finishes.
        val semaphore = Semaphore(0)
        // Captured before the rhythm is stopped below; read after those steps they would no longer
        // show the state before recording, and needsRhythmForRecording needs that earlier state.
        val isRhythmPlaying = rhythmController.isRhythmPlaying()
        val isSyncStartOn = rhythmController.isSyncStartOn()
        // Written from the callbacks and read after acquire; the release/acquire pair makes the
        // callback's write visible to this thread.
        var error: KotlinErrorType? = null

        rhythmStopWhenRhythmPlaying { result ->
            error = result
            semaphore.release()
        }
        semaphore.acquire()
        error?.let { completion(it); return }

        synchroStartOffWhenSynchroOn { result ->
            error = result
            semaphore.release()
        }
        semaphore.acquire()
        error?.let { completion(it); return }

        audioSongControllerRef.get()!!.startRecording { result ->
            error = result
            semaphore.release()
        }
        semaphore.acquire()
        error?.let { completion(it); return }

        val selector = songControlSelectorRef.get()
        // A PDF song is always recorded as a new recording, whatever recordingMode holds.
        val currentRecordingMode = if (selector?.songKind == SelectSongKind.pdf) RecordingMode.newRec else recordingMode
        when (currentRecordingMode) {
            RecordingMode.newRec -> {
                val needStartRhythm = needsRhythmForRecording(isRhythmPlaying, isSyncStartOn)
                val onRhythmStarted: (KotlinErrorType?) -> Unit = { result ->
                    error = result
                    semaphore.release()
                }
                if (needStartRhythm) {
                    rhythmPlayWhenRhythmStopped { result -> onRhythmStarted(result) }
                } else {
                    // With no rhythm to start, the release happens right here, so the acquire
                    // below returns at once.
                    onRhythmStarted(null)
                }
                semaphore.acquire()
                val rhythmError = error
                if (rhythmError == null) {
                    // The song setup is refreshed only after a successful start.
                    SongSetupWrapper.shared.analyze(null)
                    completion(null)
                } else {
                    completion(rhythmError)
                }
            }
            RecordingMode.overWrite -> {
                // 種別 1, 2 は MIDI ソング、3 はオーディオソングとして再生する
                when (songControlSelectorRef.get()!!.songKind.ordinal) {
                    1, 2 -> {
                        MediaSessionCompat.g3(midiSongControlSelectorRef.get()!!, null, null, null, { result ->
                            error = result
                            semaphore.release()
                        }, 7, null)
                        semaphore.acquire()
                        completion(error)
                    }
                    3 -> {
                        audioSongControllerRef.get()!!.playSong { result ->
                            error = result
                            semaphore.release()
                        }
                        semaphore.acquire()
                        completion(error)
                    }
                    else -> {
                        error = null
                        completion(null)
                    }
                }
            }
        }
    }

    // 各処理の完了をセマフォで待ち、エラーが返ればそこで completion に渡して終了する
    private fun __startRecordingForMidiFormatBody(completion: (KotlinErrorType?) -> Unit) {
        val rhythmController = RhythmControllerProvider.controller
        val semaphore = Semaphore(0)
        val isRhythmPlaying = rhythmController.isRhythmPlaying()
        val isSyncStartOn = rhythmController.isSyncStartOn()
        var error: KotlinErrorType? = null

        // The MIDI path stops the current song before touching the rhythm.
        MediaSessionCompat.e3(midiSongControlSelectorRef.get()!!, null, null, null, { result ->
            error = result
            semaphore.release()
        }, 7, null)
        semaphore.acquire()
        error?.let { completion(it); return }

        rhythmStopWhenRhythmPlaying { result ->
            error = result
            semaphore.release()
        }
        semaphore.acquire()
        error?.let { completion(it); return }

        synchroStartOffWhenSynchroOn { result ->
            error = result
            semaphore.release()
        }
        semaphore.acquire()
        error?.let { completion(it); return }

        val selector = midiSongControlSelectorRef.get()!!
        val storage = parameterStorage
        selector.prepareRecording(DependencySetup.shared.highLevelPCRSender, DefaultStorageWriter(), storage) { result ->
            error = result
            semaphore.release()
        }
        semaphore.acquire()
        val prepareError = error
        // 保存領域不足のエラーの場合も録音開始を続ける
        if (prepareError == null || prepareError == KotlinErrorType.ERROR_TYPE_SONG_REC_SAVE_FILE_AREA_SHORTAGE) {
            val needStartRhythm = needsRhythmForRecording(isRhythmPlaying, isSyncStartOn)
            val onRecordingStarted: (KotlinErrorType?) -> Unit = { result ->
                error = result
                semaphore.release()
            }
            // When the rhythm is needed, only the rhythm start is awaited here; midi
            // startRecording is called only in the other branch.
            if (needStartRhythm) {
                rhythmPlayWhenRhythmStopped { result -> onRecordingStarted(result) }
            } else {
                midiSongControlSelectorRef.get()!!.startRecording(DependencySetup.shared.highLevelPCRSender, DefaultStorageWriter(), storage) { result ->
                    onRecordingStarted(result)
                }
            }
            semaphore.acquire()
            // completion runs before the song setup refresh, which happens only when error is
            // null.
            completion(error)
            if (error == null) {
                SongSetupWrapper.shared.analyze(null)
            }
        } else {
            completion(prepareError)
        }
    }

    override fun synchroStartOffWhenSynchroOn(completion: ((KotlinErrorType?) -> Unit)?) {
        val rhythmController = RhythmControllerProvider.controller
        // If the rhythm is neither playing nor waiting for sync start, completion gets null and
        // nothing is sent.
        if (!rhythmController.isRhythmPlaying() && !rhythmController.isSyncStartOn()) {
            completion?.invoke(null)
            return
        }
        // One stopRhythm call covers both the playing case and the sync-start standby case.
        rhythmController.stopRhythmSound { error ->
            completion?.invoke(error)
        }
    }

    private fun rhythmStopWhenRhythmPlaying(completion: (KotlinErrorType?) -> Unit) {
        val rhythmController = RhythmControllerProvider.controller
        // completion is called exactly once on either path: after the stop, or directly with null.
        if (rhythmController.isRhythmPlaying()) {
            rhythmController.stopRhythmSound { error ->
                completion(error)
            }
            return
        }
        completion(null)
    }

    private fun rhythmPlayWhenRhythmStopped(completion: (KotlinErrorType?) -> Unit) {
        val rhythmController = RhythmControllerProvider.controller
        // The rhythm starts only when a rhythm type is selected; otherwise completion gets null
        // and recording goes on without a rhythm.
        if (rhythmController.getRhythmType() != 0) {
            rhythmController.setRhythmPlayStatus(true) { error ->
                completion(error)
            }
            return
        }
        completion(null)
    }

    /**
     * 録音開始時にリズムの再生が必要かを判定する
     */
    fun needsRhythmForRecording(runningRhythm: Boolean, standByRhythmd: Boolean) : Boolean{
        val len = RhythmControllerProvider.controller
        // The cast throws if the store's state is not an AppState.
        val kaseti = DependencySetup.shared.appStateStore.current as AppState

        val needsRhythmType = kaseti.rhythm.recRhythmEnabled && len.isRecRhythm()

        return if ((runningRhythm || standByRhythmd) || needsRhythmType) {
            true
        } else {
            false
        }
    }

    override fun partChanged(window: RecWindow, index: Int, part: Part) {
        // このコントローラーでは何もしない
    }

    /**
     * Part selection is always disabled for this controller, matching the no-op
     * changeRecordingPart.
     */
    fun isPartSelectionEnabled(): Boolean {
        return false
    }
}
