/*
 * Shows and edits the song transpose setting as a slider with a signed value label on the song
 * main screen. updateDisplay decides whether the slider is enabled from the selected song kind,
 * the recording state and the instrument connection, then loads the range and value from
 * TransposeController. Slider commits go back to the controller through parameterValueManageable.
 * Values stored for either transpose pid, and failed sends, come back through
 * refreshTransposeValue. viewDidLoad registers delegates, storage handlers and error callbacks
 * that viewDidUnload removes in matching pairs. A 60-second timer limits the analytics change
 * event to one per minute.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.common.util.view.ViewUtils

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainSettingTransposeBinding
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterCommandResultReceiverImpl
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.NO_PID
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeController
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeType
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID

class SongMainSettingTransposeFragment : CommonFragment(),
        SongControllerDelegate,
        RecordingControllerDelegate,
        ParameterRangeManageableDelegate,
        HelpInfoProvidable {
    lateinit var binding: FragmentSongMainSettingTransposeBinding

    // インスタンス生成時に一度だけ生成
    val lifeDetector = LifeDetector("SongMainSettingTransposeViewController")
    val transposeController: TransposeController = TransposeController.instance
    val instrumentConnection: InstrumentConnection = InstrumentConnection()
    /**
     * Non-daemon timer; it is cancelled and replaced on each activation and set to null in
     * onDestroyView, so it may be null afterwards.
     */
    var analyticsTimer: Timer? = Timer(false)
    /**
     * True from the moment an analytics event is logged until the 60000 ms task clears it on the
     * UI thread; while true, onTransposeChanged logs nothing.
     */
    var timerRunning = false

    /**
     * Its error callbacks are assigned in viewDidLoad and set back to null in viewDidUnload.
     */
    val parameterReceiver = ParameterCommandResultReceiverImpl()

    // companion objectはインスタンスを生成しなくてもアクセス可能
    companion object {
        const val defaultIndex = 0
        // Pushes the stored song transpose value into the slider and label. It returns early when
        // getContext() is null or no value is stored. Audio songs follow only AUDIO_TRANSPOSE, and the
        // other kinds follow only SONG_TRANSPOSE, depending on what TransposeType.song.pid is.
        // With no song selected, the value is shown only while MIDI recording allows editing.
        fun refreshTransposeValue(fragment: SongMainSettingTransposeFragment) {
            if (fragment.getContext() == null) return
            val value =fragment.transposeController.getTransposeValue(TransposeType.song)?.toDouble() ?: return
            val pid = TransposeType.song.getPid()
            CommonUtility.runOnUiThread {
                // The !! throws NullPointerException if the selector is not set, here and in every
                // other use of songControlSelector in this class.
                val songKind = SongRecController.instance.songControlSelector!!.songKind
                when (pid){
                    Pid.SONG_TRANSPOSE -> {
                        if (songKind != SelectSongKind.audio) {
                            if (songKind == SelectSongKind.none) {
                                val midiAllow = fragment.canEditTransposeWhileRecording()
                                if (!midiAllow) {
                                    return@runOnUiThread
                                }
                            }
                            fragment.binding.transposeSlider.setValueOnlyNoTracking(value)
                            // toInt truncates toward zero, so a stored 3.0 is labelled "+3".
                            updateTransposeLabel(fragment, value.toInt())
                        }
                    }

                    Pid.AUDIO_TRANSPOSE -> {
                        if (songKind == SelectSongKind.audio) {
                            fragment.binding.transposeSlider.setValueOnlyNoTracking(value)
                            updateTransposeLabel(fragment, value.toInt())
                        }
                    }
                    else -> {}
                }
            }
        }

        // The label is set to the signed value only for MIDI kinds, for lss/pdf while connected,
        // and for no song while recording allows editing, all gated by the K2 call; every other
        // case, including a null integer, blanks it.
        fun updateTransposeLabel(weakSelf: SongMainSettingTransposeFragment, integer: Int?) {
            CommonUtility.runOnUiThread {
                if (integer === null) {
                    weakSelf.binding.valueText.text = ""
                } else {
                    val value = integer!!
                    // Only positives get a "+"; negatives already carry "-" from Int's toString,
                    // and zero shows "0", so 5 → "+5", -2 → "-2".
                    val str = if (value > 0)  { "+" } else  { "" }
                    val txt = str + value
                    if (MediaSessionCompat.K2(TransposeType.song.getPid(), null, 2)) {
                        val songKind = SongRecController.instance.songControlSelector!!.songKind
                        when (songKind) {
                            SelectSongKind.none -> {
                                weakSelf.binding.valueText.text = if (weakSelf.canEditTransposeWhileRecording() ) txt else ""
                            }

                            SelectSongKind.presetMIDI, SelectSongKind.userMIDI -> {
                                weakSelf.binding.valueText.text = txt
                            }

                             SelectSongKind.lss, SelectSongKind.pdf-> {
                                 weakSelf.binding.valueText.text = if(weakSelf.instrumentConnection.getConnectionState() == InstrumentConnectionState.notConnected )  "" else txt
                             }

                            SelectSongKind.audio -> {
                                weakSelf.binding.valueText.text = ""
                            }
                        }
                    } else {
                        weakSelf.binding.valueText.text = ""
                    }
                }
            }
        }
    }

    override fun setPlaybackEnabled(enabled: Boolean) {}
    /**
     * The context check skips the redraw when the fragment is not attached; the same guard is on
     * every song and recording callback below that calls updateDisplay.
     */
    override fun onSongSelected() {
        if (this.getContext() == null) return
        updateDisplay()
    }
    override fun onSongCancelled() {}
    override fun onSongIndexChanged(index: Int) {}
    override fun onTrackChanged(track: Int) {}
    override fun onPartValueChanged(track: Int, partIndex: Int) {}
    override fun onSongStarted() {}
    override fun onSongEnded() {
        if (this.getContext() == null) return
        updateDisplay()
    }
    override fun onSongReset() {
        if (this.getContext() == null) return
        updateDisplay()
    }

    /**
     * Reads the lateinit binding, so it only works after onCreateView has run.
     */
    override fun getHelpInfos(): MutableList<ViewInfo> {
        val list : MutableList<ViewInfo> = ArrayList()
        list.add(ViewInfo(binding.transposeSlider, Localize.getString(R.string.YSFC_SONG_MAIN_HELP_TRANSPOSE_NONE)))
        return list
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = ViewUtils.inflate(inflater, "inflater", R.layout.fragment_song_main_setting_transpose, container, false, true)
        // Every member that touches binding relies on this assignment; calling them before
        // onCreateView throws UninitializedPropertyAccessException.
        binding = FragmentSongMainSettingTransposeBinding.bind(view)
        return view
    }

    // 初期化
    override fun viewDidLoad() {

        isViewLoaded = true
            binding.contentView.setBackgroundColor(AppColor.background)
            binding.labelText.text = Localize.getString(R.string.YCPMS_COMMON_LABEL_TRANSPOSE)
            binding.transposeSlider.setStepSliderWithFloor(true)
            // With the delegate set, slider moves reach onValueChanged and onRangeChanged.
            binding.transposeSlider.delegate = this
            binding.transposeSlider.touchGestureManager.enabled = true

            // Both selectors call back into this fragment until viewDidUnload removes it.
            SongRecController.instance.songControlSelector!!.addDelegate(this)
            SongRecController.instance!!.recordingControlSelector!!.addDelegate(this)

            // 未設定の連携を行なう
            instrumentConnection.onStateChanged = { state -> this.updateDisplay() }

            // Both pids are watched because which one is applied depends on the song kind and on
            // TransposeType.song's pid.
            parameterStorage.storeValueThen(this, Pid.AUDIO_TRANSPOSE) {
                refreshTransposeValue(this)
            }
            parameterStorage.storeValueThen(this, Pid.SONG_TRANSPOSE) {
                refreshTransposeValue(this)
            }

            // After a failed change for either transpose pid, the slider and label are reloaded
            // with the stored value, replacing what the user set.
            parameterReceiver.changeErrorCallback = { pid, error ->
                if  ( (pid == Pid.AUDIO_TRANSPOSE) || (pid == Pid.SONG_TRANSPOSE )) {
                    refreshTransposeValue(this)
                }
            }

            parameterReceiver.resetErrorCallback = { pid, error ->
                if  ( (pid == Pid.AUDIO_TRANSPOSE) || (pid == Pid.SONG_TRANSPOSE )) {
                    refreshTransposeValue(this)
                }
            }
            parameterReceiver.reset()
    }

    // ファイナライズ
    override fun viewDidUnload() {
            // Undoes viewDidLoad: callbacks cleared, delegates removed, and handlers removed with
            // the same owner and pid pairs that storeValueThen used.
            parameterReceiver.changeErrorCallback = null
            parameterReceiver.resetErrorCallback = null
            SongRecController.instance.songControlSelector!!.removeDelegate(this)
            SongRecController.instance!!.recordingControlSelector!!.removeDelegate(this)
            parameterStorage.removeHandler(this, Pid.AUDIO_TRANSPOSE)
            parameterStorage.removeHandler(this, Pid.SONG_TRANSPOSE )
            isViewLoaded = false
    }

    /**
     * Passing false cancels any pending analytics timer and clears timerRunning, so the first
     * change after the screen appears is logged again.
     */
    override fun viewWillAppear(isStarted: Boolean) {
        updateDisplay()
        setPatternSelectTimerForGoogleAnalytics(false)
    }

    override fun viewWillDisappear(isStarted: Boolean) {
        setPatternSelectTimerForGoogleAnalytics(false)
    }

    /**
     * analyticsTimer is cancelled and dropped here. setPatternSelectTimerForGoogleAnalytics(true)
     * creates a new one when it is needed again.
     */
    override  fun onDestroyView() {
        analyticsTimer?.cancel()
        analyticsTimer = null
        super.onDestroyView()
    }

    /**
     * True only when recording is active, the recording format is MIDI, the song status is
     * recording, and the K2 call returns true. It decides editing for the "no song" kind in
     * refreshTransposeValue, updateTransposeLabel, updateDisplay and parameterValueManageable.
     */
    fun canEditTransposeWhileRecording(): Boolean {
        var ret: Boolean
        val rec = SongRecController.instance!!.recordingControlSelector!!
        ret = rec.isRecordingActive() && rec.getRecordingFormat().isMidi && (rec.getSongControlStatus() == SongControlStatus.recording)
                && MediaSessionCompat.K2(TransposeType.song.getPid(), null, 2)
        return ret
    }

    // トランスポーズ設定
    fun onTransposeChanged() {
        // Throttle: a change at 0 s is logged and starts the timer, a change at 30 s is skipped,
        // and a change after the 60 s task has run is logged again.
        if (!timerRunning) {
            val song = SongRecController.instance!!.songControlSelector!!
            // The event name depends on the song kind when the change is made, not when the timer
            // was started.
            val name = if (song.songKind == SelectSongKind.audio) "AudioTransposeChanged" else "SongTransposeChanged"
            FIRAnalyticsWrapper.shared.logEvent(name)
            setPatternSelectTimerForGoogleAnalytics(true)
        }
    }

    /**
     * Starting and completing a recording change canEditTransposeWhileRecording, which drives
     * enablement for the "no song" kind.
     */
    override fun onRecordingStarted() {
        if (this.getContext() == null) return
        updateDisplay()
    }
    override fun onRecordingPaused() {}
    override fun onRecordingStopped() {}
    override fun onRecordingCompleted() {
        if (this.getContext() == null) return
        updateDisplay()
    }
    override fun onRecordingSaved() {}

    override fun onRecordingReset() {}

    override fun onErrorCleared() {}

    override fun showRecAlert(id: RecAlertID?) {}

    /**
     * Runs on the UI thread. It always cancels the current timer and clears timerRunning first, so
     * at most one task is pending. With active true, it schedules a new 60000 ms task. The task
     * runs on the timer thread and posts back to the UI thread to clear the flag. Weak references
     * mean a pending task does nothing once the fragment has been collected.
     */
    fun setPatternSelectTimerForGoogleAnalytics( active: Boolean) {
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let { self ->
                // 重複を避けるためにすでにセットされていれば一旦無効化する
                val weakTarget = WeakReference(self)
                weakTarget.get()?.let { target ->
                    target.analyticsTimer?.cancel()
                    target.timerRunning = false
                }
                if (active) {
                    timerRunning = true
                    val task = object : TimerTask() {
                        override fun run() {
                            weakSelf.get()?.let { owner ->
                                val weakOwner = WeakReference(owner)
                                CommonUtility.runOnUiThread {
                                    val target = weakOwner.get()
                                    if (target != null) {
                                        target.timerRunning = false
                                    }
                                }
                            }
                        }
                    }
                    // A new Timer is made each time because a cancelled java.util.Timer throws
                    // IllegalStateException on schedule.
                    analyticsTimer = Timer(false)
                    analyticsTimer!!.schedule(task, 60000L)
                }
            }
        }
    }

    // The slider's delegate calls (ParameterRangeManageableDelegate) reach the handlers below.
    override fun onValueChanged(sender: Any, value: Double) = parameterValueManageable(sender, value)

    /**
     * The slider's range-change event is treated as a reset: the controller sets the song
     * transpose from its parameter info and the change is reported to analytics.
     */
    override fun onRangeChanged(manageable: ParameterRangeManageable) = parameterValueManageableHandleResetEvent(manageable)

    /**
     * While the slider is being tracked, only the label follows the finger. Once tracking ends,
     * the value is sent to the controller.
     */
    fun parameterValueManageable(sender: Any, value: Double) {
        if (!binding.transposeSlider.tracking) {
            val songKind = SongRecController.instance.songControlSelector!!.songKind
            // With no song selected, a commit is dropped unless a MIDI recording permits editing,
            // matching the disabled state set by updateDisplay.
            if ( (songKind == SelectSongKind.none) &&  !canEditTransposeWhileRecording()) { return }
            transposeController.setTransposeValue( value.toInt(), TransposeType.song) { err ->
                if (err != null) {
                    ErrorAlertManager.sharedInstance.showErrorAlert(err)
                }
            }
            // Runs after setTransposeValue returns, whatever err turns out to be, so failed sends
            // are also counted for analytics.
            onTransposeChanged()
        } else {
            updateTransposeLabel(this, value.toInt())
        }
    }

    fun parameterValueManageableHandleResetEvent(sender: ParameterRangeManageable) {
        transposeController.setTransposeFromInfo(TransposeType.song) { err ->
            if (err != null) {
                ErrorAlertManager.sharedInstance.showErrorAlert(err)
            }
        }
        onTransposeChanged()
    }

    /**
     * Recomputes the enabled state for the current song kind and applies it to both the label and
     * the slider. When enabled, the slider gets the controller's param info and stored value. If
     * either is null, the slider and label are left as they were.
     */
    fun updateDisplay() {
        CommonUtility.runOnUiThread {
            val type = TransposeType.song
            val fragment = this
            val songKind = SongRecController.instance.songControlSelector!!.songKind
            val enabled  = when (songKind) {
                SelectSongKind.none -> canEditTransposeWhileRecording()

                SelectSongKind.presetMIDI, SelectSongKind.userMIDI -> MediaSessionCompat.K2(type.getPid(), null, 2)

                // For lss and pdf songs, a disconnected instrument always disables the slider.
                // Otherwise the K2 call decides, as it does for MIDI kinds.
                SelectSongKind.lss, SelectSongKind.pdf -> { if (instrumentConnection.getConnectionState() !== InstrumentConnectionState.notConnected) {
                    // スマートピアニストとの接続状態に応じて変化
                    MediaSessionCompat.K2(type.getPid(), null, 2)
                } else {
                    false
                }}

                // Audio songs are always disabled here, even though refreshTransposeValue still
                // pushes AUDIO_TRANSPOSE values into the slider for them.
                SelectSongKind.audio -> false
            }
            fragment.binding.labelText.isEnabled = enabled
            fragment.binding.transposeSlider.isEnabled = enabled

            if (enabled) {
                val info = fragment.transposeController.getParamInfo(type)
                val value = fragment.transposeController.getTransposeValue(type)?.toDouble()
                if (info != null && value != null) {
                    CommonUtility.runOnUiThread {
                        fragment.binding.transposeSlider.let { slider ->
                            val (min,max,default) = Triple(info.min.toDouble(), info.max.toDouble(), info.defaultValue.toDouble())
                            // When min, max and default already match, only the value is set.
                            // Otherwise MediaSessionCompat.z4 receives the value together with all
                            // three bounds.
                            if ( (slider.minimumValue == min) && (slider.maximumValue == max ) && (slider.defaultValue == default )) {
                                slider.setValueOnlyNoTracking(value)
                            } else {
                                MediaSessionCompat.z4(slider, value, min, max, default)
                            }
                        }
                        updateTransposeLabel(fragment, value.toInt())
                    }
                }
            } else {
                // When disabled, a fixed IntegerParamInfo with NO_PID is used instead of the
                // controller's info, and the slider is set to its defaultValue.
                val info = IntegerParamInfo(NO_PID,-1,1,0)
                val value: Double = info.defaultValue.toDouble()
                CommonUtility.runOnUiThread {
                fragment.binding.transposeSlider.let { slider ->
                    val (min,max,default) = Triple(info.min.toDouble(), info.max.toDouble(), info.defaultValue.toDouble())
                    if ( (slider.minimumValue == min) && (slider.maximumValue == max ) && (slider.defaultValue == default )) {
                        slider.setValueOnlyNoTracking(value)
                    } else {
                        MediaSessionCompat.z4(slider, value, min, max, default)
                    }
                }
                // If the state has not changed, every disabled case also ends with an empty label.
                // updateTransposeLabel blanks it under the same conditions that made enabled
                // false.
                updateTransposeLabel(fragment, value.toInt())
            }
            }
            // Runs on every pass, whether or not the slider is enabled.
            MediaSessionCompat.x4(fragment.binding.contentView)
        }
    }
}
