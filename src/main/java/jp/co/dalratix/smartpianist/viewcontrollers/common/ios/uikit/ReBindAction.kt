/*
 * Copies the rows of each section of the current tableData into new lists. It hands them to a
 * SwapAction that runs on the UI thread without animation.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

internal class ReBindAction(private val tableView: UITableView<*>) : () -> Unit {
    override fun invoke() {
        val sections: MutableList<List<UITableView<*>.DataWrapper<*>>> = mutableListOf()

        // tableData must be non-null here.
        for (section in tableView.tableData!!.sections) {
            val rows = mutableListOf<UITableView<*>.DataWrapper<*>>()

            rows.addAll(section)

            sections.add(rows)
        }

        CommonUtility.runOnUiThread(SwapAction(tableView, sections, false))
    }
}
