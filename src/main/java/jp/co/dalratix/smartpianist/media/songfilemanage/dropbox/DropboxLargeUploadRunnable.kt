package jp.co.dalratix.smartpianist.media.songfilemanage.dropbox

import com.dropbox.core.v2.DbxClientV2

/**
 * Uploads a large local file to dbxName in sessions, with the client given.
 */
class DropboxLargeUploadRunnable(
    private val client: DbxClientV2,
    private val filePath: String,
    private val dbxName: String,
    private val callback: (Float, DropboxResponseState, Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        DropboxManager.uploadLF(client, filePath, dbxName, callback)
    }
}
