/*
 * Shows a one-section list of channel numbers 1 to itemCount (13 by default) with a check on the
 * current one. It reports taps through callbacks instead of holding the choice itself. The owner
 * supplies selectedRowProvider, which returns the current 1-based channel, and onRowSelected,
 * which receives the new one; row index is channel minus 1 throughout. onCreateView must run
 * before viewDidLoad, which builds the table on the inflated list. cellForRow and didSelectRow
 * both style rows through configureCell, so the check mark follows whatever the provider returns
 * when a cell is bound.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentParameterSelectBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewController
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.ParameterSelectCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SectionHeaderView

class ConnectionChSelectFragment : UITableViewController<Int>() {
    /**
     * Set in onCreateView and null until then, so the table built at field init has no list view
     * and is replaced in viewDidLoad.
     */
    private var recyclerView : RecyclerView? = null
    private lateinit var binding: FragmentParameterSelectBinding
    /**
     * Limits the scroll to the selection to the first viewDidAppear of this instance.
     */
    private var hasScrolledToSelection = false
    private val lifeDetector = LifeDetector("ConnectionChSelectFragment")

    /**
     * Returns the selected channel, 1-based; when it is null or returns null, no row is checked
     * and taps are dropped.
     */
    var selectedRowProvider: (() -> Int?)? = null
    /**
     * Receives the tapped channel, 1-based; the owner must update what selectedRowProvider
     * returns, because both affected rows are restyled from the provider right after this call.
     */
    var onRowSelected: ((Int) -> Unit)? = null
    private val cellId = "cellID"
    /**
     * Row count, read once in viewDidLoad; changing it afterwards does not resize the list.
     */
    var itemCount = 13

    /**
     * Placeholder built with the still-null recyclerView and no rows; viewDidLoad replaces it with
     * the real table.
     */
    private var tableView4: UITableView<Int>? = UITableView(
        recyclerView,
        this,
        this,
        null,
        emptyList()
    )

    companion object {
        // Channel reported by the clear action; 0 maps to row -1, which matches no row.
        const val defaultSelection: Int = 0
    }

    /**
     * Backs the base-class table property with tableView4, so both names refer to the same
     * instance.
     */
    override var tableView: UITableView<Int>?
        get() = tableView4
        set(value) {
            tableView4 = value
        }

    //region override UITableViewController
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the shared parameter-select layout; binding is lateinit, so viewDidLoad running
        // before this would throw.
        binding = inflater.inflate(R.layout.fragment_parameter_select, container, false).let {
            FragmentParameterSelectBinding.bind(it)
        }
        this.recyclerView = binding.parameterList
        return binding.root
    }

    override fun viewDidAppear() {
        if (!hasScrolledToSelection) {
            hasScrolledToSelection = true
            // Example: the provider returns 5, so row 4 is scrolled to the middle without
            // animation. A null provider or result skips the scroll, but the flag is already set,
            // so no later appearance retries it.
            selectedRowProvider?.invoke()?.let { selectedIndex ->
                tableView?.scrollToRow(
                    IndexPath(selectedIndex - 1, 0),
                    UITableView.ScrollPosition.middle,
                    false
                )
            }
        }
    }

    override fun viewDidLoad() {
        resumed = true
        title = Localize.getMessage(R.string.common_channel)

        // Header UI setup
        binding.divider.findViewById<TextView>(R.id.title).text = title
        binding.divider.findViewById<ImageView>(R.id.backView).visibility = View.VISIBLE
        binding.divider.findViewById<ImageView>(R.id.backView).setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.divider.findViewById<TextView>(R.id.titleView).visibility = View.GONE

        // UITableView setup: a single section holding one row per channel
        val _sec0_listItem = ArrayList<Int>(itemCount)
        // Rows hold 0 to itemCount - 1; with 13 that is 0..12, shown as channels 1..13.
        for (index in 0 until itemCount) {
            _sec0_listItem.add(index)
        }
        tableView4 = UITableView(
            recyclerView,
            this,
            this,
            { parent: ViewGroup, _: Int ->
                ParameterSelectCell(
                    LayoutInflater.from(parent.context).inflate(R.layout.parameterselect, parent, false)
                )
            },
            listOf(_sec0_listItem)
        )
        // Section 0 gets a SectionHeaderView built from the settings header layout.
        tableView4!!.registerHeaderView(0) { parent: ViewGroup ->
            SectionHeaderView(
                LayoutInflater.from(parent.context).inflate(R.layout.setting_section_header_view, parent, false)
            )
        }

        (activity as? AppCompatActivity)?.let {
            MediaSessionCompat.G4(it, tableView4!!)
        }
        (activity as? AppCompatActivity)?.let {
            MediaSessionCompat.G4(it, tableView4!!)
        }

        binding.divider.findViewById<TextView>(R.id.title).text = title
        binding.divider.findViewById<ImageView>(R.id.backView).visibility = View.VISIBLE
        binding.divider.findViewById<ImageView>(R.id.backView).setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // The clear action is wired to report defaultSelection, and the next line hides it.
        binding.divider.findViewById<TextView>(R.id.titleView).text = Localize.getMessage(R.string.common_clear)
        binding.divider.findViewById<TextView>(R.id.titleView).setOnClickListener {
            onRowSelected?.invoke(defaultSelection)
        }
        binding.divider.findViewById<TextView>(R.id.titleView).visibility = View.GONE
    }
    //endregion

    fun configureCell(cell: ParameterSelectCell, indexPath: IndexPath) {
        CommonUI.applyPlainCellStyle(cell)

        // Rows are 0-based, channel numbers start at 1
        cell.titleView?.text = "%s".format(indexPath.row + 1)

        cell.setInfoButtonVisible(false)
        cell.setDeleteButtonVisible(false)

        // When the provider or its result is null, showCheckImage is not called and a reused cell
        // keeps its earlier check state. Example: selected channel 3 checks row 2 only.
        selectedRowProvider?.invoke()?.let { selectedPosition ->
            val isSelected = (indexPath.row == selectedPosition - 1)
            cell.showCheckImage(isSelected)
        }
    }

    override fun didSelectRow(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        tableView.deselectRow(indexPath as IndexPath, true)
        // With no current selection the tap ends here: nothing is reported and no cell is
        // restyled.
        val selectedPosition = selectedRowProvider?.invoke() ?: return
        // The old row is worked out before onRowSelected runs, so it is still the previous
        // selection after the owner updates its state.
        val oldIndexPath = IndexPath(selectedPosition - 1, 0)

        // A lookup that does not give a ParameterSelectCell is skipped; that row is styled again
        // when cellForRow next binds it.
        val oldCell = tableView.cellForRow(oldIndexPath) as? ParameterSelectCell
        val newCell = tableView.cellForRow(indexPath) as? ParameterSelectCell
        // Update selection (1-based indexing)
        val newPosition = indexPath.row + 1
        // Reported before restyling because configureCell re-reads the provider; if the owner
        // leaves it unchanged, both cells redraw with the old check.
        onRowSelected?.invoke(newPosition)

        // Clear old selection
        oldCell?.let { configureCell(it, oldIndexPath) }
        // Set new selection
        newCell?.let { configureCell(it, indexPath) }
    }

    override fun cellForRow(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        // The cast relies on the factory given in viewDidLoad, which builds only
        // ParameterSelectCell.
        val cell = tableView.dequeueReusableCell(cellId, indexPath) as ParameterSelectCell
        configureCell(cell, indexPath)
        return cell
    }

    override fun heightForRow(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
         return 54F
    }
}
