/*
 * Reacts to MIDI song index changes from the instrument surface by selecting the matching preset
 * MIDI song. At construction, the index stream is subscribed with concatMap, so each index is
 * fully handled before the next one starts. SongIndexChangeHandler looks up the song, and
 * SongSelectedHandler checks guards against the current store state. If the guards pass, it runs a
 * fixed Completable sequence that updates load progress, session mode and selection around the
 * library calls. On failure, SongSelectErrorHandler repeats the select and previous steps and
 * records the error in the state.
 */
package app.usecase3

import io.reactivex.disposables.CompositeDisposable
import app.state.AppState
import app.state.hasStepInSegment
import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import java.util.Optional
import app.midi2.ActionFactory
import app.midi2.FlagControl
import app.midi2.ToggleControl
import app.model3.AppMode
import app.model2.Progress
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor as applySerialQueue
import app.rx.enhanceCompletable
import app.song.PresetMIDISong
import app.song.RecordState
import app.song.SessionMode
import app.settings7.VoiceFlag
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.addTo

/**
 * All work starts in init, so simply constructing an instance subscribes to index changes.
 */
class SongSelectionController(
    instrument: MidiControlSurface = InjectorHolder.injector().instrument(),
    store: AppStore = InjectorHolder.injector().appStateStore(),
    bravaLor: BravaLor = InjectorHolder.injector().bravaLor(),
    prepareForSongSelectSS: TrackControl = InjectorHolder.injector().prepareForSongSelectSS(),
    toIdleModeUC: ShuffleControl = InjectorHolder.injector().toIdleModeUC(),
    fetchAndUpdateMIDISongParametersSS: ToggleControl = InjectorHolder.injector().fetchAndUpdateMIDISongParametersSS(),
    fetchAndUpdateSongPartOnOffsSS: ActionFactory = InjectorHolder.injector().fetchAndUpdateSongPartOnOffsSS(),
    changeMIDISongGuideOnOffUC: FlagControl = InjectorHolder.injector().changeMIDISongGuideOnOffUC(),
    onSelectMIDISongChangedSS: SongLibrary = InjectorHolder.injector().onSelectMIDISongChangedSS()
) {

    /**
     * Maps one emitted index to an ObservableSource that completes without items once that index
     * is handled.
     */
    private class SongIndexChangeHandler(
        private val onSelectMIDISongChangedSS: SongLibrary,
        private val bravaLor: BravaLor,
        private val store: AppStore,
        private val toIdleModeUC: ShuffleControl,
        private val prepareForSongSelectSS: TrackControl,
        private val fetchAndUpdateMIDISongParametersSS: ToggleControl,
        private val fetchAndUpdateSongPartOnOffsSS: ActionFactory,
        private val changeMIDISongGuideOnOffUC: FlagControl
    ) : Function<Long, ObservableSource<Any>> {
        override fun apply(p1: Long): ObservableSource<Any> = onIndexChanged(p1)

        /**
         * The index is passed to findSong as its decimal string. The Completable goes through
         * applySerialQueue(bravaLor) and is then converted with toObservable, so concatMap moves
         * on only after it completes.
         */
        private fun onIndexChanged(index: Long): ObservableSource<Any> = onSelectMIDISongChangedSS
            .findSong(index.toString())
            .flatMapCompletable(
                SongSelectedHandler(
                    store,
                    toIdleModeUC,
                    onSelectMIDISongChangedSS,
                    prepareForSongSelectSS,
                    fetchAndUpdateMIDISongParametersSS,
                    fetchAndUpdateSongPartOnOffsSS,
                    changeMIDISongGuideOnOffUC,
                    index
                )
            )
            .applySerialQueue(bravaLor)
            .toObservable<Any>()

        /**
         * Keeps the index only for the enhanceCompletable tag; all decisions use the found song
         * and the current state.
         */
        private class SongSelectedHandler(
            private val store: AppStore,
            private val toIdleModeUC: ShuffleControl,
            private val onSelectMIDISongChangedSS: SongLibrary,
            private val prepareForSongSelectSS: TrackControl,
            private val fetchAndUpdateMIDISongParametersSS: ToggleControl,
            private val fetchAndUpdateSongPartOnOffsSS: ActionFactory,
            private val changeMIDISongGuideOnOffUC: FlagControl,
            private val index: Long
        ) : Function<Optional<PresetMIDISong>, CompletableSource> {
            override fun apply(p1: Optional<PresetMIDISong>): CompletableSource = p1.onSongSelected()

            // Guards read store.currentState() when the lookup result arrives, not when the index
            // was emitted.
            private fun Optional<PresetMIDISong>.onSongSelected(): CompletableSource {
                // When voiceFlag is anything other than Yes, the index change is ignored and the
                // state is left untouched.
                if (store.currentState().spec.voiceFlag != VoiceFlag.Yes) {
                    return Completable.complete()
                }

                // If no song was found, the only action is setShuffle(true) on toIdleModeUC.
                val song = orElse(null) ?: return toIdleModeUC.setShuffle(true)

                // Reselecting the current song is skipped unless a recording is underway. Example:
                // with the same song selected, record state Stopped and no RecordMain or
                // RecordPreview step, the handler completes at once. If the app mode has a
                // RecordMain step, the full sequence runs again.
                if (onSelectMIDISongChangedSS.isSelected(song)
                    && store.currentState().song.recordState() != RecordState.Recording
                    && (!store.currentState().appMode.current().hasStepInSegment(AppMode.RecordMain)
                            && !store.currentState().appMode.current().hasStepInSegment(AppMode.RecordPreview))
                ) {
                    return Completable.complete()
                }

                // concat subscribes each entry only after the previous one completes, and the
                // first error skips the rest. The entries themselves, including
                // setTrack(song.toSongModel()), are created when the list is built. Load progress
                // is set to loading before setTrack and back to loaded after select, previous and
                // current.
                return Completable
                    .concat(
                        listOf(
                            onSelectMIDISongChangedSS.next,
                            onSelectMIDISongChangedSS.playlist,
                            store.dispatchUpdate(PlaybackModeClearer),
                            prepareForSongSelectSS.setTrack(song.toSongModel()),
                            store.dispatchUpdate(PresetMidiPlaySetter),
                            onSelectMIDISongChangedSS.select(song),
                            onSelectMIDISongChangedSS.previous,
                            onSelectMIDISongChangedSS.current,
                            store.dispatchUpdate(PlaybackModeSetter),
                            fetchAndUpdateMIDISongParametersSS.enableToggle(),
                            fetchAndUpdateSongPartOnOffsSS.createAction(),
                            changeMIDISongGuideOnOffUC.setFlag(false),
                            store.dispatchUpdate(SelectionClearer)
                        )
                    )
                    .onErrorResumeNext(
                        SongSelectErrorHandler(
                            onSelectMIDISongChangedSS,
                            song,
                            store
                        )
                    )
                    .enhanceCompletable("OnSelectMIDISongIndexChangedUC index $index")
            }

            // Switches the session to PresetMIDIPlay; it is dispatched right after setTrack.
            private object PresetMidiPlaySetter : (AppState) -> Unit {
                override fun invoke(p1: AppState) {
                    setPresetMidiPlay(p1)
                }

                private fun setPresetMidiPlay(state: AppState) {
                    state.song.songMode = SessionMode.PresetMIDIPlay
                }
            }

            // Marks load progress as loaded, ending the loading phase started by
            // PlaybackModeClearer.
            private object PlaybackModeSetter : (AppState) -> Unit {
                override fun invoke(p1: AppState) {
                    setPlaybackMode(p1)
                }

                private fun setPlaybackMode(state: AppState) {
                    state.song.setLoadProgress(Progress.loaded())
                }
            }

            // Marks load progress as loading; it is dispatched third, after next and playlist.
            private object PlaybackModeClearer : (AppState) -> Unit {
                override fun invoke(p1: AppState) {
                    clearMode(p1)
                }

                private fun clearMode(state: AppState) {
                    state.song.setLoadProgress(Progress.loading())
                }
            }

            // Runs last, so a successful preset selection leaves no device audio selected.
            private object SelectionClearer : (AppState) -> Unit {
                override fun invoke(p1: AppState) {
                    clearSelection(p1)
                }

                private fun clearSelection(state: AppState) {
                    state.song.deviceAudios().setSelected(null)
                }
            }

            // Replaces a failed sequence with a shorter one: select the song again, call previous,
            // then report. next, playlist, current and the remaining fetch steps are not retried,
            // and an error in this recovery reaches the outer stream.
            private class SongSelectErrorHandler(
                private val onSelectMIDISongChangedSS: SongLibrary,
                private val song: PresetMIDISong,
                private val store: AppStore
            ) : Function<Throwable, CompletableSource> {
                override fun apply(p1: Throwable): CompletableSource = p1.handleError()

                fun Throwable.handleError() =
                    Completable.concat(
                        listOf(
                            onSelectMIDISongChangedSS.select(song),
                            onSelectMIDISongChangedSS.previous,
                            store.dispatchUpdate(ErrorReporter(this))
                        )
                    )

                /**
                 * Leaves the state where the success path would leave it: PresetMIDIPlay mode,
                 * progress loaded, no device audio selected. It then also appends the error.
                 */
                private class ErrorReporter(
                    private val error: Throwable
                ) : (AppState) -> Unit {
                    override fun invoke(p1: AppState) {
                        reportError(p1)
                    }

                    private fun reportError(state: AppState) {
                        state.song.songMode = SessionMode.PresetMIDIPlay
                        state.song.setLoadProgress(Progress.loaded())
                        state.song.deviceAudios().setSelected(null)
                        // A failure that is not a CoreError is recorded as CoreError.Unexpected.
                        state.errors.add(error as? CoreError ?: CoreError.Unexpected)
                    }
                }
            }
        }
    }

    /**
     * Holds the single index-change subscription created in init.
     */
    private val disposables = CompositeDisposable()

    /**
     * Indices emitted while one is still being handled queue up in concatMap and are processed in
     * arrival order.
     */
    init {
        instrument
                .onSelectMIDISongIndexChanged()
                .concatMap(
                    SongIndexChangeHandler(
                        onSelectMIDISongChangedSS,
                        bravaLor,
                        store,
                        toIdleModeUC,
                        prepareForSongSelectSS,
                        fetchAndUpdateMIDISongParametersSS,
                        fetchAndUpdateSongPartOnOffsSS,
                        changeMIDISongGuideOnOffUC
                    )
                )
                .subscribe().addTo(disposables)
    }
}
