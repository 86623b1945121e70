/*
 * A base screen that lists instrument settings as sectioned rows. Each row draws one parameter as
 * a list opener, segment group, switch, slider or message, and the screen writes the user's
 * changes back. Subclasses set sections after viewDidLoad has built the table, and may set
 * navigationTitleKey. cellForRow picks a cell by the row's cell type and hands it to the matching
 * configure method, which reads the current value from parameterStorage. A user edit comes in
 * through a cell delegate method and goes through setParameterValue, and its result feeds
 * onParameterChanged, which re-runs those configure methods on the affected rows on the UI thread;
 * values the instrument reports, through parameterChangeReceiver or the updateModelByDevice
 * notification, take the same path.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import jp.co.dalratix.smartpianist.model.global.ValueType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import android.widget.RadioGroup
import android.widget.RadioButton
import android.support.v4.media.session.MediaSessionCompat
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.model.global.datatype.BoolParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.EnumParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.setWithDefaultType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.storedPids
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiver
import jp.co.dalratix.smartpianist.model.managers.paramvaluelskeygetter.ParamValueLSKeyGetter
import jp.co.dalratix.smartpianist.model.managers.paramvaluelskeygetter.ParamValueLSKeyGetting
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewController
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.EnumParameterSelectVCTextBaseDataSourceDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.IntegerParameterSelectVCTextBaseDataSourceDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.ParameterSelectFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.MessageDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.OpenListDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.OpenListWithImageDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SectionHeaderView
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SegmentDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SettingDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SettingDetailCellDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SliderDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SwitchDetailCell
import jp.co.dalratix.smartpianistcore.spec.BrillianceValue

import kotlin.math.roundToInt

/**
 * Acts as the table's delegate and data source and as the delegate of every SettingDetailCell it
 * dequeues, so cell events come back as onSliderValueChanged, onSegmentChanged and
 * onSwitchChanged.
 */
abstract class SettingDetailFragment : UITableViewController<SettingDetailCellData>(),
        SettingDetailCellDelegate {

    /**
     * String key of the screen's title; updateTitle leaves the title alone while it is null.
     */
    var navigationTitleKey: Int? = null
    /**
     * Must be set before viewDidLoad, which builds the table on it with !! and throws if it is
     * null; configureSliderCell also passes it to each slider.
     */
    var recyclerView: RecyclerView? = null

    val parameterManager = ParameterManager.shared
    val pcrSender = DependencySetup.shared.highLevelPCRSender
    /**
     * One receiver per screen; viewDidLoad registers a handler on it for each Pid that has no
     * pcrType.
     */
    val parameterChangeReceiver = ParameterChangeReceiver()
    /**
     * Maps a pid and a raw value to a localized string key; a null key means the value is shown as
     * a number instead.
     */
    val paramValueKeyGetter: ParamValueLSKeyGetting = ParamValueLSKeyGetter()

    /** Told when the screen's visibility changes. */
    var onVisibilityChanged: (() -> Unit)? = null

    /** A row that needs a parameter has none: logged, the row is left as it is. */
    private fun reportMissingParam() {
        MediaSessionCompat.H("SettingDetailFragment: the row has no parameter")
    }

    /** The parameter of a numeric row isn't numeric, or its value isn't among its values: logged. */
    private fun reportMissingNumeric() {
        MediaSessionCompat.H("SettingDetailFragment: no numeric parameter value for the row")
    }

    /** The text of a value's localized string key. */
    private fun localizedValueText(valueLSKey: Int): String = MediaSessionCompat.u1(valueLSKey)

    /**
     * Used for Pid.BRILLIANCE values that have no localized key of their own.
     */
    private fun brillianceText(brilliance: BrillianceValue): String = MediaSessionCompat.X1(brilliance)

    /** Checks the segment at index (none for -1) without telling the listener. */
    private fun setSegmentSelection(group: RadioGroup, index: Int, listener: RadioGroup.OnCheckedChangeListener?) {
        group.setOnCheckedChangeListener(null)
        if (index < 0) group.clearCheck() else (group.getChildAt(index) as? RadioButton)?.isChecked = true
        group.setOnCheckedChangeListener(listener)
    }

    /** setSegmentSelection, for the screens that check a segment of their own cells. */
    fun setSegmentChecked(group: RadioGroup, index: Int, listener: RadioGroup.OnCheckedChangeListener?) =
        setSegmentSelection(group, index, listener)

    /** A pid's row is shown only where the connected model has the parameter. */
    private fun isPidShown(pid: Pid): Boolean = MediaSessionCompat.K2(pid, null, 2)

    /** Sends the value to the instrument and stores what it takes; the result comes back to callback. */
    private fun sendParameterChange(pcrSender: PCRSendable, pid: Pid, value: Any?, callback: (PCRResult) -> Unit) =
        pcrSender.sendAndStoreWithCallback(pid, value, DefaultStorageWriter(), parameterStorage, callback)
    /**
     * Each section's cells become the table's rows in order, and cellDataAt and the header and
     * height methods all index into this list. The setter reloads the table with !!, so it may
     * only be assigned once viewDidLoad has created tableView.
     */
    var sections: List<SettingDetailSectionData> = listOf()
        set(value) {
            field = value
            tableView!!.reloadData(value.map { it.cells })
        }

    /**
     * Both showing and hiding invoke the same callback; the flag is not passed on.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        onVisibilityChanged?.invoke()
    }

    /**
     * Only sections with a titleKey get a header, 30 dp tall to match heightForHeaderInSection; a
     * section without one returns null here and gets height 0 there.
     */
    override fun viewForHeaderInSection(tableView: UITableView<*>, section: UITableView.Integer_viewForHeaderInSection): UITableViewCell? {
        if (sections[section.value].titleKey != null) {
            val sectionHeaderView = tableView.dequeueReusableHeaderView(section.value) as SectionHeaderView
            val contentView = sectionHeaderView.contentView
            contentView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    CommonUI.dpToPx(SmartPianistApplication.getInstance().applicationContext, 30.0F).roundToInt()
            )
            sectionHeaderView.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
            sectionHeaderView.titleLabel.text = Localize.getMessage(sections[section.value].titleKey!!)
            sectionHeaderView.titleLabel.setTextColor(AppColor.headerTextColor)
            sectionHeaderView.backgroundColor = AppColor.headerBackgroundColor
            return sectionHeaderView
        } else {
            return null
        }
    }

    /**
     * Slider positions arrive as a Double and toInt drops the fraction, so 12.9 sends 12. The row
     * must have a pid or the !! throws.
     */
    override fun onSliderValueChanged(value: Double, indexPath: IndexPath) {
        val pid = cellDataAt(indexPath).pid!!
        setParameterValue(pid, value.toInt())
    }

    /**
     * This 30 must stay in step with the 30 dp height set on the header view in
     * viewForHeaderInSection.
     */
    override fun heightForHeaderInSection(tableView: UITableView<*>, section: UITableView.Integer_heightForHeaderInSection): Float {
        return if (sections[section.value].titleKey != null) {
            30.0F
        } else {
            0F
        }
    }

    override fun viewDidLoad() {
        super.viewDidLoad()

        // Create Weak view reference
        val weakReference = WeakReference(this)

        // The filter runs over every Pid value, so each screen listens to all pids without a
        // pcrType, not just those in its own rows; onParameterChanged drops any that match no row.
        val pids = Pid.values().filter { pid ->
            pid.pcrType == null
        }
        pids.forEach {
            // The handler holds the screen only weakly, so a value that arrives after the screen
            // is gone is dropped.
            parameterChangeReceiver.registerHandler(it) { pid, value  ->
                // The instrument tells a switch as a number; the cells take a BOOL parameter's value as a Boolean.
                weakReference.get()?.onParameterChanged(pid.ordinal, if (pid.valueType == ValueType.BOOL && value is Int) value != 0 else value)
            }
        }

        // The table is built from the sections current at this point, and registerCellType pairs
        // each cell type's identifier with a factory that inflates that type's layout.
        tableView = UITableView<SettingDetailCellData>(
                recyclerView = recyclerView!!,
                delegate = this,
                dataSource = this,
                cellProvider = null,
                sections = sections.map { it.cells }
        ).apply {
            // Identifier 0 is kept for SectionHeaderView.
            registerCellType(0, {
                val itemView = LayoutInflater.from(it.context).inflate(R.layout.setting_detail_section_header_view, it, false)

                SectionHeaderView(itemView)
            })
            registerCellType(SettingDetailCellType.message.identifier(), {
                val itemView = LayoutInflater.from(it.context).inflate(R.layout.setting_detail_message, it, false)

                MessageDetailCell(itemView)
            })
            registerCellType(SettingDetailCellType.openList.identifier(), {
                val itemView = LayoutInflater.from(it.context).inflate(R.layout.setting_detail_openlist, it, false)

                OpenListDetailCell(itemView)
            })
            registerCellType(SettingDetailCellType.openListWithImage.identifier(), {
                val itemView = LayoutInflater.from(it.context).inflate(R.layout.setting_detail_openlist_with_image, it, false)

                OpenListWithImageDetailCell(itemView)
            })
            registerCellType(SettingDetailCellType.segmentForIntegerParam.identifier(), {
                val itemView = LayoutInflater.from(it.context).inflate(R.layout.setting_detail_segment, it, false)

                SegmentDetailCell(itemView)
            })
            registerCellType(SettingDetailCellType.segmentForEnumParam.identifier(), {
                val itemView = LayoutInflater.from(it.context).inflate(R.layout.setting_detail_segment, it, false)

                SegmentDetailCell(itemView)
            })
            registerCellType(SettingDetailCellType.switchParam.identifier(), {
                val itemView = LayoutInflater.from(it.context).inflate(R.layout.setting_detail_switch, it, false)

                SwitchDetailCell(itemView)
            })
            // All four slider types share one layout and SliderDetailCell; they differ only in how
            // cellForRow and onParameterChanged configure them.
            registerCellType(SettingDetailCellType.slider.identifier(), {
                val itemView = LayoutInflater.from(it.context).inflate(R.layout.setting_detail_slider, it, false)

                SliderDetailCell(itemView)
            })
            registerCellType(SettingDetailCellType.sliderWithValue.identifier(), {
                val itemView = LayoutInflater.from(it.context).inflate(R.layout.setting_detail_slider, it, false)

                SliderDetailCell(itemView)
            })
            registerCellType(SettingDetailCellType.sliderIncDec.identifier(), {
                val itemView = LayoutInflater.from(it.context).inflate(R.layout.setting_detail_slider, it, false)

                SliderDetailCell(itemView)
            })
            registerCellType(SettingDetailCellType.sliderWithImage.identifier(), {
                val itemView = LayoutInflater.from(it.context).inflate(R.layout.setting_detail_slider, it, false)

                SliderDetailCell(itemView)
            })
            // Each row's reuse identifier is its cell type's identifier, which matches the
            // registrations above.
            reusableIdentifierProvider = { indexPath ->
                cellDataAt(indexPath).cellType.identifier()
            }
        }
    }

    /**
     * Reloads so rows show values changed while the screen was hidden, then listens for device
     * updates until viewWillDisappear removes the observer.
     */
    override fun viewWillAppear(animated: Boolean) {
        super.viewWillAppear(animated)
        tableView!!.reloadData()
        NotificationCenter.shared.addObserver(this, { onUpdateModelByDevice(it) }, "updateModelByDevice")
        updateTitle()
    }

    /**
     * Removes every observation this screen added, pairing with the addObserver in viewWillAppear.
     */
    override fun viewWillDisappear(animated: Boolean) {
        NotificationCenter.shared.removeObserver(this)
    }

    /**
     * Runs on the UI thread; a null navigationTitleKey or a screen that has already been released
     * leaves the title unchanged.
     */
    private fun updateTitle() {
        val weakReference = WeakReference(this)
        CommonUtility.runOnUiThread {
            val key = navigationTitleKey ?: return@runOnUiThread
            weakReference.get()?.setNavigationTitle(Localize.getMessage(key))
        }
    }

    /**
     * Rows are addressed by section, then row; an index outside sections throws.
     */
    fun cellDataAt(indexPath: IndexPath): SettingDetailCellData {
        return sections[indexPath.section].cells[indexPath.row]
    }

    /**
     * The base version returns an empty view; screens with custom rows override it, and cellForRow
     * then fills the row through configureCustomCellValue.
     */
    open fun createCustomCell(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        return UITableViewCell(View(requireContext()))
    }

    /**
     * The bundle's paramID must be an Int, and onParameterChanged compares it against Pid
     * ordinals; a bundle with no data is ignored.
     */
    open fun onUpdateModelByDevice(bundle: Bundle) {
        val paramID = bundle.get("paramID") as Int
        val data = bundle.get("data")
        if (data != null) {
            onParameterChanged(paramID, data)
        }
    }

    /**
     * Finds every row whose pid, or one of whose pids, has the given ordinal, then re-configures
     * only those rows on the UI thread with the configure method for their type. The set keeps a
     * row only once even when it matches both pid and pids. A row whose cell is not on screen
     * (cellAt gives null) or is not of the expected class is skipped.
     */
    fun onParameterChanged(pid: Int, value: Any?) {
        val updateTargetIndexList = mutableSetOf<IndexPath>()

        for ((sectionIndex, section) in sections.withIndex()) {
            for ((rowIndex, cellData) in section.cells.withIndex()) {
                if (cellData.pid != null && cellData.pid.ordinal == pid) {
                    updateTargetIndexList.add(IndexPath(rowIndex, sectionIndex))
                }
                cellData.pids?.forEach {
                    if (it.ordinal == pid) {
                        updateTargetIndexList.add(IndexPath(rowIndex, sectionIndex))
                    }
                }
            }
        }

        val weakReference = WeakReference(this)
        CommonUtility.runOnUiThread {
            val me = weakReference.get() ?: return@runOnUiThread
            updateTargetIndexList.forEach { indexPath ->
                val cellData = me.cellDataAt(indexPath)
                // Types whose configure method takes a pid and a value get the incoming ones; the
                // others read parameterStorage again.
                when (cellData.cellType) {
                    // Custom rows get the changed pid along with its value, so a row with several
                    // pids can tell them apart.
                    SettingDetailCellType.custom -> {
                        me.tableView!!.cellAt(indexPath)?.let { cell ->
                            me.configureCustomCellValue(cell, indexPath, pid, value)
                        }
                    }
                    SettingDetailCellType.message -> {
                        (me.tableView!!.cellAt(indexPath) as? MessageDetailCell)?.let { cell ->
                            me.configureMessageCell(cell, indexPath, cellData, cellData.pid?.ordinal, value)
                        }
                    }
                    SettingDetailCellType.openList -> {
                        (me.tableView!!.cellAt(indexPath) as? OpenListDetailCell)?.let { cell ->
                            me.configureOpenListCell(cell, indexPath, cellData)
                        }
                    }
                    SettingDetailCellType.openListWithImage -> {
                        (me.tableView!!.cellAt(indexPath) as? OpenListWithImageDetailCell)?.let { cell ->
                            me.configureOpenListWithImageCell(cell, indexPath, cellData)
                        }
                    }
                    SettingDetailCellType.segmentForIntegerParam -> {
                        (me.tableView!!.cellAt(indexPath) as? SegmentDetailCell)?.let { cell ->
                            me.configureIntegerSegmentCell(cell, indexPath, cellData)
                        }
                    }
                    SettingDetailCellType.segmentForEnumParam -> {
                        (me.tableView!!.cellAt(indexPath) as? SegmentDetailCell)?.let { cell ->
                            me.configureEnumSegmentCell(cell, indexPath, cellData)
                        }
                    }
                    SettingDetailCellType.switchParam -> {
                        (me.tableView!!.cellAt(indexPath) as? SwitchDetailCell)?.let { cell ->
                            me.configureSwitchCell(cell, indexPath, cellData)
                        }
                    }
                    SettingDetailCellType.slider -> {
                        (me.tableView!!.cellAt(indexPath) as? SliderDetailCell)?.let { cell ->
                            me.configureSliderCell(cell, indexPath, cellData, pid, value)
                        }
                    }
                    SettingDetailCellType.sliderWithValue -> {
                        (me.tableView!!.cellAt(indexPath) as? SliderDetailCell)?.let { cell ->
                            me.configureSliderWithValueCell(cell, indexPath, cellData, pid, value)
                        }
                    }
                    SettingDetailCellType.sliderIncDec -> {
                        (me.tableView!!.cellAt(indexPath) as? SliderDetailCell)?.let { cell ->
                            me.configureSliderIncDecCell(cell, indexPath, cellData)
                        }
                    }
                    // sliderWithImage has no configure method of its own and is refreshed by
                    // bindSliderValue alone.
                    SettingDetailCellType.sliderWithImage -> {
                        (me.tableView!!.cellAt(indexPath) as? SliderDetailCell)?.let { cell ->
                            me.bindSliderValue(cell, indexPath, cellData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing here; override it to draw a custom row's value. cellForRow calls it once for
     * each pid of the row and onParameterChanged once per change, and value may be null on either
     * path.
     */
    open fun configureCustomCellValue(cell: UITableViewCell, indexPath: IndexPath, pid: Int?, value: Any?) {}

    @SuppressLint("SetTextI18n")
    open fun configureMessageCell(cell: MessageDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData, pid: Int?, value: Any?) {
        cell.messageLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        cell.messageLabel.setTextColor(UIColor.lightGray)
        cell.messageLabel.text = Localize.getMessage(cellInfo.titleKey!!) + "\n"
    }

    /**
     * Shows the title and the current value as text; tapping the row opens a selection screen
     * through didSelectRow. A row with no pid is logged and left unconfigured.
     */
    open fun configureOpenListCell(cell: OpenListDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData) {
        val pid = cellInfo.pid
        if (pid == null) {
            reportMissingParam()
            return
        }
        // Tries the integer form first, then the enum form. paramInfo stays null for other types
        // and is only read for the plus sign below.
        val paramInfo = parameterManager.getDatabaseParamValue(pid) as? IntegerParamInfo
                ?: parameterManager.getDatabaseParamValue(pid) as? EnumParamInfo

        cell.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        cell.setTitleText(Localize.getMessage(cellInfo.titleKey!!))
        cell.selectionStyle = UITableView.SelectionStyle.none

        // The stored value must be an Int here, or the cast throws.
        val value = parameterStorage.getConvertedValue(pid) as Int
        cell.valueLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        // The value's text is chosen in order: the localized key if the pid has one for this
        // value, else the brilliance name for Pid.BRILLIANCE, else the number itself.
        val valueLSKey = paramValueKeyGetter.getParamValueLSKey(pid, value)

        if (valueLSKey != null) {
            cell.setValueText(localizedValueText(valueLSKey))
        } else if (pid == Pid.BRILLIANCE) {
            val brilliance = BrillianceValue.fromRawValue(value)
            // An unknown brilliance raw value leaves the text the cell already had.
            if (brilliance != null) {
                cell.setValueText(brillianceText(brilliance))
            }
        } else {
            // Ranges that go below zero show a plus on positive values: with min -3, value 2 shows
            // +2, while 0 shows 0 and -1 shows -1. A range starting at 0 never gets the sign.
            if (paramInfo is IntegerParamInfo && paramInfo.min < 0 && value > 0) {
                cell.setValueText("+$value")
            } else {
                cell.setValueText(value.toString())
            }
        }

        // visible drives the enabled look and enabled drives whether the row takes input, as in
        // the segment and switch rows.
        cell.setCellEnabled(cellInfo.visible)
        cell.setInteractive(cellInfo.enabled)

        cell.refreshState()
        cell.refreshLayout()
    }

    /**
     * Sets only the title and its line mode; no value is read from storage here.
     */
    open fun configureOpenListWithImageCell(cell: OpenListWithImageDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData) {
        cell.textSize = 18.0f
        cell.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        cell.text = Localize.getMessage(cellInfo.titleKey!!)
        cell.titleLabel.text = cell.text

        val bounds = Rect()
        // Measures the title's drawn width in pixels with the label's paint, which already carries
        // the 18 sp size set above.
        cell.titleLabel.paint.getTextBounds(cell.titleLabel.text.toString(), 0, cell.titleLabel.text.length, bounds)

        // A title at least half the row's width switches to two lines: with a 1000 px row, a 500
        // px title goes to two lines and a 499 px title stays on one. Before the row is laid out
        // its width is 0, so any title counts as two lines.
        if (bounds.width() >= cell.itemView.width * 0.5f) {
            cell.setTwoLineMode(true)
        } else {
            cell.setTwoLineMode(false)
        }

        cell.refreshLayout()
        cell.selectionStyle = UITableView.SelectionStyle.none
    }

    /**
     * The segments are the enum's values in their own order, each labelled by its localized key or
     * else its number. A pid with no EnumParamInfo returns with the cell untouched.
     */
    open fun configureEnumSegmentCell(cell: SegmentDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData) {
        val pid = cellInfo.pid!!
        val paramInfo = parameterManager.getDatabaseParamValue(pid) as? EnumParamInfo ?: return

        cell.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        cell.titleLabel.text = Localize.getMessage(cellInfo.titleKey!!)

        val values = paramInfo.values.map { value ->
            val valueLSKey = paramValueKeyGetter.getParamValueLSKey(cellInfo.pid!!, value)
            if (valueLSKey == null) {
                value.toString()
            } else {
                localizedValueText(valueLSKey)
            }
        }
        cell.setTitles(values)

        // The checked segment is set only for pids outside storedPids; for the others the group
        // keeps whatever is already checked. A stored value that is not among the values gives
        // index -1, which clears the check.
        if (!storedPids.contains(cellInfo.pid!!)) {
            val value = parameterStorage.getConvertedValue(cellInfo.pid!!) as Int
            val index = paramInfo.values.indexOfFirst { it == value }

            setSegmentSelection(cell.segmentGroup, index, cell.checkedChangeListener)
        }

        cell.setCellEnabled(cellInfo.visible)
        cell.setInteractive(cellInfo.enabled)
    }

    /**
     * Offers the parameter's values minus those in selectedIndices, labelled the same way as the
     * enum form. A parameter that is not numeric is logged and the row is left as it is.
     */
    open fun configureIntegerSegmentCell(cell: SegmentDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData) {
        val paramInfo = parameterManager.getDatabaseParamValue(cellInfo.pid!!) as? NumericParamInfo
                ?: return reportMissingNumeric()

        cell.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        cell.titleLabel.text = Localize.getMessage(cellInfo.titleKey!!)

        val value = parameterStorage.getConvertedValue(cellInfo.pid!!) as Int
        // Values listed in selectedIndices are not offered
        val selectableIndices = paramInfo.values.filter {
            val skipped = cellInfo.selectedIndices
            skipped == null || !skipped.contains(it)
        }

        val index = selectableIndices.indexOfFirst { it == value }
        // A value that is not offered is logged, and the -1 index then clears the check below.
        if (index == -1) {
            reportMissingNumeric()
        }

        val values = selectableIndices.map {
            val valueLSKey = paramValueKeyGetter.getParamValueLSKey(cellInfo.pid!!, it)
            if (valueLSKey != null) {
                localizedValueText(valueLSKey)
            } else {
                it.toString()
            }

        }
        cell.setTitles(values)
        setSegmentSelection(cell.segmentGroup, index, cell.checkedChangeListener)
        cell.setCellEnabled(cellInfo.visible)
        cell.setInteractive(cellInfo.enabled)
    }

    /**
     * Rows for pids the connected model lacks collapse to height 0; the other rows get 54 or -1
     * according to their type.
     */
    override fun heightForRow(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
        val path = indexPath as IndexPath
        // 非表示PIDのセルは高さ0
        if (cellDataAt(path).pid != null) {
            if (!isPidShown(cellDataAt(path).pid!!)) return 0.0F
        }

        return when (cellDataAt(path).cellType) {
            SettingDetailCellType.custom -> -1.0F
            SettingDetailCellType.message -> -1.0F
            // While the app is in the background, the list and segment rows return -1 in place of
            // 54; switch rows keep 54 either way.
            SettingDetailCellType.openList -> if (CommonUtility.isAppInBackground) -1.0F else 54F
            SettingDetailCellType.openListWithImage -> if (CommonUtility.isAppInBackground) -1.0F else 54F
            SettingDetailCellType.segmentForIntegerParam -> if (CommonUtility.isAppInBackground) -1.0F else 54F
            SettingDetailCellType.segmentForEnumParam -> if (CommonUtility.isAppInBackground) -1.0F else 54F
            SettingDetailCellType.switchParam -> 54F
            SettingDetailCellType.slider -> -1.0F
            SettingDetailCellType.sliderWithValue -> -1.0F
            SettingDetailCellType.sliderIncDec -> -1.0F
            SettingDetailCellType.sliderWithImage -> -1.0F
        }
    }

    /**
     * Draws the value through bindSliderValue, hides the number label and gives the slider the
     * recycler view. The pid and value arguments are not read here and are there for overrides.
     */
    open fun configureSliderCell(cell: SliderDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData, pid: Int, value: Any?) {
        bindSliderValue(cell, indexPath, cellInfo)
        cell.valueLabel?.visibility = View.GONE
        cell.slider.setLoosingFocusViewGroup(recyclerView)
    }

    /**
     * Used by every slider type: sets the title and moves the slider to the stored value within
     * the IntegerParamInfo range. Both casts are hard, so the pid must have IntegerParamInfo and
     * an Int stored value.
     */
    fun bindSliderValue(cell: SliderDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData) {
        val pid = cellInfo.pid!!
        val paramInfo = parameterManager.getDatabaseParamValue(pid) as IntegerParamInfo

        cell.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        cell.titleLabel.text = Localize.getMessage(cellInfo.titleKey!!)

        val value = parameterStorage.getConvertedValue(cellInfo.pid!!) as Int
        cell.updateValue(value.toDouble(), paramInfo)
    }

    /** A tapped segment's index goes on as the step index. */
    override fun onSegmentChanged(value: Int, indexPath: IndexPath) = onStepperChanged(value, indexPath)

    /**
     * Turns a step or segment index into a raw value and sends it. For IntegerParamInfo the index
     * counts from min and steps over the values in selectedIndices; for EnumParamInfo it indexes
     * values directly. A row without a pid does nothing.
     */
    open fun onStepperChanged(changedValue: Int, indexPath: IndexPath) {
        val cellInfo = cellDataAt(indexPath)
        val pid = cellInfo.pid ?: return

        (parameterManager.getDatabaseParamValue(pid) as? IntegerParamInfo)?.let { paramInfo ->
            var rawValue = paramInfo.min + changedValue
            // Step over the skipped values
            cellInfo.selectedIndices?.forEach {
                // With min 0 and selectedIndices [2], index 2 gives 2, which reaches the skipped 2
                // and becomes 3, matching the segments 0, 1, 3 and 4. The single pass relies on
                // selectedIndices being ascending, so that each skip can push the value past the
                // next one.
                if (rawValue >= it) {
                    rawValue++
                }
            }

            setParameterValue(paramInfo.pid, rawValue)
        }

        (parameterManager.getDatabaseParamValue(pid) as? EnumParamInfo)?.let { paramInfo ->
            setParameterValue(paramInfo.pid, paramInfo.values[changedValue])
        }
    }

    /**
     * Unlike configureSliderCell, it does not hide valueLabel.
     */
    open fun configureSliderWithValueCell(cell: SliderDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData, pid: Int, value: Any?) {
        bindSliderValue(cell, indexPath, cellInfo)
    }

    /**
     * The stored value must be a Boolean, or the cast throws.
     */
    open fun configureSwitchCell(cell: SwitchDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData) {
        val paramInfo = parameterManager.getDatabaseParamValue(cellInfo.pid!!) as? BoolParamInfo

        cell.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        cell.titleLabel.text = Localize.getMessage(cellInfo.titleKey!!)

        cell.switchControl.isOn = parameterStorage.getConvertedValue(cellInfo.pid!!) as Boolean
        cell.enabled = cellInfo.visible
        cell.setInteractive(cellInfo.enabled)
    }

    /**
     * The new state is sent as a Boolean; the row must have a pid or the !! throws.
     */
    override fun onSwitchChanged(isChecked: Boolean, indexPath: IndexPath) {
        val pid = cellDataAt(indexPath).pid!!

        setParameterValue(pid, isChecked)
    }

    /**
     * Sets only the title; cellForRow calls bindSliderValue first to set the value.
     */
    fun configureSliderIncDecCell(cell: SliderDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData) {
        val paramInfo = parameterManager.getDatabaseParamValue(cellInfo.pid!!) as? IntegerParamInfo

        cell.titleLabel.text = Localize.getMessage(cellInfo.titleKey!!)
    }

    /**
     * Pids that isPidInRange accepts go to the instrument, and the screen follows its result.
     * Other pids are written straight to parameterStorage and shown at once. Both paths post the
     * change with postParameterNotification.
     */
    fun setParameterValue(pid: Pid, value: Any) {
        if (CommonUtility.isPidInRange(pid)) {
            // Create Weak view reference
            val weakReference = WeakReference(this)

            // The callback holds the screen weakly; the row refresh posts itself to the UI thread
            // inside onParameterChanged.
            sendParameterChange(
                    pcrSender = pcrSender,
                    pid = pid,
                    value = value
            ) { onFinallyResult ->
                val me = weakReference.get() ?: return@sendParameterChange
                if (onFinallyResult.success) {
                    // The rows show the value the instrument returned, while the notification
                    // below carries the value that was asked for.
                    me.onParameterChanged(pid.ordinal, onFinallyResult.value)

                    postParameterNotification(pid, value)
                } else {
                    // A failure with an error shows an alert and reloads the table so the rows
                    // read the stored values again. A failure with no error changes nothing on
                    // screen.
                    onFinallyResult.error?.let {
                        ErrorAlertManager.sharedInstance.showErrorAlert(error = it)
                        CommonUtility.runOnUiThread {
                            val controller = weakReference.get() ?: return@runOnUiThread
                            controller.tableView!!.reloadData()
                        }
                    }
                }
            }
        } else {
            // These pids are never sent; setWithDefaultType writes the value to storage in the
            // parameter's default type.
            parameterStorage.setWithDefaultType(pid, value)
            onParameterChanged(pid.ordinal, value)

            postParameterNotification(pid, value)
        }
    }

    /**
     * Builds the list screen that a list row opens, with the current value preselected. checked
     * goes to the new screen as reserved, and its title comes from the row's titleKey when there
     * is one.
     */
    open fun createSelectionFragment(indexPath: IndexPath): Fragment {
        val cellData = cellDataAt(indexPath)

        val info = parameterManager.getDatabaseParamValue(cellData.pid!!)
        // The stored value must be an Int. For enum lists it is used directly as the preselected
        // row index.
        val value = parameterStorage.getConvertedValue(cellData.pid!!) as Int

        val fragment: ParameterSelectFragment
        if (info is EnumParamInfo) {
            val pid = cellData.pid!!
            val delegate = EnumParameterSelectVCTextBaseDataSourceDelegate(
                pid = pid.ordinal
            )
            fragment = ParameterSelectFragment.create(
                reserved = cellData.checked,
                delegate = delegate
            )

            fragment.selectedPath = IndexPath(value, 0)
        } else{
            val paramInfo = info as? IntegerParamInfo
            val pid = cellData.pid!!

            // excludedData passes on the skipped values so the list leaves them out, which the row
            // index below accounts for.
            val delegate = IntegerParameterSelectVCTextBaseDataSourceDelegate(
                pid = pid.ordinal,
                excludedData = cellData.selectedIndices
            )
            fragment = ParameterSelectFragment.create(
                reserved = cellData.checked,
                delegate = delegate
            )

            // The row index counts from min and leaves out the skipped values below the value.
            val rowIndex = if (paramInfo != null) {
                // With min -2, stored value 1 and selectedIndices [0], the rows are -2, -1 and 1,
                // and the index is 1 - (-2) - 1 = 2. Skipped values below min, or at or above the
                // value, don't shift it. Without IntegerParamInfo the value itself is the index.
                value - paramInfo.min - (cellData.selectedIndices?.count { it >= paramInfo.min && it < value } ?: 0)
            } else value
            fragment.selectedPath = IndexPath(rowIndex, 0)
        }

        cellData.titleKey?.let {
            fragment.setNavigationTitle(Localize.getMessage(it))
        }
        return fragment
    }

    /**
     * Marks the row selected and, for the two list row types only, pushes the selection screen;
     * the created fragment must be a CommonFragment or the cast throws.
     */
    override fun didSelectRow(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        val path = indexPath as IndexPath
        tableView.selectRow(path, animated = true)

        if (cellDataAt(path).cellType == SettingDetailCellType.openList
                || cellDataAt(path).cellType == SettingDetailCellType.openListWithImage) {
            val nextController = createSelectionFragment(path)
            pushFragment(nextController as CommonFragment, this)
        }
    }

    /**
     * Non-custom rows are dequeued by type, given this screen as delegate along with their index
     * path, and filled by the matching configure method. A row whose pid the model lacks, which
     * heightForRow makes 0 tall, returns before any configuring; a hidden message row also has its
     * text cleared. Custom rows come from createCustomCell and are filled here directly.
     */
    override fun cellForRow(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val cellData = cellDataAt(indexPath)
        val cell = if (cellData.cellType != SettingDetailCellType.custom) {
            val cell = tableView.dequeueCell(
                    reuseIdentifier = cellData.cellType.identifier().toString(),
                    indexPath = indexPath
            )

            // CommonUIをつなぐ
            CommonUI.registerCell(cell)

            // A dequeued cell that is not a SettingDetailCell is returned as it is, with no
            // delegate and no values.
            val unwrapCell = cell as? SettingDetailCell ?: return cell
            unwrapCell.setDelegate(this@SettingDetailFragment)
            unwrapCell.setIndexPath(indexPath)

            when(cellData.cellType) {
                SettingDetailCellType.message -> {
                    cell.backgroundColor = AppColor.messageBackgroundColor
                    if (cellData.pid != null) {
                        if (!isPidShown(cellData.pid)) {
                            (cell as MessageDetailCell).messageLabel.text = null
                            return cell
                        }
                    }
                }
                else -> {
                    if (cellData.pid != null) {
                        if (!isPidShown(cellData.pid)) return cell
                    }
                }
            }

            cell
        } else {
            val cell = createCustomCell(tableView, indexPath)

            // The extra pids are read only when the row has a main pid. Extra pids whose stored
            // value is null are skipped, while a null main value is still passed on.
            if (cellData.pid != null) {
                val value = parameterStorage.getConvertedValue(cellData.pid)
                configureCustomCellValue(cell, indexPath, cellData.pid.ordinal, value)

                if (cellData.pids != null) {
                    cellData.pids.forEach {
                        val pidValue = parameterStorage.getConvertedValue(it) ?: return@forEach
                        configureCustomCellValue(cell, indexPath, it.ordinal, pidValue)
                    }
                }
            }

            return cell
        }

        // Only message rows and the two plain slider types receive this value, and it stays null
        // for pids in storedPids.
        val issuedPidValue = if (cellData.pid != null && cellData.pid !in storedPids) {
           parameterStorage.getConvertedValue(cellData.pid)
        } else null

        when (cellData.cellType) {
            SettingDetailCellType.custom -> {}
            SettingDetailCellType.message -> configureMessageCell(cell as MessageDetailCell, indexPath, cellData, cellData.pid?.ordinal, issuedPidValue)
            SettingDetailCellType.openList -> configureOpenListCell(cell as OpenListDetailCell, indexPath, cellData)
            SettingDetailCellType.openListWithImage -> configureOpenListWithImageCell(cell as OpenListWithImageDetailCell, indexPath, cellData)
            SettingDetailCellType.segmentForIntegerParam -> configureIntegerSegmentCell(cell as SegmentDetailCell, indexPath, cellData)
            SettingDetailCellType.segmentForEnumParam -> configureEnumSegmentCell(cell as SegmentDetailCell, indexPath, cellData)
            SettingDetailCellType.switchParam -> configureSwitchCell(cell as SwitchDetailCell, indexPath, cellData)
            SettingDetailCellType.slider -> configureSliderCell(cell as SliderDetailCell, indexPath, cellData, cellData.pid!!.ordinal, issuedPidValue)
            SettingDetailCellType.sliderWithValue -> configureSliderWithValueCell(cell as SliderDetailCell, indexPath, cellData, cellData.pid!!.ordinal, issuedPidValue)
            // sliderIncDec rows get their value from bindSliderValue and their title from
            // configureSliderIncDecCell.
            SettingDetailCellType.sliderIncDec -> {
                bindSliderValue(cell as SliderDetailCell, indexPath, cellData)
                configureSliderIncDecCell(cell, indexPath, cellData)
            }
            SettingDetailCellType.sliderWithImage -> {
                bindSliderValue(cell as SliderDetailCell, indexPath, cellData)
            }
        }

        return cell
    }

    override fun viewDidDisappear() {

    }

    open fun viewWillLayoutSubviews() {

    }

    companion object {
        /**
         * Broadcasts a change made on this screen as an intent named
         * updateParamBySettingDetailViewController. The pid's rawValue goes in as paramID, and the
         * value goes in under data, stored by the pid's dataType. setParameterValue calls it after
         * every successful send and every local write.
         */
        fun postParameterNotification(pid: Pid, value: Any) {
            val userInfo = Intent("updateParamBySettingDetailViewController").apply {
                putExtra("paramID", pid.rawValue)
                putTypedExtra(
                        key = "data",
                        value = value,
                        valueType = pid.dataType
                )
            }
            NotificationCenter.shared.sendIntent(userInfo)
        }
    }
}

/** Puts the value under key as the parameter's value type says (MediaSessionCompat.E3). */
private fun Intent.putTypedExtra(key: String, value: Any?, valueType: Any?) = MediaSessionCompat.E3(this, key, value, valueType)
