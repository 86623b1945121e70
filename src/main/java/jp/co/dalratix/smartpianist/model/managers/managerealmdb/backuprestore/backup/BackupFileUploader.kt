/*
 * Sends the generated backup file to Dropbox as SmartPianist.bup in the root folder after two
 * guards. The local file must not exceed one Size.GIGABYTE, and it must fit in the free cloud
 * space plus the size of any existing backup under that name. The upload is asynchronous, so the
 * calling thread blocks on a semaphore until the callback reports done or error.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup

import java.util.concurrent.Semaphore

import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseState
import jp.co.dalratix.smartpianist.model.features.DropboxFileManager
import jp.co.dalratix.smartpianist.model.features.DropboxFileManaging
import jp.co.dalratix.smartpianist.model.features.FileSizeChecker
import jp.co.dalratix.smartpianist.model.features.FileSizeChecking
import jp.co.dalratix.smartpianist.model.features.Size
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.RestorePath

class BackupFileUploader(
    private val dropboxFileManager: DropboxFileManaging = DropboxFileManager(),
    private val fileSizeChecker: FileSizeChecking = FileSizeChecker(),
) : BackupFileUploading {
    private val restorePath = RestorePath()

    override fun upload(progressHandler: (Double) -> Unit) {
        try {
            // Failures of the size check other than a BackupError become unexpected.
            val fileSize = fileSizeChecker.fileSize(restorePath.getBackupFilePath())

            if(fileSize > Size.GIGABYTE.times(1)) {
                throw BackupError.backupFileIsTooLarge
            }
        } catch (e: Exception) {
            when (e) {
                is BackupError -> throw e
                else -> throw BackupError.unexpected
            }
        }

        checkDiskSpace()
        uploadBackupFile(progressHandler)
    }

    /**
     * Verify the DropBox free space
     */
    private fun checkDiskSpace() {
        try {
            val fileSize = fileSizeChecker.fileSize(restorePath.getBackupFilePath())
            val availableSpace = dropboxFileManager.availableSpace()
            val fileExists = dropboxFileManager.fileExists("SmartPianist.bup")
            // An existing backup's size counts as usable space alongside the free space. For
            // example, file 300, free 100, old 250 gives 300 > 350 false, so the check passes;
            // with no old backup, 300 > 100 throws notEnoughCloudDiskSpace.
            val oldBackupCapacity = if (fileExists.first) {
                fileExists.second
            } else {
                0L
            }

            if (fileSize > (availableSpace + oldBackupCapacity)) {
                throw BackupError.notEnoughCloudDiskSpace
            }
        } catch (e: Exception) {
            when (e) {
                is BackupError -> throw e
                else -> throw BackupError.failedToUpload
            }
        }
    }

    /**
     * Upload backup file
     * @param progressHandler Progress handler function of upload
     */
    private fun uploadBackupFile(progressHandler: (Double) -> kotlin.Unit) {
        var isFailed = false
        // Starts with zero permits, so acquire below waits until the callback releases once on
        // done or error; a doing update never releases.
        val sema = Semaphore(0)

        // Upload backup file
        dropboxFileManager.upload(restorePath.getBackupFilePath(), "SmartPianist.bup", "/") { progress, state, metadata ->
            when (state) {
                DropboxResponseState.doing -> progressHandler(progress.toDouble())
                DropboxResponseState.done -> {
                    progressHandler(progress.toDouble())
                    sema.release()
                }
                DropboxResponseState.error -> {
                    isFailed = true
                    sema.release()
                }
                else -> {}
            }
        }

        sema.acquire()
        // isFailed is read only after acquire returns, that is after the error branch had its
        // chance to set it.
        if (isFailed) {
            throw BackupError.failedToUpload
        }
    }
}
