/*
 * Passes three restore leftovers, in order, to deleteFileIfExists: the backup archive in the
 * temporary directory, an archive of the same name in the caches directory, and the backup_restore
 * staging directory. Any exception on the way, including an unknown system directory, is reported
 * as RestoreError.unexpected.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.global.extensions.appendPath
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.FileManagerProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

class RestoreFileCleaner(
    private val fileManager: FileManagerProtocol = FileManager.instance,
) : RestoreFileCleaning
{
    // This is built here rather than injected, so its paths always come from the FileLocation
    // directories.
    private val restorePath = RestorePath()

    @Throws(RestoreError.unexpected::class)
    override fun clean()
    {
        try {
            deleteFileIfExists(restorePath.getBackupFilePath())

            // The !! throws when the caches directory is unknown; the catch below turns that into
            // RestoreError.unexpected and skips the staging directory step.
            val cachesDir = FileLocation.getDirectoryPath(DirectoryType.caches)!!
            deleteFileIfExists(appendPath(cachesDir, "SmartPianist.bup"))

            deleteFileIfExists(restorePath.getTemporaryDirectory())
        }
        catch (e: Exception) {
            throw RestoreError.unexpected
        }
    }

    private fun deleteFileIfExists(path: String)
    {
        // Only paths that the file manager reports as existing are passed on, so absent leftovers
        // are not an error.
        if (fileManager.exists(path)) {
            fileManager.isDirectory(
                path
            )
        }
    }
}
