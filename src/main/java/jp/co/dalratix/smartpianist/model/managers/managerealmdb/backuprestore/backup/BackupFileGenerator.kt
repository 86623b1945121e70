/*
 * Builds the backup archive in a staging area. It creates the staging directories, moves song
 * files from the external and internal protected locations and .realm files from the internal
 * store into them, then zips the three staging folders into one password-protected file. All paths
 * come from RestorePathProtocol, and progress reaches the caller only during the zip step.
 * Failures surface as BackupError: archive errors as failedToArchive, anything else as unexpected.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup

import jp.co.dalratix.smartpianist.CryptedConstants
import jp.co.dalratix.smartpianist.model.features.SongFileExtension
import jp.co.dalratix.smartpianist.model.global.extensions.hasSuffix
import jp.co.dalratix.smartpianist.model.global.extensions.joinPath
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.FileManagerProtocol
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.RestorePath
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.RestorePathProtocol
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.ZipProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

class BackupFileGenerator(
    private val fileManager: FileManagerProtocol = FileManager.instance,
    private val _zip: ZipProtocol = ZipProtocol(),
    private val path: RestorePathProtocol = RestorePath(),
) : BackupFileGenerating {
    override fun generate(progressHandler: (Double) -> Unit) {
        try {
            // Directories must exist before files are moved into them, so this runs first.
            clearTemporaryFiles()

            val externalDirectory = path.externalDirectory
            val songsDirectory = path.songsDirectory

            // Keeps only names ending in one of the song extensions; other files in the source
            // stay where they are.
            copyFiles(externalDirectory, songsDirectory) {
                SongFileExtension.allExtensions.any { ext ->
                    it.hasSuffix(ext)
                }
            }

            val internalAppDirectory = path.getInternalProtectedDirectory()
            val appDirectory = path.getProtectedDirectory()

            copyFiles(internalAppDirectory, appDirectory) {
                SongFileExtension.allExtensions.any { ext ->
                    it.hasSuffix(ext)
                }
            }

            val internalRealmDirectory = path.getInternalRestoreDirectory()
            val realmDirectory = path.getRealmsRestoreDirectory()
            copyFiles(internalRealmDirectory, realmDirectory) {
                it.hasSuffix(".realm")
            }


            // Zipping comes last because it reads the staging folders filled by the three copies
            // above.
            zipFiles(progressHandler)
        } catch (e: Exception) {
            // failedToArchive from zipFiles passes through unchanged; any other failure, such as
            // from listing or moving files, becomes unexpected.
            when (e) {
                is BackupError -> throw e
                else -> throw BackupError.unexpected
            }

        }

    }

    /**
     * Zip the constructed Restore Directory.
     * @param progressHandler Progress handler function of zip
     */
    private fun zipFiles(progressHandler: (Double) -> kotlin.Unit) {
        try {

            // These are the same three staging folders that the copy steps fill; the temporary
            // directory itself is not passed to the zip.
            val directories = listOf(
                path.getRealmsRestoreDirectory(),
                path.getProtectedDirectory(),
                path.songsDirectory,
            )

            val outputPath = path.getBackupFileLocation()

            _zip.zipFiles(
                directories,
                outputPath,
                CryptedConstants.zipPassword(),
                progressHandler
            )
        } catch (e: Exception) {
            throw BackupError.failedToArchive
        }

    }

    /**
     * @param source Source path
     * @param destination Destination path
     * @param filter File filter function
     */
    private fun copyFiles(source: String, destination: String, filter: (String) -> Boolean) {
        // Each name that passes the filter is joined onto both source and destination, so a name f
        // goes from source/f to destination/f through renameFile.
        val files = fileManager.listFiles2(source)

        files.forEach { file ->
            if (filter(file)) {
                val sourceFileLocation = source.joinPath(file)
                val destinationFileLocation = destination.joinPath(file)
                fileManager.renameFile(sourceFileLocation, destinationFileLocation)
            }
        }
    }

    /**
     * Creates the temporary directories used to build the backup.
     */
    private fun clearTemporaryFiles() {
        // createDirectory is called with true for each path: the temporary directory first, then
        // the three staging folders that copyFiles and zipFiles use.
        val directoryPaths = listOf(
            path.getTemporaryDirectory(),
            path.getRealmsRestoreDirectory(),
            path.getProtectedDirectory(),
            path.songsDirectory,
        )

        directoryPaths.forEach { directoryPath ->
            fileManager.createDirectory(directoryPath, true)
        }
    }
}
