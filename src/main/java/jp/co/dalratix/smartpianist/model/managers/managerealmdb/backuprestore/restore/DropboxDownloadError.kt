package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

/**
 * BackupFileDownloader maps only failedToConfirmFileExistence to a RestoreError.
 */
sealed class DropboxDownloadError : Exception() {
    object unexpected: DropboxDownloadError()
    object failedToConfirmFileExistence: DropboxDownloadError()

    /** The error itself, as the callers throw it. */
    val exception: DropboxDownloadError get() = this
}
