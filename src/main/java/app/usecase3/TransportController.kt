/*
 * Reacts to transport-style commands by reading the app mode, recording, playback and selection
 * state from the shared store and picking which injected use case to run, or completing at once
 * when nothing applies. Most methods wrap their checks in Completable.defer, so the decision uses
 * the state present at subscription rather than at creation. The cancel and stop paths add a
 * matching CoreError to the store's error list only after the underlying action completes. Song
 * lookup picks a repository method from the language setting.
 */
package app.usecase3

import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.permission.PresetMIDIRepo
import app.playback.ChangeSongMinorCategoryUseCase
import app.recording.RecordingUseCase
import app.recording.SaveRecordedSongUseCase
import app.state.Language
import app.song.PlaybackState
import app.song.PlaybackState2
import app.song.PresetMIDISong
import app.song.RecordState
import app.song.SongItem
import app.song.TrackKind
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional

/**
 * トランスポートコントローラ。
 *
 */
class TransportController constructor(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val presetMIDIRepo: PresetMIDIRepo = InjectorHolder.injector.presetMIDIRepo(),
    private val recordingUC: RecordingUseCase = InjectorHolder.injector.recordingUC(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC(),
    private val saveRecordedSongUC: SaveRecordedSongUseCase = InjectorHolder.injector.saveRecordedSongUC(),
    private val playUC: LoopControl = InjectorHolder.injector.playUC(),
    private val changeSongGroupSS: SeekSource = InjectorHolder.injector.changeSongGroupSS(),
    private val changeSongMinorCategoryUC: ChangeSongMinorCategoryUseCase = InjectorHolder.injector.changeSongMinorCategoryUC()
) : SongLibrary {

    /**
     * Branch order matters: an active recording is checked before the record and preview modes, so
     * a recording that is running inside RecordMain is cancelled, not stopped.
     */
    override fun getNext(): Completable {
        return Completable.defer {
            if (store.state.songState.recordState == RecordState.Recording) {
                // 録音中 → 録音キャンセル
                when (store.state.recording.recordingMethod) {
                    // Audio recordings are cancelled through the recording use case before the
                    // error is added. The MIDI branch only adds the error and calls no cancel.
                    TrackKind.Audio -> recordingUC.cancel()
                        .andThen(store.dispatchUpdate { state ->
                            state.errors.add(CoreError.RecordingCanceledByInstrumentsOperation)
                        })
                    TrackKind.MIDI -> store.dispatchUpdate { state ->
                        state.errors.add(CoreError.RecordingCanceledByInstrumentsOperation)
                    }
                }
            }
            // 録音モード → 録音停止
            else if (store.state.appMode.current.hasStepInSegment(AppMode.RecordMain)) {
                // Reached only when no recording is running but the mode is within RecordMain.
                // observeAll completes before the stop error is added.
                changeAppModeUC.observeAll()
                    .andThen(store.dispatchUpdate { state ->
                        state.errors.add(CoreError.RecordingStoppedByInstrumentsOperation)
                    })
            }
            // プレビュー中 → プレビューキャンセル
            else if (store.state.appMode.current.hasStepInSegment(AppMode.RecordPreview)) {
                // Audio previews are cancelled through the save use case. MIDI previews instead
                // leave the mode through observeRemoved(RecordPreview). Both then add the same
                // preview error.
                when (store.state.recording.recordingMethod) {
                    TrackKind.Audio -> saveRecordedSongUC.cancel()
                        .andThen(store.dispatchUpdate { state ->
                            state.errors.add(CoreError.PreviewCanceledByInstrumentsOperation)
                        })

                    TrackKind.MIDI -> changeAppModeUC.observeRemoved(AppMode.RecordPreview)
                        .andThen(store.dispatchUpdate { state ->
                            state.errors.add(CoreError.PreviewCanceledByInstrumentsOperation)
                        })
                }
            } else {
                Completable.complete()
            }
        }
    }

    override fun getPrevious(): Completable {
        // Not deferred: the mode is read when this method is called, so a Completable that is kept
        // and subscribed later still carries that earlier decision.
        return if (store.state.appMode.current.hasStepInSegment(AppMode.SongSettingMenu)
        ) {
            changeAppModeUC.observeAdded(AppMode.SongMain)
        } else {
            Completable.complete()
        }
    }

    override fun getPlaylist(): Completable {
        return Completable.defer {
            // 演奏中の場合は演奏を停止する。
            if (store.state.songState.transportState == PlaybackState2.Playing) {
                // Any transport state other than Playing completes without touching playUC.
                playUC.setRepeat(false)
            } else {
                Completable.complete()
            }
        }
    }

    override fun getCurrent(): Completable {
        return Completable.defer {
            if (store.state.appMode.current.hasStepInSegment(AppMode.SongMainChordEditChordPicker)
            ) {
                // コードピッカーを閉じる
                changeAppModeUC.observeAdded(AppMode.SongMain)
            } else {
                Completable.complete()
            }
        }
    }

    override fun select(presetMIDISong: PresetMIDISong): Completable {
        return Completable.defer {
            // Both conditions must hold. The song is set first and the minor category changes only
            // after that completes, so an error in setSong skips the category change.
            if (store.state.appMode.current.hasStepInSegment(AppMode.SongSelectDetail) && store.state.songState.selectedGroup != PlaybackState.ErrorState
            ) {
                changeSongGroupSS.setSong(presetMIDISong).andThen(changeSongMinorCategoryUC.changeCategoryBySong(presetMIDISong))
            } else {
                Completable.complete()
            }
        }
    }

    override fun findSong(path: String): Single<Optional<PresetMIDISong>> {
        // Japanese uses the Japanese lookup, and every other language uses findSong. The language
        // is read when this is called, not on subscription.
        return when (store.state.utility.settings.language) {
            Language.Japanese -> presetMIDIRepo.findJapaneseSong(path)
            else -> presetMIDIRepo.findSong(path)
        }

    }

    override fun isSelected(song: PresetMIDISong): Boolean {
        // True only when the selected item is a PresetMIDI whose metadata equals the song's
        // id.audioRef.songRef. Any other kind of selected item gives false.
        return store.state.songState.selectedSong is SongItem.PresetMIDI
                && (store.state.songState.selectedSong as SongItem.PresetMIDI).metadata == song.id.audioRef.songRef
    }

}
