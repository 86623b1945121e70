/*
 * Walks four data folders and hands each entry that passes a per-folder filter to the file
 * manager. Every entry of internal/protected and internal/song_caches is taken. The external
 * directory is filtered by the audio and MIDI suffixes, and the internal directory by the realm
 * suffixes. Any exception becomes RestoreError.unexpected and stops the later folders.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.global.extensions.appendPath
import jp.co.dalratix.smartpianist.model.global.extensions.hasSuffix
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.FileManagerProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

class RestoreFileRemover(
    private val fileManager: FileManagerProtocol = FileManager.instance,
) : RestoreFileRemoving {

    private val restorePath = RestorePath()
    /**
     * These are name suffixes for the external directory. Both .aif and .aiff are listed because a
     * name ending in .aiff does not end in .aif.
     */
    private val audioExtensions = arrayOf(
        ".wav", ".aac", ".m4a", ".mp3", ".aif", ".aiff", ".caf",
        ".mid", ".kar", ".pls"
    )
    /**
     * The list covers side files such as default.realm.lock, which end in .lock and would not
     * match .realm alone.
     */
    private val realmExtensions = arrayOf(
        ".realm", ".realm.lock", ".realm.management", ".realm.note"
    )

    @Throws(RestoreError.unexpected::class)
    override fun remove() {
        try {
            removeFilesWithExtensions(restorePath.getInternalProtectedDirectory(), null)

            val externalDir = FileLocation.getDirectoryPath(DirectoryType.externalDirectory)!!
            removeFilesWithExtensions(externalDir, audioExtensions)

            // This is the same path that RestorePath.getInternalSongCachesDirectory builds.
            val songCachesDir = appendPath(restorePath.getInternalDirectory(), "song_caches")
            removeFilesWithExtensions(songCachesDir, null)

            removeFilesWithExtensions(restorePath.getInternalDirectory(), realmExtensions)

        } catch (e: Exception) {
            throw RestoreError.unexpected
        }
    }

    /**
     * A null extensions array takes every entry. Otherwise an entry is taken only when its name
     * ends with one of the suffixes: song.mid passes the audio list, and notes.txt is skipped.
     */
    private fun removeFilesWithExtensions(dirPath: String, extensions: Array<String>?)
    {
        for (fileName in fileManager.listFiles(dirPath)) {
            if (extensions != null) {
                if (extensions.firstOrNull { fileName.hasSuffix(it) } == null) {
                    continue
                }
            }
            val filePath = "$dirPath/$fileName"
            fileManager.isDirectory(filePath)
        }
    }
}
