/*
 * Drives one volume slider on a song settings pane. It picks the volume parameter to show and edit
 * from three things: the song kind held by SongRecController's song control selector, whether a
 * recording is active, and the instrument connection state. refreshSlider is the hub. It runs when
 * the pane appears, when visibility or connection state changes, and after song, recording and
 * error callbacks, and it routes to setupSliderForValidParamID, setupSliderForDisable or an inline
 * setup that turns on mpVolumeViewModeEnabled. Slider drags arrive through onValueChanged and are
 * written through the shared MixerController, and mixer callbacks feed values back through
 * updateValue. Delegates are registered in viewDidLoad and removed in viewWillDisappear.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainSettingVolumeBinding
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecParamID
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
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
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingMenu
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * Acts as delegate for the song, recording and mixer controllers and for the slider's value and
 * range events, and supplies help info; changes to the slider's value and enabled state are posted
 * through CommonUtility.runOnUiThread.
 */
class SongMainSettingVolumeFragment :
    CommonFragment(),
    SongControllerDelegate, RecordingControllerDelegate, MixerControllerDelegate,
    HelpInfoProvidable, ParameterRangeManageableDelegate {

    /**
     * Assigned in onCreateView; any member that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSongMainSettingVolumeBinding

    val lifeDetector = LifeDetector("SongMainSettingVolumeViewController")

    /**
     * The same shared instance is registered as delegate in viewDidLoad, written in
     * parameterValueManageable and read back in mixerParameterUpdated.
     */
    val mixerController: MixerController = MixerController.shared

    /**
     * Owned by this fragment; its connection state picks the slider setup in refreshSlider, and
     * its onStateChanged hook, set in viewDidLoad, reruns refreshSlider.
     */
    val instrumentConnection: InstrumentConnection = InstrumentConnection()

    /* ---------------------------------------------------------------
     * Lifecycle : Fragment
     * -------------------------------------------------------------*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false, because the fragment framework attaches the view that
        // onCreateView returns.
        val view =  inflater.inflate(R.layout.fragment_song_main_setting_volume, container, false)

        // The binding wraps the view already inflated, so the binding and the returned view share
        // one hierarchy.
        binding = FragmentSongMainSettingVolumeBinding.bind(view)

        return view
    }

    /* ---------------------------------------------------------------
     * Lifecycle : Utility
     * -------------------------------------------------------------*/
    override fun viewDidLoad() {
        // Set before the delegates below are registered; viewWillDisappear clears it only after
        // removing them.
        isViewActive = true

        /* Setup Contents */
        binding.contentView.setBackgroundColor(AppColor.bgView)
        binding.labelText.text = Localize.getMessage(R.string.t_vce_volume)

        //item setup
        binding.volumeSliderView.customSliderView.delegate = this

        //observe
        SongRecController.instance.songControlSelector!!.addDelegate(this)
        // Both selectors are force-unwrapped, so registration throws NullPointerException if
        // SongRecController has not set them.
        SongRecController.instance.recordingControlSelector!!.addDelegate(this)
        mixerController.addDelegate(this)

        // Any connection change re-derives the whole slider state rather than patching one field.
        instrumentConnection.onStateChanged = {
            refreshSlider()
        }
    }

    /**
     * Mirrors the registrations in viewDidLoad, so song, recording and mixer callbacks stop
     * reaching this fragment once it disappears.
     */
    override fun viewWillDisappear() {
        SongRecController.instance.songControlSelector!!.removeDelegate(this)
        SongRecController.instance.recordingControlSelector!!.removeDelegate(this)
        mixerController.removeDelegate(this)

        isViewActive = false
    }

    /**
     * Showing and hiding both trigger a refresh; refreshSlider does not read isVisible.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        refreshSlider()
    }

    // The pane is added shown (nothing hides and shows it), so its slider is also set up when it appears.
    override fun viewWillAppear() = refreshSlider()

    /**
     * Greys out label and slider and parks the value on the default of a locally built
     * IntegerParamInfo for Pid.VOLUME_SONG_ALL, so no parameterStorage or databaseManager lookup
     * happens here.
     */
    fun setupSliderForDisable() {
        CommonUtility.runOnUiThread {
            // when disabled
            binding.labelText.isEnabled = false
            // mpVolumeViewModeEnabled is switched off in both setup helpers; only the inline
            // branches of refreshSlider's case 3 turn it on.
            binding.volumeSliderView.mpVolumeViewModeEnabled = false
            binding.volumeSliderView.isEnabled = false

            val paramInfo = IntegerParamInfo(Pid.VOLUME_SONG_ALL, 0, 0, 0)
            val value = paramInfo.defaultValue

            CommonUtility.runOnUiThread {
                binding.volumeSliderView.customSliderView.let {
                    // Compares the slider's current min, max and default, as Double, with
                    // paramInfo, and sets the value alone only when all three already match.
                    // Example: a slider at 0..127 with default 100 against the same paramInfo
                    // takes this branch, while a single difference such as default 90 goes to z4.
                    if (it.minimumValue == paramInfo.min.toDouble() && it.maximumValue == paramInfo.max.toDouble() && it.defaultValue == paramInfo.defaultValue.toDouble()) {
                        it.setValueOnlyNoTracking(value.toDouble())
                    } else {
                        // Reached when any of the three range values differs; z4 gets the slider,
                        // the value as Double and paramInfo's integer min, max and default.
                        MediaSessionCompat.z4(
                            it,
                            value.toDouble(),
                            paramInfo.min,
                            paramInfo.max,
                            paramInfo.defaultValue
                        )
                    }
                }
            }

            MediaSessionCompat.x4(binding.contentView)
        }
    }

    /**
     * Enables label and slider, reads the current value from parameterStorage and the range from
     * the database manager, then applies them with the same match-or-z4 step as
     * setupSliderForDisable.
     */
    fun setupSliderForValidParamID(paramID: Pid) {
        CommonUtility.runOnUiThread {
            // Force-unwrapped inside the posted block, so a missing database manager throws
            // NullPointerException there.
            val manager = dbManagerProvider.databaseManager!!

            // when enabled
            binding.labelText.isEnabled = true
            binding.volumeSliderView.mpVolumeViewModeEnabled = false
            binding.volumeSliderView.isEnabled = true

            // Cast with as Int, so a stored value of any other type throws ClassCastException.
            val value = MediaSessionCompat.L5(parameterStorage, paramID, null, null, 6, null) as Int

            // Assumes an IntegerParamInfo; the IDs passed in from refreshSlider are
            // VOLUME_SONG_ALL, VOLUME_WIRELESS_AUDIO and VOLUME_STY_ALL.
            val paramInfo = manager.getParamInfo(paramID) as IntegerParamInfo

            CommonUtility.runOnUiThread {
                binding.volumeSliderView.customSliderView.let {
                    if (it.minimumValue == paramInfo.min.toDouble() && it.maximumValue == paramInfo.max.toDouble() && it.defaultValue == paramInfo.defaultValue.toDouble()) {
                        it.setValueOnlyNoTracking(value.toDouble())
                    } else {
                        MediaSessionCompat.z4(
                            it,
                            value.toDouble(),
                            paramInfo.min,
                            paramInfo.max,
                            paramInfo.defaultValue
                        )
                    }
                }
            }

            MediaSessionCompat.x4(binding.contentView)
        }
    }

    /**
     * Re-derives the slider from the current controller state. It reads the selectors directly,
     * and every view change it causes is posted to the UI thread rather than made inline.
     */
    fun refreshSlider() {
        val recCtrl = SongRecController.instance
        val songCtrlSelector = recCtrl.songControlSelector!!
        val recCtrlSelector = recCtrl.recordingControlSelector!!
        // Read once per refresh. The branches key off its ordinal rather than named constants, so
        // reordering SelectSongKind changes which branch runs.
        val kind = songCtrlSelector.songKind
        // branches follow the declaration order of SelectSongKind
        when (kind.ordinal) {
            // Case 1 enables the slider only when K2 accepts VOLUME_SONG_ALL, no recording is
            // active and the connection state is anything but notConnected; every other path
            // disables it.
            1 -> {
                val paramID = Pid.VOLUME_SONG_ALL
                if (MediaSessionCompat.K2(paramID, null, 2)) {
                    if (recCtrlSelector.isRecordingActive()) {
                        setupSliderForDisable()
                    } else if (instrumentConnection.getConnectionState() != InstrumentConnectionState.notConnected) {
                        setupSliderForValidParamID(paramID)
                    } else {
                        setupSliderForDisable()
                    }
                } else {
                    setupSliderForDisable()
                }
            }
            // Case 2 adds one check to case 1: the current instrument type must not be contained
            // in e1's result for InstrumentType.Companion.
            2 -> {
                val paramID = Pid.VOLUME_SONG_ALL
                if (MediaSessionCompat.K2(paramID, null, 2)) {
                    if (recCtrlSelector.isRecordingActive()) {
                        setupSliderForDisable()
                    } else if (instrumentConnection.getConnectionState() != InstrumentConnectionState.notConnected) {
                        if (!MediaSessionCompat.e1(InstrumentType.Companion).contains(dbManagerProvider.getCurrentInstType())) {
                            setupSliderForValidParamID(paramID)
                        } else {
                            setupSliderForDisable()
                        }
                    } else {
                        setupSliderForDisable()
                    }
                } else {
                    setupSliderForDisable()
                }
            }
            // Case 3 never calls setupSliderForDisable, and every branch that matches leaves the
            // label and the slider enabled.
            3 -> {
                // branches follow the declaration order of InstrumentConnectionState
                when (instrumentConnection.getConnectionState().ordinal) {
                    // These states set mpVolumeViewModeEnabled and load no parameter, so the
                    // slider keeps whatever value it had.
                    0, 1, 2, 4 -> {
                        CommonUtility.runOnUiThread {
                            binding.labelText.isEnabled = true
                            binding.volumeSliderView.mpVolumeViewModeEnabled = true
                            binding.volumeSliderView.isEnabled = true

                            MediaSessionCompat.x4(binding.contentView)
                        }
                    }
                    // State ordinal 3 loads VOLUME_WIRELESS_AUDIO only when SongUtility reports an
                    // instrument connected; otherwise it falls back to the same setup as the other
                    // states.
                    3 -> {
                        if (SongUtility.isInstrumentConnected()) {
                            setupSliderForValidParamID(Pid.VOLUME_WIRELESS_AUDIO)
                        } else {
                            CommonUtility.runOnUiThread {
                                binding.labelText.isEnabled = true
                                binding.volumeSliderView.mpVolumeViewModeEnabled = true
                                binding.volumeSliderView.isEnabled = true

                                MediaSessionCompat.x4(binding.contentView)
                            }
                        }
                    }
                }
            }
            // Case 4 skips the recording and connection checks and loads VOLUME_STY_ALL whenever
            // it is reached.
            4 -> {
                setupSliderForValidParamID(Pid.VOLUME_STY_ALL)
            }
            // Kind ordinals outside 0 to 5 match no branch and leave the slider as it is.
            0, 5 -> {
                // disable slider
                setupSliderForDisable()
            }
        }
    }

    /**
     * Moves the slider only when paramID belongs to the current song kind. Example: a
     * VOLUME_STY_ALL update is shown while the kind is lss and dropped while it is audio.
     */
    fun updateValue(value: Double, paramID: Pid) {
        CommonUtility.runOnUiThread {
            val recCtrl = SongRecController.instance
            val kind = recCtrl.songControlSelector!!.songKind
            when (paramID) {
                Pid.VOLUME_STY_ALL -> {
                    if (kind == SelectSongKind.lss) {
                        binding.volumeSliderView.customSliderView.setValueOnlyNoTracking(value)
                    }
                }
                Pid.VOLUME_SONG_ALL -> {
                    // Song volume is tied to the isMidi flag rather than a single kind constant.
                    if (kind.isMidi) {
                        binding.volumeSliderView.customSliderView.setValueOnlyNoTracking(value)
                    }
                }
                Pid.VOLUME_WIRELESS_AUDIO -> {
                    // Wireless volume also needs SongUtility.isInstrumentConnected, the same check
                    // refreshSlider makes before loading this ID.
                    if (kind == SelectSongKind.audio &&
                        SongUtility.isInstrumentConnected()
                    ) {
                        binding.volumeSliderView.customSliderView.setValueOnlyNoTracking(
                            value
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /* ---------------------------------------------------------------
     * CustomSliderView Delegate
     * -------------------------------------------------------------*/
    override fun onValueChanged(sender: Any, value: Double) = parameterValueManageable(sender, value)

    /**
     * Turns a slider value into a mixer write for the current song kind, truncating with toInt
     * (99.7 becomes 99). Kind ordinals 0, 5 and any unlisted ordinal write nothing.
     */
    fun parameterValueManageable(sender: Any, value: Double) {
        val recCtrl = SongRecController.instance
        val kind = recCtrl.songControlSelector!!.songKind
        // branches follow the declaration order of SelectSongKind
        when (kind.ordinal) {
            1, 2 -> {
                mixerController.setVolume(Part.songOverall, value.toInt()) {
                    // The callback argument goes to H2; when H2 returns false it is shown as an
                    // error alert, and the !! throws NullPointerException if that argument is
                    // null.
                    if (!MediaSessionCompat.H2(it)) {
                        ErrorAlertManager.sharedInstance.showErrorAlert(it!!)
                    }
                }
            }
            // The wireless case writes through setWirelessVolume instead of a Part and handles
            // errors the same way.
            3 -> {
                // wireless
                mixerController.setWirelessVolume(value.toInt()) {
                    if (!MediaSessionCompat.H2(it)) {
                        ErrorAlertManager.sharedInstance.showErrorAlert(it!!)
                    }
                }
            }
            // Style volume is written to Part.styleOverall, the same part that
            // mixerParameterUpdated reads back for VOLUME_STY_ALL.
            4 -> {
                mixerController.setVolume(Part.styleOverall, value.toInt()) {
                    if (!MediaSessionCompat.H2(it)) {
                        ErrorAlertManager.sharedInstance.showErrorAlert(it!!)
                    }
                }
            }
        }
    }

    /* ---------------------------------------------------------------
     * Song
     * -------------------------------------------------------------*/
    override fun setPlaybackEnabled(isEnabled: Boolean) {
    }

    override fun showRecAlert(recAlertID: RecAlertID?) {
    }

    override fun onReset() {
    }

    override fun onSongIndexChanged(index: Int) {
    }

    override fun onSongEnded() {
        // These callbacks can arrive when getContext() returns null; they then leave the slider untouched.
        if (getContext() == null) {
            return
        }

        refreshSlider()
    }

    override fun onSongStarted() {
    }

    /**
     * Like onSongEnded and onSongReset, this returns early without a context and otherwise reruns
     * the full derivation.
     */
    override fun onSongSelected() {
        if (getContext() == null) {
            return
        }

        refreshSlider()
    }

    override fun onSongCancelled() {
    }

    override fun onSongReset() {
        if (getContext() == null) {
            return
        }

        refreshSlider()
    }

    /**
     * Applies a raw mixer value only for VOLUME_WIRELESS_AUDIO while an instrument is connected; a
     * value that is not an Int is dropped by the as? cast.
     */
    fun mixerParameterUpdated(paramID: Int, value: Any) {
        if (getContext() == null) {
            return
        }

        CommonUtility.runOnUiThread {
            //スライダー初期値更新
            if (paramID == Pid.VOLUME_WIRELESS_AUDIO.ordinal) {
                if (SongUtility.isInstrumentConnected()) {
                    val volume = value as? Int
                    volume?.let { valueDouble ->
                        updateValue(valueDouble.toDouble(), MediaSessionCompat.G5(paramID))
                    }
                }
            }
        }
    }

    /**
     * Ignores the part argument: paramID alone picks whether song or style overall volume is read
     * back from mixerController, and updateValue still filters by song kind.
     */
    fun mixerParameterUpdated(paramID: Int, part: Part) {
        if (getContext() == null) {
            return
        }

        CommonUtility.runOnUiThread {
            // paramID is an Int matched against Pid ordinals, so Pid's declaration order must
            // agree with the IDs the mixer sends.
            if (paramID == Pid.VOLUME_SONG_ALL.ordinal) {
                val value = mixerController.getVolume(Part.songOverall)
                updateValue(value.toDouble(), MediaSessionCompat.G5(paramID))
            } else if (paramID == Pid.VOLUME_STY_ALL.ordinal) {
                val value = mixerController.getVolume(Part.styleOverall)
                updateValue(value.toDouble(), MediaSessionCompat.G5(paramID))
            }
        }
    }

    override fun onPartValueChanged(paramID: Int, value: Int) {

    }

    /* ---------------------------------------------------------------
     * Recording
     * -------------------------------------------------------------*/
    override fun onFormatChanged(format: RecordingFormat) {
        // Adds nothing beyond the default implementation; the format does not affect the slider.
        super.onFormatChanged(format)
    }

    override fun onRecordingStarted() {
    }

    override fun onRecordingStopped() {
    }

    override fun onRecordingSaved() {
        if (getContext() == null) {
            return
        }

        refreshSlider()
    }

    override fun onRecordingReset() {
    }

    override fun onRecordingCompleted() {
    }

    override fun onParameterChanged(paramID: RecParamID) {
        super.onParameterChanged(paramID)
    }

    override fun onConnectionStateChanged(newState: InstrumentConnectionState) {
        super.onConnectionStateChanged(newState)
    }

    /* ---------------------------------------------------------------
    * Error
    * -------------------------------------------------------------*/
    override fun onErrorCleared() {
        if (getContext() == null) {
            return
        }

        refreshSlider()
    }

    override fun onRangeChanged(parameterRangeManager: ParameterRangeManageable) {
        // Any range change reported by the slider resets the range manager instead of adopting the
        // new range.
        parameterRangeManager.reset()
    }

    /* ---------------------------------------------------------------
    * HelpInfoProvidable
    * -------------------------------------------------------------*/
    override fun getHelpInfos(): List<ViewInfo> {
        // The cast throws ClassCastException if the store's current state is not an AppState.
        val spec = (
                DependencySetup.shared.appStateStore.current as AppState
                ).spec
        // Menus are looked up for SelectSongKind.presetMIDI whatever kind is selected, so the help
        // text depends only on spec.
        val menu = SongSettingMenu.availableMenus(spec, SelectSongKind.presetMIDI)

        // Chooses help message 1 when that menu list includes the song mixer and message 2
        // otherwise; either is attached to the volume slider view.
        val messageID: Int = if (menu.contains(SongSettingMenu.songMixer)){
            R.string.t_msg_help_song_main_volume_1
        } else {
            R.string.t_msg_help_song_main_volume_2
        }

        return listOf(
            ViewInfo(binding.volumeSliderView,
                Localize.getString(messageID))
        )
    }
}
