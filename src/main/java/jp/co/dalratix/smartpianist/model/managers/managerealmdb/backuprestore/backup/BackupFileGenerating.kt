/*
 * Contract for building the backup archive, reporting progress values through the handler.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup

interface BackupFileGenerating {
    fun generate(progressHandler: (Double) -> Unit)
}
