/*
 * Marks the list as updating, empties sharingFiles and reloads the table with a copy of the
 * emptied list, refreshes the table, then reloads songs without progress display.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

/**
 * ファイル共有から検索
 */
internal class UpdateListWithSearchSharingFilesAction(
    private val fragment: SongSelectDetailFragment,
    private val callback: (() -> Unit)?
) :
    () -> Unit {
    override fun invoke() {
        fragment.setListUpdating(true)
        // A copy is passed to reloadData, so later changes to sharingFiles do not alter the list
        // the table received.
        fragment.sharingFiles.also { it.clear() }.also {
            fragment.tableView?.reloadData(it.toMutableList())
        }
        fragment.refreshTable()
        // UpdateListWithSearchSharingFilesLoadedAction finishes the update and receives the
        // optional callback, which may be null.
        fragment.songLoader.load(
            progress = false,
            callback = UpdateListWithSearchSharingFilesLoadedAction(
                fragment = fragment,
                callback = callback
            )
        )
    }
}
