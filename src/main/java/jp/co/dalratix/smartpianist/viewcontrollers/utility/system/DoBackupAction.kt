/*
 * Runs the backup through Backuping, sending progress to BackupProgressCallback, then reports the
 * result and restores UI state. On success, a localized format string gets the file name filled in
 * and the message is passed to P4. When a BackupError is thrown, its message goes to U4 instead.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup.BackupError
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup.Backuping
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

internal class DoBackupAction(private val backuping: Backuping, private val progressManager: ProgressManager) : () -> Unit {
    override fun invoke() {
        // 백업 파일명은 "SmartPianist.bup"
        try {
            backuping.doBackup(BackupProgressCallback(progressManager))
            // 백업 완료 메시지
            val message = String.format(Localize.getString(2131820555), "SmartPianist.bup")
            MediaSessionCompat.P4(ActivityStore.currentActivity!!, message, null, 2)
        } catch (e: Exception) {
            val error = e as BackupError
            MediaSessionCompat.U4(ActivityStore.currentActivity!!, error.message!!, null, 2)
        }
        // These steps sit outside the try block. Demo auto-start is re-enabled, the interaction
        // lock is released and the progress view is dismissed, whether the backup completed or
        // threw a BackupError.
        val demoManager = DemoDependencySetup.shared.changeDemoAutoStartEnabledUC
        demoManager.changeEnabled(true).subscribe()
        // InteractionLock 해제, ProgressManager 닫기
        InteractionLockManager.shared.unlock()
        progressManager.dismiss()
    }
}
