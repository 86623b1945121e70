/*
 * Acts as the OK callback of the overwrite prompt and starts the same backup step,
 * MediaSessionCompat.f, that runs when no file exists.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup.Backup

internal class ConfirmOverwriteAction(private val fragment: UtilitySystemFragment, private val backup: Backup) : () -> Unit {
    override fun invoke() {
        // 확인 - 덮어쓰기
        MediaSessionCompat.f(fragment, backup)
    }
}
