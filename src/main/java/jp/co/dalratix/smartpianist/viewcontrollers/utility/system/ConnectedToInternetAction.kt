/*
 * After connectivity is confirmed, builds a fresh Backup and an unset flag. It then hands the
 * Dropbox existence check to a CustomThread named onConnectedToInternet and starts that thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup.Backup
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread

import kotlin.jvm.internal.Ref

internal class ConnectedToInternetAction(private val fragment: UtilitySystemFragment) : () -> Unit {
    override fun invoke() {
        val backup = Backup()
        // The flag starts out false, and CheckBackupFileAction sets it once the lookup returns.
        val fileExists = Ref.BooleanRef()

        // --- 기존 파일이 이미 있으면 OK 버튼으로 확인 요청: 응답에 따라 처리 결정 ---
        val checkBackupFileAction = CheckBackupFileAction(fileExists, backup, fragment)
        val checkBackupFileThread =
            CustomThread("onConnectedToInternet", checkBackupFileAction)
        checkBackupFileThread.start()
    }
}
