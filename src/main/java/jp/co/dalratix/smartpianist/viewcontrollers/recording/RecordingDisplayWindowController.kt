/*
 * Coordinates the recording screens with the song, recording and mixer controllers. It tracks
 * which recording window shows, and turns instrument connection changes and song status changes
 * into stopping, finishing or confirming a recording, then tells delegates to refresh. Most public
 * methods capture a weak reference to the controller and post their work to the UI thread, so that
 * work runs only while the controller is still reachable. State moves through the recording
 * selector: setWindow keeps the selector's recording flag in step with window, and finishRecording
 * resets window and confirmWindowClosing once the selector reports it has finished. The init block
 * subscribes to the app state store for song and connection changes and registers with the song
 * selector and the mixer, and finalize disposes those subscriptions.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.support.v4.media.session.MediaSessionCompat
import androidx.appcompat.app.AppCompatActivity

import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmController
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmControllerProvider
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingMode
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongPlayRecStatus

/**
 * Both selectors are held weakly, but most methods dereference them with !!, so each selector must
 * still be reachable whenever a method that uses it runs.
 */
class RecordingDisplayWindowController(songController: WeakReference<SongControlSelector>,
                                       recController : WeakReference<RecordingControlSelector>) : SongControllerDelegate, MixerControllerDelegate  {

    var mainFragment: RecordingMainFragment? = null

    var confirmFragment: RecordingConfirmMainFragment? = null

    val songSelectorRef = songController
    val recordingSelectorRef = recController
    private val lifeDetector = LifeDetector("RecordingDisplayWindowController")
    private val instrumentConnection = InstrumentConnection()

    @ExperimentalUnsignedTypes
    private val rhythmController: RhythmController =
        RhythmControllerProvider.controller

    /**
     * Delegates are weak references, and notifyConfirmWindowClose skips any delegate that has been
     * collected.
     */
    var delegates = mutableListOf<WeakReference<RecordingDisplayWindowControllerDelegate>>()

    /**
     * Starts as none. Change it through setWindow so the selector's recording flag follows it.
     */
    var window = RecWindow.none

    /**
     * Set to false when a confirm window opens, set to true by notifyConfirmWindowClose before
     * delegates refresh, and reset by finishRecording.
     */
    var confirmWindowClosing = false

    private val disposables = CompositeDisposable()

    @ExperimentalUnsignedTypes
    fun connectionStatusChanged(state: InstrumentConnectionState)
    {
        // ①MIDIレコーディング中に外部機器が未接続になった場合は、記録を停止する。
        // ②オーディオレコーディング中に外部機器が未接続になった場合は、ユーザーに選択してもらう
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let { self ->
                self.recordingSelectorRef.get()!!.connectionStatusChanged(state, { closeStandby: Boolean ->
                    self.recordingSelectorRef.get()!!.setRecordingPlaying(false)
                    // With closeStandby the standby is left fully through closeRecordingStandbyVC,
                    // which finishes with clearTrack true. Otherwise the recording is only
                    // deactivated.
                    if (closeStandby) {
                        self.closeRecordingStandbyVC(null)
                    } else {
                        self.recordingSelectorRef.get()!!.setRecordingActive(false)
                    }
                }, {
                    // Audio asks the user through the confirm window, and the deactivation runs
                    // only after that window shows. MIDI finishes at once and keeps the track
                    // (clearTrack false).
                    when (self.recordingSelectorRef.get()!!.getRecordingFormat()) {
                        RecordingFormat.audio -> {
                            self.callRecordingConfirmWindow {
                                self.recordingSelectorRef.get()!!.setRecordingActive(false)
                                self.recordingSelectorRef.get()!!.setRecordingPlaying(false)
                            }
                        }
                        RecordingFormat.midi -> {
                            self.finishRecording(false, null)
                            self.recordingSelectorRef.get()!!.setRecordingActive(false)
                            self.recordingSelectorRef.get()!!.setRecordingPlaying(false)
                        }
                    }
                })
            }
        }
    }

    /**
     * Activates the recording, waits for the selector to prepare, then finishes with clearTrack
     * true, deactivates and calls completion, in that order.
     */
    @ExperimentalUnsignedTypes
    fun closeRecordingStandbyVC(completion: (() -> Unit)?) {
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let { self ->
                self.recordingSelectorRef.get()!!.setRecordingActive(true)
                self.recordingSelectorRef.get()!!.prepareCloseRecordingStandbyVC {
                    self.finishRecording(true, null)
                    self.recordingSelectorRef.get()!!.setRecordingActive(false)
                    completion?.invoke()
                }
            }
        }
    }

    fun receiveSongChanged() {

        // Passes the current connection state and an empty callback, so the caller gets no result.
        recordingSelectorRef.get()!!.songChanged(instrumentConnection.getConnectionState()) { }
    }

    @ExperimentalUnsignedTypes
    fun recordingControl(
        invokerVC: AppCompatActivity,
        mainAppType: MainAppType,
        mode: RecordingMode,
        postRecording: ((KotlinErrorType?) -> Unit)?
    ) {
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let {
                // The recording opens through its steps, only while this controller is still
                // alive; the caller's callback gets their result.
                RecordingControlStartAction(weakSelf, postRecording, invokerVC, mainAppType, mode).invoke()
            }
        }
    }

    /**
     * Stops the recording first, then shows the confirm window, then sets window to confirm.
     * pre_rec therefore runs only after the confirm window is showing.
     */
    @ExperimentalUnsignedTypes
    fun callRecordingConfirmWindow(pre_rec: (() -> Unit)?)
    {
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let { self ->
                self.confirmWindowClosing = false
                self.recordingSelectorRef.get()!!.stopRecording {
                    self.displayRecordingConfirmWindow {
                        self.setWindow(RecWindow.confirm)
                        pre_rec?.invoke()
                    }
                }
            }
        }
    }

    fun displayRecordingConfirmWindow(completion: () -> Unit) {
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let {
                DisplayRecordingConfirmAction(weakSelf, completion).invoke()
            }
        }
    }

    @ExperimentalUnsignedTypes
    fun notifyConfirmWindowClose() {
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let { self ->
                self.confirmWindowClosing = true
                for (delegate in self.delegates) {
                    delegate.get()?.onDisplayUpdate()
                }
            }
        }
    }

    /**
     * Unlike most methods here, this runs on the calling thread. Window and flag are reset only
     * inside the selector's completion.
     */
    @ExperimentalUnsignedTypes
    fun finishRecording(clearTrack: Boolean, alertId: RecAlertID?)
    {
        recordingSelectorRef.get()!!.finishRecording(clearTrack, alertId, {
            setWindow(RecWindow.none)
            confirmWindowClosing = false
            recordingSelectorRef.get()!!.recordingFinished()
        })
    }

    /**
     * The window property already generates a JVM setter named setWindow, so this method needs
     * another JVM name. For example, setWindow(RecWindow.confirm) sends the recording flag true
     * and setWindow(RecWindow.none) sends false. If the selector has been collected, window still
     * changes but no flag is sent.
     */
    @JvmName("changeWindow")
    fun setWindow(window : RecWindow){
        this.window = window
        // The recording mode lasts while a recording window shows.
        recordingSelectorRef.get()?.setRecordingFlag(window != RecWindow.none)
    }

    /** The window that shows now. */
    val currentWindow: RecWindow
        get() = window

    /**
     * Leaves the recording standby; with notify the delegates are told, and the recording screens
     * close then.
     */
    @ExperimentalUnsignedTypes
    fun close(notify: Boolean, completion: (() -> Unit)?) {
        // Same steps as closeRecordingStandbyVC, but run on the calling thread, and notify is
        // passed to finishRecording as clearTrack.
        val selector = recordingSelectorRef.get()!!
        selector.setRecordingActive(true)
        selector.prepareCloseRecordingStandbyVC {
            finishRecording(notify, null)
            selector.setRecordingActive(false)
            completion?.invoke()
        }
    }

    /**
     * The MIDI song's recording status changed: the screen follows it, and a MIDI recording that
     * stopped while the recording window shows opens the confirm window.
     */
    @ExperimentalUnsignedTypes
    fun receiveRecordingPlayStatusChangedForMIDI() {
        // The listener receives true only if all three conditions hold. For example, window
        // recording with a MIDI format and status stop gives true, while the same status in the
        // confirm window gives false.
        val selector = recordingSelectorRef.get()!!
        mainFragment?.recordingStatusChanged()
        MidiPlayStatusChangedListener(WeakReference(this)).invoke(window == RecWindow.recording &&
            selector.getRecordingFormat().isMidi && selector.getSongControlStatus() == SongControlStatus.stop)
    }

    /** The audio song came to its end: an audio recording in the recording window opens the confirm window. */
    @ExperimentalUnsignedTypes
    fun receiveRecordingPlayStatusChangedForAudio() {
        val selector = recordingSelectorRef.get()!!
        mainFragment?.recordingStatusChanged()
        // The audio path makes the same check inline and enables playback before asking for the
        // confirm window. The stop action is passed as pre_rec, so it runs after that window
        // shows.
        if (window == RecWindow.recording && selector.getRecordingFormat().isAudio && selector.getSongControlStatus() == SongControlStatus.stop) {
            selector.setPlaybackActive(true)
            callRecordingConfirmWindow(MidiPlayStatusStopAction(this))
        }
    }

    @ExperimentalUnsignedTypes
    override fun onPartChanged(
        partIndex: Int,
        part: Part
    ) {
        // The current window is passed along so the selector can handle the part change according
        // to the screen that shows.
        recordingSelectorRef.get()!!.partChanged(window, partIndex, part)
    }

    /**
     * Song events other than selection and reset need no handling here.
     */
    override fun onSongIndexChanged(index: Int) { }

    override fun onSongStarted() { }

    override fun onSongEnded() { }

    override fun onSongCancelled() { }

    override fun onReset() { }

    override fun setPlaybackEnabled(enabled: Boolean) { }

    @ExperimentalUnsignedTypes
    override fun onSongSelected() { receiveSongChanged() }

    @ExperimentalUnsignedTypes
    override fun onSongReset() { receiveSongChanged() }

    override fun onPartValueChanged(partIndex: Int, value: Int) { }
    /**
     * Defers to the delegate interface's default handling.
     */
    override fun onValueChanged(mixerIndex: Int, value: Any) { super.onValueChanged(mixerIndex, value) }


    @ExperimentalUnsignedTypes
    fun finalize() {
        // The guard skips disposing a second time.
        if (!disposables.isDisposed)  disposables.dispose()
        // The connection's store subscription ends with this controller too.
        instrumentConnection.finalize()
    }

    init {
        val weakSelf = WeakReference(this)
        // Connection callbacks go through the weak reference and stop once the controller is
        // collected.
        instrumentConnection.onStateChanged = { state -> weakSelf.get()?.connectionStatusChanged(state) }
        // Play, audio-playing and audio-recording statuses are reset before comparing, so only
        // other song state changes get past distinctUntilChanged. skip(1) drops the first mapped
        // value, so the state present at subscription does not count as a song change.
        val disposable = DependencySetup.shared.appStateStore.observe()
            // the song's play and recording statuses are no change of song (whose steps stop the audio song and recording)
            .map { it.songState.copy(playRecStatus = SongPlayRecStatus.stop, isAudioPlaying = false, isAudioRecording = false) }
            .distinctUntilChanged()
            .skip(1L)
            .subscribe {
                weakSelf.get()?.receiveSongChanged()
            }
        disposables.add(disposable)

        // Registers for song callbacks such as onSongSelected, onSongReset and onPartChanged.
        songSelectorRef.get()!!.addDelegate(this)

        // Only a change in the mapped connection value reaches connectionStatusChanged, and the
        // first value is skipped the same way.
        val disposable2 = DependencySetup.shared.appStateStore.observe()
            .map { MediaSessionCompat.h1(it.connectionState.connectionType) }
            .distinctUntilChanged()
            .skip(1L)
            .subscribe {
                weakSelf.get()?.connectionStatusChanged(it)
            }
        disposables.add(disposable2)

        // Registers for mixer callbacks, which onPartValueChanged and onValueChanged receive.
        MixerController.shared.addDelegate(this)
    }

}
