/*
 * Brings the table's row selection in line with the fragment's currentIndexPath. Every other
 * selected row is deselected with animation, and the current row is scrolled to the middle unless
 * it was already selected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView

/**
 * セルの選択状態を更新します
 */
internal class UpdateTableCellsSelectedStateAction(private val fragment: SongSelectDetailFragment) : () -> Unit {
    override fun invoke() {
        val selectedIndex = fragment.currentIndexPath

        // 既に選択済みのセルであればスクロールしない
        var needsScroll = true
        fragment.tableView!!.indexPathsForSelectedRows()?.let {
            it.forEach { path ->
                if (selectedIndex == path) {
                    needsScroll = false
                }
                if (path != selectedIndex) {
                    fragment.tableView!!.deselectRow(path, true)
                }
            }
        }

        // When currentIndexPath is null, stale rows are still deselected but nothing scrolls.
        // ScrollPosition.none leaves an already selected row where it is.
        selectedIndex?.let {
            fragment.tableView!!.scrollToRow(
                at = it,
                animated = true,
                position = if (needsScroll) UITableView.ScrollPosition.middle else UITableView.ScrollPosition.none
            )
        }
    }
}
