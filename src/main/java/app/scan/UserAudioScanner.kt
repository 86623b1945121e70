/*
 * Brings the user audio repository in line with the files in the user audio folder. Files of a
 * recognised audio format whose name the repository can't find are each saved as a new
 * UserAudioSong with a fresh id, the current time and InstrumentType.Others. After that, every
 * stored song whose file name is not among the listed files is deleted.
 */
package app.scan

import app.audio.UserAudioSongId
import app.crypto2.CurrentTime
import app.crypto2.FileSystem
import app.crypto2.SystemCurrentTime
import app.di.InjectorHolder
import app.di.UuidMaker
import app.model3.InstrumentType
import app.permission.UserAudioRepo
import app.resource.ResourceDirectory
import app.rx.enhanceCompletable
import app.song.AudioFormat
import app.song.UserAudioSong
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Scans the user's audio folder: an audio file the repository doesn't know yet is added, and a
 * song whose file is gone is removed. A file added by hand has no recording instrument.
 */
class UserAudioScanner(
    private val repo: UserAudioRepo = InjectorHolder.injector.userAudioRepo(),
    private val directory: ResourceDirectory = InjectorHolder.injector.resourceDirectory(),
    private val fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),
    private val uuidMaker: UuidMaker = InjectorHolder.injector.uuidMaker(),
    private val currentTime: CurrentTime = SystemCurrentTime(),
) : Provider {
    override fun provide(): Completable = Completable.defer {
        // Files that AudioFormat reports as Other are neither added nor counted as present. A
        // stored song whose file has such a format is therefore deleted.
        val files = fileSystem.listFiles(directory.userAudioDirectory)
            .filter { AudioFormat.fromUri(it) != AudioFormat.Other }
        val names = files.mapNotNull { it.lastPathSegment }
        // concatMapCompletable handles the files one at a time. The deletion pass starts only
        // after every add completes, and any failure ends the scan.
        Observable.fromIterable(files).concatMapCompletable { uri ->
            repo.findByFileName(uri.lastPathSegment ?: "").flatMapCompletable { found ->
                if (found.isPresent) Completable.complete()
                else repo.saveSong(UserAudioSong(UserAudioSongId.create(uuidMaker), uri, currentTime.now(), false, InstrumentType.Others))
            }
        }.andThen(repo.getAllSongs().flatMapCompletable { songs ->
            Completable.concat(songs.filter { it.fileURL.lastPathSegment !in names }.map { repo.deleteSong(it.id) })
        })
    }.enhanceCompletable("ScanUserAudioSS")
}
