/*
 * Builds the song score settings screen on top of the generic setting-detail table and keeps its
 * rows in step with the instrument's parameters. viewDidLoad chooses which ScoreSection entries to
 * show from the song kind and the instrument spec, records them in sections2, and maps them in the
 * same order into the inherited sections list. The configure overrides fill each row from
 * parameterStorage or from app state. Switch changes and selection screens write values back.
 * updateScoreChannelEnabled recomputes which channel and lyric rows are visible after loading and
 * after every switch change. Because the two lists share order, an index found in sections2
 * addresses the same section in sections.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.score

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.fatalError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentSettingDetailBinding
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.isAvailable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.MidiChannnelParameterSelectVCDataSourceDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.ParameterSelectFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.QuantizeParameterSelectVCDataSourceDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.OpenListWithImageDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SegmentDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SwitchDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingMasterFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.xibfiles.ScorePart
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.xibfiles.ScorePartSegmentDetailCell
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.MIDISongTrackChannelSetTrack1Ability
import jp.co.dalratix.smartpianistcore.spec.UtilityPedalScreenAbility

/**
 * tableView, recyclerView, sections, cellDataAt and the configure callbacks are inherited from
 * SettingDetailFragment; this subclass only decides the score content and how its rows read and
 * write values.
 */
class SongSettingScoreFragment : SettingDetailFragment() {
    /**
     * Set in onCreateView; viewDidLoad reads it, so it must run after onCreateView or the lateinit
     * access throws.
     */
    lateinit var binding: FragmentSettingDetailBinding
    private val lifeDetector = LifeDetector("SongSettingScoreViewController")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_setting_detail, container, false)
        binding = FragmentSettingDetailBinding.bind(view)
        // Hands the layout's list to the base class, so the inherited table draws into this view.
        recyclerView = binding.recyclerView
        return view
    }

    /**
     * super performs the scroll first; the analytics screen name is then logged each time the base
     * class scrolls to the selected row.
     */
    override fun scrollToSelectedRow(animated: Boolean) {
        super.scrollToSelectedRow(animated)
        FIRAnalyticsWrapper.shared.logScreen("Song - Setting - Score")
    }

    /**
     * Pushes vc into complete's R.id.container; both arguments are cast to CommonFragment, so
     * passing any other Fragment type throws ClassCastException.
     */
    fun pushViewController(vc: Fragment, complete: Fragment?) {
        (complete as CommonFragment).pushFragment(R.id.container, vc as CommonFragment)
    }

    override fun viewDidLoad() {
        super.viewDidLoad()

        // Setup NavigationBar
        binding.panelView.findViewById<TextView>(R.id.title).text =
            titleText
        // The navi label is made visible and acts as the back control through the activity.
        binding.panelView.findViewById<TextView>(R.id.navi).apply {
            visibility = View.VISIBLE
            setOnClickListener { activity?.onBackPressed() }
        }
        // When isAppInBackground is true, the left icon pops this fragment's back stack; otherwise
        // the icon is removed from layout.
        if (CommonUtility.isAppInBackground) {
            binding.panelView.findViewById<ImageView>(R.id.left).apply {
                setOnClickListener { parentFragmentManager.popBackStack() }
            }
        } else {
            binding.panelView.findViewById<ImageView>(R.id.left).visibility = View.GONE
        }
        val localize = Localize
        binding.panelView.findViewById<TextView>(R.id.navi).text =
            localize.getMessage(R.string.string_155)

        // Register CustomCells
        tableView!!.register(
            SettingDetailCellType.custom.identifier(),
            fun(parent: ViewGroup): UITableViewCell {
                // Factory for the custom row type: each call inflates cell_segment and wraps it in
                // ScorePartSegmentDetailCell, the class createCustomCell later casts to.
                return ScorePartSegmentDetailCell(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.cell_segment,
                        parent,
                        false
                    )
                )
            })

        // songControlSelector must already be set when the view loads, or the !! throws.
        val controller = SongRecController.instance.songControlSelector!!
        val songKind = controller.songKind
        val appStateStore = DependencySetup.shared.appStateStore
        val state = appStateStore.current
        val spec = state.spec

        // Create Sections
        val quantize = ScoreSection.quantize
        val score = ScoreSection.score
        // Example: a non-MIDI song shows only score. A MIDI song on a spec with the track-1
        // channel set shows score and quantize. Any other MIDI song also gets scoreChannel. Every
        // branch includes score as the first section.
        sections2 =
            when {
                !songKind.isMidi -> mutableListOf(score)
                spec.midiSongTrackChannelSetTrack1Ability == MIDISongTrackChannelSetTrack1Ability.yes -> mutableListOf(
                    score,
                    quantize
                )
                else -> mutableListOf(
                    score,
                    quantize,
                    ScoreSection.scoreChannel
                )
            }

        // Append the SimplePedal section when there is no utility pedal screen and the instrument is not standalone.
        if ((spec.utilityPedalScreenAbility == UtilityPedalScreenAbility.no) && (dbManagerProvider.getCurrentInstType() != InstrumentType.standalone)) {
            // Appended after the others, so the indices of the earlier sections do not change.
            sections2.add(ScoreSection.simplePedal)
        }

        // Create Sections
        sections = sections2.map {
            val menu = it.menus
            SettingDetailSectionData(it.uiTextId, menu.map { it.toCellData() })
        }

        // Update Midi Rx Ch enabled
        updateScoreChannelEnabled()
    }

    companion object {
        const val DEFAULT_SECTION_INDEX = 0
    }

    private val cellIdentifier = "ScorePartSegmentDetailCell_xib_id"
    /**
     * Indexed directly by the integer value of the parameter shown in an open-list-with-image row;
     * for example, value 2 selects the third drawable.
     */
    private val iconResourceIds = listOf(
        R.drawable.btn_hand,
        R.drawable.btn_arrow,
        R.drawable.btn_play_p,
        R.drawable.btn_check,
        R.drawable.btn_metronome,
        R.drawable.btn_brush,
        R.drawable.btn_play,
        R.drawable.btn_screen
    )

    /**
     * Dequeues by cellIdentifier and casts the result to ScorePartSegmentDetailCell before
     * applying the plain cell style; a cell of any other class makes the cast throw.
     */
    override fun createCustomCell(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val identifier = cellIdentifier
        val cell = tableView.dequeueReusableCell(identifier, indexPath) as ScorePartSegmentDetailCell
        // Configure the cell...
        CommonUI.applyPlainCellStyle(cell)
        return cell
    }

    override fun configureOpenListWithImageCell(
        cell: OpenListWithImageDetailCell,
        indexPath: IndexPath,
        cellInfo: SettingDetailCellData
    ) {
        super.configureOpenListWithImageCell(cell, indexPath, cellInfo)

        // Get CellInfo and set value
        val pid = cellInfo.pid ?: return
        // With no pid or a non-Int value, the method returns here and leaves the cell as super
        // configured it.
        val value = parameterStorage.currentValue(pid) as? Int ?: return

        // The drawable is null while the fragment has no context, and the cell then receives a
        // null image.
        val image = context?.let {
            ContextCompat.getDrawable(it, iconResourceIds[value])
        }
        cell.image = image
        cell.valueImage.setImageDrawable(image)
        cell.textColor = AppColor.iconTint
        // The value icon takes the same tint as the text colour set just above.
        cell.valueImage.setColorFilter(cell.textColor)
    }

    override fun configureIntegerSegmentCell(
        cell: SegmentDetailCell,
        indexPath: IndexPath,
        cellInfo: SettingDetailCellData
    ) {
        super.configureIntegerSegmentCell(cell, indexPath, cellInfo)
        val localize = Localize

        // Create Segment
        val list = listOf(
            localize.getMessage(R.string.string_92),
            localize.getMessage(R.string.string_142),
            localize.getMessage(R.string.string_91)
        )
        cell.setTitles((list))

        // Get CellInfo and set value
        val pid = cellInfo.pid ?: return
        val localizeKey = cellInfo.titleKey ?: return
        val value = parameterStorage.currentValue(pid) as? Int ?: return
        // If the parameter info is not numeric, the method returns before the title and the
        // segment are bound.
        val intParamInfo = dbManagerProvider.databaseManager!!.getParamInfo(pid) as? NumericParamInfo
            ?: return

        // Bind value
        cell.titleLabel.text = localize.getMessage(localizeKey)
        // Passes the zero-based offset of the value from minValue: value 3 with minValue 1 gives
        // 2. It also passes the cell's own checked-change listener.
        MediaSessionCompat.C4(cell.segmentGroup,
            value - intParamInfo.minValue,
            cell.checkedChangeListener
        )
    }

    override fun heightForRow(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
        // Custom segment rows get a fixed height of 54 unless isAppInBackground is true; every
        // other row type uses the base height.
        return if (cellDataAt(indexPath as IndexPath).cellType == SettingDetailCellType.custom) {
            when {
                CommonUtility.isAppInBackground -> super.heightForRow(tableView, indexPath)
                else -> 54.0f
            }
        } else {
            super.heightForRow(tableView, indexPath)
        }
    }

    override fun configureSwitchCell(
        cell: SwitchDetailCell,
        indexPath: IndexPath,
        cellInfo: SettingDetailCellData
    ) {
        // Switches that have a pid use the generic path. The pid-less switch handled below is
        // grand staff, whose value lives in app state rather than in parameterStorage.
        if (cellInfo.pid != null) {
            super.configureSwitchCell(cell, indexPath, cellInfo)
            return
        }
        val localize = Localize
        cell.titleLabel.text = localize.getMessage(R.string.string_1287)

        // Set ScoreView.GrandStaffEnable
        val tempState = DependencySetup.shared.appStateStore.current
        val isEnabled = tempState.scoreState.grandStaffEnabled
        cell.switchControl.isOn = isEnabled

        // Set Enable
        val midi =
            if (DependencySetup.shared.appStateStore.current.spec.midiSongTrackChannelSetTrack1Ability == MIDISongTrackChannelSetTrack1Ability.yes) Pid.CHANNEL_SET_TR1 else Pid.SONG_SCORE_CHANNEL_SET_TR1
        val channnel = parameterStorage.currentValue(midi) as Int
        val songConditionAvailable = channnel == 0

        val wrapper = SongRecController.instance
        val isSong = wrapper.songControlSelector!!.songKind.isMidi
        // For non-MIDI songs the channel check is ignored. For MIDI songs, a channel of 3 disables
        // the switch and a channel of 0 allows it.
        var allowChange = true
        if (isSong) {
            allowChange = songConditionAvailable
        }
        val rightIsSet = parameterStorage.currentValue(ScorePart.right.getPartPid()) as Boolean
        // The right part must also be on; if it is off, the switch is disabled whatever the
        // channel.
        cell.switchControl.isEnabled = rightIsSet && allowChange
        // Change value
        cell.onCheckedChanged = { state ->
            DependencySetup.shared.appStateStore.update { state1 ->
                state1.scoreState.grandStaffEnabled = state
                // The closure changes the current state object in place and returns that same
                // object as the new state.
                state1
            }.subscribe()
            tableView?.reloadData()
            CommonUtility.runOnUiThread {
                // This repeats the channel-row logic of updateScoreChannelEnabled, so the left
                // channel row follows the grand staff value that was just stored.
                val parameterID = Pid.SONG_SCORE_AUTO_CHANNEL_SET
                if (parameterID.isAvailable()) {
                    // MIDI songs only
                    val isSongPlay =
                        SongRecController.instance.songControlSelector!!.songKind.isMidi
                    if (isSongPlay) {
                        val auto = parameterStorage.currentValue(parameterID) as Boolean
                        // change MIDI Rx Ch enabled
                        val scoreSection = sections2.indexOfFirst {
                            it == ScoreSection.scoreChannel
                        }
                        // A model with the track-1 channel set has no channel section.
                        if (scoreSection == -1) return@runOnUiThread
                        // Example: with auto off and grand staff on, the right row is shown and
                        // the left row is hidden. With auto on, both rows are hidden.
                        val rightChannelVisible = !auto
                        val isGrandStaffEnable =
                            DependencySetup.shared.appStateStore.current.scoreState.grandStaffEnabled
                        val leftChannelVisible = !auto && !isGrandStaffEnable
                        // Update DataStore
                        sections[scoreSection].cells[1].visible = rightChannelVisible
                        sections[scoreSection].cells[1].enabled = rightChannelVisible
                        sections[scoreSection].cells[2].visible = leftChannelVisible
                        sections[scoreSection].cells[2].enabled = leftChannelVisible

                        tableView!!.reloadData()
                    }
                }
            }
        }
    }

    /**
     * Switch Changed
     * @param on Switch On or Off
     * @param indexPath IndexPath of the switched cell
     */
    override fun onSwitchChanged(on: Boolean, indexPath: IndexPath) {
        val cellInfo = cellDataAt(indexPath)

        val pid = cellInfo.pid ?: return
        // For PEDAL_TURN_SCORE the value is also sent to the instrument through setPedalTurnScore,
        // and both of the subscription's result handlers are empty.
        if (pid == Pid.PEDAL_TURN_SCORE) {
            val instrument = DependencySetup.shared.instrument
            val disposable = instrument
                .setPedalTurnScore(on)
                .subscribe({ }, { })
            disposable.dispose()
        }
        // Every switch with a pid is stored, then reported by its raw id, and then the channel
        // rows are recomputed, since auto channel or part switches change their visibility.
        parameterStorage.setValue(pid, on)
        // After Set Parameter
        onParameterChanged(pid.id, on)

        // Reload MIDI Rx Ch enabled
        updateScoreChannelEnabled()
    }

    override fun createSelectionFragment(indexPath: IndexPath): Fragment {
        // Sectionごとの中身
        val section = sections2[indexPath.section]
        val cellId = section.menus[indexPath.row]
        return when (section) {
            ScoreSection.quantize -> {

                val cellInfo = cellDataAt(indexPath)

                // パラメータ選択可能オブジェクト
                val source = QuantizeParameterSelectVCDataSourceDelegate()

                // add I/F to pass Item to get selected value
                ParameterSelectFragment.create(
                    false,
                    cellInfo.checked,
                    source
                ).apply {
                    // Done is forwarded only when the parent is a SongSettingMasterFragment; under
                    // any other parent the tap does nothing here.
                    onDoneTapped = {
                        val parent = this@SongSettingScoreFragment.parentFragment?.let {
                            if (it is SongSettingMasterFragment) it else null
                        }
                        parent?.handleDoneTapped(it)
                    }
                    setTitle(Localize.getMessage(cellInfo.titleKey!!))
                    // The current quantize value is used as the selected row, so value 2
                    // preselects row 2; the row's pid must be non-null and its value an Int.
                    val param = parameterStorage.currentValue(cellInfo.pid!!) as Int
                    selectedPath = IndexPath(param, 0)
                }
            }
            ScoreSection.scoreChannel -> {
                // Only the right and left channel rows get the channel picker; any other row in
                // this section falls back to the base selector.
                if (cellId != ScoreMenu.rightChannel && cellId != ScoreMenu.leftChannel) {
                    return super.createSelectionFragment(indexPath)
                }
                // Each track channel pid is paired with the score part whose on/off state decides
                // whether the None choice is enabled: TR1 with LEFT and TR2 with RIGHT.
                val mapId = mapOf(
                    Pid.SONG_SCORE_CHANNEL_SET_TR1 to Pid.SONG_SCORE_PART_LEFT,
                    Pid.SONG_SCORE_CHANNEL_SET_TR2 to Pid.SONG_SCORE_PART_RIGHT
                )

                // Each track's picker is told the other track's pid to exclude, so the two lists
                // refer to each other.
                val mapChannelExcludeId = mapOf(
                    Pid.SONG_SCORE_CHANNEL_SET_TR1 to Pid.SONG_SCORE_CHANNEL_SET_TR2,
                    Pid.SONG_SCORE_CHANNEL_SET_TR2 to Pid.SONG_SCORE_CHANNEL_SET_TR1
                )

                val cellInfo = cellDataAt(indexPath)

                // A channel row without a pid, or with a pid missing from either map below, stops
                // through fatalError instead of opening a picker.
                val channel = cellInfo.pid ?: fatalError("Illegal ParamID")

                val scorePart = mapId[channel] ?: fatalError("Illegal ScorePartID")

                val excludeId = mapChannelExcludeId[channel] ?: fatalError("Illegal excludeID")

                val partAvailable = parameterStorage.currentValue(scorePart) as Boolean
                val tempState = DependencySetup.shared.appStateStore.current
                val isGrandStaffEnable = tempState.scoreState.grandStaffEnabled
                // Example: part on and grand staff off gives true; turning grand staff on makes it
                // false whatever the part state.
                val enableDisableNone = partAvailable && !isGrandStaffEnable
                val source = MidiChannnelParameterSelectVCDataSourceDelegate(
                    channel.id,
                    excludeId.id,
                    cellInfo.selectedIndices,
                    enableDisableNone
                )
                // add I/F to pass Item to get selected value
                ParameterSelectFragment.create(false, cellInfo.checked, source).apply {
                    onDoneTapped = {
                        val parent = this@SongSettingScoreFragment.parentFragment?.let {
                            if (it is SongSettingMasterFragment) it else null
                        }
                        parent?.handleDoneTapped(it)
                    }
                    setTitle(Localize.getMessage(cellInfo.titleKey!!))
                }
            }
            else -> super.createSelectionFragment(indexPath)
        }
    }

    /**
     * Sections in display order, filled by viewDidLoad. Before that it is empty, so every
     * indexOfFirst lookup returns -1 and the update methods return early.
     */
    private var sections2: MutableList<ScoreSection> = mutableListOf()

    /**
     * Score-MidiChannel'sEnable値更新
     */
    private fun updateScoreChannelEnabled() {
        // The channel-row update is wrapped in runOnUiThread, while the lyric-row part below runs
        // directly in this method.
        CommonUtility.runOnUiThread {
            val parameterID = Pid.SONG_SCORE_AUTO_CHANNEL_SET
            if (parameterID.isAvailable()) {
                // MIDI songs only
                val isSongPlay = SongRecController.instance.songControlSelector!!.songKind.isMidi
                if (isSongPlay) {
                    val auto = parameterStorage.currentValue(parameterID) as Boolean
                    // change MIDI Rx Ch enabled
                    val scoreSection = sections2.indexOfFirst {
                        it == ScoreSection.scoreChannel
                    }
                    // A model with the track-1 channel set has no channel section.
                    if (scoreSection == -1) return@runOnUiThread
                    // Same rule as in the grand staff handler: auto channel hides both rows, and
                    // grand staff also hides the left row.
                    val rightChannelVisible = !auto
                    val isGrandStaffEnable =
                        DependencySetup.shared.appStateStore.current.scoreState.grandStaffEnabled
                    val leftChannelVisible = !auto && !isGrandStaffEnable
                    // Update DataStore
                    sections[scoreSection].cells[1].visible = rightChannelVisible
                    sections[scoreSection].cells[1].enabled = rightChannelVisible
                    sections[scoreSection].cells[2].visible = leftChannelVisible
                    sections[scoreSection].cells[2].enabled = leftChannelVisible

                    // The reload makes the new visible and enabled flags take effect on screen.
                    tableView!!.reloadData()
                }
            }
        }

        // Every branch in viewDidLoad includes score, so this returns -1 only when called before
        // sections2 is filled.
        val scoreSection = sections2.indexOfFirst {
            it == ScoreSection.score
        }

        if (scoreSection == -1) {
            return
        }

        // The lyric row is found by matching its pid in the built cell list, not by position.
        val lyricPid =
            ScoreMenu.lyric.toCellData().pid

        val index = sections[scoreSection].cells.indexOfFirst {
            it.pid == lyricPid
        }

        // Returns when the lyric row is not among the score section's cells (index -1).
        if (index < 0 || index >= sections[scoreSection].cells.size) return

        val recController = SongRecController.instance
        val isAudio = recController.songControlSelector!!.songKind == SelectSongKind.audio

        // Hides the lyric row for audio songs and shows it for any other kind; this part does not
        // reload the table itself.
        sections[scoreSection].cells[index].visible = !isAudio
    }
}
