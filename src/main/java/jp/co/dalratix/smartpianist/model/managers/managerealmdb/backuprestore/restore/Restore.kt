/*
 * Runs a full restore from the main thread. It reports the download stage at 0.0, then downloads
 * the backup while converting its Float progress to Double. It then hands the same handler to the
 * core step. RestoreErrors are rethrown unchanged.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class Restore (
        private val downloader: BackupFileDownloading = BackupFileDownloader(),
        private val core: RestoreCoreProtocol = RestoreCore(),
        private val restorePath: RestorePath = RestorePath()
) {
    fun restore(progressHandler: (Double, RestoreState) -> Unit) {
        assert(CommonUtility.isOnMainThread)

        try {
            progressHandler(0.0, RestoreState.download)
            downloader.download(restorePath) { progress ->
                progressHandler(progress.toDouble(), RestoreState.download)
            }
            core.restore(progressHandler)
        } catch (e: RestoreError) {
            throw e
        }
    }
}
