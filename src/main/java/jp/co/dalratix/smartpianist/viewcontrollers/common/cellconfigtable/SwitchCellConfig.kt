/*
 * Describes a table row with a title and an on/off switch, inflated from detail_switch under view
 * type 9 at a fixed height of 54. registerCells must run before dequeueCell, which styles the
 * reused cell and binds it through configure. configure reads the title and state from the
 * providers at that moment and routes later toggles to valueChangedHandler.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SwitchDetailCell

class SwitchCellConfig
    (
        val titleProvider: () -> String,
        val valueProvider: () -> Boolean,
        val valueChangedHandler: (Boolean) -> Unit
        ) : CellConfig {
    // Serves as both the registration key and the item id, so all switch rows share one pool.
    val viewType = SwitchCellConfig.VIEW_TYPE

    override fun getItemId(): Int {
        return viewType
    }

    override fun registerCells(tableView: UITableView<*>) {
        tableView.register(viewType, { parent ->
            val view = LayoutInflater.from(parent.context).inflate(R.layout.detail_switch, parent, false)
            SwitchDetailCell(view)
        })
    }

    override fun dequeueCell(view: UITableView<*>, path: IndexPath): UITableViewCell {
        // This cast is unchecked, so a cell of another type throws here rather than being skipped
        // as it is in configure.
        val cell = view.dequeueReusableCell("", path) as SwitchDetailCell
        CommonUI.applyPlainCellStyle(cell)
        configure(cell, view, path)
        return cell
    }

    override fun configure(cell: UITableViewCell, tableView: UITableView<*>, indexPath: IndexPath) {
        // The closure holds this config weakly, so the reused cell does not keep it alive, and
        // toggles after collection are ignored.
        val configRef = WeakReference(this)
        val switchCell = cell as? SwitchDetailCell ?: return

        val `switch` = switchCell.switchControl
        switchCell.titleLabel.text = titleProvider()
        `switch`.isOn = valueProvider()

        // Each bind replaces the callback, so a reused cell reports only to the config that bound
        // it last.
        switchCell.onCheckedChanged = { isChecked ->
            configRef.get()?.valueChangedHandler?.invoke(isChecked)
        }
    }

    override fun getRowHeight(): Float {
        // Fixed height, unlike the -1 returned by the slider rows.
        return 54f
    }

    override fun onSelect(cell: UITableViewCell?, tableView: UITableView<*>, indexPath: IndexPath) {

    }

    override fun setFragment(fragmentWR: WeakReference<Fragment>?) {

    }

    companion object {
        private val VIEW_TYPE = 9
    }
}
