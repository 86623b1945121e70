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
import paths.appendPath
import app.model2.Progress
import progress.fromRatio
import reactive.completableFrom
import app.permission.UserAudioRepo
import resource.ResourceDirectory
import app.usecase3.PlaylistController
import app.crypto2.CurrentTime
import app.crypto2.FileSystem
import app.crypto2.SystemCurrentTime
import app.crypto2.parentDirectory
import app.rx.enhanceCompletable
import trimmer.TrimUseCase
import app.model3.AppMode
import app.model3.InstrumentType
import ze.b_2
import ze.f_2
import ze.q_2

/**
 * Implements BooleanAction; the flag passed to setEnabled decides whether an existing trimmed song
 * file is overwritten.
 */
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
    private val analysisQueueSS: JaldeTo = injector().analysisQueueSS(),
    private val currentTime: CurrentTime = SystemCurrentTime(),
    private val uuidMaker: UuidMaker = injector().uuidMaker()
): BooleanAction {
    /**
     * The enabled argument becomes the force flag: true trims again even when a song file with the
     * same name already exists.
     */
    override fun setEnabled(enabled: Boolean): b_2 = enhanceCompletable(
        source = b_2.m { trimInternal(enabled) },
        name = "trim"
    )

    private fun analyzeDeferred() = b_2.m { analyzeSong() }

    private fun analyzeSong(): f_2 =
        analyzeAudioSS
            .start()
            .z { error -> completableFrom { store.update { it.errors.add(error as CoreError) } } }
            .let { analysisQueueSS.enqueue(it, false) }

    /**
     * Returns null when the trim directory cannot be created, which makes the trim fail with
     * FailedToTrim. WAV output uses its own file.
     */
    private fun resolveOutputUri(format: AudioFormat): Uri? {
        try {
            fileSystem.createDirectories(resourceDirectoryURL.trimDirectory)
        } catch (error: Throwable) {
            return null
        }
        return if (format == AudioFormat.WAV) resourceFileURL.trimmedWavFile else resourceFileURL.trimmedFile
    }

    private fun encodeDeferred(sourceFile: Uri, outputFile: Uri, format: AudioFormat): b_2 =
        b_2.m { trimToFile(sourceFile, outputFile, format) }

    private fun trimToFile(sourceFile: Uri, outputFile: Uri, format: AudioFormat): f_2 {
        // Read when trimming runs, so the trim starts from the beat index current at that moment.
        val startBeatIndex = store.state.song.startBeatIndex

        return audioSongTrimmer
            .trim(sourceFile, outputFile, format, startBeatIndex)
            .E { switchModeDeferred(Progress.fromRatio(it)) }
            .e(switchModeDeferred(Progress.processing))
            .z { error ->
                store.update { it.song.trimProgress = Progress.processing }
                // Progress is reset to processing first, so the UI does not keep a partial ratio
                // after a failure.
                b_2.v(error)
            }
    }

    /**
     * Creates the parent directory and removes any file already at the destination before the
     * copy.
     */
    private fun prepareDestination(file: Uri) {
        val directory = parentDirectory(file)
        fileSystem.createDirectories(directory)
        if (fileSystem.exists(file))
            fileSystem.delete(file)
    }

    private fun copyDeferred(sourceFile: Uri, songFile: Uri): q_2<UserAudioSongId> = q_2.g { trimAndCopy(songFile, sourceFile) }

    /**
     * Any exception here, including a null current song at the !! below, is reported as
     * FailedToTrim.
     */
    private fun trimAndCopy(songFile: Uri, sourceFile: Uri): q_2<UserAudioSongId> = try {
        prepareDestination(songFile)
        fileSystem.copy(sourceFile, songFile)

        val id = UserAudioSongId.generate(uuidMaker)
        val date = currentTime.now()
        // A current song with no state is stored with InstrumentType.Others.
        val instrument = store.state.song.currentSong!!.state ?: InstrumentType.Others
        userAudioRepo.add(UserAudioSong(id, songFile, date, false, instrument)).g(q_2.x(id))
    } catch (e: Throwable) {
        q_2.r(CoreError.FailedToTrim)
    }

    private fun trimInternal(force: Boolean): f_2 {
        val format = store.state.settings.audioFormat.value.let { it as AudioFormat }
        val song = store.state.song.currentSong
        val fileURL = song?.uriOf()
        val outputFile = resolveOutputUri(format)

        // Fails before anything is written when there is no source URI or output location.
        return if (fileURL == null || outputFile == null) b_2.v(CoreError.FailedToTrim)
        else {
            val songName = store.state.song.songName
            // The extension is taken from the output path, e.g. songName "Intro" with
            // ".../trimmed.wav" gives "Intro.wav".
            val fileExt = outputFile.path!!.substring(outputFile.path!!.lastIndexOf(".") + 1)
            val fileName = "$songName.$fileExt"
            val songFile = resourceDirectoryURL.userAudioDirectory.appendPath(fileName)

            // Order: trim to the output file, copy into the user audio directory, register and
            // select the song, analyze, then SongMain. On any error the app mode is reverted and
            // the error passed on. Without force, an existing file leads to
            // AppMode.SongSettingAudioEditOverwrite instead.
            if (force || !fileSystem.exists(songFile))
                encodeDeferred(fileURL, outputFile, format)
                    .e(copyDeferred(outputFile, songFile).t { changeSongModeUC.selectTrack(it.toSongRef().id).e(analyzeDeferred()) })
                    .e(changeAppModeUC.observeAdded(AppMode.SongMain))
                    .z { changeAppModeUC.revert().e(b_2.v(it)) }
            else
                changeAppModeUC.observeAdded(AppMode.SongSettingAudioEditOverwrite)
        }
    }

    private fun switchModeDeferred(mode: Progress): b_2 =
        completableFrom { store.update { it.song.trimProgress = mode } }
}
