/*
 * Imports a song chosen by URI. It runs the user-song scan, then looks the file up in one of three
 * repositories picked by testing its extension, and selects the found entry through
 * changeSongModeUC. An entry found by userAudioRepo is also queued for audio analysis after
 * selection. Nothing is imported while recording or while the app mode path is in one of three
 * blocked steps, and every miss ends in plain completion rather than an error.
 */
package app.backup

import android.net.Uri
import app.audio3.FlagSetter
import app.audio3.StartStopControl
import app.di.InjectorHolder
import app.model3.AppMode
import app.permission.SongRepository
import app.permission.UserAudioRepo
import app.permission.UserMidiRepo
import app.song.RecordState
import app.state.AppState
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.PlaylistController
import app.usecase3.Playable
import app.usecase3.StringChecker
import app.util.getDecodedPath
import app.util.getExtension
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class UserSongImporter(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val scanUserSongSS: Playable = InjectorHolder.injector.scanUserSongSS(),
    private val userMIDIRepo: UserMidiRepo = InjectorHolder.injector.userMIDIRepo(),
    private val userAudioRepo: UserAudioRepo = InjectorHolder.injector.userAudioRepo(),
    private val userPDFRepo: SongRepository = InjectorHolder.injector.userPDFRepo(),
    private val songFileExtensionFilter: StringChecker = InjectorHolder.injector.songFileExtensionFilter(),
    private val changeSongModeUC: PlaylistController = InjectorHolder.injector.changeSongModeUC(),
    private val analyzeAudioSS: StartStopControl = InjectorHolder.injector.analyzeAudioSS(),
    private val analysisQueueSS: FlagSetter = InjectorHolder.injector.analysisQueueSS(),
) : ControlCenterTransposeStateCodec {

    /** Scans the user songs, then imports the first of the given files and selects it */
    override fun importSongs(ulrs: List<Uri>): Completable {
        // An empty list completes without scanning; otherwise only the first URI is imported and
        // any others are ignored.
        return if (ulrs.isEmpty())
            Completable.complete() else
            Completable.concat(listOf(
                scanUserSongSS.play(),
                buildImportUrl(ulrs.first())
            ))
    }

    /**
     * Deferred, so analyzeAudioSS.start() is called only on subscription; a failed analysis
     * becomes an entry in state.errors, so the analysis completes after recording it.
     */
    private fun analyzeAudio(): Completable =
        Completable.defer {
            val analysis = analyzeAudioSS.start()
                .onErrorResumeNext { error ->
                    dispatchUpdate(store) { state ->
                        state.errors.add(error as CoreError)
                    }
                }
            // Hands the analysis to analysisQueueSS with the flag set to false instead of
            // returning it directly.
            analysisQueueSS.enqueue(analysis, false)
        }

    /**
     * Deferred, so the state check reads store.state at subscription time, which is after the scan
     * in importSongs has completed.
     */
    private fun buildImportUrl(url: Uri): Completable =
        Completable.defer {
            // Picks the repository by the file extension
            if (!isAllowedState(store.state)) {
                Completable.complete()
            } else if (songFileExtensionFilter.matches(url.getExtension())) {
                // The extension checks run in the order matches, canHandle, isSupported, and the
                // first that passes picks the repository; an empty Optional or a null id completes
                // without selecting anything.
                userMIDIRepo.findSongByFileName(url.getDecodedPath())
                    .flatMapCompletable { song ->
                        song.orElse(null)
                            ?.songId
                            ?.toSongRef()
                            ?.let { changeSongModeUC.selectTrack(it) }
                            ?: Completable.complete()
                    }
            } else if (songFileExtensionFilter.canHandle(url.getExtension())) {
                userAudioRepo.findByFileName(url.getDecodedPath())
                    .flatMapCompletable { song ->
                        song.orElse(null)
                            ?.id
                            ?.toItem()
                            ?.let {
                                // concat starts analysis only after selectTrack completes, and a
                                // failed selection skips it.
                                Completable.concat(listOf(
                                    changeSongModeUC.selectTrack(it),
                                    analyzeAudio()
                                ))
                            }
                            ?: Completable.complete()
                    }
            } else if (songFileExtensionFilter.isSupported(url.getExtension())) {
                userPDFRepo.findSongByFilename(url.getDecodedPath())
                    .flatMapCompletable { songOrNil ->
                        songOrNil.orElse(null)
                            ?.songId
                            ?.toSongRef()
                            ?.let { changeSongModeUC.selectTrack(it) }
                            ?: Completable.complete()
                    }
            } else {
                Completable.complete()
            }
        }

    /**
     * Example: a recordState of Recording gives false at once; otherwise a path containing
     * RecordMain, RecordPreview or SongSettingMenu in its segment also gives false.
     */
    private fun isAllowedState(state: AppState): Boolean {
        return state.song.recordState != RecordState.Recording &&
            !state.appMode.path.hasStepInSegment(AppMode.RecordMain) &&
            !state.appMode.path.hasStepInSegment(AppMode.RecordPreview) &&
            !state.appMode.path.hasStepInSegment(AppMode.SongSettingMenu)
    }
}
