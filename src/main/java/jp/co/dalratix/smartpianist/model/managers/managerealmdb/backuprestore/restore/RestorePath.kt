/*
 * Builds the file-system paths used by backup restore from the FileLocation directories. Staging
 * paths live under backup_restore in the temporary directory, split into protected, realms and
 * songs. The archive SmartPianist.bup sits beside that folder, not inside it, while live paths
 * hang off the internal and external directories. Paths are rebuilt on every call, and each base
 * lookup uses !!, so an unknown directory throws NullPointerException.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.global.extensions.appendPath

class RestorePath : RestorePathProtocol
{
    override fun getExternalDirectory(): String {
        val directory: String = FileLocation.getDirectoryPath(DirectoryType.externalDirectory)!!
        return directory
    }

    override fun getSongsDirectory(): String {
        return appendPath(getTemporaryDirectory(), "songs")
    }

    override fun getInternalSongCachesDirectory(): String {
        return appendPath(getInternalDirectory(), "song_caches")
    }

    override fun getTemporaryDirectory(): String {
        val directory: String = FileLocation.getDirectoryPath(DirectoryType.temporary)!!
        return appendPath(directory, "backup_restore")
    }

    override fun getProtectedDirectory(): String {
        return appendPath(getTemporaryDirectory(), "protected")
    }

    override fun getRealmsDirectory(): String {
        return appendPath(getTemporaryDirectory(), "realms")
    }

    // Returns the same path as getRealmsDirectory. Likewise, getSongsRestoreDirectory matches
    // getSongsDirectory, and getProtectedRestoreDirectory matches getProtectedDirectory.
    override fun getRealmsRestoreDirectory(): String {
        return appendPath(getTemporaryDirectory(), "realms")
    }

    override fun getSongsRestoreDirectory(): String {
        return appendPath(getTemporaryDirectory(), "songs")
    }

    override fun getBackupFileLocation(): String {
        return getBackupFilePath()
    }

    override fun getProtectedRestoreDirectory(): String {
        return appendPath(getTemporaryDirectory(), "protected")
    }

    // RestoreFileDeployer moves realm files here, so this is the internal directory itself with no
    // subfolder.
    override fun getInternalRestoreDirectory(): String {
        return getInternalDirectory()
    }

    override fun getInternalProtectedDirectory(): String {
        return appendPath(getInternalDirectory(), "protected")
    }

    // Not part of the protocol, but RestoreFileCleaner calls it directly.
    fun getBackupFilePath(): String
    {
        val directory: String = FileLocation.getDirectoryPath(DirectoryType.temporary)!!
        return appendPath(directory, "SmartPianist.bup")
    }

    fun getInternalDirectory(): String {
        val directory: String = FileLocation.getDirectoryPath(DirectoryType.internalDirectory)!!
        return directory
    }

}
