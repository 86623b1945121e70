/*
 * Resolves the Realm file name for each instrument and tidies the deploy directory.
 * relocateRealmFiles first deletes lock, management and note files there and passes the root path
 * to r0. It then copies every other .realm file whose name contains an instrument's base name onto
 * that base name plus ".realm". Both the delete step and the copy step skip their work when
 * deployDirectoryPath is not an existing directory.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.global.extensions.getFileExtension
import jp.co.dalratix.smartpianist.model.global.extensions.joinPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import jp.co.dalratix.smartpianistcore.InstrumentType

class RealmFileManager(
    val dbFileNameProvider: DBFileNameProviding = DefaultDBFileNameProvider(),
    val deployDirectoryPath: String =
        FileLocation.getDirectoryPath(DirectoryType.internalDirectory)!!
) : RealmFileManageable {
    override fun getFileName(instType: InstrumentType): String {
        return dbFileNameProvider.getDBFileName(instType)
    }

    override fun relocateRealmFiles() {
        // .realm 以外のファイルを削除
        val directoryPath = deployDirectoryPath
        listOf(
            "lock",
            "management",
            "note",
        ).forEach {
            // fileExists reports through this one-element array, so the listing happens only for
            // an existing directory.
            val isDirectory = booleanArrayOf(false)
            if (FileManager.instance.fileExists(directoryPath, isDirectory) && isDirectory[0]) {
                val files = FileManager.instance.listFiles(directoryPath)
                // Matching is by substring, so a name containing ".lock", ".management" or ".note"
                // anywhere is removed, not only one ending with it.
                files.forEach { file ->
                    if (file.contains(".$it")) {
                        val joinedPath = directoryPath.joinPath(file)
                        FileManager.instance.removeItem(joinedPath)
                    }
                }
            }
        }

        val rootPath = deployDirectoryPath
        try {
            // Any Throwable from r0 is swallowed so the copy step below still runs.
            MediaSessionCompat.r0(rootPath)
        } catch (e: Throwable) { /* 無視 */ }

        // 楽器ごとのレルムファイルを移行
        val isRootDirectory = booleanArrayOf(false)
        val files = if (FileManager.instance.fileExists(rootPath, isRootDirectory) && isRootDirectory[0]) {
            FileManager.instance.listFiles(rootPath)
        } else {
            null
        }

        if (files != null) {
            val realmFilenames =
                MediaSessionCompat.a2(InstrumentType.Companion).map { getFileName(it) }

            for (file in files) {
                for (realmFilename in realmFilenames) {
                    // Example: with base name "P", "P_old.realm" is copied to "P.realm", while
                    // "P.realm" itself and "P_old.lock" are skipped.
                    if (file != realmFilename + ".realm" && file.contains(realmFilename) &&
                        file.getFileExtension() == "realm"
                    ) {
                        val src = rootPath.joinPath(file)
                        val dest = rootPath.joinPath(realmFilename + ".realm")
                        // Several files matching one base name are each copied to the same dest,
                        // in listing order.
                        if (FileManager.instance.exists(
                                src,
                            )
                        ) {
                            FileManager.instance.copyFile(src, dest)
                        }
                    }
                }
            }
        }
    }
}
