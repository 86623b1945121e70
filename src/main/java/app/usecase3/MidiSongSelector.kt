/*
 * Reacts to song paths emitted by the instrument surface by selecting, preparing and loading the
 * matching preset MIDI song, handling one path at a time. The init subscription looks up each
 * path, then either skips it, runs a short sequence for unmatched paths, calls reset for an
 * already selected song, or runs the full selection chain. That chain calls checkAndDecryptSMF,
 * which decrypts the protected file and passes the result to loadSMF for analysis, and ends with
 * playlistIfNeeded. Store state is read while each chain is built and written by its
 * dispatchUpdate steps.
 */
package app.usecase3

import android.net.Uri
import app.crypto2.FileSystem
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.holder.CompletableTasks
import app.midi2.ActionFactory
import app.midi2.FlagControl
import app.midi2.InputControl
import app.midi2.ToggleControl
import app.midi2.TransportControl
import app.model2.Progress
import app.model3.AppMode
import app.playback.PresetMidiPathProvider
import app.playback.SongTitleFormatter
import app.resource.ResourceDirectory
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.VoiceFlag
import app.song.PresetMIDISong
import app.song.RecordState
import app.song.SessionMode
import app.state.AppState
import app.state.anyIsFlagged
import app.state.anyIsMarker
import app.state.flattenSteps
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import app.util.appendPath2
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.usecase.CryptedConstants
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo

/**
 * Each collaborator defaults to one from InjectorHolder.injector, except presetMIDIPathProvider,
 * which defaults to a new SongTitleFormatter; constructing the class is enough to start the
 * subscription in init.
 */
class MidiSongSelector(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.store(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
    prepareForSongSelectSS: TrackControl = InjectorHolder.injector.prepareForSongSelectSS(),
    analyzeSMFSS: InputControl = InjectorHolder.injector.analyzeSMFSS(),
    resourceDirectoryURL: ResourceDirectory = InjectorHolder.injector.resourceDirectoryURL(),
    presetMIDIPathProvider: PresetMidiPathProvider = SongTitleFormatter(),
    fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),
    toIdleModeUC: ShuffleControl = InjectorHolder.injector.toIdleModeUC(),
    fetchAndUpdateMIDISongParametersSS: ToggleControl = InjectorHolder.injector.fetchAndUpdateMIDISongParametersSS(),
    fetchAndUpdateSongPartOnOffsSS: ActionFactory = InjectorHolder.injector.fetchAndUpdateSongPartOnOffsSS(),
    changeMIDISongGuideOnOffUC: FlagControl = InjectorHolder.injector.changeMIDISongGuideOnOffUC(),
    onSelectMIDISongChangedSS: SongLibrary = InjectorHolder.injector.onSelectMIDISongChangedSS(),
    playlistUC: Transport = InjectorHolder.injector.playlistUC(),
    changeMIDIABRepeatRangeSS: TransportControl = InjectorHolder.injector.changeMIDIABRepeatRangeSS(),
) {
    /**
     * Constructor parameters read by the member functions are copied to fields; the parameters not
     * copied are used only inside init.
     */
    private val store = store
    private val analyzeSMF = analyzeSMFSS
    private val resourceDirectoryURL = resourceDirectoryURL
    private val presetMIDIPathProvider = presetMIDIPathProvider
    private val fileSystem = fileSystem
    private val playlistUC = playlistUC
    private val changeMIDIABRepeatRangeSS = changeMIDIABRepeatRangeSS

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // concatMap waits for each path's Completable to finish before handling the next path, so
        // selections never overlap or run out of order.
        instrument.observeSettingPair()
            .concatMap { path ->
                if (store.state.song.isBusy()) {
                    Completable.complete().toObservable()
                } else {
                    // Every branch below yields a Completable, and nothing is done unless
                    // voiceFlag is Yes.
                    onSelectMIDISongChangedSS.findSong(path).flatMapCompletable { song ->
                        if (store.state.spec.voiceFlag != VoiceFlag.Yes) {
                            Completable.complete()
                        } else {
                            val presetSong = song.orElse(null)
                            if (presetSong == null) {
                                // Unmatched paths in presetSongPaths are ignored; any other
                                // unmatched path runs next, setShuffle(true), previous and
                                // current, in that order.
                                if (presetSongPaths.contains(path)) {
                                    Completable.complete()
                                } else {
                                    Completable.concat(
                                        listOf(
                                            onSelectMIDISongChangedSS.next,
                                            toIdleModeUC.setShuffle(true),
                                            onSelectMIDISongChangedSS.previous,
                                            onSelectMIDISongChangedSS.current,
                                        )
                                    )
                                }
                            } else {
                                // An already selected song only gets a reset while no recording is
                                // running and none of the three listed segments has an active
                                // step; otherwise it is fully reloaded.
                                if (onSelectMIDISongChangedSS.isSelected(presetSong) &&
                                    store.state.song.recordState != RecordState.Recording &&
                                    !store.state.appMode.steps.hasStepInSegment(AppMode.RecordMain) &&
                                    !store.state.appMode.steps.hasStepInSegment(AppMode.RecordPreview) &&
                                    !store.state.appMode.steps.hasStepInSegment(AppMode.SongSettingMidiEditConfirm)
                                ) {
                                    // reset is the only work done when the same song is picked
                                    // again.
                                    changeMIDIABRepeatRangeSS.reset()
                                } else {
                                    // The list is built eagerly, so checkAndDecryptSMF's cache
                                    // check and playlistIfNeeded's step check both run before the
                                    // first element starts, seeing state from before progress
                                    // becomes loading. If any step fails, the steps after it are
                                    // skipped and the onErrorResumeNext sequence runs instead.
                                    Completable.concat(
                                        listOf(
                                            onSelectMIDISongChangedSS.previous,
                                            onSelectMIDISongChangedSS.current,
                                            onSelectMIDISongChangedSS.next,
                                            onSelectMIDISongChangedSS.playlist,
                                            dispatchUpdate(store) { state ->
                                                state.song.progress = Progress.loading
                                            },
                                            prepareForSongSelectSS.setTrack(presetSong.toSongModel()),
                                            checkAndDecryptSMF(presetSong),
                                            dispatchUpdate(store) { state ->
                                                state.song.songMode = SessionMode.PresetMIDIPlay
                                            },
                                            onSelectMIDISongChangedSS.select(presetSong),
                                            dispatchUpdate(store) { state ->
                                                state.song.progress = Progress.processing
                                            },
                                            fetchAndUpdateMIDISongParametersSS.enableToggle(),
                                            fetchAndUpdateSongPartOnOffsSS.createAction(),
                                            changeMIDISongGuideOnOffUC.setFlag(false),
                                            dispatchUpdate(store) { state ->
                                                state.song.deviceAudios().setSelected(null)
                                            },
                                            playlistIfNeeded(store.state),
                                        )
                                    ).onErrorResumeNext { error ->
                                        Completable.concat(
                                            listOf(
                                                onSelectMIDISongChangedSS.select(presetSong),
                                                dispatchUpdate(store) { state ->
                                                    state.song.songMode = SessionMode.PresetMIDIPlay
                                                    // The fallback writes the same end state as a
                                                    // successful run in one update, so progress does not
                                                    // stay at loading after a failure, and the error is
                                                    // appended to state.errors rather than rethrown.
                                                    state.song.progress = Progress.processing
                                                    state.song.deviceAudios().setSelected(null)
                                                    // A throwable that is not a CoreError is
                                                    // recorded as CoreError.Unexpected.
                                                    state.errors.add(error as? CoreError ?: CoreError.Unexpected)
                                                },
                                                playlistIfNeeded(store.state)
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }.enhanceCompletable("OnSelectMIDISongChangedUC path $path")
                        .applyBravaLor(bravaLor)
                        .toObservable<Any>()
                }
            }.subscribe().apply { this.addTo(disposables) }
    }

    /**
     * Unmatched paths listed here are ignored instead of triggering the short next, shuffle,
     * previous, current sequence.
     */
    private val presetSongPaths: List<String> =
        listOf(
            "EXTERNAL:/AppSong.mid",
            "PRESET:/SONG/NEW SONG",
            "EXTERNAL:/.MID",
            "USER:/USER FILES/USERSONG00.MID",
            "EXTERNAL:/zzz_SmartPianist.mid",
            "EXTERNAL:/IMPORTEXPORT/AppSong.mid"
        )

    /**
     * The URI is stored in state first, and andThen starts analyze(false) only after that update
     * completes.
     */
    fun loadSMF(uri: Uri): Completable {
        return dispatchUpdate(store) { state -> state.song.smfUri = uri }
            .andThen(analyzeSMF.analyze(false))
    }

    /**
     * Both paths use the same relative path, derived from the song and the connected instrument's
     * language. Only the base directory differs: protected or decrypted.
     */
    fun checkAndDecryptSMF(song: PresetMIDISong): Completable {
        val uri = resourceDirectoryURL.protectedSmfDirectory()
            .appendPath2(presetMIDIPathProvider.formatTitle(song, store.state.connection.instrumentLanguage))
        val decryptedUri = resourceDirectoryURL.decryptedSmfDirectory()
            .appendPath2(presetMIDIPathProvider.formatTitle(song, store.state.connection.instrumentLanguage))
        // The cache check runs when the Completable is built, not when it is subscribed.
        val isCached = fileSystem.exists(uri)
        // loadSMF on the decrypted URI runs only if this task completes without throwing.
        return CompletableTasks
            .fromTask {
                if (isCached) {
                    // The decrypted directory is created first so decryptFile has a target
                    // directory to write into.
                    fileSystem.createDirectory(resourceDirectoryURL.decryptedSmfDirectory())
                    try {
                        fileSystem.decryptFile(
                            uri,
                            decryptedUri,
                            CryptedConstants.protectedSmfKey()
                        )
                    } catch (_: Throwable) {
                        // After a failed decrypt, both directories are deleted and each deletion's
                        // own failure is swallowed, so FailedToDecryptProtectedSMF is thrown even
                        // if cleanup fails.
                        try {
                            fileSystem.delete(resourceDirectoryURL.protectedSmfDirectory())
                        } catch (_: Throwable) {
                        }
                        try {
                            fileSystem.delete(resourceDirectoryURL.decryptedSmfDirectory())
                        } catch (_: Throwable) {
                        }
                        throw CoreError.FailedToDecryptProtectedSMF
                    }
                } else {
                    // A missing protected file fails the chain at once, before any directory is
                    // created or deleted.
                    throw CoreError.PlayMIDISongCacheNotExists
                }
            }
            .andThen(loadSMF(decryptedUri))
    }

    /**
     * Pauses playlistUC when any active step is flagged or is a marker, and otherwise completes
     * with nothing to do; the steps are read when this function is called, not when the result is
     * subscribed.
     */
    fun playlistIfNeeded(state: AppState): Completable {
        val activeSM = flattenSteps(state.appMode.steps)
        return if (anyIsFlagged(activeSM) || anyIsMarker(activeSM)) {
            playlistUC.pause()
        } else {
            Completable.complete()
        }
    }
}
