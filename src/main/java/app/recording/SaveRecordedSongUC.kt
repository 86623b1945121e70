/*
 * Saves a just-finished recording into the user's song library, or cancels it, driving the app
 * through the store. save defers the whole flow, so all state is read when it is subscribed. It
 * first needs the SaveRecordedSong mode. Unless overwrite is set, it then checks whether a song
 * with the same file name exists, and if one does it switches to OverwriteRecordedSong mode
 * instead. Otherwise a fixed sequence stops every playback source, prepares the target file,
 * produces it (encode and copy for audio, import for MIDI), registers and selects the song, and
 * advances the app mode. The computed paths below read the store on every access, so each step
 * sees the state current at that moment.
 */
package app.recording

import app.audio3.FlagSetter
import app.audio3.StartStopControl
import android.net.Uri
import com.dalratix.kotlinutilitylib.clamped
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.usecase.CryptedConstants
import app.crypto2.CurrentTime
import app.crypto2.FileSystem
import app.crypto2.SystemCurrentTime
import app.di.InjectorHolder
import app.di.ResourceFileUrl
import app.di.UuidMaker
import app.filter.AudioFormat
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.rx.enhanceCompletable as traced
import app.midi2.UriResolver
import app.model3.AppMode
import app.song.PlaybackState2
import app.song.TrackKind
import app.song.UserAudioSong
import app.song.UserMIDISong
import app.navigation.ItemObservables
import app.model2.Progress
import app.model2.Progress.Companion.of
import app.permission.UserAudioRepo
import app.permission.UserMidiRepo
import app.resource.ResourceDirectory
import app.rhythm.ModeSwitcher
import app.rhythm.ValueProvider
import app.rx.andThenAction
import app.holder.fromTask as completableFromAction
import app.audio.SongRef
import app.audio.UserAudioSongId
import app.audio.UserMidiSongId
import app.state.hasStepInSegment as includes
import app.store.AppStore
import app.style2.ChangeStyleStartStopUC
import app.style2.SynchroStartUseCase
import app.usecase3.LoopControl
import app.usecase3.PlaylistController
import app.util.appendPath2 as appendingPathComponent
import app.util.removeExtension as deletingPathExtension
import app.util.getDecodedPath as lastPathComponent

internal class SaveRecordedSongUC(
    private val store: AppStore = InjectorHolder.injector().store(),
    private val changeSongModeUC: PlaylistController = InjectorHolder.injector().changeSongModeUC(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector().changeAppModeUC(),
    private val playUC: LoopControl = InjectorHolder.injector().playUC(),
    private val changeStyleStartStopUC: ChangeStyleStartStopUC = InjectorHolder.injector().changeStyleStartStopUC(),
    private val changeStyleSynchroStartOnOffUC: SynchroStartUseCase = InjectorHolder.injector().changeStyleSynchroStartOnOffUC(),
    private val rhythmUC: ModeSwitcher = InjectorHolder.injector().rhythmUC(),
    private val rhythmSynchroStartOnOffUC: ValueProvider = InjectorHolder.injector().rhythmSynchroStartOnOffUC(),
    private val resourceDirectoryURL: ResourceDirectory = InjectorHolder.injector().resourceDirectoryURL(),
    private val resourceFileURL: ResourceFileUrl = InjectorHolder.injector().resourceFileURL(),
    private val fileSystem: FileSystem = InjectorHolder.injector().fileSystem(),
    private val songFileImportSS: UriResolver = InjectorHolder.injector().songFileImportSS(),
    private val userAudioRepo: UserAudioRepo = InjectorHolder.injector().userAudioRepo(),
    private val userMIDIRepo: UserMidiRepo = InjectorHolder.injector().userMIDIRepo(),
    private val currentTime: CurrentTime = SystemCurrentTime(),
    private val uuidMaker: UuidMaker = InjectorHolder.injector().uuidMaker(),
    private val analyzeAudioSS: StartStopControl = InjectorHolder.injector().analyzeAudioSS(),
    private val analysisQueueSS: FlagSetter = InjectorHolder.injector().analysisQueueSS(),
    private val encodeToAACForRecordedSongSS: EncodeToAACForRecordedSongSS = InjectorHolder.injector().encodeToAACForRecordedSongSS()
) : SaveRecordedSongUseCase {

    // Read from the recording preferences on each access; the cast assumes the stored format is an
    // AudioFormat.
    private val songFormat: AudioFormat
        get() = store.state().preferences().recording().format() as AudioFormat

    // MIDI recordings always end in .mid. Audio recordings use the chosen format's extension,
    // which encodeAac compares against the AAC extension.
    private val fileExtension: String
        get() = if (store.state().recording().kind() == TrackKind.MIDI) ".mid"
        else songFormat.extension()

    // The MIDI folder depends on whether the current song is protected, which is what
    // hasUnsavedChanges reports. Every audio recording goes to the audio songs folder regardless
    // of format.
    private val recordingFolderUri: Uri
        get() = if (store.state().recording().kind() == TrackKind.MIDI) {
            if (hasUnsavedChanges()) resourceDirectoryURL.protectedMIDISongs() else resourceDirectoryURL.midiSongs()
        } else resourceDirectoryURL.audioSongs()

    // For example, a MIDI recording named Take1 resolves to Take1.mid inside the chosen folder.
    // The value is recomputed per access, so the name and kind in the store at each step decide
    // the path.
    private val songFileUri: Uri
        get() = recordingFolderUri.appendingPathComponent(
            store.state().recording().songName() +
                    fileExtension
        )

    // This is the source that copyRecordedFile copies into songFileUri.
    private val resourceFileUri: Uri
        get() = if (songFormat == AudioFormat.WAV) resourceFileURL.recordingWav() else resourceFileURL.recordingAudio()

    //-----------------------------------------------

    private fun encodeAac(): Completable {
        // Deferred so the extension is checked when this step runs inside the concat, not when the
        // step list is built.
        return Completable
            .defer {
                // Only recordings saved as AAC need encoding
                if (fileExtension != AudioFormat.AAC.extension()) Completable.complete()
                else encodeToAACForRecordedSongSS.encode()
            }
    }

    private fun importMIDIFile(): Completable {
        // The import reads songFileUri, so saveRecordedFile must already have cleared that path.
        return Completable.defer {
            val importProcess = songFileImportSS
                .importFile(songFileUri)
                .doOnNext {
                    // Progress is clamped to 0..1, so a reported 1.3 is stored as 1.0.
                    store.update { newState ->
                        newState.player().setImportProgress(Progress.of(it.clamped(0.0..1.0)))
                    }
                }
                .onErrorResumeNext { _: Throwable ->
                    store.update { newState -> newState.player().setImportProgress(Progress.none()) }
                    // Any import error clears the progress and surfaces as a single MIDI-specific
                    // CoreError, hiding the original cause.
                    Observable.error(CoreError.FailedToRecordingMIDISongDownload)
                }
                .doFinally { resetSongState() }

            // Encryption waits until the import has fully completed.
            importProcess
                .ignoreElements()
                .andThenAction {
                    // Protected songs are stored encrypted
                    if (hasUnsavedChanges()) {
                        try {
                            // Encrypts in place: the source and target are the same file.
                            fileSystem.encrypt(songFileUri, songFileUri, CryptedConstants.protectedSMFKey())
                        } catch (e: Throwable) {
                            // Any encryption failure is reported as this one error.
                            throw CoreError.FailedToEncryptProtectedSMF
                        }
                    }
                }
        }
    }

    private fun resetSongState() {
        store.update {
            it.player().setImportProgress(Progress.none())
        }
    }

    private fun hasUnsavedChanges(): Boolean {
        // No current song counts as not protected.
        return store.state().player().currentSong()?.isProtected() ?: false
    }

    private fun nextAppMode(): Completable {
        return changeAppModeUC.next(AppMode.SaveRecordedSong)
    }

    //-----------------------------------------------
    //MARK: - Save Flow

    private fun saveRecordedSongFlow(overwrite: Boolean): Completable {
        // Outside SaveRecordedSong mode, save completes at once without doing anything.
        if (!includes(store.state().appMode().current(), AppMode.SaveRecordedSong)) {
            return Completable.complete()
        }

        val checkFileExistsSingle: Single<Boolean>
        val saveSongCompletable: Completable
        // Both branches build their step list eagerly here. As a result, stopAllPlayback decides
        // which sources to stop from the state at this moment.
        when (store.state().recording().kind()) {
            TrackKind.Audio -> {
                checkFileExistsSingle = checkAudioFileExists(overwrite, songFileUri)
                // The order matters. The target is cleared before the copy, the song is saved
                // before being selected, and analyzeAudio runs after selection because it inspects
                // the current song.
                saveSongCompletable = Completable.concat(
                    listOf(
                        stopAllPlayback(),
                        encodeAac(),
                        saveRecordedFile(),
                        copyRecordedFile(),
                        getAudioSongSingle()
                            .flatMapCompletable { songID -> changeSongModeUC.select(songID) },
                        analyzeAudio(),
                        nextAppMode()
                    )
                )
            }

            TrackKind.MIDI -> {
                checkFileExistsSingle = checkMidiFileExists(overwrite, songFileUri)
                // The target is cleared before the import writes it. The repository entry is added
                // only after a successful import, plus encryption for protected songs.
                saveSongCompletable = Completable.concat(
                    listOf(
                        stopAllPlayback(),
                        saveRecordedFile(),
                        importMIDIFile(),
                        getMidiSongSingle()
                            .flatMapCompletable { songID -> changeSongModeUC.select(songID) },
                        nextAppMode()
                    )
                )
            }
        }

        // If the name exists, the flow only switches to overwrite mode. The user can then call
        // save(true), which skips this check, and saveRecordedFile deletes the old file.
        return checkFileExistsSingle
            .flatMapCompletable { doesFileExist ->
                if (doesFileExist) changeAppModeUC.change(AppMode.OverwriteRecordedSong)
                else saveSongCompletable
            }
            .onErrorResumeNext { error ->
                changeAppModeUC.change(AppMode.SaveRecordedSong).andThenAction {
                    // A MIDI recording without a connected instrument is reported as a recording failure
                    if (!store.state().instrument().isConnected() && store.state().recording().kind() == TrackKind.MIDI) {
                        throw CoreError.FailedToRec
                    }
                    throw error
                }
            }
            .doOnSubscribe {
                store.update {
                    it.recording().setSaveProgress(Progress.indeterminate())
                }
            }
            .doFinally { resetSavingState() }
    }

    private fun resetSavingState() {
        store.update {
            it.recording().setSaveProgress(Progress.none())
        }
    }

    private fun checkAudioFileExists(overwrite: Boolean, uri: Uri): Single<Boolean> {
        // Overwrite skips the lookup and treats the name as free.
        if (overwrite) return Single.just(false)

        // Matches on the file name including its extension.
        return userAudioRepo.findByFileName(uri.lastPathComponent())
            .map { it.isPresent() }
    }

    private fun checkMidiFileExists(overwrite: Boolean, uri: Uri): Single<Boolean> {
        if (overwrite) return Single.just(false)

        return userMIDIRepo.findSongByFileName(uri.lastPathComponent())
            .map { it.isPresent() }
    }

    private fun stopAllPlayback(): Completable {
        // Each stopper checks its own state flag and completes immediately when that source is
        // idle. They run one after another in this order.
        return Completable.concat(
            listOf(
                stopPlayback(),
                stopStyle(),
                stopStyleSynchroStart(),
                stopRhythm(),
                stopSynchroStart()
            )
        )
    }

    private fun stopRhythm(): Completable {
        return if (store.state().rhythm().isRunning()) rhythmUC.stop(true)
        else Completable.complete()
    }

    private fun stopSynchroStart(): Completable {
        return if (store.state().rhythm().isSynchroStartOn()) rhythmSynchroStartOnOffUC.off()
        else Completable.complete()
    }

    private fun stopPlayback(): Completable {
        return if (store.state().player().playbackState() == PlaybackState2.Playing) playUC.setPlaying(false)
        else Completable.complete()
    }

    private fun stopStyle(): Completable {
        return if (store.state().style().isRunning()) changeStyleStartStopUC.stop() else Completable.complete()
    }

    private fun stopStyleSynchroStart(): Completable {
        return if (store.state().style().synchroStart().isOn()) changeStyleSynchroStartOnOffUC.stop() else Completable.complete()
    }

    //MARK: - SaveRecordedSongUseCase

    override fun save(overwrite: Boolean): Completable {
        // Deferring lets each subscription re-check the mode and re-read the store.
        return traced(
            Completable.defer { saveRecordedSongFlow(overwrite) },
            "SaveRecordedSongUC.save"
        )
    }

    override fun cancel(): Completable {
        // Unlike save, cancel does not check the current app mode first.
        return cancelSequence()
            .andThen(nextAppMode())
            .let { traced(it, "SaveRecordedSongUC.cancel") }
    }

    //MARK: - DB Helpers

    private fun getAudioSongSingle(): Single<SongRef> {
        return Single.defer {
            // A new id is made on each subscription, so retrying registers a separate entry.
            val id = UserAudioSongId.create(uuidMaker)

            userAudioRepo.saveSong(
                UserAudioSong(
                    id,
                    songFileUri,
                    currentTime.now(),
                    false,
                    store.state().instrument().audioInputSource()
                )
            ).andThen(
                Single.just(
                    id.toItem()
                )
            )
        }
    }

    private fun getMidiSongSingle(): Single<SongRef> {
        return Single.defer {
            // The display name is the file name without its extension, e.g. Take1 for Take1.mid.
            // The protected flag copies the current song's flag.
            val id = UserMidiSongId.create(uuidMaker)

            userMIDIRepo.addSong(
                UserMIDISong(
                    id,
                    songFileUri.deletingPathExtension().lastPathComponent(),
                    songFileUri,
                    currentTime.now(),
                    hasUnsavedChanges(),
                    false
                )
            ).andThen(
                Single.just(
                    id.origin().ref()
                )
            )
        }
    }

    //MARK: - Analyze Audio File

    private fun analyzeAudio(): Completable {
        return Completable
            .defer { analyzeAudioIfNeeded() }
    }

    private fun analyzeAudioIfNeeded(): Completable {
        val songItem = store.state().player().currentSong()
        // Analysis is queued only when the current song, which by now is the one just selected,
        // has audio. Analysis errors are recorded in the store's error list rather than failing
        // the save.
        return if (songItem?.audio() != null) analysisQueueSS.enqueue(
            analyzeAudioSS.analyze()
                .onErrorResumeNext { error ->
                    completableFromAction {
                        store.update {
                            it.errors().add(error as CoreError)
                        }
                    }
                },
            false
        )
        else Completable.complete()
    }

    //MARK: Atomic sequences

    private fun cancelSequence(): Completable {
        // Playback is stopped before the recording is cancelled.
        return Completable.concat(
            listOf(
                stopPlayback(),
                changeSongModeUC.cancelRecording()
            )
        )
    }

    private fun copyRecordedFile(): Completable {
        return completableFromAction {
            try {
                // Copies the recorded resource file into the library path. Any failure becomes
                // FailedToSaveRecordedFile.
                fileSystem.copy(resourceFileUri, songFileUri)
            } catch (e: Throwable) {
                throw CoreError.FailedToSaveRecordedFile
            }
        }
    }

    private fun saveRecordedFile(): Completable {
        return completableFromAction {
            try {
                // Creates the destination folder and removes any existing file at the target. This
                // is what lets an overwrite replace the old song file.
                fileSystem.createDirectory(recordingFolderUri)

                if (fileSystem.exists(songFileUri)) {
                    // File exists
                    fileSystem.delete(songFileUri)
                }
            } catch (e: Throwable) {
                // Folder creation, existence check and deletion failures are all reported as the
                // same error.
                throw CoreError.FailedToSaveRecordedFile
            }
        }
    }
}
