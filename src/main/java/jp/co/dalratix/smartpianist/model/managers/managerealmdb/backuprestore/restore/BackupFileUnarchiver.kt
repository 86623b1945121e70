/*
 * Extracts the password-protected backup archive at the RestorePath backup file path into that
 * RestorePath's temporary directory and forwards extraction progress. Any exception from the path
 * lookups or the extraction is replaced by RestoreError.failedToUnarchiveBackupFile, so callers
 * see a single error case.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

import jp.co.dalratix.smartpianist.CryptedConstants
import jp.co.dalratix.smartpianist.model.global.extensions.appendingPathExtension

class BackupFileUnarchiver(private val zip: ZipProtocol = ZipProtocol()) : BackupFileUnarchiving {

    private val restorePath = RestorePath()
    private val fileExtension = "bup"

    @Throws(RestoreError.failedToUnarchiveBackupFile::class)
    override fun unarchive(progressHandler: (Double) -> Unit) {
        try {
            val unarchiveFilePath = restorePath.getBackupFilePath()
            val unarchivedDirectoryPath = restorePath.temporaryDirectory
            CryptedConstants.zipPassword()
            unarchiveFilePath.appendingPathExtension(fileExtension)

            // The target directory is the temporary directory that RestoreCore creates just before
            // calling unarchive. The password comes from CryptedConstants.
            zip.extractZip(
                    unarchiveFilePath,
                    unarchivedDirectoryPath,
                    true,
                    CryptedConstants.zipPassword(),
                    progressHandler
            )

        } catch (e: Exception) {
            throw RestoreError.failedToUnarchiveBackupFile
        }

    }
}
