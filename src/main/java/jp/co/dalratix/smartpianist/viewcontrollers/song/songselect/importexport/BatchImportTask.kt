package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.extensions.pathExtension
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

/**
 * Imports the checked files one after another, on the fragment's task thread. A file named like a
 * user song already stored is downloaded only if the user agrees to replace it. Each step ends by
 * releasing one access permit, which this waits for before the next step; only the last step posts
 * DropBoxAccessComplete.
 */
class BatchImportTask(private val indexPaths: List<IndexPath>, private val fragment: UserSongDropBoxTableFragment) : Runnable {
    override fun run() {
        val items = indexPaths.map { fragment.dropboxItems[it.row] }
        items.forEachIndexed { index, info ->
            val notifyCompletion = index == items.lastIndex
            val ext = info.name.pathExtension
            if (info.isFolder) {
                CommonUtility.runOnUiThread(ImportProcessAction(fragment, notifyCompletion))
            } else if (MediaFileManager.sharedInstance.isUserSongTitleTaken(info.songType, info.name.removeSuffix(".$ext"), ext)) {
                val closure = ImportProcessCallback(fragment, info, notifyCompletion)
                with(Localize) {
                    AlertWindowPresenter.showAlert(getMessage(2131821228), getString(R.string.confirmTitle), true,
                            getMessage(2131821594), getMessage(2131821076), { closure(true) }, { closure(false) })
                }
            } else {
                CommonUtility.runOnUiThread { fragment.downloadFile(info, notifyCompletion) }
            }
            fragment.accessSemaphore.acquire()
        }
    }
}
