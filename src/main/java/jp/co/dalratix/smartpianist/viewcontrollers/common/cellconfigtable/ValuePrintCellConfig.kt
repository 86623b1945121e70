/*
 * Supplies one table row that shows a title and a value text, both read from the two provider
 * lambdas each time the row is configured, so a redraw picks up current values. registerCells
 * installs the factory that inflates a ValuePrintCell. dequeueCell fetches a cell, styles it and
 * hands it to configure, which writes both texts and requests layout. The selection and fragment
 * hooks do nothing.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.ValuePrintCell

class ValuePrintCellConfig constructor(val titleProvider: () -> String, val valueTextProvider: () -> String) : CellConfig {
    /**
     * Serves as both the item id and the registration key, so the two stay in step.
     */
    val reuseIdentifier = 10

    override fun getItemId(): Int {
        return reuseIdentifier
    }

    override fun setFragment(reference: WeakReference<Fragment>?) {

    }

    override fun dequeueCell(view: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        // The hard cast throws ClassCastException if the table returns any other cell type for
        // this row.
        val cell = view.dequeueReusableCell("", indexPath) as ValuePrintCell
        CommonUI.applyPlainCellStyle(cell)
        configure(cell, view, indexPath)
        return cell
    }

    override fun registerCells(tableView: UITableView<*>) {
        // 2131493232: layout resource of the value print cell
        tableView.register(reuseIdentifier) { parent -> ValuePrintCell(LayoutInflater.from(parent.context).inflate(2131493232, parent, false)) }
    }

    override fun onSelect(cell: UITableViewCell?, tableView: UITableView<*>, indexPath: IndexPath) {
        // No Impl
    }

    override fun configure(cell: UITableViewCell, tableView: UITableView<*>, indexPath: IndexPath) {

        // Returns without change for any other cell type, whereas dequeueCell's hard cast would
        // throw.
        val cell1 = cell as? ValuePrintCell ?: return

        val titleStr = titleProvider()
        cell1.titleText = titleStr
        cell1.titleLabel.text = titleStr
        // Layout is recomputed after the title changes and again after the value changes, so the
        // last pass sees both texts current.
        cell1.updateLayoutMode()

        val value = valueTextProvider()
        cell1.valueText = value
        cell1.valueLabel.text = value
        cell1.updateLayoutMode()

        cell.setNeedsLayout()
    }

    override fun getRowHeight(): Float {
        return -1.0f
    }
}
