/*
 * Downloads the backup for a RestorePath, blocking and reporting Float progress.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

interface BackupFileDownloading {
    fun download(restorePath: RestorePath, progressHandler: (Float) -> Unit)
}
