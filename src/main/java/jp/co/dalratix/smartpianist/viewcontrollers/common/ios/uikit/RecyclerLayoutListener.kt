/*
 * Runs after a layout pass. It unregisters the tableView's layoutListener, then passes the first
 * and last visible positions from a LinearLayoutManager to the pending scroll, runs that scroll
 * and clears it.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class RecyclerLayoutListener(private val recyclerView: RecyclerView, private val tableView: UITableView<*>) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        recyclerView.context ?: return

        // This is removed before the checks below, so even an early return leaves it unregistered.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(tableView.layoutListener)

        tableView.recyclerView!!.layoutManager ?: return

        // With any other layout manager, the pending scroll is neither run nor cleared.
        val layoutManager = tableView.recyclerView!!.layoutManager as? LinearLayoutManager ?: return

        tableView.pendingScroll?.let {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()

            it.firstVisiblePosition = firstVisible
            it.lastVisiblePosition = lastVisible

            it.execute()

            tableView.pendingScroll = null
        }
    }
}
