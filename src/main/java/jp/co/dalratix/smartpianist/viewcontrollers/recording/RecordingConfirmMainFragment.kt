/*
 * Runs the confirmation screen shown after a recording stops: the user names the file, previews
 * the take with a play/stop button and a time slider, sets the volume, then saves or cancels.
 * viewDidLoad registers song and mixer delegates, viewWillAppear fills the name and sliders, and
 * viewDidAppear decides from the connection state and the recording stop factor whether the screen
 * stays open or closes at once; viewWillDisappear and viewDidUnload undo those registrations.
 * Controller callbacks feed values through updateValue into updateSliderValue, and user slider
 * moves come back through onValueChanged to seek or volume setters. Cancel and the closing error
 * paths go through terminateConfirmVC, which locks interaction, stops the preview, may restore the
 * song, switches back to the recording song and closes. Most view work is posted to the main
 * thread through a weak reference, so late callbacks do nothing once the fragment is gone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.Completable
import java.lang.ref.WeakReference
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentRecordingConfirmMainBinding
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiver
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecStopFactor
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.balance.VolumeSlider
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.FileNameChecker
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.spec.MIDISongRecStopFactorIsDetermindBeforeStopReplyAbility
import jp.co.dalratix.smartpianistcore.spec.RhythmStartStopAbility
import jp.co.dalratix.smartpianistcore.spec.StyleControlValue
import jp.co.dalratix.smartpianistcore.spec.StyleStartStopAbility

/**
 * Acts as delegate for its own sliders, the song control selector and the mixer (registered in
 * viewDidLoad), and for the recording selector and display window controller (registered in
 * viewDidAppear only when the screen stays open).
 */
class RecordingConfirmMainFragment :
    CommonFragment(),
    ParameterRangeManageableDelegate,
    SongControllerDelegate,
    RecordingControllerDelegate,
    RecordingDisplayWindowControllerDelegate,
    MixerControllerDelegate {

    /**
     * Result of shouldSetupPreviewSliderForMidi: whether the MIDI preview slider should be set up,
     * and the positions to use when it should.
     */
    data class Struct_for_shouldSetupPreviewSliderForMidi(
        val shouldSetup: Boolean,
        val newTime: NewTimeData
    )

    /**
     * Decision built in viewDidAppear; when isClose is true, isSongStop and isRestore become
     * terminateConfirmVC's shouldStop and shouldRestore, and recErrorType is the alert to show, or
     * null for none.
     */
    data class Struct_for_shouldCloseConfirmWindow(
        val isClose: Boolean,
        val isSongStop: Boolean,
        val isRestore: Boolean,
        val recErrorType: RecAlertID?
    )

    /**
     * Song positions from the MIDI position controller: start, end and current playback point.
     */
    data class NewTimeData(val top: Int, val end: Int, val current: Int)

    /** The screen's steps outside the class reach these members through it. */
    companion object {
        /**
         * Exposes the private executeAddUserSong outside the class; the handler is called directly
         * on the error path and passed to ExecuteAddUserSongCallback on success.
         */
        fun executeAddUserSong(fragment: RecordingConfirmMainFragment, format: RecordingFormat, handler: () -> Unit) =
            fragment.executeAddUserSong(format, handler)

        /** The preview time slider takes input only while the MIDI preview may be moved. */
        fun setEnablePreviewSliderForMidi(fragment: RecordingConfirmMainFragment, enabled: Boolean) {
            // Held weakly so a pending main-thread post does not keep a closed fragment alive; if
            // it has been collected, the call does nothing.
            val self = WeakReference(fragment)
            CommonUtility.runOnMainThread {
                self.get()?.previewTimeSlider?.isEnabled = enabled
            }
        }
    }

    lateinit var rootView : View
    lateinit var binding: FragmentRecordingConfirmMainBinding
    lateinit var confirmTitleLabel: TextView
    lateinit var recFileNameTextField: EditText
    lateinit var previewLabel: TextView
    lateinit var playStopButton: ImageView
    lateinit var previewTimeSlider : CustomSliderView
    lateinit var volumeLabel: TextView
    lateinit var volumeSliderView: VolumeSlider
    lateinit var cancelButton : Button
    lateinit var saveButton : Button
    lateinit var indicator: UIActivityIndicatorView

    val lifeDetector = LifeDetector("RecordingConfirmMainViewController")
    /**
     * Set by terminateConfirmVC so a second close request while one is running returns at once;
     * reset to false on each viewDidLoad.
     */
    var isConfirmClosing = false
    /**
     * When true at viewDidAppear the screen closes immediately with the notExistData alert,
     * stopping and restoring the song; cleared in viewDidLoad.
     */
    var noExistingData = false

    /** Runs each time the screen is about to disappear, for a holder that wants to know. */
    var willDisappearHandler: (() -> Unit)? = null

    /**
     * Handlers are registered in viewDidAppear only on the stay-open path and unregistered in
     * viewDidUnload.
     */
    val parameterChangeReceiver = ParameterChangeReceiver()

    /**
     * Every lateinit view field is assigned here, so viewDidLoad and all later callbacks depend on
     * this running first.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_recording_confirm_main, container, false)
        // A clickable root consumes touches, so taps on empty areas do not reach views behind the
        // screen.
        rootView.isClickable = true

        binding = FragmentRecordingConfirmMainBinding.bind(rootView)
        confirmTitleLabel = binding.confirmTitleLabel
        recFileNameTextField = binding.recFileNameTextField
        previewLabel = binding.previewLabel
        playStopButton = binding.playStopButton
        previewTimeSlider = binding.previewTimeSlider
        volumeLabel = binding.volumeLabel
        volumeSliderView = binding.volumeSliderView
        cancelButton = binding.cancelButton
        saveButton = binding.saveButton
        indicator = binding.indicator

        // Dropping focus from the name field also hides the keyboard through the focus listener
        // below.
        binding.bannerImageView.setOnClickListener {
            recFileNameTextField.clearFocus()
        }

        playStopButton.setOnClickListener {
            val songRecController = SongRecController.instance
            // Reads the play state from the controller matching the recording format so the button
            // toggles: playing leads to a stop request, anything else to a play request. For MIDI
            // only SongPlayStatus.play counts as playing.
            val isPlaying = when (songRecController.recordingControlSelector!!.getRecordingFormat()) {
                RecordingFormat.audio -> songRecController.audioSongController!!.isSongPlaying()
                RecordingFormat.midi -> songRecController.midiSongControlSelector!!.playStatus == SongPlayStatus.play
            }
            // The completion is empty, so an error from this play or stop request is not shown.
            previewPlayStopControl(if (isPlaying) SongPlayStatus.stop else SongPlayStatus.play) { }
        }
        cancelButton.setOnClickListener {
            // Cancel stops the preview and restores the song, with no alert and no extra cleanup.
            terminateConfirmVC(null, true, true, null)
        }
        saveButton.setOnClickListener {
            // The save waits for the instrument, so it runs on its own thread; the flag is lowered after it.
            val selector = SongRecController.instance.recordingControlSelector!!
            selector.setRecordingActive(true)
            SaveButtonTappedThreadStarter(WeakReference(this), selector.getRecordingFormat(), selector).invoke()
        }

        // Keeps the file name field and its descendants out of autofill.
        recFileNameTextField.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        recFileNameTextField.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                // フォーカスが外れたときにキーボードを非表示にする
                val inputMethodManager =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        return rootView
    }

    /**
     * Runs once per view creation: labels get localized text, both sliders start disabled until
     * their ranges are known, and the fragment registers with the song selector and mixer;
     * viewDidUnload undoes each registration.
     */
    override fun viewDidLoad() {
        isViewLoaded = true
        confirmTitleLabel.text = Localize.getString(R.string.W0010009)
        cancelButton.text = Localize.getString(R.string.W0010002)
        saveButton.text = Localize.getString(R.string.W0010017)
        previewLabel.text = Localize.getString(R.string.W0010015)
        previewTimeSlider.setStepSliderWithRound(true)
        previewTimeSlider.isEnabled = false
        // スライダー識別用のタグ
        previewTimeSlider.tag = 1
        // The preview slider and the volume slider's inner slider share this fragment as delegate,
        // so onValueChanged and onRangeChanged tell them apart by tag: 1 for preview, 2 for
        // volume.
        previewTimeSlider.setDelegate(this)
        volumeLabel.text = Localize.getString(R.string.W0029176)
        volumeSliderView.isEnabled = false
        volumeSliderView.tag = 2
        // The inner slider is the one that reports to the delegate, so it carries the same tag 2
        // as its wrapper; onValueChanged compares the sender's tag with volumeSliderView.tag.
        volumeSliderView.customSliderView.tag = 2
        volumeSliderView.customSliderView.setDelegate(this)

        val songControlSelector = SongRecController.instance.songControlSelector!!
        songControlSelector.addDelegate(this)
        MixerController.shared.addDelegate(this)
        isConfirmClosing = false
        noExistingData = false
        setupVolumeChangeHandler()
        // Demo auto-start is turned off while this screen exists and turned back on by finalize in
        // viewDidUnload; the returned subscription is not kept.
        DemoDependencySetup.shared.changeDemoAutoStartEnabledUC.changeEnabled(false).subscribe()
    }

    /**
     * Reverses viewDidLoad: removes the song and mixer delegates, drops parameter handlers and
     * re-enables demo auto-start.
     */
    override fun viewDidUnload() {
        val songControlSelector = SongRecController.instance.songControlSelector!!
        songControlSelector.removeDelegate(this)
        MixerController.shared.removeDelegate(this)
        parameterChangeReceiver.unregisterNotification()
        finalize()
        isViewLoaded = false
    }

    /**
     * A null recording file name leaves the field's text unchanged; the preview slider is then set
     * up for the format, followed by the volume slider.
     */
    override fun viewWillAppear(animated: Boolean) {

        // プレビューファイル名
        val recController = SongRecController.instance
        val recordingSelector = recController.recordingControlSelector!!
        val previewFileName = recordingSelector.fileName
        if (previewFileName != null) {
            recFileNameTextField.setText(FileNameChecker.displayName(previewFileName))
        }

        // プレビュー再生 バーの表示設定
        when (recController.recordingControlSelector!!.getRecordingFormat()) {
            RecordingFormat.audio -> {
                initializePreviewSliderForAudio()
            }
            RecordingFormat.midi -> {
                initializePreviewSliderForMidi()
            }
        }

        // ボリュームスライダーの設定
        setupVolumeSlider()

        // 画面トラッキング(Analytics)
        FIRAnalyticsWrapper.shared.logScreen("Recording - Confirmation")
    }

    /**
     * Checks in priority order whether the screen may stay open: a display window already closing
     * wins, then a lost connection during MIDI recording, then missing data, and last the stop
     * factor. For example a MIDI take with the instrument disconnected yields close, stop and
     * restore with recordingEndFromDisconnected, while memoryFull keeps the screen open and only
     * shows its alert.
     */
    override fun viewDidAppear(animated: Boolean) {
        viewDidAppearHandler?.invoke()

        val songRecController = SongRecController.instance
        val recordingControlSelector = songRecController.recordingControlSelector!!
        val recordingDisplayController = songRecController.recordingDisplayWindowController!!
        val connection = InstrumentConnection()

        val closeWindow = when {
            // The window is already being closed elsewhere, so the song is neither stopped nor
            // restored here.
            recordingDisplayController.confirmWindowClosing -> Struct_for_shouldCloseConfirmWindow(
                true, false, false, RecAlertID.recordingEndFromUnexpectedOperation
            )
            !connection.getConnectionState().isConnected() && recordingControlSelector.getRecordingFormat().isMidi -> Struct_for_shouldCloseConfirmWindow(
                true, true, true, RecAlertID.recordingEndFromDisconnected
            )
            noExistingData -> Struct_for_shouldCloseConfirmWindow(true, true, true, RecAlertID.notExistData)
            else -> when (recordingControlSelector.stopFactor) {
                RecStopFactor.memoryFull -> Struct_for_shouldCloseConfirmWindow(false, false, false, RecAlertID.memoryFull)
                RecStopFactor.saveError -> Struct_for_shouldCloseConfirmWindow(true, true, true, RecAlertID.saveError)
                RecStopFactor.songDelete -> Struct_for_shouldCloseConfirmWindow(true, true, true, RecAlertID.songDelete)
                RecStopFactor.failedToReceive -> Struct_for_shouldCloseConfirmWindow(false, false, false, RecAlertID.failedToReceive)
                RecStopFactor.failedWriteFile -> Struct_for_shouldCloseConfirmWindow(true, true, true, RecAlertID.failedToSaveFile)
                // undefined keeps the screen open; its isSongStop and isRestore values are not
                // read, since they matter only on the close path.
                RecStopFactor.undefined -> Struct_for_shouldCloseConfirmWindow(false, true, true, RecAlertID.undefined)
                else -> Struct_for_shouldCloseConfirmWindow(false, false, false, null)
            }
        }
        val (isClose, isSongStop, isRestore, recErrorType) = closeWindow

        // Stay-open path: show the alert if any, set which controls are usable, and only then
        // subscribe to recording and display callbacks and the end-position receiver.
        if (!isClose) {
            val selector = songRecController.recordingControlSelector!!
            val display = songRecController.recordingDisplayWindowController!!
            val alertManager = RecordingAlertManager.sharedInstance

            if (recErrorType != null) {
                val isNotConnected = InstrumentConnection().getConnectionState() == InstrumentConnectionState.notConnected
                // The alert is skipped only when the stop factor is failedToReceive and the
                // instrument reports notConnected; every other case shows it.
                if (selector.stopFactor != RecStopFactor.failedToReceive || !isNotConnected) {
                    alertManager.showRecAlert(recErrorType)
                }
            }

            when (selector.getRecordingFormat()) {
                RecordingFormat.audio -> {
                    setEnableAllObjects(true)
                }
                RecordingFormat.midi -> {
                    // A MIDI take whose stop factor is still none keeps its controls disabled;
                    // when the spec says the factor is settled before the stop reply, they are
                    // re-enabled after one second, otherwise this method leaves them disabled.
                    if (selector.stopFactor != RecStopFactor.none) {
                        setEnableAllObjects(true)
                    } else {
                        setEnableAllObjects(false)
                        val spec = DependencySetup.shared.appStateStore.current.spec
                        if (spec.midiSongRecStopFactorIsDetermindBeforeStopReply
                            == MIDISongRecStopFactorIsDetermindBeforeStopReplyAbility.yes) {
                            val self = WeakReference(this)
                            // Posted through a weak reference so a fragment closed within that
                            // second is not touched.
                            Handler(Looper.getMainLooper()).postDelayed({
                                self.get()?.setEnableAllObjects(true)
                            }, 1000L)
                        }
                    }
                }
            }

            selector.addDelegate(this)
            display.delegates.add(WeakReference<RecordingDisplayWindowControllerDelegate>(this))
            // After adding itself, the list drops entries whose referent has been collected.
            display.delegates = display.delegates.filter { it.get() != null }.toMutableList()
            setupParameterChangeReceiverHandler()
            return
        }

        // Close path: closes with the chosen alert and stop/restore flags and no cleanup.
        terminateConfirmVC(recErrorType, isSongStop, isRestore, null)
    }

    /**
     * Undoes the registrations from viewDidAppear, then runs the holder's handler.
     */
    override fun viewWillDisappear(animated: Boolean) {
        val songRecController = SongRecController.instance
        val recordingControlSelector = songRecController.recordingControlSelector!!
        val display = songRecController.recordingDisplayWindowController!!

        recordingControlSelector.removeDelegate(this)
        // Removes only entries pointing at this fragment, leaving other delegates in place.
        display.delegates = display.delegates.filter { it.get() != this }.toMutableList()

        willDisappearHandler?.invoke()
    }

    /**
     * Counterpart to the call in viewDidLoad; re-enables demo auto-start.
     */
    fun finalize() {
        DemoDependencySetup.shared.changeDemoAutoStartEnabledUC.changeEnabled(true).subscribe()
    }

    /**
     * The audio preview needs no position request, so it only enables the play button and slider.
     */
    private fun initializePreviewSliderForAudio() {
        val self = WeakReference(this)
        CommonUtility.runOnMainThread {
            val fragment = self.get() ?: return@runOnMainThread
            fragment.setEnablePreviewPlayer(true)
        }
    }

    /**
     * Asks for the song's start, end and current positions; the slider is configured and enabled
     * only when all three arrive and the end is not zero, otherwise the preview controls keep
     * their state. Reruns whenever the end position parameter changes.
     */
    private fun initializePreviewSliderForMidi() {
        val self = WeakReference(this)
        val positionController = SongRecController.instance.midiSongPositionController!!
        positionController.requestPosition { top: Int?, end: Int?, current: Int? ->
            val fragment = self.get() ?: return@requestPosition
            val (shouldSetup, newTime) = fragment.shouldSetupPreviewSliderForMidi(top, end, current)
            if (!shouldSetup) {
                return@requestPosition
            }
            // Slider and enable changes are posted to the main thread, whichever thread delivered
            // the reply.
            CommonUtility.runOnMainThread {
                MediaSessionCompat.z4(
                    fragment.previewTimeSlider,
                    newTime.current.toDouble(),
                    newTime.top.toDouble(),
                    newTime.end.toDouble(),
                    newTime.top.toDouble()
                )
                fragment.setEnablePreviewPlayer(true)
            }
        }
    }

    /**
     * Each wireless audio volume change that arrives as a Double is forwarded to the slider; other
     * value types are dropped.
     */
    private fun setupVolumeChangeHandler() {
        val self = WeakReference(this)
        parameterManager.addValueChangeHandler(this, Pid.VOLUME_WIRELESS_AUDIO) { value ->
            val doubleValue = value as? Double ?: return@addValueChangeHandler
            self.get()?.updateValue(doubleValue, Pid.VOLUME_WIRELESS_AUDIO)
        }
    }

    /**
     * Each change of the song end position reruns the MIDI slider setup, so the slider range
     * follows the new length.
     */
    private fun setupParameterChangeReceiverHandler() {
        val self = WeakReference(this)
        parameterChangeReceiver.registerHandler(Pid.SONG_INFO_END_POSITION) { _, _ ->
            self.get()?.initializePreviewSliderForMidi()
        }
    }

    /**
     * Shows an alert for the stop factor reported at pause; only failedWriteFile closes the
     * screen, with stop and restore, and unlisted factors do nothing.
     */
    override fun onRecordingPaused() {
        if (this.context == null) {
            return
        }

        val songRecController = SongRecController.instance
        val recordingControlSelector = songRecController.recordingControlSelector!!
        val alertManager = RecordingAlertManager.sharedInstance

        when (recordingControlSelector.stopFactor) {
            RecStopFactor.memoryFull -> alertManager.showRecAlert(RecAlertID.memoryFull)
            RecStopFactor.failedToReceive -> alertManager.showRecAlert(RecAlertID.failedToReceive)
            RecStopFactor.failedWriteFile -> terminateConfirmVC(RecAlertID.failedToSaveFile, true, true, null)
            RecStopFactor.undefined -> alertManager.showRecAlert(RecAlertID.undefined)
            else -> {}
        }
    }

    /**
     * Acts only while the indicator is animating: saveError and songDelete close the screen and
     * return, memoryFull and undefined show an alert, and every non-closing case ends with the
     * controls re-enabled.
     */
    override fun onRecordingReset() {
        if (this.context == null) {
            return
        }

        val songRecController = SongRecController.instance
        val recordingControlSelector = songRecController.recordingControlSelector!!
        val alertManager = RecordingAlertManager.sharedInstance

        if (indicator.isAnimating()) {
            when (recordingControlSelector.stopFactor) {
                RecStopFactor.memoryFull -> alertManager.showRecAlert(RecAlertID.memoryFull)
                RecStopFactor.saveError -> {
                    terminateConfirmVC(RecAlertID.saveError, true, true, null)
                    return
                }
                RecStopFactor.songDelete -> {
                    terminateConfirmVC(RecAlertID.songDelete, true, true, null)
                    return
                }
                RecStopFactor.undefined -> alertManager.showRecAlert(RecAlertID.undefined)
                else -> {}
            }
            setEnableAllObjects(true)
        }
    }

    /**
     * Only wireless audio volume is handled, and only when that volume is usable and the value is
     * a Double.
     */
    override fun onValueChanged(paramID: Int, newValue: Any) {
        if (this.context == null) {
            return
        }

        when (paramID) {
            Pid.VOLUME_WIRELESS_AUDIO.ordinal -> {
                if (!SongUtility.canUseWirelessAudioVolume()) {
                    return
                }

                val doubleValue = newValue as? Double ?: return
                this.updateValue(doubleValue, MediaSessionCompat.G5(paramID))
            }

            else -> {
                return
            }
        }
    }

    /**
     * Only for MIDI takes; the part number is forwarded as the value, routed through the
     * SONG_POSITION parameter info.
     */
    override fun onPartValueChanged(partNumber: Int, newValue: Int) {
        if (this.context == null) {
            return
        }

        val s = SongRecController.instance.recordingControlSelector!!

        if (s.getRecordingFormat().isMidi) {
            this.updateValue(partNumber.toDouble(), Pid.SONG_POSITION)
        }
    }

    /**
     * Only a part number equal to VOLUME_SONG_ALL's ordinal is handled; the slider then shows the
     * mixer's current overall song volume.
     */
    override fun onPartChanged(partNumber: Int, part: Part) {
        if (this.context == null) {
            return
        }

        when (partNumber) {
            Pid.VOLUME_SONG_ALL.ordinal -> {
                val mixer = MixerController.shared
                val value = mixer.getVolume(Part.songOverall)
                this.updateValue(value.toDouble(), MediaSessionCompat.G5(partNumber))
            }
        }
    }

    /**
     * Audio keeps the screen open: a disconnect shows an alert, and the volume slider is rebuilt
     * on every change because its source depends on the connection state. MIDI ignores
     * reconnection and, on disconnect, closes without stop or restore once the alert's callback
     * runs.
     */
    fun recordingConnectStatusChanged(status: InstrumentConnectionState) {
        val self = WeakReference(this)
        if (this.context == null) {
            return
        }

        val songRecController = SongRecController.instance
        val recordingControlSelector = songRecController.recordingControlSelector!!
        val recordingAlertManager = RecordingAlertManager.sharedInstance

        when (recordingControlSelector.getRecordingFormat()) {
            RecordingFormat.audio -> {
                if (!status.isConnected()) {
                    recordingAlertManager.showRecAlert(RecAlertID.disconnected)
                }

                setupVolumeSlider()
            }
            RecordingFormat.midi -> {
                if (status.isConnected()) {
                    return
                }

                recordingAlertManager.showRecAlert(RecAlertID.recordingEndFromDisconnected) {
                    self.get()?.terminateConfirmVC(null, false, false, null)
                }
            }
        }
    }

    /**
     * Any display update while registered closes the screen with the unexpected-operation alert,
     * without stop or restore.
     */
    override fun onDisplayUpdate() {
        terminateConfirmVC(RecAlertID.recordingEndFromUnexpectedOperation, false, false, null)
    }

    override fun onSongEnded() {
        if (this.context == null) {
            return
        }

        updatePlayStopButton()
    }

    // 再生ボタン更新
    private fun updatePlayStopButton() {
        // Picks the icon on the calling thread and posts only the image change to the main thread.
        // Audio: playing gives ic_main_play, otherwise ic_main_stop. MIDI: playing gives
        // ic_main_play for stop-only playback and ic_main_pause otherwise; not playing gives
        // ic_main_stop.
        val self = WeakReference(this)

        val songRecController = SongRecController.instance
        val midiSong = songRecController.midiSongControlSelector!!
        val audioSong = songRecController.audioSongController!!
        val recordingControlSelector = songRecController.recordingControlSelector!!

        var imageRes: Int? = null
        try {
            when (recordingControlSelector.getRecordingFormat()) {
                RecordingFormat.audio -> {
                    imageRes = if (audioSong.isSongPlaying()) R.drawable.ic_main_play else R.drawable.ic_main_stop
                }
                RecordingFormat.midi -> {
                    imageRes = if (midiSong.playStatus == SongPlayStatus.play) {
                        if (SongUtility.isStopOnlyPlayback()) R.drawable.ic_main_play else R.drawable.ic_main_pause
                    } else {
                        R.drawable.ic_main_stop
                    }
                }
            }
        } finally {
            // Being in finally, the post happens even if reading the state throws; imageRes then
            // stays null and the button keeps its image.
            CommonUtility.runOnMainThread {
                val fragment = self.get() ?: return@runOnMainThread
                imageRes?.let { fragment.playStopButton.setImageResource(it) }
            }
        }
    }

    override fun onSongIndexChanged(index: Int) {
        if (this.context == null) {
            return
        }

        // The song index is forwarded as a value routed through the SONG_POSITION parameter info.
        this.updateValue(index.toDouble(), Pid.SONG_POSITION)
    }

    /**
     * Redraws whichever slider reported a range change; senders that are not Views or carry
     * another tag are ignored.
     */
    override fun onRangeChanged(sender: ParameterRangeManageable) {
        val senderView = sender as? View ?: return

        when (senderView.tag) {
            previewTimeSlider.tag -> {
                senderView.invalidate()
            }
            volumeSliderView.tag -> {
                senderView.invalidate()
            }
        }
    }

    /**
     * Routes user slider moves by tag: the preview slider seeks, the volume slider sets volume.
     */
    override fun onValueChanged(sender: Any, newValue: Double) {

        val senderView = sender as? View ?: return

        when (senderView.tag) {
            previewTimeSlider.tag -> {
                changedValueWithPreviewTime(newValue)
            }
            volumeSliderView.tag -> {
                changedValueWithVolume(newValue)
            }
        }
    }

    /**
     * Passes the parameter's default, min, max and default again to the slider setup call, then
     * enables the slider.
     */
    private fun setupSliderForValidParamID(param: Pid) {
        val self = WeakReference(this)
        CommonUtility.runOnMainThread {
            val fragment = self.get() ?: return@runOnMainThread
            val info = parameterManager.integerParamInfo(param)
            MediaSessionCompat.z4(
                fragment.volumeSliderView.customSliderView,
                info.defaultValue.toDouble(),
                info.min.toDouble(),
                info.max.toDouble(),
                info.defaultValue.toDouble()
            )
            fragment.volumeSliderView.isEnabled = true
        }
    }

    /**
     * Fixed range 0 to 100 starting at 0, used when the audio take cannot use the instrument's
     * volume parameter.
     */
    private fun setupSliderForDeviceVolume() {
        val self = WeakReference(this)
        CommonUtility.runOnMainThread {
            val fragment = self.get() ?: return@runOnMainThread
            MediaSessionCompat.z4(fragment.volumeSliderView.customSliderView, 0.0, 0.0, 100.0, 0.0)
            fragment.volumeSliderView.isEnabled = true
        }
    }

    /**
     * All-zero values and a disabled slider, used when the MIDI song volume check fails.
     */
    private fun setupSliderForDisable() {
        val self = WeakReference(this)
        CommonUtility.runOnMainThread {
            val fragment = self.get() ?: return@runOnMainThread
            MediaSessionCompat.z4(fragment.volumeSliderView.customSliderView, 0.0, 0.0, 0.0, 0.0)
            fragment.volumeSliderView.isEnabled = false
        }
    }

    /**
     * Hides label and slider when there are no song volume parts and the VOLUME_SONG_ALL check
     * fails; otherwise picks the slider source by format. Example: an audio take with connection
     * ordinal 3 and usable wireless volume gets the VOLUME_WIRELESS_AUDIO range; any other audio
     * case falls back to 0 to 100.
     */
    fun setupVolumeSlider() {
        val spec = DependencySetup.shared.appStateStore.current.spec

        if (SongUtility.songVolumeParts(spec).isEmpty() && !MediaSessionCompat.K2(Pid.VOLUME_SONG_ALL, null, 2)) {
            volumeLabel.visibility = View.INVISIBLE
            volumeSliderView.visibility = View.INVISIBLE
            return
        }

        val songRecController = SongRecController.instance
        val recordingControlSelector = songRecController.recordingControlSelector!!

        when (recordingControlSelector.getRecordingFormat()) {
            RecordingFormat.audio -> {
                // オーディオ録音
                // 接続状態の4番目の値のときだけ楽器側のボリュームを使える
                if (InstrumentConnection().getConnectionState().ordinal == 3 && SongUtility.canUseWirelessAudioVolume()) {
                    setupSliderForValidParamID(Pid.VOLUME_WIRELESS_AUDIO)
                } else {
                    setupSliderForDeviceVolume()
                }
            }
            RecordingFormat.midi -> {
                // MIDI録音
                if (!MediaSessionCompat.K2(Pid.VOLUME_SONG_ALL, null, 2)) {
                    setupSliderForDisable()
                } else {
                    setupSliderForValidParamID(Pid.VOLUME_SONG_ALL)
                }
            }
        }
    }

    /**
     * Toggles the interactive controls together, leaving out the volume slider; terminateConfirmVC
     * and executeAddUserSong disable them while their work runs.
     */
    fun setEnableAllObjects(enable: Boolean) {
        val self = WeakReference(this)

        CommonUtility.runOnMainThread {
            val fragment = self.get() ?: return@runOnMainThread
            fragment.playStopButton.isEnabled = enable
            fragment.previewTimeSlider.isEnabled = enable
            fragment.recFileNameTextField.isEnabled = enable
            fragment.cancelButton.isEnabled = enable
            fragment.saveButton.isEnabled = enable
        }
    }

    /// プレビュー試聴のコントロール有効無効
    fun setEnablePreviewPlayer(enabled: Boolean) {
        val self = WeakReference(this)

        CommonUtility.runOnMainThread {
            val fragment = self.get() ?: return@runOnMainThread
            fragment.playStopButton.isEnabled = enabled
            fragment.previewTimeSlider.isEnabled = enabled
        }
    }

    /**
     * Looks up the parameter's IntegerParamInfo on the main thread; updateSliderValue then picks
     * the slider by that info's pid.
     */
    fun updateValue(newValue: Double, sender: Pid) {

        val self = WeakReference(this)

        CommonUtility.runOnMainThread {
            self.get()?.updateSliderValue(newValue, parameterManager.integerParamInfo(sender))
        }
    }

    /**
     * Seek takes the truncated integer of the slider value, so 1234.9 becomes 1234.
     */
    private fun changedValueWithPreviewTime(newValue: Double) {
        val self = WeakReference(this)

        CommonUtility.runOnMainThread {
            self.get() ?: return@runOnMainThread
            val recController = SongRecController.instance
            val recordingControlSelector = recController.recordingControlSelector!!

            when (recordingControlSelector.getRecordingFormat()) {
                RecordingFormat.audio -> {
                    recController.audioSongController!!.seek(newValue.toInt())
                }
                RecordingFormat.midi -> {
                    recController.midiSongControlSelector!!.seek(newValue.toInt())
                }
            }
        }
    }

    /**
     * Audio writes the wireless audio volume parameter; MIDI sets the mixer's overall song volume
     * truncated to Int, so 63.7 becomes 63, with an empty completion.
     */
    private fun changedValueWithVolume(newValue: Double) {
        // ボリュームスライダで値が変更された
        CommonUtility.runOnMainThread {
            val recordingControlSelector = SongRecController.instance.recordingControlSelector!!

            when (recordingControlSelector.getRecordingFormat()) {
                RecordingFormat.audio -> {
                    parameterManager.setValue(Pid.VOLUME_WIRELESS_AUDIO, newValue)
                }
                RecordingFormat.midi -> {
                    MixerController.shared.setVolume(Part.songOverall, newValue.toInt()) { }
                }
            }
        }
    }

    /**
     * Rebuilds a slider only when its min, max or default differ from the parameter info;
     * otherwise it just moves the value without tracking. Example: a slider already at range 0 to
     * 10 with default 5 receiving 7 under the same info only gets setValueOnlyNoTracking(7.0).
     */
    fun updateSliderValue(newValue: Double, target: IntegerParamInfo) {

        // 各変数の値を取得
        val minimum = target.min.toDouble()
        val maximum = target.max.toDouble()
        val default = target.defaultValue.toDouble()

        when (target.pid) {
            Pid.SONG_POSITION -> {
                // The `or` evaluates all three comparisons; any single mismatch takes the full
                // setup call.
                if ((previewTimeSlider.minimumValue != minimum) or
                    (previewTimeSlider.maximumValue != maximum) or
                    (previewTimeSlider.defaultValue != default)) {
                    MediaSessionCompat.z4(
                        previewTimeSlider, newValue, minimum, maximum, default
                    )
                } else {
                    previewTimeSlider.setValueOnlyNoTracking(newValue)
                }
            }

            Pid.VOLUME_SONG_ALL -> {
                if ((volumeSliderView.customSliderView.minimumValue != minimum) or
                    (volumeSliderView.customSliderView.maximumValue != maximum) or
                    (volumeSliderView.customSliderView.defaultValue != default)) {
                    MediaSessionCompat.z4(
                        volumeSliderView.customSliderView, newValue, minimum, maximum, default
                    )
                } else {
                    volumeSliderView.customSliderView.setValueOnlyNoTracking(newValue)
                }
            }

            Pid.VOLUME_WIRELESS_AUDIO -> {
                // Wireless volume updates are ignored while that volume cannot be used, leaving
                // the slider as it was set up.
                if (!SongUtility.canUseWirelessAudioVolume()) {
                    return
                }

                if ((volumeSliderView.customSliderView.minimumValue != minimum) or
                    (volumeSliderView.customSliderView.maximumValue != maximum) or
                    (volumeSliderView.customSliderView.defaultValue != default)) {
                    MediaSessionCompat.z4(
                        volumeSliderView.customSliderView, newValue, minimum, maximum, default
                    )
                } else {
                    volumeSliderView.customSliderView.setValueOnlyNoTracking(newValue)
                }
            }
            else -> {
                return
            }
        }
    }

    /**
     * Returns at once if a close is already running; otherwise takes the interaction lock,
     * disables controls, marks the display and recording selector as closing, shows the alert,
     * then chains stop, restore, song change and close. The lock is released only in the final
     * callback of either branch, after cleanup.
     */
    fun terminateConfirmVC(
        recAlertID: RecAlertID?, shouldStop: Boolean, shouldRestore: Boolean, cleanup: (() -> Unit)?
    ) {
        val songRecController = SongRecController.instance
        val recordingControlSelector = songRecController.recordingControlSelector!!
        val recordingDisplayController = songRecController.recordingDisplayWindowController!!
        val alertManager = RecordingAlertManager.sharedInstance

        // Checked before locking, so a repeated call does not take the lock a second time.
        if (isConfirmClosing) {
            return
        }

        isConfirmClosing = true
        // ロックを取得
        InteractionLockManager.shared.lock()

        setEnableAllObjects(false)
        recordingDisplayController.confirmWindowClosing = true
        recordingControlSelector.setClosing(true)

        if (recAlertID != null) {
            alertManager.showRecAlert(recAlertID)
        }

        // With no stop error the chain goes on to restore and song change; a stop error skips both
        // and closes directly.
        val __closeConfirm: (KotlinErrorType?) -> Unit = { error ->
            if (error == null) {
                // The restore error is ignored; the song change runs either way.
                val __close: (KotlinErrorType?) -> Unit = { _ ->
                    changeCurrentSongToRecordingSong(recordingControlSelector.recordingSong, false) {
                        closeConfirm {
                            cleanup?.invoke()
                            InteractionLockManager.shared.unlock()
                        }
                    }
                }

                if (shouldRestore) {
                    // プレビュー試聴に伴う変更を元に戻す
                    recordingControlSelector.restoreSong { restoreError: KotlinErrorType? ->
                        __close(restoreError)
                    }
                } else {
                    __close(null)
                }
            } else {
                val __close = {
                    cleanup?.invoke()
                    InteractionLockManager.shared.unlock()
                }
                closeConfirm(__close)
            }
        }

        if (shouldStop) {
            previewPlayStopControl(SongPlayStatus.stop) { error ->
                __closeConfirm(error)
            }
        } else {
            // With shouldStop false the preview is left as it is and the chain starts at once.
            __closeConfirm(null)
        }
    }

    /**
     * If the fragment was collected before the post runs, neither CloseConfirmAction nor
     * completion runs.
     */
    private fun closeConfirm(completion: () -> Unit) {
        val self = WeakReference(this)
        CommonUtility.runOnMainThread {
            self.get() ?: return@runOnMainThread
            CloseConfirmAction(self, completion).invoke()
        }
    }

    /**
     * Any null position, or an end of 0, returns false with zeros. Example: (0, 4800, 960) returns
     * true with NewTimeData(0, 4800, 960); (0, 0, 0) returns false.
     */
    fun shouldSetupPreviewSliderForMidi(
        top: Int?,
        end: Int?,
        current: Int?
    ): Struct_for_shouldSetupPreviewSliderForMidi {
        // All three null checks are evaluated, and passing them is what lets the `!!` below
        // succeed.
        if ((top == null) or (end == null) or (current == null)) {
            return Struct_for_shouldSetupPreviewSliderForMidi(false, NewTimeData(0, 0, 0))
        }

        if (end == 0) {
            return Struct_for_shouldSetupPreviewSliderForMidi(false, NewTimeData(0, 0, 0))
        }

        return Struct_for_shouldSetupPreviewSliderForMidi(
            true, NewTimeData(top!!, end!!, current!!)
        )
    }

    /**
     * completion selects the requested state, play or stop, and stopCompletion receives the error,
     * or null, from either request in both formats.
     */
    fun previewPlayStopControl(
        completion: SongPlayStatus, stopCompletion: (KotlinErrorType?) -> Unit
    ) {
        val songRecController = SongRecController.instance
        val recordingControlSelector = songRecController.recordingControlSelector!!

        when (recordingControlSelector.getRecordingFormat()) {

            RecordingFormat.audio -> {
                val audioSong = songRecController.audioSongController!!

                when (completion) {
                    SongPlayStatus.play -> {
                        audioSong.playSong { error: KotlinErrorType? -> stopCompletion(error) }
                    }
                    SongPlayStatus.stop -> {
                        audioSong.stopSong { error: KotlinErrorType? -> stopCompletion(error) }
                    }
                }
            }

            RecordingFormat.midi -> {
                val midiSong = songRecController.midiSongControlSelector!!

                when (completion) {
                    SongPlayStatus.play -> {
                        MediaSessionCompat.g3(
                            midiSong, null, null, null,
                            { error: KotlinErrorType? -> stopCompletion(error) }, 7, null
                        )
                    }
                    SongPlayStatus.stop -> {
                        MediaSessionCompat.i3(
                            midiSong, null, null, null,
                            { error: KotlinErrorType? -> stopCompletion(error) }, 7, null
                        )
                    }
                }
            }
        }
    }

    /**
     * Passes the error to completion only while the fragment is alive; if it was collected,
     * completion is never called.
     */
    fun changeCurrentSongToRecordingSong(
        currentSong: SongDataInfo?,
        isPreview: Boolean,
        completion: (KotlinErrorType?) -> Unit
    ) {
        val self = WeakReference(this)
        val fileManager = MediaFileManager.sharedInstance
        val songRecController = SongRecController.instance
        val songControlSelector = songRecController.songControlSelector!!
        val recordingControlSelector = songRecController.recordingControlSelector!!
        val playbackController = songRecController.continuousPlaybackController!!
        val songSetupWrapper = SongSetupWrapper.shared
        val recordingSong = recordingControlSelector.recordingSong
        songControlSelector.changeSong(currentSong, false, isPreview) { error: KotlinErrorType? ->
            self.get() ?: return@changeSong
            completion(error)
        }
    }

    /**
     * Ends editing, locks, disables controls, then stops the style, turns sync start off and stops
     * the rhythm in that order, waiting on the calling thread until all finish.
     */
    private fun executeAddUserSong(format: RecordingFormat, handler: () -> Unit) {
        val self = WeakReference(this)

        CommonUtility.endEditing()
        // ロックを取得
        val lockManager = InteractionLockManager.shared
        lockManager.lock()

        // 操作の無効化
        setEnableAllObjects(false)

        val store = DependencySetup.shared.appStateStore
        val spec = store.currentState.spec

        val instrument = DependencySetup.shared.instrument
        // Each step is used only when the spec reports its ability as yes, otherwise another
        // Completable stands in; the sync-start step is gated on the style start/stop ability too.
        val styleStopCore = instrument.styleControl(StyleControlValue.Stop)
            .andThen(MediaSessionCompat.P5(store) { _: AppState -> true })
        val styleStartStopCompl =
            if (spec.styleStartStop != StyleStartStopAbility.yes) MediaSessionCompat.z0() else styleStopCore

        val syncStartStopCore = instrument.setStyleSyncStart(false)
            .andThen(Completable.create { emitter -> emitter.onComplete() })
        val syncStartStopCompl =
            if (spec.styleStartStop != StyleStartStopAbility.yes) MediaSessionCompat.z0() else syncStartStopCore

        val stopRhythmCore = instrument.rhythmStartStop(false)
            .andThen(MediaSessionCompat.P5(store) { _: AppState -> true })
        val rhythmCompl =
            if (spec.rhythmStartStop != RhythmStartStopAbility.yes) MediaSessionCompat.z0() else stopRhythmCore

        // acquire blocks the calling thread until one of the subscribe callbacks releases the
        // permit.
        val semaphore = Semaphore(0)
        var occurredError: KotlinErrorType? = null
        val disposable = Completable.concat(listOf(styleStartStopCompl, syncStartStopCompl, rhythmCompl))
            .subscribe({
                semaphore.release()
            }, { throwable ->
                occurredError = throwable as? KotlinErrorType
                semaphore.release()
            })
        semaphore.acquire()
        disposable.dispose()

        val error = occurredError
        if (error == null) {
            // Success stops the preview, ignores its error, and hands format and handler to
            // ExecuteAddUserSongCallback on the main thread; lock and controls are not restored
            // here.
            previewPlayStopControl(SongPlayStatus.stop) { _ ->
                CommonUtility.runOnMainThread {
                    self.get() ?: return@runOnMainThread
                    ExecuteAddUserSongCallback(self, handler, format).invoke(null)
                }
            }
        } else {
            // エラーアラート
            ErrorAlertManager.sharedInstance.showErrorAlert(error)
            // The error path restores the controls and releases the lock before calling handler,
            // so the caller can continue.
            setEnableAllObjects(true)
            // アンロック
            lockManager.unlock()
            handler()
        }
    }
}
