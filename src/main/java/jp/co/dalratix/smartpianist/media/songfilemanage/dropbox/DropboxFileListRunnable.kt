package jp.co.dalratix.smartpianist.media.songfilemanage.dropbox

/**
 * Lists the folders and song files of one Dropbox folder; callback gets the list when done.
 */
class DropboxFileListRunnable(
    private val dir: String,
    private val callback: (Float, DropboxResponseState, Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        DropboxManager.getFilelist(dir, callback)
    }
}
