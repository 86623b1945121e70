/*
 * Rebuilds tableData from the given sections. Each row's item is wrapped anew with the animated
 * flag and a key made from the sections and the row's IndexPath. The state is reset before and
 * after the swap.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

internal class SwapAction(private val tableView: UITableView<*>, private val sections: List<*>, private val animated: Boolean) : () -> Unit {
    override fun invoke() {
        val data: MutableList<List<UITableView<*>.DataWrapper<*>>> = mutableListOf()

        tableView.resetState()

        for (section in sections.indices) {
            val rows = mutableListOf<UITableView<*>.DataWrapper<*>>()

            for (row in (sections[section] as List<UITableView<*>.DataWrapper<*>>).indices) {
                val wrapper = tableView.DataWrapper((sections[section] as List<UITableView<*>.DataWrapper<*>>)[row].item, tableView.makeKey(sections, IndexPath(row, section)), animated)

                // Old flags carry over only while the table is ready and attached. Otherwise each
                // new wrapper keeps the flag its constructor gives.
                if (tableView.isReady && tableView.isAttached) {
                    wrapper.isFlagged = (sections[section] as List<UITableView<*>.DataWrapper<*>>)[row].isFlagged
                }

                rows.add(wrapper)
            }

            data.add(rows)
        }

        tableView.tableData = UITableView.TableData(data)

        tableView.resetState()
    }
}
