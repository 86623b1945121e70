/*
 * Moves the unpacked backup out of its staging folders by renaming every entry into a target
 * folder. Protected files go to internal/protected, songs go to the external directory, and realm
 * files go into the internal directory, in that order. Any exception becomes
 * RestoreError.unexpected and stops the remaining moves.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

import jp.co.dalratix.smartpianist.model.managers.managerealmdb.FileManagerProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

class RestoreFileDeployer(
    private val fileManager: FileManagerProtocol = FileManager.instance,
    private val restorePath: RestorePathProtocol = RestorePath(),
) : RestoreFileDeploying {

    @Throws(RestoreError.unexpected::class)
    override fun deploy() {
        try {
            deployDirectory(restorePath.getProtectedRestoreDirectory(), restorePath.getInternalProtectedDirectory())
            deployDirectory(restorePath.getSongsRestoreDirectory(), restorePath.externalDirectory)
            deployDirectory(restorePath.getRealmsDirectory(), restorePath.getInternalRestoreDirectory())
        } catch (e: Exception) {
            throw RestoreError.unexpected
        }
    }

    private fun deployDirectory(src: String, dst: String) {
        // A staging folder that the archive did not contain is skipped rather than treated as an
        // error.
        if (!fileManager.exists(src)) return
        for (name in fileManager.listFiles(src)) {
            val srcPath = "$src/$name"
            val dstPath = "$dst/$name"
            // Entries keep their names, so songs/a.mid lands as a.mid in the external directory.
            // Moves already made are not undone here if a later one throws.
            fileManager.renameFile(srcPath, dstPath)
        }
    }
}
