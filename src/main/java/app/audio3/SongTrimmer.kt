/*
 * Trims the current song's audio into a working file, copies that file into the user audio
 * directory under the trimmed name, saves it as a user song, selects it as the track, queues
 * analysis and then moves the app to SongMain. setEnabled is the entry point, and its flag forces
 * the whole run even when a file with the target name already exists. When the flag is false and
 * that file exists, the app is sent to the overwrite mode instead. Encoding progress is written to
 * song.trimProgress as it arrives. On any failure the code calls back() before passing the error
 * on.
 */
package app.audio3

import android.net.Uri
import app.navigation.ItemObservables
import app.store.AppStore
import app.filter.AudioFormat
import com.dalratix.sp_front.core.error.CoreError
import app.di.ResourceFileUrl
import app.di.UuidMaker
import app.di.injector
import app.audio.UserAudioSongId
import app.song.UserAudioSong
import app.util.appendPath2 as appendPath
import app.model2.Progress
import app.model2.fromRatio
import app.holder.fromTask as completableFrom
import app.permission.UserAudioRepo
import app.resource.ResourceDirectory
import app.usecase3.PlaylistController
import app.crypto2.CurrentTime
import app.crypto2.FileSystem
import app.crypto2.SystemCurrentTime
import app.crypto2.parentDirectory
import app.rx.enhanceCompletable
import usecase.TrimUseCase
import app.model3.AppMode
import app.model3.InstrumentType
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

class SongTrimmer(
    val store: AppStore = injector().store(),
    val audioSongTrimmer: TrimUseCase = injector().audioSongTrimmer(),
    private val resourceDirectoryURL: ResourceDirectory = injector().resourceDirectoryURL(),
    private val resourceFileURL: ResourceFileUrl = injector().resourceFileURL(),
    private val fileSystem: FileSystem = injector().fileSystem(),
    private val userAudioRepo: UserAudioRepo = injector().userAudioRepo(),
    private val analyzeAudioSS: StartStopControl = injector().analyzeAudioSS(),
    private val changeSongModeUC: PlaylistController = injector().changeSongModeUC(),
    private val changeAppModeUC: ItemObservables = injector().changeAppModeUC(),
    private val analysisQueueSS: FlagSetter = injector().analysisQueueSS(),
    private val currentTime: CurrentTime = SystemCurrentTime(),
    private val uuidMaker: UuidMaker = injector().uuidMaker()
): BooleanAction {
    /**
     * Deferring makes trimInternal read store state only when the caller subscribes, not when
     * setEnabled is called.
     */
    override fun setEnabled(enabled: Boolean): Completable = enhanceCompletable(
        completable = Completable.defer { trimInternal(enabled) },
        name = "trim"
    )

    private fun analyzeDeferred() = Completable.defer { analyzeSong() }

    /**
     * An analysis error does not fail the chain. It is cast to CoreError, added to the store's
     * error list, and the resulting completable is queued with a false flag.
     */
    private fun analyzeSong(): CompletableSource =
        analyzeAudioSS
            .start()
            .onErrorResumeNext { error -> completableFrom { store.update { it.errors.add(error as CoreError) } } }
            .let { analysisQueueSS.enqueue(it, false) }

    /**
     * Returns null when the trim directory cannot be created, which trimInternal turns into
     * FailedToTrim. WAV selects trimmedWavFile, and every other format selects trimmedFile.
     */
    private fun resolveOutputUri(format: AudioFormat): Uri? {
        try {
            fileSystem.createDirectories(resourceDirectoryURL.trimDirectory)
        } catch (error: Throwable) {
            return null
        }
        return if (format == AudioFormat.WAV) resourceFileURL.trimmedWavFile else resourceFileURL.trimmedFile
    }

    private fun encodeDeferred(sourceFile: Uri, outputFile: Uri, format: AudioFormat): Completable =
        Completable.defer { trimToFile(sourceFile, outputFile, format) }

    private fun trimToFile(sourceFile: Uri, outputFile: Uri, format: AudioFormat): CompletableSource {
        val startBeatIndex = store.state.song.audioTrimmingRange

        // Each ratio emitted by the trimmer becomes a progress value in the store. After the
        // trimmer completes, progress is set to processing, and on an error it is also set to
        // processing before the error is emitted again.
        return audioSongTrimmer
            .trim(sourceFile, outputFile, format, startBeatIndex)
            .concatMapCompletable { switchModeDeferred(Progress.fromRatio(it)) }
            .andThen(switchModeDeferred(Progress.processing))
            .onErrorResumeNext { error ->
                store.update { it.song.trimProgress = Progress.processing }
                Completable.error(error)
            }
    }

    private fun prepareDestination(file: Uri) {
        val directory = file.parentDirectory()
        fileSystem.createDirectories(directory)
        // Deleting an existing file clears the target path before copy writes to it.
        if (fileSystem.exists(file))
            fileSystem.delete(file)
    }

    private fun copyDeferred(sourceFile: Uri, songFile: Uri): Single<UserAudioSongId> = Single.defer { trimAndCopy(songFile, sourceFile) }

    /**
     * Any exception thrown while building the save, including a null currentSong at the !! below,
     * becomes FailedToTrim. An error emitted later by saveSong itself is not caught here.
     */
    private fun trimAndCopy(songFile: Uri, sourceFile: Uri): Single<UserAudioSongId> = try {
        prepareDestination(songFile)
        fileSystem.copy(sourceFile, songFile)

        val id = UserAudioSongId.create(uuidMaker)
        val date = currentTime.now()
        // When the current song's state is null, the song is saved with the instrument type
        // Others.
        val instrument = store.state.song.currentSong!!.state ?: InstrumentType.Others
        userAudioRepo.saveSong(UserAudioSong(id, songFile, date, false, instrument)).andThen(Single.just(id))
    } catch (e: Throwable) {
        Single.error(CoreError.FailedToTrim)
    }

    private fun trimInternal(force: Boolean): CompletableSource {
        val format = store.state.utility.audioRecFormat.value.let { it as AudioFormat }
        val song = store.state.song.currentSong
        val fileURL = song?.uriOf()
        val outputFile = resolveOutputUri(format)

        return if (fileURL == null || outputFile == null) Completable.error(CoreError.FailedToTrim)
        else {
            val songName = store.state.song.audioTrimmedFileName
            // Takes the text after the last dot of the output path, so an output path of
            // /d/out.wav with a name of Take gives Take.wav. A path with no dot gives the whole
            // path as the extension.
            val fileExt = outputFile.path!!.substring(outputFile.path!!.lastIndexOf(".") + 1)
            val fileName = "$songName.$fileExt"
            val songFile = resourceDirectoryURL.userAudioDirectory.appendPath(fileName)

            // The full trim runs when forced or when no file with that name exists yet. Otherwise
            // nothing is trimmed, and the app only moves to the overwrite mode.
            if (force || !fileSystem.exists(songFile))
                encodeDeferred(fileURL, outputFile, format)
                    .andThen(copyDeferred(outputFile, songFile).flatMapCompletable { changeSongModeUC.selectTrack(it.toItem()).andThen(analyzeDeferred()) })
                    .andThen(changeAppModeUC.observeAdded(AppMode.SongMain))
                    .onErrorResumeNext { changeAppModeUC.back().andThen(Completable.error(it)) }
            else
                changeAppModeUC.observeAdded(AppMode.SongSettingAudioEditOverwrite)
        }
    }

    private fun switchModeDeferred(mode: Progress): Completable =
        completableFrom { store.update { it.song.trimProgress = mode } }
}
