/*
 * Binds a MultiSelectSegmentCell to three providers (title, segment titles and selected indexes),
 * all re-read on each configure. configure picks the line mode twice: once after setting the title
 * and again after setting the segment titles. It then fixes the control width and wires the
 * control's change events back to selectionChanged. dequeueCell runs configure itself, so a
 * dequeued cell is already filled.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class MultiSelectSegmentCellConfig(val titleProvider: () -> String?, val segmentTitleProvider: () -> List<String>, val selectedIdxProvider: () -> Set<Int>) : CellConfig {


    val cellType = 3
    override fun getItemId() = cellType

    override fun registerCells(tableView: UITableView<*>) {
        tableView.register(cellType) { parent ->
            MultiSelectSegmentCell(LayoutInflater.from(parent.context).inflate(R.layout.item_setting_detail_multiselectsegment, parent, false))
        }
    }

    override fun getRowHeight(): Float {
        return -1f
    }

    /**
     * Called with the changed segment index, its selection state and all selected indexes.
     */
    var selectionChanged: ((index: Int, isSelected: Boolean, selectedIndexes: Set<Int>) -> Unit)? = null

    override fun configure(cell: UITableViewCell, tableView: UITableView<*>, indexPath: IndexPath) {
        val segCell = cell as? MultiSelectSegmentCell ?: return

        val selectedView = segCell.segmentedControl
        segCell.title = titleProvider.invoke()
        segCell.titleLabel.text = segCell.title
        // This pass still sees the segment titles from the cell's previous use; the second call
        // below uses the fresh list.
        segCell.updateLineMode()

        //Set control properties
        segCell.segmentTitles = segmentTitleProvider.invoke()
        segCell.segmentedControl.titles = segCell.segmentTitles
        segCell.updateLineMode()
        //Give each segment a fixed width
        if (!CommonUtility.isAppInBackground) {
            val lp = segCell.segmentedControl.layoutParams
            // The width is 110dp rounded to px, times the segment count, the same per-segment
            // width that updateLineMode assumes. For example, at density 2, 3 segments give 660
            // px.
            lp.width = Math.round(CommonUI.dpToPx(segCell.segmentedControl.context, 110f)) * segCell.segmentTitles.size
            segCell.segmentedControl.layoutParams = lp
        }
        selectedView.selectedIndexes = selectedIdxProvider.invoke()
        // The callback holds the config weakly, so the cell does not keep it alive. Once the
        // config is collected, changes are dropped.
        val weakSelf = WeakReference(this)
        segCell.onSelectedSegmentChanged = { sender, targetIndex, targetSelectionEnabled ->
            weakSelf.get()?.selectionChanged?.invoke(targetIndex, targetSelectionEnabled, sender.selectedIndexes)
        }
        // The callback is also assigned on the control directly, so it takes effect without
        // waiting for applyAppearance.
        segCell.segmentedControl.onSelectedSegmentChanged = segCell.onSelectedSegmentChanged

        selectedView.borderColor = AppColor.accentColor
        (0 until segmentTitleProvider.invoke().size).toList()

        cell.setNeedsLayout()
    }

    override fun dequeueCell(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val cell = tableView.dequeueReusableCell("", indexPath) as MultiSelectSegmentCell
        CommonUI.applyPlainCellStyle(cell)
        configure(cell, tableView, indexPath)
        return cell
    }

    override fun onSelect(cell: UITableViewCell?, tableView: UITableView<*>, indexPath: IndexPath) {}
    override fun setFragment(fragment: WeakReference<Fragment>?) {
        // do nothing
    }
}
