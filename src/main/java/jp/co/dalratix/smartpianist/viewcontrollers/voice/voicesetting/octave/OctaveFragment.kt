/*
 * Builds the octave setting panel as a single-section table. It has one segmented row per shown
 * keyboard part: main always, and layer and left when their check passes. A footer message
 * follows, then an optional keyboard-wide octave row with its own footer. viewDidLoad fills the
 * cell list and the parallel `parts` list in the same order, so a part's index in `parts` is its
 * row, and both createCustomCell and the change handlers rely on this. Segment taps send the
 * chosen octave out, while values coming back through the part change handler or the keyboard
 * octave trigger reselect the segment and refresh the voice subtitle. Both handlers are registered
 * in viewDidLoad and removed in viewDidDisappear.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voicesetting.octave

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentSettingDetailBinding
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartDisplayValueGettingProvider
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartDisplayValueSetter
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartParameterType
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpViewControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class OctaveFragment: SettingDetailFragment() {
    companion object {
        private const val DEFAULT_INDEX = 0
    }
    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    lateinit var binding: FragmentSettingDetailBinding

    /**
     * Emptied both when the view is destroyed and from clearViews.
     */
    var customViews: MutableMap<Int, View> = mutableMapOf()

    /**
     * Footer text shown in the message row placed right after the part rows.
     */
    private var messageResId = R.string.setting_footer_2

    // Which part each custom cell talks to, indexed by row.
    private val parts = mutableListOf<Part>()

    /**
     * Dequeue key used by both branches of createCustomCell, for part rows and for the keyboard
     * octave row.
     */
    private val customCellId = "OctaveSettingCustomCell"

    private var presetContentManager = PresetContentManager.instance
    private var parameterStore = parameterStorage
    /**
     * Shared getter that supplies each part's octave and voice values and also holds the change
     * handlers registered in viewDidLoad.
     */
    private val partDisplayValueGetter = PartDisplayValueGettingProvider.shared.getOrCreateGetter()

    //------------------------------------------------------------------------
    // Fragment Lifecycle
    //------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingDetailBinding.inflate(inflater, container, false)
        val titleLabel = binding.panelView.findViewById<TextView>(R.id.setting_panel_title_label)
        titleLabel.setOnClickListener { closeButtonTapped() }
        val title = binding.panelView.findViewById<TextView>(R.id.title)
        title.text = this.titleText

        // The info button gets a tap listener only when isAppInBackground is true; otherwise it is
        // set to GONE and takes no layout space.
        if(CommonUtility.isAppInBackground) {
            binding.panelView.findViewById<ImageView>(R.id.setting_panel_info_button).setOnClickListener {
                infoButtonTapped()
            }
        } else {
            binding.panelView.findViewById<ImageView>(R.id.setting_panel_info_button).visibility = View.GONE
        }
        // The title label was given the close listener above, so it is relabelled with the
        // localized close text and acts as the close control.
        binding.panelView.findViewById<TextView>(R.id.setting_panel_title_label).text =
            Localize.getMessage(R.string.close)

        // Hands the binding's list to the base class, which the table setup in viewDidLoad goes
        // through.
        recyclerView = binding.recyclerView
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        customViews.clear()
    }

    override fun viewDidLoad() {
        super.viewDidLoad()
        val weakSelf = WeakReference(this)
        // Every custom row, whether a part row or the keyboard row, is built from the
        // octave_setting_custom layout.
        tableView!!.registerCell(SettingDetailCellType.custom.identifier()) { parent ->
            OctaveSettingCustomCell(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.octave_setting_custom, parent, false)
            )
        }

        // Each custom cell owns its octave pid and the voice/on-off pids it depends on;
        // the part shown in a row is kept in `parts` at the same index.
        val standardCells = mutableListOf(
            SettingDetailCellData(
                type = SettingDetailCellType.custom,
                message = null,
                customId = Pid.PART_OCTAVE_MAIN,
                pids = listOf(
                    Pid.VOICE_SELECT_MAIN,
                    Pid.PART_VOICE_INDEX_MAIN,
                ),
            )
        )
        // Main is added unconditionally and first, so row 0 is always the main part.
        parts.add(Part.keyboardMain)

        // The layer cell and its `parts` entry are added or skipped together, which keeps row
        // indexes and `parts` indexes equal.
        if (MediaSessionCompat.K2(MediaSessionCompat.K1(Part.keyboardLayer), null, 2)) {
            standardCells.add(
                SettingDetailCellData(
                    type = SettingDetailCellType.custom,
                    message = null,
                    customId = Pid.PART_OCTAVE_LAYER,
                    pids = listOf(
                        Pid.VOICE_SELECT_LAYER,
                        Pid.PART_VOICE_INDEX_LAYER,
                        Pid.PART_ON_OFF_LAYER,
                    ),
                )
            )
            parts.add(Part.keyboardLayer)
        }
        if (MediaSessionCompat.K2(MediaSessionCompat.K1(Part.keyboardLeft), null, 2)) {
            standardCells.add(
                SettingDetailCellData(
                    type = SettingDetailCellType.custom,
                    message = null,
                    customId = Pid.PART_OCTAVE_LEFT,
                    pids = listOf(
                        Pid.VOICE_SELECT_LEFT,
                        Pid.PART_VOICE_INDEX_LEFT,
                        Pid.PART_ON_OFF_LEFT,
                    ),
                )
            )
            parts.add(Part.keyboardLeft)
        }

        // This message row lands at row `parts.size`, directly after the part rows.
        standardCells.add(
            SettingDetailCellData(type = SettingDetailCellType.message, message = this.messageResId)
        )

        // Global keyboard octave cell, placed after the part cells' message.
        if(MediaSessionCompat.K2(Pid.KEYBOARD_OCTAVE, null, 2)) {
            // Unlike the part cells, this cell lists no dependent pids, so
            // configureCustomCellValue gets no on/off ids for it.
            standardCells.add(
                SettingDetailCellData(
                    type = SettingDetailCellType.custom,
                    message = null,
                    customId = Pid.KEYBOARD_OCTAVE,
                )
            )
            standardCells.add(
                SettingDetailCellData(type = SettingDetailCellType.message, message = R.string.setting_footer_3)
            )
        }

        this.sections = (
            listOf(
                SettingDetailSectionData(
                    null,
                    standardCells
                )
            )
        )

        // The closure reaches the fragment only through `weakSelf`, so the registered handler does
        // not keep the fragment alive on its own.
        partDisplayValueGetter.getChangeHandlers().addHandler(weakOwner = this) { part, paramType ->
            val self = weakSelf.get()
            if (self != null) {
                // The row lookup and cell updates are posted to the UI thread.
                CommonUtility.runOnUiThread mainThreadRunnable@{
                    val row = self.parts.indexOf(part)
                    // A part with no row, such as a layer that was not added, yields -1 and the
                    // change is dropped.
                    if (row == -1) return@mainThreadRunnable
                    val indexPath = IndexPath(row, 0)
                    val cell = self.tableView!!.cellForRow(indexPath)
                    // Only an OctaveSettingCustomCell is updated; any other result from cellForRow
                    // is ignored.
                    if(cell is OctaveSettingCustomCell) {
                        // Octave changes reselect the segment and voice changes refresh the
                        // subtitle; any other parameter type does nothing here.
                        when(paramType) {
                            PartParameterType.octave -> {
                                self.updateOctaveCell(cell, part)
                            }
                            PartParameterType.voiceID -> {
                                self.updateVoiceCell(cell, part)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        UIUpdateTrigger.shared.registerHandler(this, Pid.KEYBOARD_OCTAVE) {
            // The keyboard row sits one past the part rows because the message row comes between
            // them. With main, layer and left shown, `parts` holds 3, so the keyboard row is row
            // 4.
            val self = weakSelf.get()
            if (self != null) {
                // Row of the keyboard octave cell
                val indexPath = IndexPath(self.parts.size + 1, 0)
                val cell = self.tableView!!.cellForRow(indexPath)
                if(cell is OctaveSettingCustomCell) {
                    // The current value is matched against the allowed values, and if it is not
                    // among them the selection is left as it was.
                    val octaveValue = MediaSessionCompat.L5(self.parameterStore, Pid.KEYBOARD_OCTAVE, null, null, 6, null) as Int
                    val numericParamInfo = ParameterInfoCenterProvider.getParameterInfoCenter().getDefaultValue(Pid.KEYBOARD_OCTAVE) as NumericParamInfo
                    val index = numericParamInfo.values.indexOfFirst { n -> n == octaveValue }
                    if(index != -1) {
                        cell.selectSegment(index)
                    }
                }
            }
        }
    }

    override fun viewDidDisappear() {
        // Both registrations are dropped so that no cell updates run after the view disappears.
        partDisplayValueGetter.getChangeHandlers().removeHandler(this)
        UIUpdateTrigger.shared.removeHandler(this, Pid.KEYBOARD_OCTAVE)
        this.isViewActive = false
    }

    override fun scrollToSelectedRow(animated: Boolean) {
        super.scrollToSelectedRow(animated)
        // Each time the selected row is scrolled to, the screen is also logged to analytics.
        FIRAnalyticsWrapper.shared.logScreen("Voice - Setting - Octave")
    }

    //------------------------------------------------------------------------
    // SettingDetailFragment Overrides
    //------------------------------------------------------------------------

    override fun createCustomCell(
        tableView: UITableView<*>,
        indexPath: IndexPath
    ): UITableViewCell {
        // Custom rows below `parts.size` are part rows and any later custom row is the keyboard
        // row. With only main shown, row 0 is main, row 1 is the message and row 2 is the keyboard
        // octave.
        return if(this.parts.size > indexPath.row) {
            val part = this.parts[indexPath.row]
            val cell = tableView.dequeueCell(customCellId, indexPath) as OctaveSettingCustomCell
            cell.title = MediaSessionCompat.t1(part)
            cell.updateTitleLabel()

            val parameterInfoCenter = ParameterInfoCenterProvider.getParameterInfoCenter()
            val providingPid = MediaSessionCompat.n(part)
            val paramInfo = parameterInfoCenter.getDefaultValue(providingPid) as NumericParamInfo

            // Each allowed value's integer form becomes the label at the same index, so segment i
            // always stands for `values[i]`.
            val titles = paramInfo.values.map { "${it.toInt()}" }
            cell.setSegmentedTitles(titles)

            var color = MediaSessionCompat.w5(part)
            cell.setSegmentTintColor(color)

            // Reflect the part's current ON/OFF state
            val onOffPid = MediaSessionCompat.K1(part)
            (this.parameterStore.getValue(onOffPid) as? Boolean)?.let {
                cell.setOn(it)
            }

            // A tap maps the segment index back to `values[index]`. With values (-1, 0, 1), index
            // 2 sends 1 for this part, and any returned error is shown as an alert.
            cell.onSegmentSelected = { index ->
                val value = (paramInfo.values[index]).toInt()
                PartDisplayValueSetter().setPartValue(part, PartParameterType.octave, value) { error: KotlinErrorType? ->
                    error?.let {
                        ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
                    }
                }
            }

            // Initial octave and voice come from the same two methods the change handler calls, so
            // first display and later updates agree.
            this.updateOctaveCell(cell, part)
            this.updateVoiceCell(cell, part)
            cell
        } else {
            val cell = tableView.dequeueCell(customCellId, indexPath) as OctaveSettingCustomCell
            cell.title = Localize.getMessage(R.string.SP00017700)
            cell.updateTitleLabel()

            val parameterInfoCenter = ParameterInfoCenterProvider.getParameterInfoCenter()
            // If the info is not a NumericParamInfo, the cell is returned with only its title,
            // with no segments or tap listener.
            val paramInfo = parameterInfoCenter.getDefaultValue(Pid.KEYBOARD_OCTAVE) as? NumericParamInfo
            if(paramInfo != null) {
                val titles = paramInfo.values.map { "${it.toInt()}" }
                cell.setSegmentedTitles(titles)

                var color = AppColor.defaultTintColor
                cell.setSegmentTintColor(color)

                // Unlike part rows, the keyboard octave value is sent through the high-level
                // sender under the keyboard octave pid, and any error is shown as an alert.
                cell.onSegmentSelected = { index ->
                    val value = (paramInfo.values[index]).toInt()
                    MediaSessionCompat.l4(DependencySetup.shared.highLevelPCRSender, Pid.KEYBOARD_OCTAVE, value, null, null, { error: KotlinErrorType? ->
                        error?.let {
                            ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
                        }
                    }, 12, null)
                }
                // Preselects the stored keyboard octave and leaves the selection unchanged when
                // the value is not among the allowed values.
                val octaveValue = MediaSessionCompat.L5(this.parameterStore, Pid.KEYBOARD_OCTAVE, null, null, 6, null) as Int
                val index = paramInfo.values.indexOfFirst { n -> n == octaveValue }
                if(index != -1) {
                    cell.selectSegment(index)
                }

                // The keyboard row has no voice, so any subtitle the dequeued cell carries is
                // cleared.
                cell.subtitle = null
                cell.updateTitleLabel()
                // The keyboard octave cell is enabled unless the left part is on
                val leftOn = MediaSessionCompat.L5(this.parameterStore, Pid.PART_ON_OFF_LEFT, null, null, 6, null) as? Boolean
                // Leaves the row enabled when the left on/off value is false, missing or not a
                // Boolean.
                cell.setOn(leftOn != true)
            }
            cell
        }
    }

    override fun configureCustomCellValue(
        cell: UITableViewCell,
        indexPath: IndexPath,
        id: Int?,
        value: Any?
    ) {
        // Only the layer and left on/off ids change the cell here; voice select and voice index
        // ids fall through with no effect.
        when (id) {
            // on/off ids of the layer and left parts
            Pid.PART_ON_OFF_LAYER.ordinal, Pid.PART_ON_OFF_LEFT.ordinal -> {
                // The value for these ids is cast straight to Boolean.
                val isOn = value as Boolean
                (cell as OctaveSettingCustomCell).setOn(isOn)
            }
        }
    }

    private fun updateOctaveCell(cell: OctaveSettingCustomCell, part: Part) {
        // Reads the part's octave, finds its position among that part's allowed values and selects
        // that segment.
        val value = partDisplayValueGetter.getDisplayValue(part, PartParameterType.octave) as Int

        val parameterInfoCenter = ParameterInfoCenterProvider.getParameterInfoCenter()
        val paramInfo = parameterInfoCenter.getDefaultValue(MediaSessionCompat.n(part)) as NumericParamInfo
        val index = paramInfo.values.indexOfFirst { n -> n == value }
        cell.selectSegment(index)
    }

    private fun updateVoiceCell(cell: OctaveSettingCustomCell, part: Part) {
        val value = partDisplayValueGetter.getDisplayValue(part, PartParameterType.voiceID)

        // Looks up the voice data for the part's voice ID; when none is found the subtitle becomes
        // null.
        val voiceInfo = presetContentManager.getVoiceDataInfo((value as Int))
        cell.subtitle = voiceInfo?.let { MediaSessionCompat.d2(it) }
        cell.updateTitleLabel()
    }

    override fun clearViews() {
        // Same clearing that onDestroyView does.
        customViews.clear()
    }

    /** The panel's info button shows the help of the screen this setting is opened from. */
    private fun infoButtonTapped() {
        (parentFragment as? HelpViewControllerDelegate)?.let { HelpFragment.showHelpViewController(it, null) }
    }

    /** The panel's close label closes this setting. */
    private fun closeButtonTapped() {
        // Closing passes true and no completion to the base class's dismissFragment.
        dismissFragment(true, null)
    }
}
