/*
 * Shows and edits the song tempo on one slider and a value label, using an audio-song percentage,
 * an absolute MIDI song tempo or a relative tempo depending on the selected song kind, the
 * recording state and the instrument spec. viewDidLoad wires the slider delegate, the song and
 * recording controller delegates, a connection-state callback and an app-spec stream; the
 * controller, connection and spec callbacks all re-run updateDisplay. updateDisplay enables or
 * disables the controls and fills the slider through setupSlider and the label through
 * updateTempoLabel, fetching MIDI tempos asynchronously while isRequestPending keeps a second
 * fetch from starting. User moves arrive in onValueChanged and onRangeChanged, which write the
 * tempo out, while parameter-storage handlers added in setEventHandlers feed incoming tempo
 * changes through receiveTempoValue. removeDelegates undoes the viewDidLoad registrations and
 * clears the subscription.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.AppConstants
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainSettingTempoBinding
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.NO_PID as emptyPid
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.MIDISongTempoAbility
import jp.co.dalratix.smartpianistcore.spec.RelativeMIDISongTempoCanBeChangedWhileSongStoppedAbility
import jp.co.dalratix.smartpianistcore.spec.StyleStartStopAbility

/**
 * 各曲のテンポスライダー画面のビューコントローラークラス
 *
 * @property binding viewBindingクラス
 */
class SongMainSettingTempoFragment : CommonFragment(), SongControllerDelegate, RecordingControllerDelegate, ParameterRangeManageableDelegate,
    HelpInfoProvidable {
    /** Set and cleared by the screen's own life cycle. */
    var isViewDidLoaded = false


// Properties
    private lateinit var binding: FragmentSongMainSettingTempoBinding

    private val lifeDetector = LifeDetector("SongMainSettingTempoViewController")
    /**
     * Set before the T3 fetch in updateDisplay and before the tempo reset in onRangeChanged, and
     * cleared in their callbacks or by resetPendingAndRefresh; while it is true, updateDisplay
     * only refreshes the enabled state and onRangeChanged ignores the reset.
     */
    private var isRequestPending = false   // リクエスト待ちの間、処理の重複を抑制するフラグ
    private val styleController = defaultController
    /**
     * Its connection state gates every true result of canChangeTempo, and its onStateChanged
     * callback, set in viewDidLoad, re-runs updateDisplay.
     */
    private val instrumentConnection = InstrumentConnection()
    /**
     * Holds the app-spec subscription made in viewDidLoad; removeDelegates clears it rather than
     * disposing it, so the same container can take a new subscription when the view loads again.
     */
    private val disposables = CompositeDisposable()

// View Life-Cycle
    /** レイアウトの設定 */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the returned view is attached by the fragment framework;
        // binding is lateinit, so any method that touches it before this runs throws.
        val view = inflater.inflate(R.layout.fragment_song_main_setting_tempo, container, false)
        binding = FragmentSongMainSettingTempoBinding.bind(view)
        return view
    }

    /* data-bindingのライフサイクルにおける処理 */
    override fun viewDidLoad() {
        // isViewDidLoadedフラグをセットする
        isViewDidLoaded = true

        // The connection callback and the app-state subscription can outlive the view, so they
        // hold the fragment only weakly and do nothing once it has been collected.
        val weakThis = WeakReference(this)

        // 背景色
        binding.rootLayout.setBackgroundColor(AppColor.backgroundColor)

        // GUIコンポーネントの文字列
        binding.labelText.text = Localize.getMessage(R.string.Str_Wd_Tempo)

// 入力項目等の設定
        binding.tempoSlider.isStepSliderWithFloor = true
        // スライダーの処理をデリゲート処理に託す。
        binding.tempoSlider.delegate = this
        binding.tempoSlider.touchGestureManager.enabled = true

        // SongControllerのデリゲート登録
        SongRecController.instance.songControlSelector!!.addDelegate(this)
        // The !! makes viewDidLoad throw if either selector is not set yet; both registrations are
        // undone in removeDelegates from viewDidUnload.
        SongRecController.instance.recordingControlSelector!!.addDelegate(this)

        // 接続状態表示
        (instrumentConnection).apply {
            // The state string is not used; any connection change simply re-runs updateDisplay,
            // since canChangeTempo reads the connection state.
            onStateChanged = { str ->
                weakThis.get()?.updateDisplay()
            }
        }

        // アプリの状態が変化したら表示を更新する
        DependencySetup.shared.appStateStore.observe().map { it.spec }.distinctUntilChanged().skip(1L)
            .subscribe {
                // map plus distinctUntilChanged pass only actual changes of the spec part of the
                // app state, and skip(1) drops the first emission, so only later spec changes
                // refresh the display; this matters because canChangeTempo and the label format
                // depend on spec abilities.
                weakThis.get()?.updateDisplay()
            }
            .addTo(disposables)
    }

    // The range and value are read on each appearance, as the transpose slider does; the
    // parameter handlers follow the screen's event handlers, the delegates its view.
    override fun viewWillAppear(animated: Boolean) = updateDisplay()
    override fun setEventHandlers(animated: Boolean) = registerParameterListeners(animated)
    override fun removeEventHandlers(animated: Boolean) = unregisterParameterListeners(animated)
    override fun viewDidUnload() = removeDelegates()

    /* data-bindingのライフサイクルにおける処理 */
    fun removeDelegates() {
// 登録済みのデリゲートを削除する
        SongRecController.instance.songControlSelector!!
            .removeDelegate(this)
        SongRecController.instance.recordingControlSelector!!.removeDelegate(this)

        // clear disposes the spec subscription but leaves the container usable, unlike dispose, so
        // the next viewDidLoad can add to it again.
        if (!disposables.isDisposed) {
            disposables.clear()
        }

        // isViewDidLoadedをfalseにする
        isViewDidLoaded = false
    }

// Private Methods

    /*
        # レイアウトを更新する
     */
    private fun updateDisplay() {
        // Branches on the song kind: audio songs read their tempo synchronously, every other kind
        // either shows a disabled placeholder or starts one asynchronous fetch of the MIDI tempo.
        val songControlSelector = SongRecController.instance.songControlSelector!!
        when (songControlSelector.songKind) {
            SelectSongKind.audio -> {
                CommonUtility.runOnUiThread {
                    binding.labelText.isEnabled = true
                    binding.tempoSlider.isEnabled = true

                    // For audio the controls are always enabled; the Int that L5 returns for
                    // AUDIO_TEMPO and the IntegerParamInfo for that pid go to setupSlider, and if
                    // either cast fails the slider and label are left as they were.
                    val pid = Pid.AUDIO_TEMPO
                    (MediaSessionCompat.L5(parameterStorage, pid, null, null, 6, null) as? Int)?.let { value ->
                        val paramInfo = dbManagerProvider.databaseManager!!.getParamInfo(pid) as? IntegerParamInfo
                        paramInfo?.let { setupSlider(value.toDouble(), it) }
                    }
                }
            }

            else -> {
                // The song kind and recording state are read again inside the UI-thread block,
                // since they may have changed between dispatch and execution.
                CommonUtility.runOnUiThread {
                    val songControlSelector = SongRecController.instance.songControlSelector!!
                    val songKind = songControlSelector.songKind
                    val recordingActive = isRecordingActive(this@SongMainSettingTempoFragment)
                    val canChange = canChangeTempo(this@SongMainSettingTempoFragment)
                    // No song and no MIDI recording: a zero-range IntegerParamInfo on emptyPid
                    // reaches setupSlider's else branch, giving a slider from 0 to 0 at 0 and,
                    // because updateTempoLabel gets no value, an empty label.
                    if (songKind == SelectSongKind.none && !recordingActive) {
                        CommonUtility.runOnUiThread {
                            binding.labelText.isEnabled = false
                            binding.tempoSlider.isEnabled = false
                            val paramInfo = IntegerParamInfo(emptyPid, 0, 0, 0)
                            setupSlider(paramInfo.defaultValue.toDouble(), paramInfo)
                        }
                    } else {
                        // Enabling follows canChangeTempo right away, before the fetched value
                        // arrives.
                        binding.labelText.isEnabled = canChange
                        binding.tempoSlider.isEnabled = canChange
                        // Only one fetch runs at a time; a call made while one is outstanding
                        // changes only the enabled state and leaves the slider for the pending
                        // reply to fill.
                        if (!isRequestPending) {
                            isRequestPending = true
                            var selectedPid: Pid = Pid.SONG_TEMPO
                            // The same K2 check on SONG_TEMPO is used in updateTempoLabel,
                            // onValueChanged and onRangeChanged, so all of them agree on whether
                            // the absolute SONG_TEMPO or the relative REL_TEMPO_SONG is in use.
                            if (!MediaSessionCompat.K2(selectedPid, null, 2)) {
                                selectedPid = Pid.REL_TEMPO_SONG
                            }
                            // The callback clears the pending flag first, so an error or a changed
                            // song kind still lets the next updateDisplay fetch again.
                            MediaSessionCompat.T3(defaultWaiter, listOf(selectedPid), null, 0.0, { errorType, receivedValues ->
                                isRequestPending = false

                                // The reply is checked against the song kind current at reply
                                // time; if the user has switched to an audio song meanwhile, the
                                // reply is dropped because the audio branch fills the slider
                                // itself.
                                val currentSongKind = songControlSelector.songKind
                                if (currentSongKind != SelectSongKind.audio) {
                                    val currentRecordingActive = isRecordingActive(this@SongMainSettingTempoFragment)
                                    if (currentSongKind == SelectSongKind.none && !currentRecordingActive) {
                                        CommonUtility.runOnUiThread {
                                            binding.labelText.isEnabled = false
                                            binding.tempoSlider.isEnabled = false
                                            val paramInfo = IntegerParamInfo(emptyPid, 0, 0, 0)
                                            setupSlider(paramInfo.defaultValue.toDouble(), paramInfo)
                                        }
                                    } else if (MediaSessionCompat.H2(errorType)) {
                                        val paramInfo =
                                            dbManagerProvider.databaseManager!!.getParamInfo(selectedPid) as? IntegerParamInfo
                                        if (paramInfo != null) {
                                            val value = receivedValues[selectedPid] as Int
                                            setupSlider(value.toDouble(), paramInfo)
                                        }
                                    } else {
                                        // In the remaining case the label is blanked, passing
                                        // null, while the slider keeps its previous position.
                                        updateTempoLabel(this@SongMainSettingTempoFragment, null)
                                    }
                                }
                            }, 6, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses range rules by pid; each branch moves only the thumb with setValueOnlyNoTracking
     * when the slider already has the same minimum, maximum and default, and otherwise hands
     * slider, value, min, max and default to z4, then updates the label.
     */
    private fun setupSlider(value: Double, paramInfo: IntegerParamInfo) {
        when (paramInfo.pid) {
            Pid.AUDIO_TEMPO -> {
                CommonUtility.runOnUiThread {
                    val minValue = paramInfo.min.toDouble()
                    val maxValue = paramInfo.max.toDouble()
                    val defaultValue = paramInfo.defaultValue.toDouble()
                    val minimumValue = binding.tempoSlider.minimumValue
                    // AUDIO_TEMPO uses the param info range unchanged, and the label shows the
                    // value as a percentage because updateTempoLabel formats audio songs that way.
                    if (minimumValue == minValue && binding.tempoSlider.maximumValue == maxValue && binding.tempoSlider.defaultValue == defaultValue) {
                        binding.tempoSlider.setValueOnlyNoTracking(value)
                    } else {
                        MediaSessionCompat.z4(
                            binding.tempoSlider, value, minValue, maxValue, defaultValue
                        )
                    }
                    updateTempoLabel(this@SongMainSettingTempoFragment, value.toInt())
                }
            }
            Pid.REL_TEMPO_SONG -> {
                CommonUtility.runOnUiThread {
                    // The relative range comes from AppConstants, not from the param info; only
                    // the default value is taken from paramInfo.
                    val REL_TEMPO_MIN = AppConstants.relTempoMin.toDouble();
                    val REL_TEMPO_MAX = AppConstants.relTempoMax.toDouble();
                    val minValue = REL_TEMPO_MIN;
                    var maxValue = REL_TEMPO_MAX;
                    val defaultValue = paramInfo.defaultValue.toDouble();
                    // The thumb value is capped at relTempoMax but the label gets the raw value,
                    // so a reply five above relTempoMax puts the thumb at the top while the label
                    // shows the larger number; there is no lower cap here.
                    if (value < maxValue) {
                        maxValue = value;
                    }
                    val minimumValue = binding.tempoSlider.minimumValue
                    // The range check compares with the fixed REL_TEMPO_MAX, not the capped
                    // maxValue, so a capped value does not by itself force a reconfiguration.
                    if (minimumValue == minValue && binding.tempoSlider.maximumValue == REL_TEMPO_MAX && binding.tempoSlider.defaultValue == defaultValue) {
                        binding.tempoSlider.setValueOnlyNoTracking(maxValue)
                    } else {
                        MediaSessionCompat.z4(
                            binding.tempoSlider, maxValue, minValue, REL_TEMPO_MAX, defaultValue
                        )
                    }
                    updateTempoLabel(this@SongMainSettingTempoFragment, value.toInt())
                }
            }
            Pid.SONG_TEMPO -> {
                CommonUtility.runOnUiThread {
                    val minValue = paramInfo.min.toDouble()
                    // For the absolute song tempo the upper bound comes from
                    // CommonUI.getSystemTempoMax() instead of paramInfo.max, and the thumb value
                    // is capped at it while the label keeps the raw value.
                    val maxTempo = CommonUI.getSystemTempoMax()
                    val defaultValue = paramInfo.defaultValue.toDouble()
                    val maxValue = if (value < maxTempo) {
                        value
                    } else {
                        maxTempo.toDouble()
                    }
                    val minimumValue = binding.tempoSlider.minimumValue
                    if (minimumValue == minValue && binding.tempoSlider.maximumValue == paramInfo.max.toDouble() && binding.tempoSlider.defaultValue == defaultValue) {
                        binding.tempoSlider.setValueOnlyNoTracking(maxValue)
                    } else {
                        MediaSessionCompat.z4(
                            binding.tempoSlider,
                            maxValue,
                            minValue,
                            maxTempo.toDouble(),
                            defaultValue,
                        )
                    }
                    updateTempoLabel(this@SongMainSettingTempoFragment, value.toInt())
                }
            }
            else -> {
                // Reached by the zero-range placeholder on emptyPid and any other pid; it always
                // reconfigures the slider and, with no value passed, leaves the label empty.
                CommonUtility.runOnUiThread {
                    val minValue = paramInfo.min.toDouble()
                    val maxValue = paramInfo.max.toDouble()
                    MediaSessionCompat.z4(
                        binding.tempoSlider, value, minValue, maxValue, paramInfo.defaultValue.toDouble()
                    )
                    updateTempoLabel(this@SongMainSettingTempoFragment)
                }
            }
        }
    }

    /**
     * A null value always blanks the label; otherwise audio songs show the value with a percent
     * sign, and other kinds show nothing unless a song is selected or MIDI recording is active and
     * canChangeTempo is true.
     */
    private fun updateTempoLabel(fragment: SongMainSettingTempoFragment, value: Int? = null) {
        val instance = SongRecController.instance
        val songControlSelector = instance.songControlSelector!!
        if (value == null) {
            CommonUtility.runOnUiThread {
                fragment.binding.valueText.text = ""
            }
        } else {
            when (songControlSelector.songKind) {
                SelectSongKind.audio -> CommonUtility.runOnUiThread {
                    fragment.binding.valueText.text = "${value}%"
                }
                else -> CommonUtility.runOnUiThread {
                    // The song kind is read again inside the UI-thread block, so the label follows
                    // the state at the time it is drawn, not at the time of the call.
                    if (SongRecController.instance.songControlSelector!!.songKind == SelectSongKind.none && !isRecordingActive(fragment)) {
                        fragment.binding.valueText.text = ""
                    } else {
                        if (canChangeTempo(fragment)) {
                            // Relative tempo is shown as a percentage: a value of 120 reads "120"
                            // when the K2 check on SONG_TEMPO passes and "120%" when it does not.
                            val isRelative = !MediaSessionCompat.K2(Pid.SONG_TEMPO, null, 2)
                            val text = "$value"
                            fragment.binding.valueText.text = if (isRelative) "${text}%" else text
                        } else {
                            fragment.binding.valueText.text = ""
                        }
                    }
                }
            }
        }
    }

    /** 受信したテンポ値を表示に反映する */
    private fun receiveTempoValue(value: Double) {
        // Driven by the parameter-storage handlers; it matches on the song kind's ordinal, and any
        // ordinal not listed below is ignored.
        CommonUtility.runOnUiThread {
            val songControlSelector = SongRecController.instance.songControlSelector!!
            when (songControlSelector.songKind.ordinal) {
                // With no song, the label is still passed the value, but updateTempoLabel blanks
                // it unless MIDI recording is active; the thumb moves only during MIDI recording.
                SelectSongKind.none.ordinal -> {
                    updateTempoLabel(this@SongMainSettingTempoFragment, value.toInt())
                    if (isRecordingActive(this@SongMainSettingTempoFragment)) {
                        binding.tempoSlider.setValueOnlyNoTracking(value)
                    }
                }
                // ordinal 1, 2, 4 のソング種別はスライダーの最大値で制限する
                1, 2, 4 -> {
                    // With a slider maximum of 200 and an incoming 230, the thumb sits at 200
                    // while the label shows 230.
                    updateTempoLabel(this@SongMainSettingTempoFragment, value.toInt())
                    val maximumValue = binding.tempoSlider.maximumValue
                    binding.tempoSlider.setValueOnlyNoTracking(if (maximumValue < value) maximumValue else value)
                }
            }
        }
    }

    /** テンポを変更できる状態か */
    private fun canChangeTempo(fragment: SongMainSettingTempoFragment): Boolean {
        // Returns false whenever the instrument is disconnected; when connected, the rules depend
        // on whether the spec supports style start/stop.
        val styleStartStopAbility =
            DependencySetup.shared.appStateStore.current.spec.styleStartStopAbility
        if (styleStartStopAbility == StyleStartStopAbility.yes) {
            if (fragment.instrumentConnection.getConnectionState().isConnected()) {
                val controller = SongRecController.instance
                val isPlaying = controller.songControlSelector!!.isPlaying
                val isRecording = controller.recordingControlSelector!!.controlStatus == SongControlStatus.recording
                val isStyleRunning = defaultController.isRunning
                // With style start/stop, tempo is changeable while a song plays or records, or
                // when no style is running; a running style with a stopped, non-recording song
                // gives false.
                return isPlaying || isRecording || !isStyleRunning
            }
        } else if (fragment.instrumentConnection.getConnectionState().isConnected()) {
            val controller = SongRecController.instance
            val recordingControlSelector = controller.recordingControlSelector!!
            // Outside record mode, either tempo-related spec ability makes it changeable at any
            // time; without them it is changeable only while the song plays.
            if (!recordingControlSelector.isRecordMode) {
                val spec = DependencySetup.shared.appStateStore.current.spec
                val isPlaying = controller.songControlSelector!!.isPlaying
                if (spec.midiSongTempoAbility == MIDISongTempoAbility.yes
                    || spec.relativeMIDISongTempoCanBeChangedWhileSongStoppedAbility == RelativeMIDISongTempoCanBeChangedWhileSongStoppedAbility.yes
                ) {
                    return true
                }
                return isPlaying
            }
            val songControlSelector = controller.songControlSelector!!
            val midiSongControlSelector = controller.midiSongControlSelector!!
            val audioSongController = controller.audioSongController!!
            // In record mode, audio recording needs the audio controller recording while the MIDI
            // song is playing, and MIDI recording needs a selected song and a MIDI recording
            // status.
            return when (controller.recordingControlSelector!!.getRecordingFormat()) {
                RecordingFormat.audio ->
                    audioSongController.isRecording() && midiSongControlSelector.playStatus == SongPlayStatus.play
                RecordingFormat.midi ->
                    songControlSelector.songKind != SelectSongKind.none
                            && midiSongControlSelector.controlStatus == SongControlStatus.recording
            }
        }
        return false
    }

    /** MIDIの録音中か */
    private fun isRecordingActive(fragment: SongMainSettingTempoFragment): Boolean {
        // True only when all three hold: record mode, a MIDI recording format and a recording
        // status; audio-format recording gives false.
        val recordingControlSelector = SongRecController.instance.recordingControlSelector!!
        return recordingControlSelector.isRecordMode && recordingControlSelector.getRecordingFormat().isMidi
                && recordingControlSelector.controlStatus == SongControlStatus.recording
    }

// SongControllerDelegate / RecordingControllerDelegate
    override fun onSongEnded() {
        // Delegates stay registered until viewDidUnload, so these callbacks can arrive without a
        // view; updateDisplay needs binding, so each callback checks the view first.
        if (view == null) return
        updateDisplay()
    }
    override fun onSongSelected() {
        if (view == null) return
        updateDisplay()
    }
    override fun onSongReset() {
        if (view == null) return
        updateDisplay()
    }
    fun onSongStatusChanged() {
        if (view == null) return
        updateDisplay()
    }
    fun resetPendingAndRefresh(flag: Boolean) {
        // Clearing the flag before refreshing lets a new fetch start even if an earlier reply
        // never came back.
        isRequestPending = false
        updateDisplay()
    }
    override fun onRecordingSaved() {
        if (view == null) return
        updateDisplay()
    }

// ParameterRangeManageableDelegate
    override fun onValueChanged(sender: Any, value: Double) {
        // The SYSTEM_TEMPO callback holds the fragment weakly and does nothing once it has been
        // collected.
        val weakThis = WeakReference(this)
        CommonUtility.runOnUiThread {
            // スライダーの値を決定した時に呼び出される
            val fragment = this@SongMainSettingTempoFragment
            val songControlSelector = SongRecController.instance.songControlSelector!!
            val songKind = songControlSelector.songKind
            when (songKind) {
                SelectSongKind.audio -> {
                    // Audio tempo is written straight into parameterStorage as an Int, and
                    // AudioManagerWrapper.updatePlayStatus is called after that write; the label
                    // shows the new value as a percentage.
                    parameterStorage.updateValue(Pid.AUDIO_TEMPO, value.toInt())

                    AudioManagerWrapper.updatePlayStatus()

// 値を表示
                    updateTempoLabel(this@SongMainSettingTempoFragment, value.toInt())
                }
                else -> {
                    // Moves are ignored with no song and no MIDI recording, matching the disabled
                    // state set by updateDisplay.
                    if (songKind == SelectSongKind.none && !isRecordingActive(fragment)) return@runOnUiThread
                    // When the K2 check on SONG_TEMPO passes, the new value goes to the metronome
                    // as system tempo; otherwise it is sent as REL_TEMPO_SONG through l4 with the
                    // high-level PCR sender.
                    val tempoPid = if (MediaSessionCompat.K2(Pid.SONG_TEMPO, null, 2)) Pid.SYSTEM_TEMPO else Pid.REL_TEMPO_SONG
// MIDIソングテンポの更新
                    val newTempo = value.toInt()
                    if (tempoPid == Pid.SYSTEM_TEMPO) {
                        // The label is updated only on success; on error an alert is shown and the
                        // thumb stays where the user left it.
                        MetronomeController.instance.setSystemTempo(newTempo) { errorType ->
                            val fragment = weakThis.get() ?: return@setSystemTempo
                            if (errorType != null) {
                                ErrorAlertManager.sharedInstance.showErrorAlert(errorType)
                            } else {
                                updateTempoLabel(fragment, newTempo)
                            }
                        }
                        return@runOnUiThread
                    }
                    // At reply time the label is updated only if the song is not audio and a song
                    // is selected or MIDI recording is active; errors raise an alert under the
                    // same condition.
                    MediaSessionCompat.l4(DependencySetup.shared.highLevelPCRSender, tempoPid, newTempo, DefaultStorageWriter(), null, { errorType ->
                        val currentSongKind = songControlSelector.songKind
                        if (currentSongKind != SelectSongKind.audio
                            && (currentSongKind != SelectSongKind.none || isRecordingActive(fragment))
                        ) {
                            if (errorType == null) {
                                updateTempoLabel(this@SongMainSettingTempoFragment, newTempo)
                            } else {
                                ErrorAlertManager.sharedInstance.showErrorAlert(errorType)
                            }
                        }
                    }, 8, null)
                }
            }
        }
    }

    /**
     * Resets the tempo to its default: audio songs let the slider reset itself, other kinds send a
     * reset and mark a request as pending.
     */
    override fun onRangeChanged(sender: ParameterRangeManageable) {
        CommonUtility.runOnUiThread {
            val songControlSelector = SongRecController.instance.songControlSelector!!
            val songKind = songControlSelector.songKind
            when (songKind) {
                SelectSongKind.audio -> sender.reset()
                else -> {
                    // && binds tighter than ||, so the reset is skipped either when there is no
                    // song and no MIDI recording, or when a request is already pending.
                    if (songKind == SelectSongKind.none && !isRecordingActive(this@SongMainSettingTempoFragment) || isRequestPending) return@runOnUiThread

                    val pid = Pid.SONG_TEMPO
                    if (MediaSessionCompat.K2(pid, null, 2)) {
                        val weakThis = WeakReference(this@SongMainSettingTempoFragment)
                        // The flag is set before the metronome reset and cleared in its callback;
                        // errors show an alert, and the slider is not moved here.
                        isRequestPending = true
                        MetronomeController.instance.resetSystemTempo { e ->
                            val f = weakThis.get() ?: return@resetSystemTempo
                            f.isRequestPending = false
                            if (e != null) {
                                ErrorAlertManager.sharedInstance.showErrorAlert(e)
                            }
                        }
                        return@runOnUiThread
                    } else {
                        val pid = Pid.REL_TEMPO_SONG
                        // Without an IntegerParamInfo for REL_TEMPO_SONG nothing is sent and the
                        // pending flag stays clear.
                        val paramInfo = dbManagerProvider.databaseManager!!.getParamInfo(pid) as? IntegerParamInfo ?: return@runOnUiThread
                        isRequestPending = true
                        val tempoValue = paramInfo.defaultValue
                        // On success the label and thumb move to the default value, but only if a
                        // song is still selected or MIDI recording is active when the reply
                        // arrives.
                        MediaSessionCompat.l4(DependencySetup.shared.highLevelPCRSender, pid, tempoValue, DefaultStorageWriter(), null, { errorType ->
                            CommonUtility.runOnUiThread {
                                isRequestPending = false
                                val currentSongControlSelector = SongRecController.instance.songControlSelector!!
                                if (currentSongControlSelector.songKind != SelectSongKind.none
                                    || isRecordingActive(this@SongMainSettingTempoFragment)
                                ) {
                                    if (errorType == null) {
                                        updateTempoLabel(this@SongMainSettingTempoFragment, tempoValue)
                                        binding.tempoSlider.setValueOnlyNoTracking(tempoValue.toDouble())
                                    } else {
                                        ErrorAlertManager.sharedInstance.showErrorAlert(errorType)
                                    }
                                }
                            }
                        }, 8, null)
                        return@runOnUiThread
                    }
                }
            }
        }
    }

    /** Run before the parameter handlers are added, and after they are removed. */
    var onRegisterParameters: (() -> Unit)? = null
    var onUnregisterParameters: (() -> Unit)? = null

    /**
     * Runs the optional hook first, then adds handlers for SONG_TEMPO and REL_TEMPO_SONG keyed by
     * this fragment, which lets unregisterParameterListeners remove exactly these two.
     */
    fun registerParameterListeners(difference: Boolean) {
        onRegisterParameters?.invoke()
        val storage: ParameterStorage = parameterStorage
        registerSongTempoParamChangeReceived(storage)
        registerRelTempoSongParamChangeReceived(storage)
    }

    private fun registerSongTempoParamChangeReceived(storage: ParameterStorage) {
        val weakThis = WeakReference(this)
        // Each notification resolves the fragment weakly, skips it when the view is gone, and
        // forwards the Int that L5 returns for SONG_TEMPO.
        storage.addHandler(this, Pid.SONG_TEMPO) {
            val fragment = weakThis.get() ?: return@addHandler
            if (fragment.view == null) return@addHandler
            val value = (MediaSessionCompat.L5(storage, Pid.SONG_TEMPO, null, null, 6, null) as? Int)?.toDouble()
            if (value != null) {
                fragment.receiveTempoValue(value)
            }
        }
    }

    private fun registerRelTempoSongParamChangeReceived(storage: ParameterStorage) {
        val weakThis = WeakReference(this)
        storage.addHandler(this, Pid.REL_TEMPO_SONG) {
            val fragment = weakThis.get() ?: return@addHandler
            if (fragment.view == null) return@addHandler
            // Relative tempo changes are forwarded only when the F2 check on SONG_TEMPO passes.
            if (MediaSessionCompat.F2(Pid.SONG_TEMPO, null, 2)) {
                val value = MediaSessionCompat.L5(storage, Pid.REL_TEMPO_SONG, null, null, 6, null) as? Int
                if (value != null) {
                    fragment.receiveTempoValue(value.toDouble())
                }
            }
        }
    }

    /**
     * Removes both handlers before running the hook, the reverse of the registration order.
     */
    fun unregisterParameterListeners(difference: Boolean) {
        parameterStorage.removeHandler(this, Pid.SONG_TEMPO)
        parameterStorage.removeHandler(this, Pid.REL_TEMPO_SONG)
        onUnregisterParameters?.invoke()
    }


    /**
     * The slider is the only view given a help entry; its text depends on the spec's
     * midiSongTempoAbility.
     */
    override fun getHelpInfos(): List<ViewInfo> {
        val key = if (DependencySetup.shared.appStateStore.current.spec.midiSongTempoAbility == MIDISongTempoAbility.yes) {
            R.string.ID_IA_TEXT_SONG_TEMPO_SLIDER_1
        } else {
            R.string.ID_IA_TEXT_SONG_TEMPO_SLIDER_2
        }
        return listOf(ViewInfo(binding.tempoSlider, Localize.getString(key)))
    }

}
