/*
 * Shows backup progress through a ProgressManager, pairing the progress fraction with a localized
 * caption chosen by the backup state's position in BackupState.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup.BackupState
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

internal class BackupProgressCallback(private val progressManager: ProgressManager) : (Double, BackupState) -> Unit {
    override fun invoke(progress: Double, backupState: BackupState) {
        // Matching on ordinal ties this code to the order in which BackupState is declared. States
        // after the second match neither branch and leave the progress display unchanged.
        when (backupState.ordinal) {
            0 ->
                progressManager.showProgressWithText(
                    progress.toFloat(),
                    Localize.getString(2131820588)
                )
            1 ->
                progressManager.showProgressWithText(
                    progress.toFloat(),
                    Localize.getString(2131820595)
                )
        }
    }
}
