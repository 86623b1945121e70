package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup

/**
 * Backup file uploading protocol
 */
interface BackupFileUploading {
    /**
     * Uploads the backup file to Dropbox
     */
    fun upload(progressHandler: (Double) -> Unit)
}
