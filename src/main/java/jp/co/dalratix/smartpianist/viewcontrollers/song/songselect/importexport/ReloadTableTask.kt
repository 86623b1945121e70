package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

/**
 * Shows the folder listing just fetched and hides the progress shown while it was fetched.
 */
class ReloadTableTask(private val fragment: UserSongDropBoxTableFragment) : Runnable {
    override fun run() {
        fragment.tableView?.reloadData(ArrayList(fragment.dropboxItems))
        ProgressManager.shared.dismiss()
    }
}
