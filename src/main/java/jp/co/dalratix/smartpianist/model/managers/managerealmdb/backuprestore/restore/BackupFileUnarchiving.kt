/*
 * Unpacks the downloaded backup, reporting progress and throwing
 * RestoreError.failedToUnarchiveBackupFile on failure.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

interface BackupFileUnarchiving {
    @Throws(RestoreError.failedToUnarchiveBackupFile::class)
    fun unarchive(progressHandler: (Double) -> Unit)
}
