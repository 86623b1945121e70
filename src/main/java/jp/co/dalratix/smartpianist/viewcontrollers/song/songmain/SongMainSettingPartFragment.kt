package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainSettingPartBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPart
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPartController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayerStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol.SegmentColorConfig
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.spec.MIDISongTrackOnOffSongTrack1Ability
import jp.co.dalratix.smartpianistcore.spec.MIDISongTrackOnOffSongTrack2Ability
import jp.co.dalratix.smartpianistcore.spec.MIDISongTrackOnOffSongTrackExtraAbility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol.defaultEnabledConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol.defaultDisabledConfig

class SongMainSettingPartFragment : CommonFragment(), SongControllerDelegate, RecordingControllerDelegate,
    HelpInfoProvidable {
    private lateinit var binding: FragmentSongMainSettingPartBinding
    private val lifeDetector = LifeDetector("SongMainSettingPartViewController")
    private val instrumentConnection = InstrumentConnection()
    private val songPartController = SongPartController()
    private var songParts: List<SongPart> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_song_main_setting_part, container, false)
        binding = FragmentSongMainSettingPartBinding.bind(rootView)
        return rootView
    }

    override fun viewDidLoad() {
        isViewLoaded = true
        // Callbacks only hold a weak reference so they do not keep the fragment alive
        val weakSelf = WeakReference(this)

        binding.rootLayout.setBackgroundColor(AppColor.background)

        binding.labelText.text = Localize.getMessage(R.string.sp_02_056)

        binding.partSegmentsControl.borderColor = AppColor.border
        binding.partSegmentsControl.setColorConfigs(SegmentColorConfig.defaultEnabledConfig(), SegmentColorConfig.defaultDisabledConfig())

        val spec = DependencySetup.shared.appStateStore.state.spec
        val parts = mutableListOf<SongPart>()
        if (spec.mIDISongTrackOnOffSongTrackExtraAbility == MIDISongTrackOnOffSongTrackExtraAbility.yes) {
            parts.add(SongPart.backing)
        }
        if (spec.mIDISongTrackOnOffSongTrack2Ability == MIDISongTrackOnOffSongTrack2Ability.yes) {
            parts.add(SongPart.left)
        }
        if (spec.mIDISongTrackOnOffSongTrack1Ability == MIDISongTrackOnOffSongTrack1Ability.yes) {
            parts.add(SongPart.right)
        }
        songParts = parts

        // The order is always backing, left, right, keeping only the tracks the spec enables; with
        // all three abilities on, index 0 is backing and index 2 is right. A part with a null
        // title throws here.
        binding.partSegmentsControl.titles = parts.map { Localize.getMessage(it.uiTextId!!) }
        // The segment index maps straight into songParts, so titles and segments must stay in the
        // same order as that list. The bounds check drops any index past the parts this instrument
        // supports.
        binding.partSegmentsControl.onSelectedSegmentChanged = { _, index, state ->
            weakSelf.get()?.let { self ->
                if (index < self.songParts.size) {
                    val songPart = self.songParts[index]
                    // The display is refreshed whether or not the call fails, so the segments
                    // return to the stored parameter values. Execution errors get no alert; every
                    // other non-null error does.
                    self.songPartController.setSongPart(songPart, state) { error: KotlinErrorType? ->
                        self.updateDisplay()
                        if (error != null && error != KotlinErrorType.ERROR_TYPE_EXECUTION_ERROR) {
                            ErrorAlertManager.sharedInstance.showErrorAlert(error)
                        }
                    }
                }
            }
        }
        instrumentConnection.onStateChanged = { state ->
            weakSelf.get()?.let { self ->
                self.updateSongPartsParameter { self.updateDisplay() }
            }
        }
        // This listener is removed again in viewWillDisappear.
        songPartController.partsTask.execute(this, completion = { _ -> weakSelf.get()?.updateDisplay() })
        SongRecController.instance.songControlSelector!!.addDelegate(this)
        SongRecController.instance.recordingControlSelector!!.addDelegate(this)
    }

    override fun viewWillDisappear() {
        // Mirrors the delegate registration in viewDidLoad, so this fragment stops getting song
        // and recording callbacks once it is hidden.
        SongRecController.instance.songControlSelector!!.removeDelegate(this)
        SongRecController.instance.recordingControlSelector!!.removeDelegate(this)
        songPartController.partsTask.removeListener(this)
        // Pairs with isLoaded = true in viewDidLoad.
        isViewLoaded = false
    }

    override fun viewWillAppear(animated: Boolean) {
        val weakSelf = WeakReference(this)
        // Part values are re-read on every appearance, because they may have changed while the
        // fragment was hidden.
        updateSongPartsParameter { weakSelf.get()?.updateDisplay() }
    }

    private fun updateDisplay() {
        // Delegate and task callbacks call this, so all view changes are posted to the UI thread.
        CommonUtility.runOnUiThread {
            val songControlSelector = SongRecController.instance.songControlSelector!!
            // An invalid song kind hides the controls even when parts are allowed.
            if (!songControlSelector.songKind.isValid) {
                binding.labelText.visibility = View.GONE
                binding.partSegmentsControl.visibility = View.GONE
            } else if (SongPart.isAnySongTrackOn()) {
                binding.labelText.visibility = View.VISIBLE
                binding.partSegmentsControl.visibility = View.VISIBLE

                // For instruments in the supported-parameters list, user MIDI songs keep the
                // segments disabled even while connected. Otherwise they are enabled only while
                // the instrument is connected.
                val enabled = if (MediaSessionCompat.e1(InstrumentType.Companion).contains(dbManagerProvider.getCurrentInstType()) && songControlSelector.songKind == SelectSongKind.userMIDI) {
                    false
                } else {
                    instrumentConnection.getConnectionState().isConnected()
                }
                val selectedSegments = mutableSetOf<Int>()
                for ((i, songPart) in songParts.withIndex()) {
                    binding.partSegmentsControl.setSegmentEnabled(i, enabled)
                    // A part whose value is unknown is shown as selected
                    (parameterStorage.getParameterValue(songPart.pid) as? Boolean)?.let {
                        if (it) {
                            selectedSegments.add(i)
                        }
                    } ?: selectedSegments.add(i)
                }
                binding.partSegmentsControl.selectedIndexes = selectedSegments
            } else {
                binding.labelText.visibility = View.GONE
                binding.partSegmentsControl.visibility = View.GONE
            }
        }
    }

    private fun updateSongPartsParameter(completion: (() -> Unit)?) {
        CommonUtility.runOnUiThread {
            if (SongPart.isAnySongTrackOn()) {
                val songKind = SongRecController.instance.songControlSelector!!.songKind
                val songPlayerStatus = SongUtility.getSongPlayerStatus()
                // Part values are fetched only while a MIDI song is loaded, recorded or previewed.
                // In every other state the completion runs at once, so the display still refreshes
                // from stored values.
                if (songPlayerStatus == SongPlayerStatus.connectedAndSongIsMIDI ||
                    (songKind.isValid && songPlayerStatus == SongPlayerStatus.recordingWithMidiFormat) ||
                    (songKind.isValid && songPlayerStatus == SongPlayerStatus.previewingMIDI)) {
                    songPartController.getSongParts(songParts, completion = { completion?.invoke() })
                } else {
                    completion?.invoke()
                }
            } else {
                completion?.invoke()
            }
        }
    }

    override fun onRecordingSaved() {
        // Callbacks can arrive when no view exists, and updateDisplay writes to binding views.
        if (view == null) {
            return
        }
        // A save refreshes the display only while recording is still active.
        if (SongRecController.instance.recordingControlSelector!!.isRecordingActive()) {
            updateDisplay()
        }
    }

    override fun onSongSelected() {
        if (view == null) {
            return
        }
        updateSongPartsParameter { updateDisplay() }
    }

    override fun onSongEnded() {
        if (view == null) {
            return
        }

        updateDisplay()
    }

    fun currentSongChangedFromWithoutAPP() {
        if (view == null) {
            return
        }
        updateSongPartsParameter { updateDisplay() }
    }

    fun recordingSequenceChanged() {
        if (view == null) {
            return
        }
        updateSongPartsParameter { updateDisplay() }
    }

    /**
     * Help is offered only for the part control, and only when it is visible: a valid song kind
     * and allowed parts. Otherwise the list is empty.
     */
    override fun getHelpInfos(): List<ViewInfo> {
        val songController = SongRecController.instance.songControlSelector!!
        val infos = mutableListOf<ViewInfo>()
        if (!songController.songKind.isValid) {
            return infos
        }
        if (SongPart.isAnySongTrackOn()) {
            infos.add(ViewInfo(binding.partSegmentsControl, Localize.getString(R.string.common_guide_sta_056)))
            return infos
        }
        return infos
    }
}
