/*
 * Copies files between fixed resource directories to prepare a backup archive, to lay a restored
 * one back in place, and to clean up afterwards. Each public operation runs its private steps in a
 * fixed order inside one task, and any failure is reported as CoreError.BackupRestoreUnexpected.
 * Most steps are copyFiltered or deleteMatching calls that pair a source or target directory with
 * one of the Uri predicates declared as fields. Those predicates select files by extension through
 * songFileExtensionFilter, or by realm file suffixes. pause fills the archive directories, play
 * copies extracted content back into the working directories, and setMuted deletes the copies and
 * the temporary data.
 */
package app.usecase2

import android.net.Uri
import com.dalratix.sp_front.core.error.CoreError
import app.crypto2.FileSystem
import app.di.InjectorHolder
import app.di.ResourceFileUrl
import app.firmware2.TrackListener
import app.firmware2.UriProvider
import app.holder.CompletableTasks
import app.model3.InstrumentType
import app.resource.ResourceDirectory
import app.rx.enhanceCompletable
import app.settings7.Converter
import app.settings7.InstrumentSettingsMapper
import app.usecase3.StringChecker
import app.util.appendPath2
import app.util.getDecodedPath
import app.util.getExtension
import java.util.Locale
import io.reactivex.Completable

class BackupRestoreFileSS(
    private val resourceDirectoryURL: ResourceDirectory = InjectorHolder.injector.resourceDirectoryURL(),
    private val resourceFileURL: ResourceFileUrl = InjectorHolder.injector.resourceFileURL(),
    private val fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),
    private val songFileExtensionFilter: StringChecker = InjectorHolder.injector.songFileExtensionFilter(),

    private val realmURL: UriProvider = InjectorHolder.injector.realmURL(),
    private val realmFileCopier: TrackListener = InjectorHolder.injector.realmFileCopier(),
    private val specMaker: Converter = InstrumentSettingsMapper()
) : PlaybackControls {
    override fun play(): Completable =
        CompletableTasks.fromTask {
            try {
                // Restores the import directory first, then the song and song-uri files, and the
                // realm files last.
                removeWorkingDirectory()

                copyAllFiles()
                copyRealmFiles()
            } catch (e: Throwable) {
                // Every Throwable, including a null path hit by a `!!` in a filter, is replaced by
                // this one error, so callers see a single type and the original cause is dropped.
                throw CoreError.BackupRestoreUnexpected
            }
        }.enhanceCompletable("BackupRestoreFileSS.deploy")

    override fun pause(): Completable =
        CompletableTasks.fromTask {
            try {
                // Gathers song files, alt song files, import files and uri files into the archive
                // directories, then creates the archive realm directory before the realm copies
                // are made.
                copySongFiles()
                backupRealmFiles()
                restoreWorkingFiles()

                copyUriFiles()
                prepareAndImport()
            } catch (e: Throwable) {
                throw CoreError.BackupRestoreUnexpected
            }
        }.enhanceCompletable("BackupRestoreFileSS.copyForArchive")

    override fun setMuted(value: Boolean): Completable =
        CompletableTasks.fromTask {
            try {
                // Removes the import directory, then the copied song files, then the staging,
                // temporary and cache directories, and finally the realm files; value decides
                // whether the current realm file is kept.
                deleteWorkingFiles()
                clearTemporaryFiles()

                deleteAllFiles()
                deleteRealmFiles(value) }
            catch (e: Throwable) {
                throw CoreError.BackupRestoreUnexpected
            }
        }.enhanceCompletable("BackupRestoreFileSS.remove")

    override fun stop(): Completable =
        CompletableTasks.fromTask {
            try {
                fileSystem.deleteIfExists(resourceDirectoryURL.workingDirectory()) }
            catch (e: Throwable) {
                throw CoreError.BackupRestoreUnexpected
            }
        }.enhanceCompletable("BackupRestoreFileSS.cleanupWorkingDirectory")

    /**
     * Takes the text after the last dot of the last path segment, so "a.b.mid" gives "mid" and a
     * name with no dot is passed whole.
     */
    private val songFileFilter: (Uri) -> Boolean =
        { url ->
            val fileName = url.lastPathSegment!!
            val pathExtension = fileName.split(".").last()
            songFileExtensionFilter.canHandle(pathExtension)
        }

    private val altSongFileFilter: (Uri) -> Boolean =
        { url ->
            val fileName = url.lastPathSegment!!
            val pathExtension = fileName.split(".").last()
            songFileExtensionFilter.matches(pathExtension)
        }

    private val songUriFilter: (Uri) -> Boolean =
        { url ->
            songFileExtensionFilter.isSupported(url.getExtension())
        }

    /**
     * Accepts "songs.realm", but rejects "songs.backup.realm" and any path containing
     * "GlobalBackup", which is matched case-sensitively, unlike the suffix checks.
     */
    private val realmFileFilter: (Uri) -> Boolean =
        { realmFile ->
            realmFile.path!!.lowercase(Locale.ROOT).endsWith(".realm")
                && !realmFile.path!!.lowercase(Locale.ROOT).endsWith(".backup.realm")
                && !realmFile.path!!.contains("GlobalBackup")
        }

    /**
     * True when the lower-cased path ends with any of the five realm-related suffixes, for example
     * "default.realm.lock"; "notes.txt" gives false.
     */
    private val realmAuxiliaryFileFilter: (Uri) -> Boolean =
        { realmFile ->
            var filtered = false
            listOf(".realm", ".realm.lock", ".realm.management", ".realm.note", ".backup-log").forEach { ext ->
                if (realmFile.path!!.lowercase(Locale.ROOT).endsWith(ext)) {
                    filtered = true
                }
            }

            filtered
        }

    private val realmBackupExcludeFilter: (Uri) -> Boolean =
        { realmFile ->
            if (realmFile.getDecodedPath() == resourceFileURL.realmFile().getDecodedPath()) {
                false
            } else {
                var filtered = false
                listOf(".realm", ".realm.lock", ".realm.management", ".realm.note", ".backup-log").forEach { ext ->
                    if (realmFile.path!!.lowercase(Locale.ROOT).endsWith(ext)) {
                        filtered = true
                    }
                }

                filtered
            }
        }

    /**
     * A missing source is a silent no-op. With no filter every listed file is copied, and each
     * target is deleted before copying, so an existing file is replaced rather than kept.
     */
    private fun copyFiltered(fromDirectory: Uri, toDirectory: Uri, filter: ((Uri) -> Boolean)? = null) {
        if (!fileSystem.exists(fromDirectory)) return

        // The destination is created before any copy, so copies into a fresh archive or working
        // tree have a parent directory.
        fileSystem.createDirectory(toDirectory)
        if (filter == null) {
            fileSystem.listFiles(fromDirectory).forEach { file ->
                fileSystem.deleteIfExists(toDirectory.appendPath2(file.getDecodedPath()))
                fileSystem.copy(file, toDirectory.appendPath2(file.getDecodedPath()))
            }
        } else {
            fileSystem.listFiles(fromDirectory).forEach { file ->
                if (filter(file)) {
                    fileSystem.deleteIfExists(toDirectory.appendPath2(file.getDecodedPath()))
                    fileSystem.copy(file, toDirectory.appendPath2(file.getDecodedPath()))
                }
            }
        }
    }

    private fun copySongFiles() {
        copyFiltered(
            fromDirectory = resourceDirectoryURL.songDirectory(),
            toDirectory = resourceDirectoryURL.archiveDirectory(),
            filter = songFileFilter
        )
    }

    private fun copyUriFiles() {
        copyFiltered(
            fromDirectory = resourceDirectoryURL.songUriDirectory(),
            toDirectory = resourceDirectoryURL.archiveDirectory(),
            filter = songUriFilter
        )
    }

    private fun copyAllFiles() {
        copyFiltered(
            fromDirectory = resourceDirectoryURL.extractedDirectory(),
            toDirectory = resourceDirectoryURL.altSongDirectory(),
            filter = altSongFileFilter
        )
        copyFiltered(
            fromDirectory = resourceDirectoryURL.extractedDirectory(),
            toDirectory = resourceDirectoryURL.songDirectory(),
            filter = songFileFilter
        )
        copyFiltered(
            fromDirectory = resourceDirectoryURL.extractedDirectory(),
            toDirectory = resourceDirectoryURL.songUriDirectory(),
            filter = songUriFilter
        )
    }

    private fun removeWorkingDirectory() {
        copyFiltered(
            fromDirectory = resourceDirectoryURL.extractedImportDirectory(),
            toDirectory = resourceDirectoryURL.importDirectory()
        )
    }

    private fun copyRealmFiles() {
        copyFiltered(
            fromDirectory = resourceDirectoryURL.extractedRealmDirectory(),
            toDirectory = resourceDirectoryURL.realmDirectory(),
            filter = realmFileFilter
        )
    }

    /**
     * A missing directory is a no-op; without a filter the whole directory is removed, and with
     * one only the matching files inside it are deleted while the directory stays.
     */
    private fun deleteMatching(directory: Uri, filter: ((Uri) -> Boolean)? = null) {
        if (!fileSystem.exists(directory)) return

        if (filter == null) {
            fileSystem.deleteDirectory(directory)
        } else {
            fileSystem.listFiles(directory).forEach { file ->
                if (filter(file)) {
                    fileSystem.deleteFile(file)
                }
            }
        }
    }

    private fun clearTemporaryFiles() {
        // remove copied files
        deleteMatching(
            directory = resourceDirectoryURL.altSongDirectory(),
            filter = altSongFileFilter
        )

        // remove copied files
        deleteMatching(
            directory = resourceDirectoryURL.songDirectory(),
            filter = songFileFilter
        )

        // remove Temporary uri-files
        deleteMatching(
            directory = resourceDirectoryURL.songUriDirectory(),
            filter = songUriFilter
        )
    }

    private fun deleteWorkingFiles() {
        deleteMatching(directory = resourceDirectoryURL.importDirectory())
    }
    private fun deleteAllFiles() {
        deleteMatching(directory = resourceDirectoryURL.stagingDirectory())
        deleteMatching(directory = resourceDirectoryURL.temporaryDirectory())
        deleteMatching(directory = resourceDirectoryURL.cacheDirectory())
    }

    private fun deleteRealmFiles(exclude: Boolean) {
        // with exclude, the current realm file is kept
        deleteMatching(
            directory = resourceDirectoryURL.realmDirectory(),
            filter = if (exclude) {
                realmBackupExcludeFilter
            } else realmAuxiliaryFileFilter
        )
    }

    private fun importUniqueFiles() {
        // Instruments that share a fallback URI produce a single copy: distinctBy keeps the first
        // instrument for each URI. Candidates whose file is missing are then dropped, so for three
        // types where two share a URI, at most two copies are made.
        val allInstruments = InstrumentType.values

        // one copy per distinct realm file that exists
        allInstruments
            .distinctBy { realmURL.fallbackUriFor(it) }
            .filter { fileSystem.exists(realmURL.fallbackUriFor(it)) }
            .forEach { realmFileCopier.onTrackEvent(it, specMaker) }
    }

    private fun backupRealmFiles() {
        // Copies only the alt song files, picked by altSongFileFilter, from the alt song directory
        // into the archive.
        copyFiltered(
            fromDirectory = resourceDirectoryURL.altSongDirectory(),
            toDirectory = resourceDirectoryURL.archiveDirectory(),
            filter = altSongFileFilter
        )
    }

    private fun restoreWorkingFiles() {
        // Import files are archived through altSongFileFilter, so only names it matches are
        // included.
        copyFiltered(
            fromDirectory = resourceDirectoryURL.importDirectory(),
            toDirectory = resourceDirectoryURL.archiveImportDirectory(),
            filter = altSongFileFilter
        )
    }

    private fun prepareAndImport() {
        // Creates the archive realm directory before importUniqueFiles calls the realm file
        // copier.
        fileSystem.createDirectory(resourceDirectoryURL.archiveRealmDirectory())
        importUniqueFiles()
    }
}

// The lower-casing the file filters call, under its former name (an error since Kotlin 2.1)
private fun String.toLowerCase(locale: Locale): String = lowercase(locale)
