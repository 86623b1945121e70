package app.midi3

import app.di.InjectorHolder
import app.di.UuidMaker
import app.audio.UserMidiSongId
import app.crypto2.CurrentTime
import app.crypto2.FileSystem
import app.crypto2.SystemCurrentTime
import app.permission.UserMidiRepo
import app.resource.ResourceDirectory
import app.rx.enhanceCompletable
import app.song.UserMIDISong as UserMidiSong
import app.usecase3.StringChecker
import app.util.getDecodedPath
import app.util.removeExtension
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable

class ScanUserNonProtectedMidi(
    repo: UserMidiRepo = InjectorHolder.injector.userMidiRepo(),
    resourceDirectoryURL: ResourceDirectory = InjectorHolder.injector.resourceDirectory(),
    fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),
    currentTime: CurrentTime = SystemCurrentTime(),
    songFileExtensionFilter: StringChecker = InjectorHolder.injector.songFileExtensionFilter(),
    uuidMaker: UuidMaker = InjectorHolder.injector.uuidMaker()
) : ScanUserMidiService {
    /**
     * Scan task of processing function
     */
    private val scanTask: Completable = Completable.defer {
        // scanTask is built once at construction, and every scan() call returns that same
        // instance.
        scanUserFiles(
            resourceDirectoryURL,
            fileSystem,
            songFileExtensionFilter,
            repo,
            uuidMaker,
            currentTime
        )
    }

    /**
     * Scan song data in the songs folder and register them to
     * the repository.
     * This process checks the files contained in the folder, whether
     *
     * 1. searched files are new or memorized files in the repository
     * (checked by song file name)
     * Note: new song file will be added to the repository together with
     * the current time.
     *
     *2. all non-protected songs contained in the repository are included in the target folder
     * Note: removed song files will be removed from the repository.
     *
     * @return [Completable] to be returned the results of the method call of the class object
     * which implements the ScanUserMIDISS class
     */
    override fun scan(): Completable = scanTask.enhanceCompletable("ScanUserNonProtectedMIDISS")

    /**
    Method to execute scan process by listing the song files
    with the [FileSystem] class and register the new file data to the repository. This
    method is called in scan method described above. Completes immediately if listing fails.
     */
    private fun scanUserFiles(
        resourceDirectoryURL: ResourceDirectory,
        fileSystem: FileSystem,
        songFileExtensionFilter: StringChecker,
        repo: UserMidiRepo,
        uuidMaker: UuidMaker,
        currentTime: CurrentTime
    ): CompletableSource = try {
        // list song files in the songs folder
        val fileList = scanMidiFiles(resourceDirectoryURL.songsUri(), false, fileSystem, songFileExtensionFilter)
        // The listing passes false for isProtected, so every entry looked up and added here is
        // unprotected.
        Observable.fromIterable(fileList).concatMapCompletable{ urlAndProtected ->
            // fetch the repository song data
            val fileNameInDeviceFile = urlAndProtected.url.getDecodedPath()
            // Lookup is by the full decoded path together with the protected flag.
            repo.findSongByName(fileNameInDeviceFile, urlAndProtected.isProtected).flatMapCompletable {
                song ->
                // if a song is already registered to the repository, do nothing,
                // else add the song to the repository.
                if (song.isPresent){
                    Completable.complete()
                } else {
                    // songName is the decoded path without its extension. Songs found here are
                    // marked as not user-downloaded.
                    repo.addSong(UserMidiSong(
                        id = UserMidiSongId.create(uuidMaker),
                        title = urlAndProtected.url.removeExtension().getDecodedPath(),
                        fileURL = urlAndProtected.url,
                        importedDate = currentTime(),
                        isProtected = urlAndProtected.isProtected,
                        isFavorite = false))
                }
            }
        }.andThen(repo.loadAllSongs().flatMapCompletable { repoSongs ->
            val urls = fileList.filter{ !it.isProtected }.map{ it.url }
            // The removal pass uses the same fileList snapshot as the add pass, so songs just
            // added are never removed.
            Completable.concat(
                repoSongs.filter{ !it.isLocked }.map { song ->
                    val contains = urls.any { it.lastPathSegment == song.fileUri.lastPathSegment }
                    // Locked songs are never removed by this scan.
                    if (!contains) repo.removeSong(song.songId) else Completable.complete()
                }
            )
        })
    } catch (e: Throwable) { Completable.complete() }
}
