/*
 * Checks Dropbox for the backup file and branches on the answer. If the file already exists, it
 * asks the user before overwriting; if not, it goes straight to MediaSessionCompat.f. The answer
 * is also stored in a shared BooleanRef, so the code that built this action can read it
 * afterwards.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup.Backup
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup.BackupError
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter

import kotlin.jvm.internal.Ref

internal class CheckBackupFileAction(
    private val fileExists: Ref.BooleanRef,
    private val backup: Backup,
    private val fragment: UtilitySystemFragment
) : () -> Unit {
    override fun invoke() {
        try {
            try {
                // Only the first element of the returned pair is used. Any failure during the
                // lookup becomes a single BackupError, so the outer handler has one message to
                // pass on.
                fileExists.element = backup.dropboxFileManager.fileExists("SmartPianist.bup").first
            } catch (e: Exception) {
                throw BackupError.failedToConfirmFileExistence
            }

            if (fileExists.element) { // 기존 파일 존재함, 덮어쓰기 확인 요청
                val localize = Localize
                val confirmQuestion = localize.getMessage(2131821594)
                val caption = localize.getString(2131820593)
                // ConfirmOverwriteAction runs only when the user confirms, and it calls the same f
                // as the no-file branch, so both paths end in the same backup step.
                AlertWindowPresenter.showAlert(
                    confirmQuestion,
                    caption,
                    true,
                    okCallback = ConfirmOverwriteAction(
                        fragment,
                        backup
                    )
                )
            } else { // 기존 파일 없음, 바로 백업 처리
                MediaSessionCompat.f(fragment, backup)
            }

        } catch (e: Exception) {
            val error = e as BackupError
            MediaSessionCompat.U4(ActivityStore.currentActivity!!, error.message!!, null, 2)
        }
    }
}
