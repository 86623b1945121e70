/*
 * Defines the failures a restore can report, with one singleton exception object per case, and
 * turns each case into a user-facing message built from Localize string resources. The cases for
 * checking and downloading the backup file append a shared Dropbox suffix to their base message.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

/**
 * Each case is an object, so every throw of a case reuses one instance. Because no message is
 * passed to Exception, getMessage is null, so callers should read getLocalizedMessage instead.
 */
sealed class RestoreError : Exception() {
    object failedToConfirmFileExistence : RestoreError()
    object backupFileNotFoundOnDropbox : RestoreError()
    object failedToDownloadBackupFile : RestoreError()
    object failedToUnarchiveBackupFile : RestoreError()
    object incompatibleSchemaVersion : RestoreError()
    object unexpected : RestoreError()

    /**
     * The when here is a value over a sealed class, so adding a case without a branch stops
     * compilation.
     */
    override fun getLocalizedMessage(): String {
        return when (this) {
            is failedToConfirmFileExistence -> {
                Localize.run { getString(R.string.backup_restore_failed) + getString(R.string.dropbox_error_message_suffix) }
            }
            is backupFileNotFoundOnDropbox -> Localize.getString(R.string.restore_did_not_execute_message)
            is failedToDownloadBackupFile -> {
                Localize.run { getString(R.string.failed_to_download_backup_file) + getString(R.string.dropbox_error_message_suffix) }
            }
            is failedToUnarchiveBackupFile -> Localize.getString(R.string.failed_to_unarchive_backup_file)
            is incompatibleSchemaVersion -> Localize.getString(R.string.incompatible_schema_version)
            is unexpected -> Localize.getString(R.string.restore_failed)
        }
    }
}
