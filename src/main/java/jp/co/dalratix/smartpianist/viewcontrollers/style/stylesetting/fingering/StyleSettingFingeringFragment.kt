/*
 * Shows the style fingering settings as a single-section table with these rows: an explanation, a
 * full/lower chord detection area segment, a split point cell, an optional chord detection area
 * sound on/off switch, and an explanation that depends on the chosen type. viewDidLoad builds the
 * rows and registers a FINGERING_TYPE storage handler and the split point delegate, and
 * onViewWillDisappear removes both. onViewWillDisappear also clears the app-state subscription
 * that scrollToSelectedRow makes. Changes arrive from the segment handler once
 * setStyleFingeringType completes, from device notifications in onUpdateModelByDevice, and from
 * SplitPointController callbacks; each re-reads the fingering type and refreshes the segment,
 * split point cell or explanation row on the UI thread. Every row position comes from
 * indexPathFor, which leaves out the sound on/off row when the current spec lacks that ability.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.fingering

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentSettingDetailBinding
import jp.co.dalratix.smartpianist.model.global.configtables.FingeringType
import jp.co.dalratix.smartpianist.model.global.configtables.ParamValueType
import jp.co.dalratix.smartpianist.model.global.configtables.paramLsKeyLabels
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.getFingeringType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.setStyleFingeringType
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.SplitPointController
import jp.co.dalratix.smartpianist.parametercontroller.style.SplitPointControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.MessageDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SegmentDetailCell
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.spec.ChordDetectionAreaSoundOnOffAbility
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage as topLevelParameterStorage

/**
 * Serves as a delegate of its own splitPointController, held there through a WeakReference added
 * in viewDidLoad and removed in onViewWillDisappear.
 */
class StyleSettingFingeringFragment : SettingDetailFragment(),
        SplitPointControllerDelegate {

    /** True while the screen is shown. */
    var isViewVisible = false

    /**
     * Declaration order is row order. indexPathFor drops chordDetectionAreaSoundOnOff when the
     * spec lacks the ability, so without it chordDetectionAreaExplanation sits at row 3 instead of
     * row 4.
     */
    enum class CellIndex {
        fingeringExplanation,
        chordDetectionArea,
        splitPoint,
        chordDetectionAreaSoundOnOff,
        chordDetectionAreaExplanation;

        companion object
    }

    private lateinit var binding: FragmentSettingDetailBinding
    private var viewCache: MutableMap<Int, View?> = mutableMapOf()
    /**
     * The shared ParameterManager; some reads of the fingering type go through this field and
     * others through the base class's parameterManager.
     */
    var parameterManager2 = ParameterManager.shared
    private var splitPointController = SplitPointController()
    private val parameterStorage = topLevelParameterStorage
    private val disposables = CompositeDisposable()

    private val fingeringTitleRes = R.string.fingering_title
    private val segmentTitleRes = R.string.fingering_chord_area_title
    private val explanationTextRes = R.string.fingering_chord_area_explain
    private val splitPointTitleRes = R.string.fingering_split_point
    private val instrumentConnection = InstrumentConnection()
    /**
     * Identifier that createCustomCell dequeues the split point cell by.
     */
    private val cellReuseId = "StyleSplitPointCell"

    /**
     * Parallel to fingeringTypes: segment 0 is full and segment 1 is lower, and both
     * updateFingeringType and the segment handler convert by this index.
     */
    private val segmentLabels = listOf(
            Localize.getMessage(R.string.fingering_chord_area_full),
            Localize.getMessage(R.string.fingering_chord_area_split))

    private val fingeringTypes = listOf(FingeringType.full, FingeringType.lower)

    /**
     * Captured in configureIntegerSegmentCell so updateFingeringType can check a button from code
     * with the listener detached.
     */
    private var segmentGroup: RadioGroup? = null
    private var segmentCheckedListener: RadioGroup.OnCheckedChangeListener? = null

    /**
     * The type the explanation row was last drawn for; seeded in viewDidLoad and compared after
     * device notifications and successful segment changes, so that row reloads only on a real
     * change.
     */
    private var lastFingeringType: FingeringType? = null

    /**
     * Inflates the shared setting-detail layout and wires the panel. It gives binding.recyclerView
     * to the base class's recyclerView, which updateSplitPointCell later uses as the split point
     * view's loosingFocusViewGroup.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_setting_detail, container, false)
        binding = FragmentSettingDetailBinding.bind(view)
        binding.panelView.findViewById<TextView>(R.id.help).setOnClickListener {
            activity?.onBackPressed()
        }
        binding.panelView.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title).text = titleText
        // The chord name button pops the back stack only while CommonUtility.isAppInBackground is
        // true; otherwise it is hidden.
        if (CommonUtility.isAppInBackground) {
            binding.panelView.findViewById<ImageView>(R.id.chordNameButton).setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        } else {
            binding.panelView.findViewById<ImageView>(R.id.chordNameButton).visibility = View.GONE
        }
        binding.panelView.findViewById<TextView>(R.id.help).text = Localize.getMessage(R.string.fingering_explain)
        recyclerView = binding.recyclerView
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Expects tableView to exist. The callbacks capture this only weakly, so a pending storage
     * handler does nothing once the fragment is collected.
     */
    override fun viewDidLoad() {
        super.viewDidLoad()
        val thisRef = WeakReference(this)
        // Factory for the custom cell type, inflating cell_fingering_split_point into a
        // StyleSplitPointCell.
        tableView!!.registerCellType(SettingDetailCellType.custom.identifier()) { parent ->
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_fingering_split_point, parent, false)
            StyleSplitPointCell(view)
        }
        // The rows in CellIndex order, the sound on/off row only where indexPathFor counts it. The
        // segment's and the split point's own setups (configureIntegerSegmentCell,
        // createCustomCell) show their values; the sound on/off row is shown for any type but full,
        // as the fingering type handler below keeps it.
        this.sections = listOf(SettingDetailSectionData(null, CellIndex.values().filter { indexPathFor(it).row != -1 }.map {
            when (it) {
                CellIndex.fingeringExplanation -> SettingDetailCellData(SettingDetailCellType.message, R.string.fingering_explain)
                CellIndex.chordDetectionArea -> SettingDetailCellData(SettingDetailCellType.segmentForIntegerParam, segmentTitleRes, Pid.FINGERING_TYPE)
                CellIndex.splitPoint -> SettingDetailCellData(SettingDetailCellType.custom, splitPointTitleRes)
                CellIndex.chordDetectionAreaSoundOnOff -> SettingDetailCellData(SettingDetailCellType.switchParam, R.string.fingering_chord_area_sound_on_off,
                        Pid.CHORD_DETECTION_AREA_SOUND_ON_OFF, visible = parameterManager.getFingeringType() != FingeringType.full)
                CellIndex.chordDetectionAreaExplanation -> SettingDetailCellData(SettingDetailCellType.message, explanationTextRes)
            }
        }))
        // Lets onSplitPointChanged be called; onViewWillDisappear undoes this with removeDelegate.
        splitPointController.delegates.add(WeakReference(this))
        lastFingeringType = parameterManager2.getFingeringType()
        // Keyed by this fragment, so removeHandler in onViewWillDisappear drops exactly this
        // handler.
        parameterStorage.storeValueThen(this, Pid.FINGERING_TYPE) {
            val self = thisRef.get() ?: return@storeValueThen
            // Without the ability, indexPathFor returns row -1 for the sound on/off row, and
            // sections[0].cells[-1] would throw; this check returns before that happens.
            if (self.view == null || DependencySetup.shared.appStateStore.current.spec.chordDetectionAreaSoundOnOffAbility != ChordDetectionAreaSoundOnOffAbility.yes) return@storeValueThen
            val indexPath = self.indexPathFor(CellIndex.chordDetectionAreaSoundOnOff)
            val visible = self.parameterManager.getFingeringType() != FingeringType.full
            // The visible flag on the cell data is set on the calling thread before the reload is
            // posted, so the reloaded row reads the new value.
            self.sections[0].cells[indexPath.row].visible = visible
            CommonUtility.runOnUiThread {
                self.tableView!!.reloadRows(listOf(indexPath), UITableView.RowAnimation.fade)
            }
        }
    }

    /**
     * Undoes what viewDidLoad and scrollToSelectedRow set up. clear() disposes the current
     * subscriptions but leaves the composite reusable, so a later scrollToSelectedRow can add to
     * it again.
     */
    fun onViewWillDisappear() {
        splitPointController.removeDelegate(this)
        parameterStorage.removeHandler(this, Pid.FINGERING_TYPE)
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        isViewVisible = false
    }

    /**
     * Called again on later scrolls; clearing first keeps only one app-state subscription alive at
     * a time. It also logs the screen view.
     */
    override fun scrollToSelectedRow(shouldScrollWithAnimation: Boolean) {
        super.scrollToSelectedRow(shouldScrollWithAnimation)
        val thisRef = WeakReference(this)
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        val appState = DependencySetup.shared.appStateStore.observe()
        // Emits the sound on/off ability only when it differs from the previous value, because of
        // distinctUntilChanged.
        val appStateStream = appState
                .map { it.spec.chordDetectionAreaSoundOnOffAbility }
                .distinctUntilChanged()

        // Re-emit the latest spec whenever the sound on/off ability changes
        val d = MediaSessionCompat.b6(appStateStream, appState)
                .map { it.second.spec }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    thisRef.get()?.tableView?.reloadData()
                }

        // Held here so the next scrollToSelectedRow or onViewWillDisappear disposes it. Its
        // subscriber reloads the whole table on the main thread, through the weak reference.
        disposables.add(d)
        FIRAnalyticsWrapper.shared.logScreen("Style - Setting - Fingering")
    }

    // region TableViewDelegate

    override fun createCustomCell(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        // Filled through updateSplitPointCell, the same path that the controller callbacks use.
        val cell = tableView.dequeueReusableCell(cellReuseId, indexPath) as StyleSplitPointCell
        updateSplitPointCell(cell)
        return cell
    }

    // endregion

    override fun onUpdateModelByDevice(data: Bundle) {
        super.onUpdateModelByDevice(data)
        // Missing paramID gives -1, which matches neither Pid, so nothing reloads.
        val notifyPid = data.getInt("paramID", -1)
        val needsReload = notifyPid == Pid.CHORD_DETECT_AREA.paramId ||
                notifyPid == Pid.FINGERING_TYPE.paramId

        if (needsReload) {
            updateFingeringType()
            // Read before posting. For example, if last is full and this is lower, the explanation
            // row reloads and last becomes lower; a second lower notification reloads nothing.
            val fingeringType = parameterManager2.getFingeringType()
            CommonUtility.runOnUiThread {
                if (lastFingeringType != fingeringType) {
                    val indexPath = indexPathFor(CellIndex.chordDetectionAreaExplanation)
                    tableView!!.reloadRows(listOf(indexPath), UITableView.RowAnimation.fade)
                    lastFingeringType = fingeringType
                }
            }
        }
    }

    /**
     * Maps the row to a CellIndex with the same filter as indexPathFor. Only the
     * chordDetectionAreaExplanation row gets its titleKey replaced, before the base class
     * configures the cell.
     */
    override fun configureMessageCell(cell: MessageDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData, tag: Int?, sender: Any?) {
        val spec = DependencySetup.shared.appStateStore.current.spec
        val cellIndex = CellIndex.values().filter {
            !(it == CellIndex.chordDetectionAreaSoundOnOff && spec.chordDetectionAreaSoundOnOffAbility != ChordDetectionAreaSoundOnOffAbility.yes)
        }
        @Suppress("UNUSED_VARIABLE")
        val maxRow = cellIndex.size - 1
        val index = cellIndex[indexPath.row]
        when (index) {
            CellIndex.chordDetectionAreaExplanation -> {
                cellInfo.titleKey = getExplanationTextRes()
            }
            else -> {}
        }
        super.configureMessageCell(cell, indexPath, cellInfo, tag, sender)
    }

    /**
     * Shows the error, if any, and then always refreshes the split point cell from the
     * controller's current value.
     */
    fun onSetSplitPointFinished(value: KotlinErrorType?) {
        CommonUtility.runOnUiThread {
            value?.let { ErrorAlertManager.sharedInstance.showErrorAlert(it) }
            val cell = findSplitPointCell(this)
            updateSplitPointCell(cell)
        }
    }

    /**
     * Takes the listener before setTitles, then checks the current type through
     * updateFingeringType. The selection handler maps the index to a type and sends it with
     * setStyleFingeringType; the completion switches to the UI thread for every view change.
     */
    override fun configureIntegerSegmentCell(cell: SegmentDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData) {
        segmentCheckedListener = cell.checkedChangeListener
        cell.titleLabel.text = Localize.getMessage(segmentTitleRes)
        cell.setTitles(segmentLabels)
        // The group the titles were set in: setTitles may switch the cell to its other line mode's group.
        segmentGroup = cell.segmentGroup
        updateFingeringType()
        cell.segmentSelectedHandler = { _: RadioGroup, newSelectionIndex: Int ->
            val fingeringType = fingeringTypes[newSelectionIndex]
            val paramManager = parameterManager2

            val completion: (Boolean, Any?) -> Unit = { success: Boolean, param: Any? ->
                if (!success) {
                    // The failure param is turned into an error; when none results, no alert is
                    // shown and the table is not reloaded.
                    val error = KotlinErrorType.fromValue(param)
                    error?.let {
                        ErrorAlertManager.sharedInstance.showErrorAlert(it)
                        CommonUtility.runOnUiThread {
                            tableView!!.reloadData()
                        }
                    }
                } else {
                    // The segment and split point cell refresh first, because its enabled state
                    // and cover depend on the type; the explanation row reloads only if the type
                    // differs from lastFingeringType.
                    CommonUtility.runOnUiThread {
                        updateFingeringType()
                        updateSplitPointCell(findSplitPointCell(this))
                        val fingeringType = parameterManager2.getFingeringType()
                        CommonUtility.runOnUiThread {
                            if (lastFingeringType != fingeringType) {
                                val indexPath = indexPathFor(CellIndex.chordDetectionAreaExplanation)
                                tableView!!.reloadRows(listOf(indexPath), UITableView.RowAnimation.fade)
                                lastFingeringType = fingeringType
                            }
                        }
                    }
                }
            }

            paramManager.setStyleFingeringType(fingeringType, completion)
        }
    }

    /**
     * Only StyleSplitPointCell is refilled; any other custom cell is left as it is.
     */
    override fun configureCustomCellValue(cell: UITableViewCell, indexPath: IndexPath, tag: Int?, sender: Any?) {
        if (cell is StyleSplitPointCell) {
            updateSplitPointCell(cell)
        }
    }

    /**
     * full gives the full text. lower picks the sound-on or sound-off text by the spec's ability.
     * Any other type takes the middle branch and returns -1.
     */
    private fun getExplanationTextRes(): Int {
        val fingeringType = parameterManager.getFingeringType()
        return when {
            fingeringType == FingeringType.full -> R.string.fingering_chord_area_explain_full
            fingeringType != FingeringType.lower -> {
                MediaSessionCompat.H("予期しないFingeringTypeが設定されています。", null, 0, 6)
                -1
            }
            else -> {
                val spec = DependencySetup.shared.appStateStore.current.spec
                when (spec.chordDetectionAreaSoundOnOffAbility) {
                    ChordDetectionAreaSoundOnOffAbility.yes -> R.string.fingering_chord_area_explain_sound_on
                    else -> R.string.fingering_chord_area_explain_sound_off
                }
            }
        }
    }

    /**
     * Row is the position in the filtered CellIndex list, and the section is always 0. With the
     * ability, splitPoint is row 2 and the explanation is row 4; without it, sound on/off gives -1
     * and the explanation gives 3.
     */
    private fun indexPathFor(cellIndex: CellIndex): IndexPath {
        val spec = DependencySetup.shared.appStateStore.current.spec
        val index = CellIndex.values().filter {
            !(it == CellIndex.chordDetectionAreaSoundOnOff && spec.chordDetectionAreaSoundOnOffAbility != ChordDetectionAreaSoundOnOffAbility.yes)
        }.indexOf(cellIndex)
        return IndexPath(index, 0)
    }

    // region SplitPointControllerDelegate

    override fun onSplitPointChanged(keyIndex: Int) {
        CommonUtility.runOnUiThread {
            val cell = findSplitPointCell(this)
            updateSplitPointCell(cell)
        }
    }

    // endregion

    private fun updateFingeringType() {
        // A type outside fingeringTypes gives -1 and leaves the segment as it is.
        val fingeringType = parameterManager.getFingeringType()
        val newSelectionIndex = fingeringTypes.indexOf(fingeringType)
        if (newSelectionIndex == -1) return
        CommonUtility.runOnUiThread {
            val button = segmentGroup?.getChildAt(newSelectionIndex)
            // The listener is detached while a button is checked from code, so that change does
            // not reach the cell's listener, and then it is put back.
            segmentGroup?.setOnCheckedChangeListener(null)
            (button as? SegmentedControlButton)?.setChecked(true)
            segmentGroup?.setOnCheckedChangeListener(segmentCheckedListener)
        }
    }

    /**
     * Refills every field and rebinds every callback. Each caller, such as createCustomCell,
     * delegate callbacks or completions, replaces the closures set by the call before.
     */
    private fun updateSplitPointCell(cell: StyleSplitPointCell) {
        cell.selectionStyle = UITableView.SelectionStyle.none

        val title = Localize.getMessage(splitPointTitleRes)
        cell.cellTitle = title

        val keyIndex = splitPointController.splitPointValue
        // A null key index gives an empty label; otherwise the label resource for KEY_POSITION
        // value1 is looked up by key index.
        val labelKey = if (keyIndex == null) "" else {
            val id = paramLsKeyLabels[Pid.KEY_POSITION]?.get(ParamValueType.value1)?.get(keyIndex)
            Localize.getMessage(id!!)
        }
        cell.keyPositionLabelTitle = labelKey

        val splitPointView = cell.splitPointView
        splitPointView.loosingFocusViewGroup = recyclerView
        val context = cell.itemView.context
        splitPointView.barImage = ContextCompat.getDrawable(context, R.drawable.bar)

        val fingeringType = parameterManager.getFingeringType()
        // In full mode the control is disabled; in lower mode the left side is covered.
        cell.controlEnabled = fingeringType != FingeringType.full

        splitPointView.coverLeft = fingeringType == FingeringType.lower

        // set Key Position
        val splitPointPids = splitPointController.splitPointPids.filter { MediaSessionCompat.K2(it, null, 2) }
        // If the filtered list has any pid, the first pid's stored value is shifted to zero base;
        // for example, stored 40 with minValue 36 gives 4.
        var splitPointValue: Int? = null
        if (splitPointPids.isNotEmpty()) {
            val paramInfo = ParameterManager.shared.getDatabaseParamValue(splitPointPids[0]) as NumericParamInfo
            val value = MediaSessionCompat.L5(topLevelParameterStorage, splitPointPids[0], null, null, 6, null) as Int
            splitPointValue = value - paramInfo.minValue
        }
        splitPointValue?.let {
            cell.setSplitPointValue(it)
        }
        splitPointView.incDecButtonEnabled = true
        // Acts only in lower mode while the instrument is connected. If a dialog comes back,
        // device split point setting begins and ends when the dialog is dismissed; with no
        // CommonActivity there is no dialog.
        splitPointView.onLongPress = {
            if (parameterManager.getFingeringType() == FingeringType.lower
                    && instrumentConnection.getConnectionState().isConnected()) {
                val activity = this.activity as? CommonActivity
                val dialog = if (activity == null) null else
                    MediaSessionCompat.D3(activity, null, Localize.getString(R.string.sp_edit_istder), null, 0, 12)

                dialog?.let { dg ->
                    splitPointController.beginSplitPointSettingByDevice()
                    dg.dismissCallback = {
                        splitPointController.endSplitPointSettingByDevice()
                    }
                }
            }
        }

        // Only in lower mode. The split point is refreshed, and then any error is shown and the
        // cell refilled.
        splitPointView.onResetEvent = {
            if (parameterManager2.getFingeringType() == FingeringType.lower) {
                splitPointController.refreshSplitPoint { value ->
                    CommonUtility.runOnUiThread {
                        value?.let { ErrorAlertManager.sharedInstance.showErrorAlert(it) }
                        val cell = findSplitPointCell(this)
                        updateSplitPointCell(cell)
                    }
                }
            }
        }
        // Sends only when the view is not tracking and the inc/dec manager exists and is not
        // pressed; a null manager compares unequal to false. The value sent is minValue plus the
        // key, so 36 + 4 = 40, the inverse of the cell value above.
        splitPointView.onSelectedKeyChanged = { selectedKey ->
            if (!splitPointView.getTracking()) {
                if (splitPointView.incDecManager?.pressed == false) {
                    val onCompleted = { errorType: KotlinErrorType? ->
                        CommonUtility.runOnUiThread {
                            errorType?.let { ErrorAlertManager.sharedInstance.showErrorAlert(it) }
                            val cell = findSplitPointCell(this)
                            updateSplitPointCell(cell)
                        }
                    }
                    val splitPointController = this.splitPointController
                    val splitPointInfo = splitPointController.splitPointInfo
                    if (splitPointInfo == null) {
                        // With no splitPointInfo, an unknown error goes through the same
                        // completion, so the alert and refresh still happen.
                        onCompleted(KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)
                    } else {
                        splitPointController.sendSplitPoint(splitPointInfo.minValue + selectedKey, onCompleted)
                    }
                }
            }
        }
    }

    /**
     * Clears viewCache, as onDestroyView does.
     */
    fun onDestroyViewCache() {
        viewCache.clear()
    }

    companion object {
        /**
         * Callers need a bound StyleSplitPointCell at the split point row; if there is none there,
         * the !! throws.
         */
        private fun findSplitPointCell(self: StyleSettingFingeringFragment): StyleSplitPointCell {
            val indexPath = self.indexPathFor(CellIndex.splitPoint)
            return (self.tableView!!.cellForRow(indexPath) as? StyleSplitPointCell)!!
        }
    }
}
