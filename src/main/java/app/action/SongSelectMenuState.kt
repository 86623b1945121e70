/*
 * Drives the song-select menu's entry, exit and after-entry steps, each wrapped by
 * enhanceCompletable with its own label. On entry it reads the store's selected song and, through
 * the SeekSource, either sets a playback mode or seeks to a category index; only after that does
 * it clear chord edit mode and popups. On exit it starts audio analysis only for a selected audio
 * song that is not already the analyzed one. Any analysis error goes into the store's error list
 * instead of failing the exit. Store reads sit inside Completable.defer, so they use the state
 * current at subscription, not at construction.
 */
package app.action

import ca.AudioSongID as AudioSongId
import app.audio.MidiSongRef
import app.audio.BralaNoRef
import app.audio.PresetMidiSongId
import app.audio.SongRef
import app.audio3.FlagSetter
import app.audio3.StartStopControl
import app.backup.ShowDirectSelectMessageSS
import app.chord.select.Clearable
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.permission.PresetMIDIRepo
import app.rx.enhanceCompletable
import app.song.PlaybackState
import app.store.AppStore
import app.usecase3.SeekSource
import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

class SongSelectMenuState(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val changeSongGroupWithoutChangeAppModeSS: SeekSource = InjectorHolder.injector.changeSongGroupWithoutChangeAppModeSS(),
    private val presetMIDIRepo: PresetMIDIRepo = InjectorHolder.injector.presetMIDIRepo(),
    private val analyzeAudioSS: StartStopControl = InjectorHolder.injector.analyzeAudioSS(),
    private val analysisQueueSS: FlagSetter = InjectorHolder.injector.analysisQueueSS(),
    private val clearChordEditModeAndPopupUC: Clearable = InjectorHolder.injector.clearChordEditModeAndPopupUC(),
    private val showDirectSelectMessageSS: ShowDirectSelectMessageSS = InjectorHolder.injector.showDirectSelectMessageSS()
) : MenuStateHandler {

    override fun entry(): Completable {
        return enhanceCompletable(
            changeToSongSelect().andThen(clearChordEditModeAndPopupUC.clear()),
            "EnterExitSongSelectMenuSS entry"
        )
    }

    override fun exit(): Completable {
        return enhanceCompletable(
            Completable.defer { resolveExit() },
            "EnterExitSongSelectMenuSS exit"
        )
    }

    override fun didEnter(): Completable {
        return enhanceCompletable(
            showDirectSelectMessageSS.show(),
            "EnterExitSongSelectMenuSS didEnter"
        )
    }

    internal fun changeToSongSelect(): Completable {
        // Deferring makes resolveEntry read the store only when the entry Completable is
        // subscribed.
        return Completable.defer { resolveEntry() }
    }

    private fun resolveEntry(): CompletableSource {
        val appState = store.state
        val selectedItem = appState.song.selectedSong?.metadata
        // When a song is selected, its metadata subtype alone picks the route, and the
        // preset-category fallback below is not reached.
        if (selectedItem != null) {
            return when (selectedItem) {
                is SongRef.AudioSongRef -> routeSongMode(selectedItem.audioId)
                is SongRef.MidiSongRef -> changeToMIDI(selectedItem.midiId)
                is SongRef.BralaNoRef -> routeFromSelection(selectedItem.pdfId)
            }
        }

        // With no selected song, an empty preset category list gives ReadyState; otherwise the
        // first category, index 0, is sought.
        val groupList = appState.song.presetSongMajorCategories
        return if (groupList.isEmpty()) {
            changeSongGroupWithoutChangeAppModeSS.setPlaybackMode(PlaybackState.ReadyState)
        } else {
            changeSongGroupWithoutChangeAppModeSS.seekTo(0L)
        }
    }

    private fun resolveExit(): CompletableSource {
        val appState = store.state
        val analysisState = appState.song.audioAnalysisData
        // Nothing to analyze when the song being analyzed is already the selected one
        if (analysisState != null && analysisState.songId?.toItem() == appState.song.selectedSong?.metadata) {
            return Completable.complete()
        }

        // A null selection, a MIDI ref and a PDF ref all give false here, so exit finishes without
        // analysis.
        val hasAnyAudio = appState.song.selectedSong?.metadata is SongRef.AudioSongRef
        if (!hasAnyAudio) {
            return Completable.complete()
        }

        // onErrorResumeNext swaps an analysis failure for ErrorToFlowMapper's store update, so
        // exit does not fail because analysis failed.
        val analysisFlow = analyzeAudioSS.start().onErrorResumeNext(ErrorToFlowMapper(this))
        return analysisQueueSS.applyFlag(analysisFlow, false)
    }

    /**
     * Each of the three AudioSongId kinds maps to its own playback state; the when has no else
     * branch.
     */
    internal fun routeSongMode(songId: AudioSongId): Completable {
        return when (songId) {
            is AudioSongId.Demo -> changeSongGroupWithoutChangeAppModeSS.setPlaybackMode(PlaybackState.IdleState)
            is AudioSongId.Device -> changeSongGroupWithoutChangeAppModeSS.setPlaybackMode(PlaybackState.LoadingState)
            is AudioSongId.User -> changeSongGroupWithoutChangeAppModeSS.setPlaybackMode(PlaybackState.DoneState)
        }
    }

    /**
     * A preset MIDI song first looks up its category position. For example, if its major category
     * matches the third preset category, seekTo(2) is called. A user MIDI song goes straight to
     * DoneState.
     */
    internal fun changeToMIDI(midiRef: MidiSongRef): Completable {
        return when (midiRef) {
            is MidiSongRef.PresetMidiRef -> getCategoryIndex(midiRef.songId).flatMapCompletable { idx ->
                changeSongGroupWithoutChangeAppModeSS.seekTo(idx.toLong())
            }
            is MidiSongRef.UserMidiRef -> changeSongGroupWithoutChangeAppModeSS.setPlaybackMode(PlaybackState.DoneState)
        }
    }

    internal fun routeFromSelection(pdfRef: BralaNoRef): Completable {
        return when (pdfRef) {
            is BralaNoRef.PresetPdfRef -> changeSongGroupWithoutChangeAppModeSS.setPlaybackMode(PlaybackState.ReadyState)
            is BralaNoRef.UserPdfRef -> changeSongGroupWithoutChangeAppModeSS.setPlaybackMode(PlaybackState.DoneState)
        }
    }

    internal fun getCategoryIndex(songId: PresetMidiSongId): Single<Int> {
        return presetMIDIRepo.findSong(songId).map(Function { song ->
            val state = store.state
            // indexOfFirst keeps the first matching category and returns -1 when none matches.
            val categoryIndex = state.song.presetSongMajorCategories.indexOfFirst {
                it.id == song.majorCategoryID
            }
            // Throwing inside map turns the missing category into an error of the returned Single,
            // which then fails the entry Completable.
            if (categoryIndex == -1) {
                throw LogicError.LogicError("ソングに対応するMajorカテゴリーが見つかりません。")
            }
            categoryIndex
        })
    }

    /**
     * Holds the enclosing state only to reach its store when recording an error.
     */
    class ErrorToFlowMapper(
        private val outer: SongSelectMenuState
    ) : Function<Throwable, CompletableSource> {
        override fun apply(t: Throwable): CompletableSource {
            return toErrorFlow(t)
        }

        fun toErrorFlow(error: Throwable): CompletableSource {
            // The failure is recorded in appState.errors as a CoreError and replaced by this store
            // update.
            return CompletableTasks.fromAction {
                outer.store.update { appState ->
                    appState.errors.add(error as CoreError)
                }
            }
        }
    }
}
