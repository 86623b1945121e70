package jp.co.dalratix.smartpianist.media.songfilemanage.dropbox

/**
 * Uploads a local file to dbxName in one request; callback hears of it as DropboxManager.upload
 * reports it.
 */
class DropboxUploadRunnable(
    private val filePath: String,
    private val callback: (Float, DropboxResponseState, Any?) -> Unit,
    private val dbxName: String
) : () -> Unit {
    override fun invoke() {
        DropboxManager.upload(filePath, dbxName, callback)
    }
}
