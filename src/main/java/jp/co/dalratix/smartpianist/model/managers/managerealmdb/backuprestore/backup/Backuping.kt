/*
 * Contract for running a backup while reporting progress together with the current phase.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup

import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.RestoreError

interface Backuping {
    @Throws(RestoreError.unexpected::class)
    fun doBackup(progressHandler: (Double, BackupState) -> Unit)
}
