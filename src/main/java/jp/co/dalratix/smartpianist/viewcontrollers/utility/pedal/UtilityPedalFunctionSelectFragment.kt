/*
 * Shows the functions one piano pedal can be given, lets the user pick one, and opens a pedal's
 * settings or info from a row. viewDidLoad reads the allowed values for the pedal's Pid from the
 * parameter table into functionTypes, puts auto first for the center and left pedals, and makes
 * one custom cell per entry, so row i always stands for functionTypes[i]. Each cell's text, check
 * mark and buttons are recomputed from PedalController state whenever it is configured. The
 * controller's delegate points here between viewDidAppear and viewDidDisappear, and its callbacks
 * redraw the visible rows on the UI thread. pedalType must be set before the view loads.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.pedal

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
import jp.co.dalratix.smartpianist.databinding.FragmentParameterSelectBinding
import jp.co.dalratix.smartpianist.model.global.configtables.PedalFunctionType
import jp.co.dalratix.smartpianist.model.global.configtables.PedalType
import jp.co.dalratix.smartpianist.model.global.datatype.EnumParamInfo
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.SettingDataManager
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.PedalController
import jp.co.dalratix.smartpianist.parametercontroller.utility.PedalControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.ParameterSelectCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.ParameterSelectCellDelegate

import kotlin.NoWhenBranchMatchedException

class UtilityPedalFunctionSelectFragment : SettingDetailFragment(), PedalControllerDelegate,
    ParameterSelectCellDelegate {

    companion object {}

    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentParameterSelectBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_parameter_select, container, false)
        this.binding = FragmentParameterSelectBinding.bind(view)
        this.recyclerView = binding.parameterList
        return view
    }

    /* ------- View & Lifecycle ------- */
    var hasScrolledToSelection = false
    /**
     * One controller per screen; its delegate is set to this screen only while the screen is
     * visible.
     */
    val pedalController = PedalController()
    /**
     * Row order of the list; index 0 is auto for the center and left pedals.
     */
    var functionTypes: MutableList<PedalFunctionType> = mutableListOf()
    /**
     * Defaults to aux; the title, the Pid and every controller call read it, so the caller assigns
     * it before viewDidLoad runs.
     */
    var pedalType: PedalType = PedalType.aux

    /** Whether the screen is shown; cleared when it has disappeared. */
    var isDisplayed = false

    /**
     * Builds the title, the row list and the divider header; it runs once per view, before
     * viewDidAppear.
     */
    override fun viewDidLoad() {
        super.viewDidLoad()
        this.title = MediaSessionCompat.y5(this.pedalType)
        this.pedalController.delegate = this

        tableView!!.registerCell(SettingDetailCellType.custom.identifier()) { parent ->
            ParameterSelectCell(LayoutInflater.from(parent.context).inflate(R.layout.cell_parameterselect, parent, false))
        }

        // Function types selectable for this pedal, as listed in the parameter table
        val pid = when (this.pedalType) {
            // Each named pedal reads its own assign parameter; aux and any other value fall to the
            // else branch.
            PedalType.right -> Pid.PEDAL_ASSIGN_RIGHT
            PedalType.center -> Pid.PEDAL_ASSIGN_CENTER
            PedalType.left -> Pid.PEDAL_ASSIGN_LEFT
            else -> Pid.PEDAL_ASSIGN_AUX
        }
        // The cast throws if this Pid's info is not an EnumParamInfo.
        val paramInfo = SettingDataManager().getNewDatabaseManager().getParamInfo(pid) as EnumParamInfo
        // Turns each raw enum value into a PedalFunctionType, keeping the table's order.
        this.functionTypes = paramInfo.values.map { value ->
            PedalFunctionType.fromValue(value.toInt())
        } as MutableList<PedalFunctionType>

        val cells = mutableListOf<SettingDetailCellData>()
        when (this.pedalType) {
            // Inserting at index 0 shifts every row down: table values [a, b] become [auto, a, b],
            // and row 0 means auto.
            PedalType.center, PedalType.left -> this.functionTypes.add(0, PedalFunctionType.auto)
            else -> {}
        }

        // The cell data carries only the pedal's ordinal and no function; what a row shows comes
        // from configureCustomCellValue by row index.
        this.functionTypes.forEach { functionType ->
            val data = SettingDetailCellData(
                SettingDetailCellType.custom,
                identifier = this.pedalType.ordinal
            )
            cells.add(data)
        }
        // A single section with no header.
        this.sections = (listOf(SettingDetailSectionData(null, cells)))

        binding.divider.findViewById<TextView>(R.id.title).text = title
        // The header's "next" image is reused as a back button that pops this screen off the
        // stack.
        binding.divider.findViewById<ImageView>(R.id.next).visibility = View.VISIBLE
        binding.divider.findViewById<ImageView>(R.id.next).setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.divider.findViewById<TextView>(R.id.value).visibility = View.GONE
    }

    /**
     * Re-attaches the delegate that viewDidDisappear cleared and redraws, since pedal state may
     * have changed while the screen was hidden.
     */
    override fun viewDidAppear() {
        this.pedalController.delegate = this
        this.isDisplayed = true
        updateVisibleCells()
        // The scroll to the chosen row happens only on the first appearance, so returning from a
        // pushed screen keeps the user's position.
        if (!this.hasScrolledToSelection) {
            this.hasScrolledToSelection = true
            val current = this.pedalController.loadPedalFunction(this.pedalType)
            // When the controller reports the function as active, row 0 is centered; otherwise the
            // row holding the stored function is.
            val index = when (this.pedalController.isPedalFunctionActive(this.pedalType)) {
                true -> 0
                else -> this.functionTypes.indexOf(current)
            }
            val path = IndexPath(index, 0)
            this.tableView!!.scrollToRow(path, UITableView.ScrollPosition.middle, false)
        }
    }

    /**
     * Detaching stops controller callbacks from redrawing a screen that is not shown.
     */
    override fun viewDidDisappear() {
        this.pedalController.delegate = null
        this.isDisplayed = false
    }

    /**
     * sender must be a CommonFragment, and vc too, or the casts throw.
     */
    fun show(vc: Fragment, sender: Fragment?) {
        (sender as CommonFragment).pushFragment(2131296788, vc as CommonFragment)
    }

    /* ------- UITableViewDelegate & Data Source ------- */
    override fun configureCustomCellValue(cell: UITableViewCell, indexPath: IndexPath, sub: Int?, sub2: Any?) {
        // Fills one row from live controller state, so calling it again after a change updates the
        // row in place.
        val cell = cell as ParameterSelectCell

        val functionToPreview = this.functionTypes[indexPath.row]
        // The auto row names the function currently in effect, with the flag true; every other row
        // names its own function with the flag false.
        val text = if (functionToPreview == PedalFunctionType.auto) {
            // Convert to real preview
            val currentFunction = this.pedalController.getPedalFunction(this.pedalType)
            val name = MediaSessionCompat.x5(currentFunction, true)
            name
        } else {
            val name = MediaSessionCompat.x5(functionToPreview, false)
            name
        }
        cell.titleView.text = text

        // Exactly one kind of check applies: if active is true only the auto row is checked; if
        // false, only the row equal to the stored function is. For example, with active false and
        // stored function X, only row X shows a check.
        val currFunction = this.pedalController.loadPedalFunction(this.pedalType)
        val isActive = this.pedalController.isPedalFunctionActive(this.pedalType)
        if (functionToPreview == PedalFunctionType.auto) {
            cell.showCheckImage(isActive)
        } else {
            cell.showCheckImage(currFunction == functionToPreview && !isActive)
        }

        cell.infoButton.visibility = View.VISIBLE
        // A row counts as deletable when its function, or for auto the function in effect, has at
        // least one editable range.
        val deletable = if (functionToPreview == PedalFunctionType.auto) {
            this.pedalController.getPedalFunction(this.pedalType).editableRanges(this.pedalType).count() > 0
        } else {
            functionToPreview.editableRanges(this.pedalType).count() > 0
        }
        // Such rows cannot be selected and show the delete button instead, which opens the
        // settings screen through onDeleteTapped.
        cell.selectable = !deletable
        cell.deleteButton.visibility = if (deletable) View.VISIBLE else View.INVISIBLE

        // Routes this cell's info and delete taps back to this screen.
        cell.delegate = this
    }

    /**
     * Opens the settings screen for the tapped row, with auto resolved to the function now in
     * effect.
     */
    override fun onDeleteTapped(sender: ParameterSelectCell) {
        val path = this.tableView!!.indexPathForCell(sender) ?: return
        var functionType = this.functionTypes[path.row]
        if (functionType == PedalFunctionType.auto) {
            functionType = pedalController.getPedalFunction(pedalType)
        }
        // Copied to a local because inside apply this is the new fragment, whose own pedalType
        // would be read instead.
        val pedalType = this.pedalType
        this.show(
            UtilityPedalFunctionSettingFragment().apply {
                this.pedalType = pedalType
                this.functionType = functionType
            }, this
        )
    }

    /**
     * Writes the row's function, including auto unresolved, to the controller and shows any error
     * it reports. The row is not redrawn here; cells change only when updateVisibleCells runs, as
     * on onPedalFunctionChanged.
     */
    override fun didSelectRow(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        val path = indexPath as IndexPath
        tableView.deselectRow(path, true)
        this.pedalController.setPedalFunction(this.pedalType, this.functionTypes[path.row]) { error ->
            error?.let {
                ErrorAlertManager.sharedInstance.showErrorIfPresent(error)
            }
        }
    }

    /**
     * Picks a localized title by the function's ordinal, with auto resolved first. Ordinals 23 and
     * 24 use literal text, and any ordinal past 24 throws NoWhenBranchMatchedException.
     */
    override fun onInfoTapped(sender: ParameterSelectCell) {
        val path = this.tableView!!.indexPathForCell(sender) ?: return
        var functionType = this.functionTypes[path.row]
        if (functionType == PedalFunctionType.auto) {
            functionType = pedalController.getPedalFunction(pedalType)
        }
        val title: String? = when (functionType.ordinal) {
            0 -> Localize.getString(2131820578)
            1 -> Localize.getString(2131820578)
            2 -> Localize.getString(2131820974)
            3 -> Localize.getString(2131820942)
            4 -> Localize.getString(2131820927)
            5 -> Localize.getString(2131820879)
            6 -> Localize.getString(2131820676)
            7 -> Localize.getString(2131820803)
            8 -> Localize.getString(2131820802)
            9 -> Localize.getString(2131820754)
            10 -> Localize.getString(2131820755)
            11 -> Localize.getString(2131820643)
            12 -> Localize.getString(2131820962)
            13 -> Localize.getString(2131820777)
            14 -> Localize.getString(2131820772)
            15 -> Localize.getString(2131820772)
            16 -> Localize.getString(2131820936)
            17 -> Localize.getString(2131820669)
            18 -> Localize.getString(2131820670)
            19 -> Localize.getString(2131820677)
            20 -> Localize.getString(2131820754)
            21 -> Localize.getString(2131820755)
            22 -> Localize.getString(2131820770)
            23 -> "Unknown"
            24 -> "Auto"
            else -> throw NoWhenBranchMatchedException()
        }

        if (title == null) {
            MediaSessionCompat.H(null, null, 0, 7)
            return
        }

        // After showing the info, the tapped row's own entry is also written, so an auto row stays
        // auto.
        val semantics = MediaSessionCompat.x5(functionType, false)
        MediaSessionCompat.D3(this.activity as AppCompatActivity, semantics, title, null, 0, 12)
        this.pedalController.setPedalFunction(this.pedalType, this.functionTypes[path.row]) { error ->
            error?.let {
                ErrorAlertManager.sharedInstance.showErrorIfPresent(error)
            }
        }
    }

    /**
     * Each dequeued cell is configured at once, so it never shows a reused row's old content.
     */
    override fun cellForRow(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell =
        tableView.dequeueReusableCell("", indexPath).also { configureCustomCellValue(it, indexPath, null, null) }

    /**
     * Every row has the same fixed height.
     */
    override fun heightForRow(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float =
        54.0f

    /* ------- Callback ------- */
    override fun onPedalReleased() {
        // Redraws the rows when the pedal is released.
        updateVisibleCells()
    }

    /** The pedal's level shows on no row here. */
    override fun onPedalLevelChanged(level: Int) {}

    /**
     * Changes reported for other pedals are ignored.
     */
    override fun onPedalFunctionChanged(pedalType: PedalType, functionType: PedalFunctionType) {
        if (pedalType != this.pedalType) return
        updateVisibleCells()
    }

    /**
     * Posts to the UI thread, then reconfigures each visible cell at its current index path,
     * skipping cells that no longer have one.
     */
    private fun updateVisibleCells() {
        CommonUtility.runOnUiThread {
            this.tableView!!.visibleCells().forEach { cell ->
                val path = this.tableView!!.indexPathForCell(cell) ?: return@forEach
                this.configureCustomCellValue(cell, path, null, null)
            }
        }
    }

}
