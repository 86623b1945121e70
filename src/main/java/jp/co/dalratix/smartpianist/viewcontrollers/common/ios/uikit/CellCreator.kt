/*
 * Creates each cell through the factory that the tableView keeps for the cell's view type.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.view.ViewGroup

internal class CellCreator(private val tableView: UITableView<*>) : (ViewGroup, Int) -> UITableViewCell {
    override fun invoke(parent: ViewGroup, viewType: Int): UITableViewCell {
        val cellFactory = tableView.cellFactories[viewType]

        // A view type with no registered factory throws here.
        return cellFactory!!.invoke(parent)
    }
}
