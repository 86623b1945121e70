/*
 * A base fragment for screens built on a UITableView, serving as its delegate and data source. Its
 * cache of views keyed by Int is emptied when the fragment's view is destroyed.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.view.View

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

abstract class UITableViewController<T : Any> : CommonFragment(), UITableView.UITableViewDelegate, UITableView.UITableViewDataSource {
    open var tableView: UITableView<T>? = null

    val cachedViews = LinkedHashMap<Int, View>()

    override fun scrollToSelectedRow(animated: Boolean) {
        val indexPath = tableView?.indexPathForSelectedRow()

        // Nothing scrolls when there is no table or no selected row.
        if (indexPath != null) {
            tableView!!.scrollToRow(indexPath, animated)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViews()
    }

    override fun clearViews() {
        cachedViews.clear()
    }
}
