/*
 * After a Dropbox access finishes, a success leaves edit mode and reloads the table; the fragment
 * is refreshed either way.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

class DropBoxAccessCompleteCallback(private val success: Boolean, private val fragment: SongSelectDetailFragment) : () -> Unit {
    override fun invoke() {
        if (success) {
            fragment.tableView!!.isEditing = false
            fragment.tableView!!.reloadData()
        }
        SongSelectDetailFragment.refreshAfterAccess(fragment)
    }
}
