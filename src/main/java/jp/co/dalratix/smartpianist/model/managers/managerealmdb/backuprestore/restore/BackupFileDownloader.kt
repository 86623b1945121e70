/*
 * Fetches the backup archive from Dropbox and copies it to the restore location, blocking the
 * calling thread until the asynchronous download ends. It checks local paths, confirms that the
 * remote file exists and starts the download. It then waits on a zero-permit semaphore that the
 * download callback releases, and finally copies the downloaded file to the backup path from
 * RestorePath. Known failures map to RestoreError cases.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

import app.common.util.view.ViewUtils
import java.util.Locale
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseState
import jp.co.dalratix.smartpianist.model.features.DropboxFileManager
import jp.co.dalratix.smartpianist.model.features.DropboxFileManaging
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.FileManagerProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

class BackupFileDownloader(
        private val dropboxFileManager: DropboxFileManaging = DropboxFileManager(),
        private val fileManager: FileManagerProtocol = FileManager.instance
) : BackupFileDownloading {

    /**
     * Returns normally only after the file has been downloaded and copied; progressHandler
     * receives the download progress while the wait lasts.
     */
    override fun download(restorePath: RestorePath, progressHandler: (Float) -> Unit) {
        val backupFilePath = restorePath.getBackupFilePath()
        // バックアップファイル既存チェック
        try {
            if (fileManager.exists(backupFilePath)) {
                fileManager.isDirectory(backupFilePath)
            }
        } catch (e: Exception) {
            // Any filesystem exception during this check is reported as RestoreError.unexpected.
            throw RestoreError.unexpected
        }

        // ダウンロード先パス決定
        val destinationPath = ViewUtils.filePath(FileLocation, DirectoryType.caches, "SmartPianist.bup")
        // ダウンロード先ファイル既存チェック
        try {
            if (fileManager.exists(destinationPath)) {
                fileManager.isDirectory(destinationPath)
            }
        } catch (e: Exception) {
            throw RestoreError.unexpected
        }

        // バックアップファイルの存在確認
        try {
            // fileExists returns a pair whose first element says whether the file is there. Only
            // DropboxDownloadError.failedToConfirmFileExistence is remapped here. The not-found
            // RestoreError thrown inside passes through, because the catch does not match its
            // type.
            if (dropboxFileManager.fileExists("SmartPianist.bup").first) {
                // 存在する場合はダウンロード処理へ進む
            } else {
                throw RestoreError.backupFileNotFoundOnDropbox
            }
        } catch (e: DropboxDownloadError.failedToConfirmFileExistence) {
            throw RestoreError.failedToConfirmFileExistence
        }

        var resultFileName: String? = null
        var isError = false
        // With zero permits, acquire below blocks until the callback releases once, on done or
        // error. The release/acquire pair also makes the callback's writes to resultFileName and
        // isError visible to this thread.
        val countDownLatch = Semaphore(0)

        // Lowercasing with Locale.US gives "/smartpianist.bup" whatever the device locale is.
        val dstPath = "/" + "SmartPianist.bup".lowercase(Locale.US)
        dropboxFileManager.download(dstPath, "SmartPianist.bup") {
            progress,
            state,
            result -> when (state) {
                // doing only forwards progress and leaves the semaphore alone, so the wait goes
                // on.
                DropboxResponseState.doing -> progressHandler(progress)
                DropboxResponseState.done -> {
                    // The result is kept only if it is a String; anything else leaves null.
                    resultFileName = result as? String
                    countDownLatch.release()
                }
                DropboxResponseState.error -> {
                    isError = true
                    countDownLatch.release()
                }
            }
        }

        // There is no timeout: the thread stays here until the callback reports done or error.
        countDownLatch.acquire()

        if (isError) {
            throw RestoreError.failedToDownloadBackupFile
        }

        // ダウンロードしたバックアップファイルの正規の保存場所への移動
        try {
            // A null resultFileName makes !! throw, and the catch turns that into
            // RestoreError.unexpected, like any copy failure.
            fileManager.copyFile(resultFileName!!, restorePath.getBackupFilePath())
        } catch (e: Exception) {
            throw RestoreError.unexpected
        }

    }
}
