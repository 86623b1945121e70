/*
 * Runs the restore step after download, reporting progress tagged with the current RestoreState.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

interface RestoreCoreProtocol {
    fun restore(progressHandler: (Double, RestoreState) -> Unit)
}
