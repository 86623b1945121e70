/*
 * Defines the backup failure cases as singleton exceptions whose message is a localized text
 * chosen per case.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

sealed class BackupError : Exception() {
    object unexpected : BackupError()
    object failedToConfirmFileExistence : BackupError()
    object backupFileIsTooLarge : BackupError()
    object notEnoughCloudDiskSpace : BackupError()
    object failedToArchive : BackupError()
    object failedToUpload : BackupError()

    /**
     * The when is exhaustive over the sealed cases, so adding a case needs a branch here; the
     * existence-check and upload cases join two localized strings into one message.
     */
    override val message: String?
        get() = when (this) {
            is backupFileIsTooLarge -> Localize.getString(R.string.TXT_ERR_SONGFILE_BACKUP_FILESIZE)
            is notEnoughCloudDiskSpace -> Localize.getString(R.string.TXT_ERR_DROPBOX_SPACE)
            is failedToConfirmFileExistence -> Localize.getString(R.string.TXT_ERR_SONGFILE_CHECK) + Localize.getString(2131820599)
            is failedToArchive -> Localize.getString(R.string.TXT_ERR_SONGFILE_ZIP)
            is failedToUpload -> Localize.getString(R.string.TXT_ERR_SONGFILE_UPLOAD) + Localize.getString(2131820599)
            is unexpected -> Localize.getString(R.string.TXT_ERR)
        }
}
