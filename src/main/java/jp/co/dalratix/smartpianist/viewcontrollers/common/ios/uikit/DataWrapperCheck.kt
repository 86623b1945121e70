/*
 * Scrolls the tableView's RecyclerView to one row, smoothly when animated. It also sets the row's
 * wrapper flag while the table is not both ready and attached. Nothing scrolls when the
 * RecyclerView is null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

internal class DataWrapperCheck(
    private val index: Int,
    private val animated: Boolean,
    private val tableView: UITableView<*>,
    private val wrapper: UITableView<*>.DataWrapper<*>
) : () -> Unit {
    // Scrolls to the row when it is the first one, the focused one or, without a focus, the default one
    override fun invoke() {
        // Row 0 scrolls whatever the focus is, so it may scroll twice when it is also the focused
        // or default row.
        if (index == 0) {
            tableView.recyclerView?.run {
                if (animated) {
                    smoothScrollToPosition(index)
                } else {
                    scrollToPosition(index)
                }
            }
        }
        when {
            // A focusIndex of -1 means no focus. Any other value keeps the default row from being
            // scrolled to.
            tableView.focusIndex != -1 -> {
                if (index == tableView.focusIndex) {
                    if (!tableView.isReady || !tableView.isAttached) {
                        wrapper.isFlagged = true
                    }
                    if (animated) {
                        tableView.recyclerView?.run { smoothScrollToPosition(index) }
                    } else {
                        tableView.recyclerView?.run { scrollToPosition(index) }
                    }
                }
            }
            index == tableView.defaultIndex -> {
                if (!tableView.isReady || !tableView.isAttached) {
                    // Unlike the focused row's flag, the default row's flag is cleared instead of
                    // set.
                    wrapper.isFlagged = false
                }
                if (animated) {
                    tableView.recyclerView?.run { smoothScrollToPosition(index) }
                } else {
                    tableView.recyclerView?.run { scrollToPosition(index) }
                }
            }
            else -> Unit
        }
    }
}
