/*
 * Builds the song playback settings screen and keeps its cells in step with play and recording
 * state. viewDidLoad picks the sections from the device spec and whether the selected song is
 * MIDI, then turns each section's menus into setting cells, so that playbackSections and
 * sectionData share one index order. findSectionAndMenu maps a tapped IndexPath back to its
 * PlaybackSection and PlaybackMenu for didSelectRow and createSelectionFragment. Switch and
 * segment edits send a parameter change and write back the stored value when the change fails. The
 * fragment registers as song and recording delegate at the end of viewDidLoad and unregisters in
 * onStop2, and each state callback reruns the enable-state update.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.playback

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentSettingDetailBinding
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.MidiChannnelParameterSelectVCDataSourceDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.ParameterSelectFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SegmentDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingMasterFragment
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.spec.GuideLamp1StageAbility
import jp.co.dalratix.smartpianistcore.spec.GuideLamp4StageAbility
import jp.co.dalratix.smartpianistcore.spec.MIDISongQuickStartAbility
import jp.co.dalratix.smartpianistcore.spec.MidiSongGuideLampTimingValue

/**
 * Listens to both the song and the recording controller so that it can hide or disable rows while
 * a song plays or records.
 */
internal class SongSettingPlaybackFragment : SettingDetailFragment(),
    SongControllerDelegate,
    RecordingControllerDelegate {

    /**
     * Set in onCreateView, and viewDidLoad reads panelView from it, so onCreateView must run
     * first.
     */
    private lateinit var binding: FragmentSettingDetailBinding

    private val LifeDetector: LifeDetector = LifeDetector("SongSettingPlaybackViewController")

    /**
     * Holds the shown sections in display order; its index equals the section index of sectionData
     * and of every IndexPath. It stays empty until viewDidLoad runs.
     */
    private var playbackSections: List<PlaybackSection> = mutableListOf()

    companion object {
        const val sectionIndexZero = 0

        // Shows message N0152 through U4 for every setting change refused during playback. It
        // casts the host activity to AppCompatActivity, so the fragment must be attached when this
        // runs.
        private fun showPlaybackUnavailableAlert(vc: SongSettingPlaybackFragment) {
            MediaSessionCompat.U4(vc.activity as AppCompatActivity, Localize.getMessage(R.string.msg_N0152), null, 2)
        }
    }

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container and hands the recycler view to the base
        // class before any rows are built.
        return inflater.inflate(R.layout.fragment_setting_detail, container, false).also { view ->
            binding = FragmentSettingDetailBinding.bind(view)
            recyclerView = binding.recyclerView
        }
    }

    override fun viewDidLoad() {
        super.viewDidLoad()
        binding.panelView.findViewById<TextView>(R.id.title).text = titleText

        // The right-hand text of the panel serves as the done button, and its label is set below.
        binding.panelView.findViewById<TextView>(R.id.text_right).visibility = View.VISIBLE
        binding.panelView.findViewById<TextView>(R.id.text_right).setOnClickListener { doneButtonTapped() }

        // The close image is wired only when CommonUtility.isAppInBackground is true; otherwise it
        // is hidden and never wired.
        if (CommonUtility.isAppInBackground) {
            binding.panelView.findViewById<ImageView>(R.id.image).setOnClickListener { closeButtonTapped() }
        } else {
            binding.panelView.findViewById<ImageView>(R.id.image).visibility = View.GONE
        }

        binding.panelView.findViewById<TextView>(R.id.text_right).text = Localize.getString(R.string.msg_N0212)

        // section
        val sections = mutableListOf<SettingDetailSectionData>()

        // The song selector must exist here, or the !! throws before any section is built.
        val songSelector = SongRecController.instance.songControlSelector!!
        val songKind = songSelector.songKind

        val spec = DependencySetup.shared.appStateStore.current.spec
        // The first matching branch wins. With quick start ability no, the screen gets no sections
        // at all, whatever the lamp abilities are. The 4-stage lamp is checked before the 1-stage
        // lamp, so a spec with both shows streamLights. A MIDI song on a spec with neither lamp
        // ability gets quickStart alone, and a non-MIDI song gets nothing.
        val configs = when {
            spec.midiSongQuickStartAbility == MIDISongQuickStartAbility.no -> listOf<PlaybackSection>()
            spec.guideLamp4StageAbility == GuideLamp4StageAbility.yes -> {
                if (songKind.isMidi) listOf(
                    PlaybackSection.streamLights,
                    PlaybackSection.guideType,
                    PlaybackSection.quickStart,
                    PlaybackSection.midiChannel
                ) else listOf(PlaybackSection.streamLights)
            }
            spec.guideLamp1StageAbility == GuideLamp1StageAbility.yes -> {
                if (songKind.isMidi) listOf(
                    PlaybackSection.guideLamp,
                    PlaybackSection.guideType,
                    PlaybackSection.quickStart,
                    PlaybackSection.midiChannel
                ) else listOf(PlaybackSection.guideLamp)
            }
            songKind.isMidi -> listOf(PlaybackSection.quickStart)
            else -> listOf()
        }
        playbackSections = configs.toMutableList()

        for (config in playbackSections) {
            // Menus come from getMenus in order, and each becomes one cell. Control rows need
            // uiTextId and message rows need messageId, so a menu lacking the one its row uses
            // throws here. Message rows carry the parameter id of the control they describe.
            val cellData = config.getMenus(songKind, spec).map {
                when (it) {
                    PlaybackMenu.guideLampOnOff -> SettingDetailCellData(SettingDetailCellType.switchParam, it.uiTextId!!, Pid.GUIDE_LAMP_ON_OFF)
                    PlaybackMenu.guideLampTiming -> SettingDetailCellData(SettingDetailCellType.segmentForIntegerParam, it.uiTextId!!, Pid.GUIDE_LAMP_LENGTH)
                    PlaybackMenu.guideLampMsg -> SettingDetailCellData(SettingDetailCellType.message, it.messageId!!, Pid.GUIDE_LAMP_ON_OFF)

                    PlaybackMenu.streamLightsOnOff -> SettingDetailCellData(SettingDetailCellType.switchParam, it.uiTextId!!, Pid.GUIDE_LAMP_ON_OFF)
                    PlaybackMenu.streamLightsSpeed -> SettingDetailCellData(SettingDetailCellType.segmentForEnumParam, it.uiTextId!!, Pid.MIDI_SONG_GUIDE_LAMP_TIMING)
                    PlaybackMenu.streamLightsMsg -> SettingDetailCellData(SettingDetailCellType.message, it.messageId!!, Pid.GUIDE_LAMP_ON_OFF)

                    // The guide type row opens a picker list instead of toggling in place.
                    PlaybackMenu.guideType -> SettingDetailCellData(SettingDetailCellType.openList, it.uiTextId!!, Pid.GUIDE_TYPE, checked = true)
                    PlaybackMenu.guideTypeMsg -> SettingDetailCellData(SettingDetailCellType.message, it.messageId!!, Pid.GUIDE_TYPE)
                    PlaybackMenu.guideTypeMsg2 -> SettingDetailCellData(SettingDetailCellType.message, it.messageId!!, Pid.GUIDE_TYPE)

                    PlaybackMenu.quickStart -> SettingDetailCellData(SettingDetailCellType.switchParam, it.uiTextId!!, Pid.QUICK_START)
                    PlaybackMenu.quickStartMag -> SettingDetailCellData(SettingDetailCellType.message, it.messageId!!, Pid.QUICK_START)

                    // All three channel rows start hidden, and the two track pickers also start
                    // with enabledFlag off. updateParameterEnableWithMidiPartChannel sets their
                    // real state.
                    PlaybackMenu.autoChannelSet -> SettingDetailCellData(SettingDetailCellType.switchParam, it.uiTextId!!, Pid.AUTO_CHANNEL_SET, visible = false)
                    PlaybackMenu.rightChannel -> SettingDetailCellData(SettingDetailCellType.openList, it.uiTextId!!, Pid.CHANNEL_SET_TR1, visible = false, enabledFlag = false, checked = true)
                    PlaybackMenu.leftChannel -> SettingDetailCellData(SettingDetailCellType.openList, it.uiTextId!!, Pid.CHANNEL_SET_TR2, visible = false, enabledFlag = false, checked = true)
                    PlaybackMenu.midiChannelMsg -> SettingDetailCellData(SettingDetailCellType.message, it.messageId!!, Pid.AUTO_CHANNEL_SET)
                }
            }
            // Because sections are appended in playbackSections order,
            // playbackSections.indexOf(section) also indexes sectionData.
            sections.add(SettingDetailSectionData(config.uiTextId, cellData))
        }
        sectionData = sections

        // Sets the enable states once before the delegates are added, so the first state callbacks
        // change an already correct table.
        updateParameterEnableStates()

        // Both registrations must be undone by onStop2, or the selectors keep calling into this
        // fragment.
        SongRecController.instance.songControlSelector!!.addDelegate(this)
        SongRecController.instance.recordingControlSelector!!.addDelegate(this)
    }

    /**
     * Not a lifecycle override, so it runs only when called. It removes both delegates added in
     * viewDidLoad and clears isActive.
     */
    fun onStop2() {
        SongRecController.instance.songControlSelector!!.removeDelegate(this)
        SongRecController.instance.recordingControlSelector!!.removeDelegate(this)
        isActive = false
    }
    // endregion

    override fun scrollToSelectedRow(animated: Boolean) {
        super.scrollToSelectedRow(animated)
        // Logs the screen view each time the base class scrolls to the selected row.
        FIRAnalyticsWrapper.shared.logScreen("Song - Setting - Playback")
    }

    /**
     * Recomputes the menus from the current songKind and spec instead of reading the cells. It
     * relies on both still matching what viewDidLoad used; otherwise the row can name a different
     * menu or fall out of range. For example, with a 4-stage spec and a MIDI song, section 1 row 0
     * is guideType's first menu.
     */
    private fun findSectionAndMenu(indexPath: IndexPath): Pair<PlaybackSection, PlaybackMenu> {
        val spec = DependencySetup.shared.appStateStore.current.spec
        val songSelector = SongRecController.instance.songControlSelector!!
        val songKind = songSelector.songKind
        val section = playbackSections[indexPath.section]
        val menu = section.getMenus(songKind, spec)[indexPath.row]
        return Pair(section, menu)
    }

    /**
     * Only the right and left track pickers of midiChannel get a custom picker. Every other row
     * uses the base fragment, which must be a ParameterSelectFragment or the cast throws.
     */
    override fun createSelectionFragment(indexPath: IndexPath): CommonFragment {
        val (section, menu) = findSectionAndMenu(indexPath)
        if (section == PlaybackSection.midiChannel) {
            if (menu == PlaybackMenu.rightChannel || menu == PlaybackMenu.leftChannel) {
                // Pairs each track's channel parameter with the other one, so the delegate
                // receives the other track's id alongside its own.
                val excludeInfos = mapOf(
                    Pid.CHANNEL_SET_TR1 to Pid.CHANNEL_SET_TR2,
                    Pid.CHANNEL_SET_TR2 to Pid.CHANNEL_SET_TR1
                )
                val cell = cellDataAt(indexPath)
                // If the cell has no parameter id, or the id is neither track parameter, D0 is
                // called instead.
                val paramId = cell.parameterId ?: MediaSessionCompat.D0("Illegal ParamID", null, 0, 6)
                val excludeParamId = excludeInfos[paramId] ?: MediaSessionCompat.D0("Illegal excludeID", null, 0, 6)

                val delegate = MidiChannnelParameterSelectVCDataSourceDelegate(
                    paramId.id,
                    excludeParamId.id,
                    cell.selectedIndices,
                )
                val fragment = ParameterSelectFragment.create(false, cell.checked, delegate)
                // Done is forwarded only when the parent is SongSettingMasterFragment; with any
                // other parent the tap does nothing here.
                fragment.onDoneTapped = { view ->
                    val parent = parentFragment
                    if (parent is SongSettingMasterFragment) {
                        parent.handleOpenListDone(view)
                    }
                }
                fragment.setTitle(Localize.getString(cell.uiTextId!!))

                // The stored channel value is used as the row index in section 0, so a stored 3
                // preselects row 3. The cast throws if the stored value is not an Int.
                val n = (parameterStorage.getConvertedValue(paramId) as Int)
                fragment.selectedIndexPath = IndexPath(row = n, section = 0)

                return fragment
            } else {
                val fragment = super.createSelectionFragment(indexPath) as ParameterSelectFragment
                fragment.onDoneTapped = { view ->
                    val parent = parentFragment
                    if (parent is SongSettingMasterFragment) {
                        parent.handleOpenListDone(view)
                    }
                }
                return fragment
            }
        } else {
            val fragment = super.createSelectionFragment(indexPath) as ParameterSelectFragment
            fragment.onDoneTapped = { view ->
                val parent = parentFragment
                if (parent is SongSettingMasterFragment) {
                    parent.handleOpenListDone(view)
                }
            }
            return fragment
        }
    }

    /**
     * Pushes vc into the setting_detail_constraint container of fragment, and both must be
     * CommonFragments. didSelectRow passes this fragment as the host.
     */
    fun attachChildFragment(vc: Fragment, fragment: Fragment?) {
        (fragment as CommonFragment).pushFragment(R.id.setting_detail_constraint, vc as CommonFragment)
    }

    /**
     * Runs three gates in order: the lamp rows are blocked during playback, the channel rows are
     * blocked during playback or recording and open a picker, and guideType always opens a picker.
     * Any row that passes all three reaches cellForRow.
     */
    override fun didSelectRow(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        // The base passes the tap as IndexPath_didSelectRowAt, and it must be an IndexPath for the
        // cast to hold.
        val path = indexPath as IndexPath
        tableView.selectRow(path, true)
        val songControlSelector = SongRecController.instance.songControlSelector!!
        val recordingControlSelector = SongRecController.instance.recordingControlSelector!!
        val playing = songControlSelector.isPlaying
        val isRecording = recordingControlSelector.isRecordingActive()
        val songKind = songControlSelector.songKind
        // The menu is resolved once, and every check below compares against it.
        val (_, menu) = findSectionAndMenu(path)

        // If playing a song, prohibit changing the setting
        if (listOf(
                PlaybackMenu.streamLightsOnOff,
                PlaybackMenu.streamLightsSpeed,
                PlaybackMenu.guideLampOnOff
            ).contains(menu)
        ) {
            // A preset MIDI song is blocked while playing. For a user MIDI song being recorded,
            // the MIDI selector's controlStatus decides instead: a user MIDI song that is
            // recording with controlStatus not play passes through. Every other song kind is never
            // blocked here.
            when (songKind) {
                SelectSongKind.presetMIDI -> {
                    if (playing) {
                        showPlaybackUnavailableAlert(this)
                        return
                    }
                }
                SelectSongKind.userMIDI -> {
                    if (isRecording) {
                        val songSelector = SongRecController.instance.midiSongControlSelector!!
                        if (songSelector.controlStatus == SongControlStatus.play) {
                            showPlaybackUnavailableAlert(this)
                            return
                        }
                    } else {
                        if (playing) {
                            showPlaybackUnavailableAlert(this)
                            return
                        }
                    }
                }
                else -> {}
            }
        }

        // If playing a song, prohibit changing the setting
        // If recording, prohibit changing the setting
        if (listOf(
                PlaybackMenu.autoChannelSet,
                PlaybackMenu.rightChannel,
                PlaybackMenu.leftChannel
            ).contains(menu)
        ) {
            // Playback is checked first, so a song that both plays and records shows N0152 rather
            // than the recording message N0505.
            if (playing) {
                showPlaybackUnavailableAlert(this)
                return
            }
            if (isRecording) {
                MediaSessionCompat.U4(activity as AppCompatActivity, Localize.getMessage(R.string.msg_N0505), null, 2)
                return
            }
            // Only the list rows open a picker; the autoChannelSet switch continues to cellForRow.
            if (cellDataAt(path).cellType == SettingDetailCellType.openList) {
                val fragment = createSelectionFragment(path)
                attachChildFragment(fragment, this)
                return
            }
        }

        // The guide type picker opens with no play or recording check.
        if (menu == PlaybackMenu.guideType) {
            val fragment = createSelectionFragment(path)
            attachChildFragment(fragment, this)
            return
        }

        // Lamp switches that passed the checks and every other row end here.
        cellForRow(tableView, path)
    }

    // region Cells

    override fun configureEnumSegmentCell(cell: SegmentDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData) {
        // The selection comes from the app state's guide lamp timing index, not from
        // parameterStorage. B4 is called with the cell's labels and that index.
        super.configureEnumSegmentCell(cell, indexPath, cellInfo)

        val spec = DependencySetup.shared.appStateStore.current
        val lamp = spec.song.guideLampTiming

        MediaSessionCompat.B4(cell.labels, lamp.index)
        // The cell's visible flag is passed to updateEnabled, and enabledFlag goes to a separate
        // property.
        cell.updateEnabled(cellInfo.visible)
        cell.isEnabledFlag = cellInfo.enabledFlag
    }

    override fun configureIntegerSegmentCell(cell: SegmentDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData) {
        // The two fixed titles give a two-segment control: N0651 at index 0 and N0650 at index 1.
        val strings = listOf(
            Localize.getString(R.string.msg_N0651),
            Localize.getString(R.string.msg_N0650)
        )

        cell.titleLabel.text = Localize.getString(cellInfo.uiTextId!!)
        cell.setTitles(strings)

        // If the parameter info is not numeric or the stored value is not an Int, the method
        // returns before updateEnabled. The cell then keeps its old enabled state as well as its
        // old selection.
        val param = dbManagerProvider.databaseManager!!.getParamInfo(cellInfo.parameterId!!) as? NumericParamInfo ?: return
        val value = parameterStorage.getConvertedValue(cellInfo.parameterId!!) as? Int ?: return
        // A segment is selected only when the stored value lies between the minimum and the
        // maximum. Any other value leaves the previous selection in place.
        if (param.minValue <= value && value <= param.maxValue) {
            // With a range of 0 to 1 and a stored 1, C4 receives index 1 along with the cell's
            // listener.
            MediaSessionCompat.C4(cell.labels, value, cell.checkedChangeListener)
        }
        cell.updateEnabled(cellInfo.visible)
        cell.isEnabledFlag = cellInfo.enabledFlag
    }

    /**
     * Sends the switch's parameter and new value through l4 with the high-level sender; the
     * outcome arrives in the callback.
     */
    override fun onSwitchChanged(enabled: Boolean, indexPath: IndexPath) {
        val paramId = cellDataAt(indexPath).parameterId ?: return
        MediaSessionCompat.l4(
            DependencySetup.shared.highLevelPCRSender,
            paramId,
            enabled,
            null,
            null,
            { result: KotlinErrorType? ->
                if (MediaSessionCompat.H2(result)) {
                    // After a change is accepted, the enable states are recomputed. For example,
                    // turning AUTO_CHANNEL_SET off while idle makes both track pickers visible and
                    // enabled.
                    onParameterChanged(paramId.id, enabled)
                    updateParameterEnableStates()
                } else {
                    updateParameterEnableStates()
                    // The result must be non-null in this branch for the !! to hold.
                    ErrorAlertManager.sharedInstance.showErrorAlert(result!!)

                    // Write back the value held by PM to the UI
                    when (val value = parameterStorage.getConvertedValue(paramId)) {
                        is Int -> onParameterChanged(paramId.id, value)
                        is Boolean -> onParameterChanged(paramId.id, if (value) 1 else 0)
                    }
                }
            },
            12,
            null
        )
    }

    /**
     * The lamp timing parameter goes through its use case. Every other parameter id sends
     * GUIDE_LAMP_LENGTH with the step index.
     */
    override fun onStepperChanged(stepIndex: Int, indexPath: IndexPath) {
        val paramId = cellDataAt(indexPath).parameterId ?: return
        if (paramId == Pid.MIDI_SONG_GUIDE_LAMP_TIMING) {
            // A step index outside MidiSongGuideLampTimingValue gives null from getOrNull, and the
            // !! then throws.
            val value = MidiSongGuideLampTimingValue.values().getOrNull(stepIndex)!!
            // Keeps the request referenced until one of the callbacks arrives
            var subscription: Any? = null
            subscription = DependencySetup.shared.midiSongGuideLampTimingUC.changeMidiSongGuideLampTiming(value)
                .subscribe(
                    {
                        subscription = null
                    },
                    {
                        subscription = null
                    }
                )
        } else {
            MediaSessionCompat.l4(
                DependencySetup.shared.highLevelPCRSender,
                Pid.GUIDE_LAMP_LENGTH,
                stepIndex,
                null,
                null,
                { result: KotlinErrorType? ->
                    if (MediaSessionCompat.H2(result)) {
                        onParameterChanged(59, stepIndex)
                        ScoreCreateManager.instance.getCurrentResult()
                        // Notify analytics
                        val name = when (val value = parameterStorage.getConvertedValue(Pid.GUIDE_LAMP_LENGTH) as? Int) {
                            0 -> "Slow"
                            else -> if (value != null) "Fast" else null
                        }
                        if (name != null) {
                            FIRAnalyticsWrapper.shared.logEvent("StreamLightSpeedSelect", name)
                        }
                    } else {
                        // The result must be non-null in this branch for the !! to hold. An Int
                        // stored value is then pushed back to the UI so that the segment shows the
                        // real setting.
                        ErrorAlertManager.sharedInstance.showErrorAlert(result!!)

                        // Write back the value held by PM to the UI
                        when (val value = parameterStorage.getConvertedValue(Pid.GUIDE_LAMP_LENGTH)) {
                            is Int -> onParameterChanged(59, value)
                        }
                    }
                },
                12,
                null
            )
        }
    }
    // endregion

    private fun updateParameterEnableStates() {
        // Both updates post their work to the UI thread, so each reloads the table separately.
        updateParameterEnableWithMidiPartChannel()
        updateParameterEnableWithGuideLamp()
    }

    /**
     * Returns early unless K2 holds for AUTO_CHANNEL_SET, and leaves non-MIDI songs unchanged.
     * When idle with auto off, every channel row is shown and both pickers are enabled. With auto
     * on, the pickers are hidden and disabled. While playing with auto off, all three rows are
     * hidden but the pickers stay enabled.
     */
    private fun updateParameterEnableWithMidiPartChannel() = CommonUtility.runOnUiThread {
        if (!MediaSessionCompat.K2(Pid.AUTO_CHANNEL_SET, null, 2)) return@runOnUiThread

        val songSelector = SongRecController.instance.songControlSelector!!

        if (songSelector.songKind.isMidi) {
            val recordingControlSelector = SongRecController.instance.recordingControlSelector!!

            val playing = songSelector.isPlaying
            val isRecording = recordingControlSelector.isRecordingActive()

            val inactive = (!playing && !isRecording)

            // The cast requires the stored auto-channel value to be a Boolean.
            val autoChannelSet = parameterStorage.getConvertedValue(Pid.AUTO_CHANNEL_SET) as Boolean
            val enableManual = inactive && !autoChannelSet
            val enableAuto = !autoChannelSet

            // The midiChannel section must be present; otherwise indexOf gives -1 and
            // sectionData[-1] throws.
            val index = playbackSections.indexOf(PlaybackSection.midiChannel)
            val cells = sectionData[index].cellData
            // Cell 0 is the autoChannelSet switch. The right and left rows are reached through
            // MidiPart ordinals, which must equal those menus' rows.
            cells[0].visible = inactive
            cells[MidiPart.right.ordinal].visible = enableManual
            cells[MidiPart.right.ordinal].enabledFlag = enableAuto
            cells[MidiPart.left.ordinal].visible = enableManual
            cells[MidiPart.left.ordinal].enabledFlag = enableAuto
            tableView!!.reloadData()
        }
    }

    /**
     * Uses the same rules as the lamp gate in didSelectRow, except that recording checks the MIDI
     * selector's playStatus rather than controlStatus. Song kinds other than preset or user MIDI
     * return before any reload.
     */
    private fun updateParameterEnableWithGuideLamp() = CommonUtility.runOnUiThread {
        if (!MediaSessionCompat.K2(Pid.GUIDE_LAMP_ON_OFF, null, 2)) return@runOnUiThread

        val songSelector = SongRecController.instance.songControlSelector!!
        val recordingControlSelector = SongRecController.instance.recordingControlSelector!!

        val playing = songSelector.isPlaying
        val isRecording = recordingControlSelector.isRecordingActive()

        val enable = when (songSelector.songKind) {
            SelectSongKind.presetMIDI -> !playing
            SelectSongKind.userMIDI -> {
                if (isRecording) {
                    val songSelector = SongRecController.instance.midiSongControlSelector!!
                    songSelector.playStatus != SongPlayStatus.play
                } else {
                    !playing
                }
            }
            else -> return@runOnUiThread
        }

        val spec = DependencySetup.shared.appStateStore.current.spec
        // The 4-stage lamp is checked before the 1-stage lamp, as in viewDidLoad, so the index
        // found here names the section that was actually built.
        if (spec.guideLamp4StageAbility == GuideLamp4StageAbility.yes) {
            val index = playbackSections.indexOf(PlaybackSection.streamLights)
            sectionData[index].cellData[0].visible = enable
            sectionData[index].cellData[1].visible = enable
        } else if (spec.guideLamp1StageAbility == GuideLamp1StageAbility.yes) {
            val index = playbackSections.indexOf(PlaybackSection.guideLamp)
            sectionData[index].cellData[0].visible = enable
            sectionData[index].cellData[1].visible = enable
        }
        tableView!!.reloadData()
    }

    // region SongController/RecordingController

    fun songPlayStateDidChange() {
        // The state callbacks can arrive while no view exists; the table is then left alone.
        if (view == null) return
        updateParameterEnableStates()
    }

    fun recordingStateDidChange() {
        if (view == null) return
        updateParameterEnableStates()
    }

    override fun onErrorCleared() {
        if (view == null) return
        updateParameterEnableStates()
    }
    // endregion

    /** The sections as this screen builds and reads them (the base class's rows). */
    private var sectionData: List<SettingDetailSectionData>
        get() = sections
        set(value) { sections = value }

    /** The panel's done button closes the song settings. */
    private fun doneButtonTapped() {
        (activity as? CommonActivity)?.dismissPopupsAndFinish()
    }

    /** The panel's close button (phone layout) goes back to the settings menu. */
    private fun closeButtonTapped() {
        // Passes true to dismiss, leaving only the settings menu shown.
        dismiss(true)
    }
}
