/*
 * Lists the user PDF folder when subscribed. It saves a new song for each listed PDF filename the
 * repository doesn't hold. After that, it deletes each stored song whose filename is no longer
 * listed, making one repository call at a time.
 */
package app.bralano

import app.audio.UserBralaNoId
import app.crypto2.CurrentTime
import app.crypto2.FileSystem
import app.crypto2.SystemCurrentTime
import app.di.InjectorHolder
import app.di.UuidMaker
import app.permission.SongRepository
import app.resource.ResourceDirectory
import app.rx.enhanceCompletable
import app.song.UserBralaNo
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Scans the user's PDF folder: a PDF the repository doesn't know yet is added (with no bar
 * information or MIDI file made for it yet), and a song whose PDF is gone is removed.
 */
class ScanUserPDFSongsImpl(
    private val repo: SongRepository = InjectorHolder.injector.userPDFRepo(),
    private val directory: ResourceDirectory = InjectorHolder.injector.resourceDirectory(),
    private val fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),
    private val uuidMaker: UuidMaker = InjectorHolder.injector.uuidMaker(),
    private val currentTime: CurrentTime = SystemCurrentTime(),
) : ScanUserPDFSongs {
    /**
     * Deferred so that the folder is read on each subscription, not when execute is called.
     */
    override fun execute(): Completable = Completable.defer {
        // The extension check ignores case, so "a.PDF" passes. A name with no dot yields "" and a
        // null segment yields null, so both are dropped.
        val files = fileSystem.listFiles(directory.userPdfDirectory)
            .filter { it.lastPathSegment?.substringAfterLast('.', "")?.lowercase() == "pdf" }
        // Kept for the deletion pass. For example, if the folder has a.pdf and the repository
        // holds a.pdf and b.pdf, only b.pdf's song is deleted.
        val names = files.mapNotNull { it.lastPathSegment }
        // Each lookup and save runs in turn, and all finish before listSongs is read. So newly
        // saved songs are listed and kept, and any failing call ends the scan with its error.
        Observable.fromIterable(files).concatMapCompletable { uri ->
            repo.findSongByFilename(uri.lastPathSegment ?: "").flatMapCompletable { found ->
                if (found.isPresent) Completable.complete()
                else repo.saveSong(UserBralaNo(UserBralaNoId.create(uuidMaker), uri, currentTime.now(), false, null, null))
            }
        }.andThen(repo.listSongs().flatMapCompletable { songs ->
            Completable.concat(songs.filter { it.pdfUri.lastPathSegment !in names }.map { repo.deleteSongById(it.songId) })
        })
    }.enhanceCompletable("ScanUserPDFSS")
}
