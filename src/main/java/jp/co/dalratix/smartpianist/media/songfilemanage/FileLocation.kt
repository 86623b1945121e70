/*
 * Maps each DirectoryType to an absolute path under the application context and joins file names
 * onto it. getDirectoryPath picks the directory by type, and resolvePath uses an empty base when
 * that lookup gives null.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.model.global.extensions.joinPaths

object FileLocation {
    fun getDirectoryPath(type: DirectoryType): String? {
        // The unknown type falls through to the else branch, so it returns this initial value.
        var path: String? = ""
        when (type) {
            DirectoryType.externalDirectory -> {
                val externalFileDirectory = SmartPianistApplication.getInstance().getApplicationContext().getExternalFilesDir(null)
                // getExternalFilesDir can return null when shared storage is unavailable, and that
                // null reaches the caller.
                if (externalFileDirectory != null) {
                    path = externalFileDirectory.absolutePath
                } else {
                    path = null
                }
            }
            DirectoryType.internalDirectory -> path = SmartPianistApplication.getInstance().getApplicationContext().filesDir.absolutePath
            // Both types map to the same cache directory, so their files share one folder.
            DirectoryType.caches, DirectoryType.temporary -> path = SmartPianistApplication.getInstance().getApplicationContext().cacheDir.absolutePath
            else -> {}
        }

        return path
    }

    /** The path of a file in the directory of the type. */
    fun resolvePath(type: DirectoryType, fileName: String): String =
        (getDirectoryPath(type) ?: "").joinPaths(fileName)
}
