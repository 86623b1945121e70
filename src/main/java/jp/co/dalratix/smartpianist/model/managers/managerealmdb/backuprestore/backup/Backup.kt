/*
 * Runs a full backup in two reported phases: the generator builds an archive, then the uploader
 * sends it, with progress forwarded to one handler tagged by BackupState. The cleaner runs before
 * generation, after upload and on any failure, so leftover work files are cleared whatever the
 * outcome.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup

import jp.co.dalratix.smartpianist.model.features.DropboxFileManager
import jp.co.dalratix.smartpianist.model.features.DropboxFileManaging
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.RestoreError
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.RestoreFileCleaner
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.RestoreFileCleaning

class Backup(
    private val generator: BackupFileGenerating = BackupFileGenerator(),
    private val uploader: BackupFileUploading = BackupFileUploader(),
    private val cleaner: RestoreFileCleaning = RestoreFileCleaner(),
    val dropboxFileManager: DropboxFileManaging = DropboxFileManager(),
) : Backuping {

    @Throws(RestoreError.unexpected::class)
    override fun doBackup(progressHandler: (Double, BackupState) -> Unit) {
        // Any exception triggers a clean and is then rethrown unchanged, so callers still see the
        // BackupError raised by the generator or uploader.
        try {
            val zipProgress = 0.0
            progressHandler(zipProgress, BackupState.archive)
            cleaner.clean()

            generator.generate {
                progressHandler(it, BackupState.archive)
            }

            uploader.upload {
                progressHandler(it, BackupState.upload)
            }

            cleaner.clean()
        } catch (e: Exception) {
            cleaner.clean()
            throw e
        }
    }
}
