/*
 * Defines what a parameter selection screen needs from a data source: it is given a controller and
 * a table view, registers its cell kind, builds the cell for each index path and takes the value
 * the user picked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

interface ParameterSelectVCDataSourceDelegate {
    /**
     * Cell kind under which registerCells registers its cell factory.
     */
    val cellType: Int

    fun setController(controller: ParameterSelectFragmentControllable?)

    fun registerCells(tableView: UITableView<*>)
    fun cellForRow(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell
    fun selectValue(value: Int)
    fun setTableView(tableView: UITableView<*>?)
}
