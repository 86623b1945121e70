/*
 * Resets the song section of the app state for a given instrument type, keeping the device-audio
 * favorites. Calling apply gets a stream from the factory; that stream reads the favorite ids from
 * the device-audio repository. Each id list it emits is passed to StoreUpdateMapper, which
 * dispatches a StateResetAction to the store. That action rewrites the song state in a fixed
 * order: session and playback flags, per-part values, category lists, arrange patterns, analysis
 * results, and finally the favorites. Nothing is dispatched until the returned Completable is
 * subscribed and the favorite ids arrive.
 */
package app.usecase3

import app.song.AnalysisAction
import app.song.PlaybackState2 as PlaybackState
import app.song.RecordState
import app.song.SessionMode
import app.ralrerix.ArrangePattern
import ca.DeviceAudioSongID as DeviceAudioSongId
import io.reactivex.functions.Function
import com.dalratix.kotlinaudiofinetunelib.MasterTune
import com.dalratix.kotlinmusiccomponentlib.KeyType
import com.dalratix.kotlinsmfutilitylib.LyricLanguage
import app.store.AppStore
import app.store.dispatchUpdate
import app.permission.DeviceAudioRepository
import app.permission.ListProvider
import app.repository.ArrangePatternRepo
import app.state.AppState
import app.state.ChordMode
import app.state.PedalAssignMode
import app.initial.MidiControlTables
import app.initial.MusicComponentApi
import app.di.InjectorHolder
import app.recording.isBm64Linked
import app.model3.InstrumentType
import app.rx.enhanceCompletable
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * The default arguments pull every collaborator from InjectorHolder, so a no-argument construction
 * uses the injected store and repositories.
 */
class InitializeSongStateOnModelChange(
    store: AppStore = InjectorHolder.injector().appStateStore(),
    initialValue: MusicComponentApi = InjectorHolder.injector().musicComponentApi(),
    majorCategoryRepo: ListProvider = InjectorHolder.injector().majorCategoryRepo(),
    arrangePatternRepo: ArrangePatternRepo = InjectorHolder.injector().arrangePatternRepo(),
    deviceAudioRepo: DeviceAudioRepository = InjectorHolder.injector().deviceAudioRepo()
) : SongStateInitializer {

    /**
     * Built once per instance and reused by every apply call, so all calls share the same store
     * and repositories.
     */
    private val transform = InitializeSongStateFactory(deviceAudioRepo, store, initialValue, majorCategoryRepo, arrangePatternRepo)

    /**
     * Acts as a plain function from InstrumentType to Completable. Each invocation asks the
     * repository for favorite ids, but the store update itself runs only after subscription.
     */
    private class InitializeSongStateFactory(
        private val deviceAudioRepo: DeviceAudioRepository,
        private val store: AppStore,
        private val initialValue: MusicComponentApi,
        private val majorCategoryRepo: ListProvider,
        private val arrangePatternRepo: ArrangePatternRepo
    ) : (InstrumentType) -> Completable {

        override fun invoke(p1: InstrumentType): Completable = p1.createStateStream()

        // Written as an extension so that `this` (the instrument type) can be passed to the mapper
        // as instType.
        private fun InstrumentType.createStateStream(): Completable = deviceAudioRepo
            .getFavoriteIds()
            .flatMapCompletable(StoreUpdateMapper(store, initialValue, majorCategoryRepo, this, arrangePatternRepo))

        // An RxJava Function that turns one emitted favorite-id list into the Completable that
        // performs the store update. It captures the instrument type so that categories are loaded
        // for the right instrument.
        private class StoreUpdateMapper(
            private val store: AppStore,
            private val initialValue: MusicComponentApi,
            private val majorCategoryRepo: ListProvider,
            private val instType: InstrumentType,
            private val arrangePatternRepo: ArrangePatternRepo
        ) : Function<List<DeviceAudioSongId>, CompletableSource> {
            override fun apply(p1: List<DeviceAudioSongId>): CompletableSource =
                p1.buildStateUpdate()

            // The receiver list becomes favoriteDeviceAudios in the action; dispatchUpdate
            // receives an (AppState) -> Unit mutator.
            private fun List<DeviceAudioSongId>.buildStateUpdate() = store.dispatchUpdate(
                StateResetAction(
                    initialValue,
                    majorCategoryRepo,
                    instType,
                    arrangePatternRepo,
                    this
                )
            )

            // Mutates the AppState passed in by the store directly and returns nothing.
            private class StateResetAction(
                private val initialValue: MusicComponentApi,
                private val majorCategoryRepo: ListProvider,
                private val instType: InstrumentType,
                private val arrangePatternRepo: ArrangePatternRepo,
                private val favoriteDeviceAudios: List<DeviceAudioSongId>
            ) : (AppState) -> Unit {
                override fun invoke(p1: AppState) {
                    resetState(p1)
                }

                // Each initialValue getter receives the same state object after all earlier
                // assignments have been applied. Reordering these lines can therefore change what
                // the getters see.
                private fun resetState(state: AppState) {
                    state.song.setCurrentSong(null)

                    state.song.songMode = SessionMode.Idle
                    // The same Stopped value is used for both the MIDI and the audio playback
                    // state, and RecordState.Stopped is used for both record states.
                    val defaultPlaybackState = PlaybackState.Stopped
                    state.song.setPlaybackState(defaultPlaybackState)
                    val defaultRecordingState = RecordState.Stopped
                    state.song.setRecordState(defaultRecordingState)
                    state.song.setAudioPlaybackState(defaultPlaybackState)
                    state.song.setAudioRecordState(defaultRecordingState)
                    state.song.setAudioSong(null)
                    state.song.setPedalAssignMode(PedalAssignMode.Off)

                    // Per-part values are not hard-coded; each one comes from initialValue,
                    // computed from the state at this point.
                    state.song.setPartSound(initialValue.getPartSound(state))
                    state.song.setPartReverb(initialValue.getPartReverb(state))
                    state.song.setPartMeter(initialValue.getPartMeter(state))
                    state.song.setPartState(initialValue.getPartState(state))
                    state.song.setPartFade(initialValue.getPartFade(state))
                    state.song.setPartOrigin(initialValue.getPartOrigin(state))
                    state.song.setPartVelocity(initialValue.getPartVelocity(state))
                    state.song.setPartTransposeValue(initialValue.getPartTransposeValue(state))
                    state.song.setPartChorus(initialValue.getPartChorus(state))
                    state.song.setPartPan(initialValue.getPartPan(state))
                    state.song.setPartRoute(initialValue.getPartRoute(state))
                    state.song.setPartMute(initialValue.getPartMute(state))
                    state.song.setPartGate(initialValue.getPartGate(state))
                    state.song.setPartLabel(initialValue.getPartLabel(state))
                    state.song.setPartTarget(initialValue.getPartTarget(state))
                    state.song.setPartMarker(initialValue.getPartMarker(state))
                    state.song.setPartColor(initialValue.getPartColor(state))
                    state.song.setPartPitch(initialValue.getPartPitch(state))
                    state.song.setPartVoice(initialValue.getPartVoice(state))
                    state.song.setPartShift(initialValue.getPartShift(state))
                    state.song.setPartTimbre(initialValue.getPartTimbre(state))
                    state.song.setPartBase(initialValue.getPartBase(state))

                    // The major categories are reloaded for this instrument type. The
                    // sub-categories, selections, song items and search results are emptied, so no
                    // selection can point into the old lists.
                    state.song.setMajorCategories(majorCategoryRepo.list(instType).toMutableList())
                    state.song.setSubCategories(mutableListOf())
                    state.song.setSelectedMajorCategory(null)
                    state.song.setSelectedSubCategory(null)
                    state.song.setSongItems(mutableListOf())
                    state.song.setSelectedSongItem(null)
                    state.song.setSearchResults(mutableListOf())
                    state.song.setSearching(false)

                    state.song.setPartVariation(initialValue.getPartVariation(state))
                    state.song.setChordMode(ChordMode.Off)
                    // toMutableSet copies the returned set, so later edits to the song state's set
                    // do not reach the source collection.
                    state.song.setSelectedSet(initialValue
                        .getSelectedSet(state)
                        .toMutableSet())

                    state.song.setPartUsage(initialValue.getPartUsage(state))
                    state.song.setPartKeyValue(initialValue.getPartKeyValue(state))
                    state.song.setPartDepth(initialValue.getPartDepth(state))
                    // Excluded patterns are hidden while the spec is linked
                    val toQueue = arrangePatternRepo
                        .getArrangements()
                        .filterNot {
                            // A pattern is dropped only when both conditions hold. Example: with
                            // arrangements [a, b, c] and featured ids [b], a linked spec gives [a,
                            // c] and an unlinked one keeps [a, b, c].
                            state.spec.isBm64Linked
                                        && arrangePatternRepo
                                    .getFeaturedIds()
                                    .contains(it.id)
                        }
                        .toMutableList()
                    state.song.setArrangePatterns(toQueue)
                    // Selects the first remaining pattern, read back from the song state just set.
                    // ArrangePattern.sample() is the fallback when filtering left nothing, for
                    // example when every arrangement is featured while linked.
                    state.song.arrangePatternConfig.select(
                        if (state.song.getArrangePatterns().any()) {
                            state.song.getArrangePatterns()[0]
                        } else {
                            ArrangePattern.sample()
                        }
                    )

                    state.song.setSectionLoop(false)

                    // These values are read from initialValue without the state argument. The key
                    // type value is always taken for KeyType.Major.
                    state.song.setTempoMagnitude(initialValue.getTempoMagnitude())
                    state.song.setTimeSignature(initialValue.getTimeSignature())
                    state.song.setKeyTypeValue(initialValue.getKeyTypeValue(KeyType.Major))
                    state.song.setCurrentPosition(initialValue.getCurrentPosition())
                    state.song.setPlaying(initialValue.isPlaying())
                    state.song.setMuted(initialValue.isMuted())
                    // Built after the part values above, from initialValue and the current state.
                    state.song.setMidiControlState(MidiControlTables.createState(initialValue, state))

                    // The float rate and the Fixed value are separate literals, so editing one
                    // does not change the other.
                    state.song.setPlaybackRate(1F)
                    state.song.setPlaybackRateFixed(65536L)

                    state.song.setLyricsVisible(false)
                    state.song.setLyricLanguage(LyricLanguage.Auto)

                    // Part events are copied into a new mutable map before they are stored.
                    state.song.setPartEvents(initialValue
                        .getPartEvents(state)
                        .toMutableMap())
                    state.song.setChordInfo(null)
                    state.song.setAnalysisResult(null)
                    state.song.setTempoInfo(null)
                    state.song.setLyrics(null)
                    state.song.setKeyInfo(null)
                    state.song.setArrangePatternEdited(false)
                    state.song.setScoreData(null)
                    state.song.setScorePage(null)
                    state.song.setChordProgression(null)
                    state.song.setAudioFile(null)
                    state.song.setChordSymbol(null)
                    state.song.setMarkerInfo(null)
                    state.song.setChordTrack(null)
                    // Set to ReAnalysis while the analysis, chord, tempo and key results around it
                    // are cleared to null.
                    state.song.setAnalysisAction(AnalysisAction.ReAnalysis)
                    state.song.setAudioSource(null)
                    state.song.setAudioTitle(null)
                    state.song.setAudioArtist(null)

                    state.song.setMasterTune(MasterTune.default)

                    // Runs last. Only ids in the list are set to true; this code never sets a
                    // favorite to false, and an empty list leaves the favorites untouched.
                    favoriteDeviceAudios
                        .forEach { state.song.deviceAudios().setFavorite(it, true) }
                }
            }
        }
    }

    /**
     * Entry point of SongStateInitializer. It runs the factory for the instrument and passes the
     * result through enhanceCompletable with this tag.
     */
    override fun apply(instType: InstrumentType): Completable = transform(instType)
        .enhanceCompletable("InitializeSongStateOnModelChangeUC")

}
