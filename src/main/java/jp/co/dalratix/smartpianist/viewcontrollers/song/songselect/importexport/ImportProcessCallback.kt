/*
 * Boolean callback for one Dropbox item. True downloads the item through the fragment, and false
 * releases the fragment's access instead. Either call receives notifyCompletion unchanged.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxItemInfo

class ImportProcessCallback(private val fragment: UserSongDropBoxTableFragment, private val info: DropboxItemInfo, private val notifyCompletion: Boolean) : (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) {
        if (it) {
            this.fragment.downloadFile(info, notifyCompletion)
        } else {
            this.fragment.releaseAccess(notifyCompletion)
        }
    }
}
