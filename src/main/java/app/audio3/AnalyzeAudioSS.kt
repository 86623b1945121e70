/*
 * Runs the current song's audio analysis as one RxJava Completable, resuming from whatever stage
 * the stored analysis data has already reached. analysisSteps reads the app store, loads the saved
 * analysis data and picks an ordered list of step Completables for that stage. The list ends by
 * refreshing the playback position and setting progress. analyze wraps that chain: it defers
 * building it until subscription and maps specific CoreError values to store updates. Every step
 * reads and writes the shared store, so the order inside each list is what keeps state consistent.
 */
package app.audio3

import ca.AudioSongID as AudioSongId
import app.chord.select.TempoControl
import app.crypto2.FileSystem
import app.di.InjectorHolder
import app.export.ExportFactory
import app.holder.CompletableTasks
import app.model2.Progress
import app.repository.AnalysisDataRepo
import app.resource.ResourceDirectory
import app.rx.enhanceCompletable
import app.ralrerix.AudioAnalysisData
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.Opener
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Analyze step for the current song's audio.
 *
 * The audio is first analyzed into musical structure data:
 *   musical structure -> correct chord and key -> correct barline -> simplify chord
 *
 * The result is then analyzed further:
 *   section -> recommended pattern -> recommended style
 */
internal class AnalyzeAudioSS(
    private val store: AppStore = InjectorHolder.injector.store,
    private val analysisDataRepo: AnalysisDataRepo = InjectorHolder.injector.analysisDataRepo,
    private val getLyricsSS: EventAction = InjectorHolder.injector.getLyricsSS(),
    private val analyzeMusicStructureSS: AnalyzeMusicStructureSSProtocol = InjectorHolder.injector.analyzeMusicStructureSS,
    private val correctChordAndKeySS: CorrectChordAndKeySSProtocol = InjectorHolder.injector.correctChordAndKeySS,
    private val correctBarlineSS: CorrectBarlineSSProtocol = InjectorHolder.injector.correctBarlineSS,
    private val simplifyChordSS: SimplifyChordSSProtocol = InjectorHolder.injector.simplifyChordSS,
    private val analyzeSectionSS: AnalyzeSectionSSProtocol = InjectorHolder.injector.analyzeSectionSS,
    private val analyzeRecommendedPatternSS: ContextTrigger = InjectorHolder.injector.analyzeRecommendedPatternSS,
    private val analyzeRecommendedStyleSS: ContextAction5 = InjectorHolder.injector.analyzeRecommendedStyleSS,
    private val setupAudioToScoreSS: ExportFactory = InjectorHolder.injector.setupAudioToScoreSS,
    private val analysisDataToStateSS: ContextAction = InjectorHolder.injector.analysisDataToStateSS,
    private val updatePlaybackDetailedPositionSS: TempoControl = InjectorHolder.injector.updatePlaybackDetailedPositionSS,
    private val exportStyleBackingSS: Opener = InjectorHolder.injector.exportStyleBackingSS,
    private val showRecommendedPatternMessageSS: Executable2 = InjectorHolder.injector.showRecommendedPatternMessageSS,
    private val decodeAudioForAnalysisSS: ContextFlagAction = InjectorHolder.injector.decodeAudioForAnalysisSS,
    private val resourceDirectoryURL: ResourceDirectory = InjectorHolder.injector.resourceDirectoryURL,
    private val fileSystem: FileSystem = InjectorHolder.injector.fileSystem
) : StartStopControl {

    // Runs the pipeline with the recommended-pattern message step turned off.
    override fun start(): Completable =
        analyze(showRecommendedPatternMessage = false).enhanceCompletable("AnalyzeAudioSS.analyze()")

    // Same pipeline as start, but with the recommended-pattern message step turned on, under its
    // own label for enhanceCompletable.
    override fun stop(): Completable =
        analyze(showRecommendedPatternMessage = true)
            .enhanceCompletable("AnalyzeAudioSS.analyzeWithRecommendedPatternMessage()")

    // Completable.defer builds the step chain only when subscribed, so the store state checked in
    // analysisSteps is the state at subscription time. On every error path progress is first set
    // to Progress.processing.
    private fun analyze(showRecommendedPatternMessage: Boolean): Completable =
        Completable.defer { analysisSteps(showRecommendedPatternMessage) }
            .onErrorResumeNext { error ->
                when (error) {
                    // A storage size-limit error also clears the stored analysis data, then fails
                    // with FailedScoreAnalyze instead of the original error.
                    CoreError.ExceededSizeLimitForRealm -> {
                        store.dispatchUpdate {
                            it.song.progress = Progress.processing
                            it.song.ralreRixData = null
                        }
                            .andThen(Completable.error(CoreError.FailedScoreAnalyze))
                    }

                    // These two errors are swallowed: once progress is updated, the Completable
                    // completes normally.
                    CoreError.NoSMFOrSongData,
                    CoreError.AnalysisDataNotFound -> {
                        store.dispatchUpdate { it.song.progress = Progress.processing }
                    }

                    else -> {
                        // Any other error is passed on unchanged once progress is updated.
                        store.dispatchUpdate { it.song.progress = Progress.processing }
                            .andThen(Completable.error(error))
                    }
                }
            }

    private fun analysisSteps(showRecommendedPatternMessage: Boolean): Completable {
        // With no current song item or no audioSource there is nothing to analyze, so the chain
        // completes without touching progress.
        val currentSongItem = store.state.song.currentSongItem ?: return Completable.complete()
        val songId = currentSongItem.audioSource ?: return Completable.complete()

        // Fails early only when both hold: no recommended chords, and a duration of at most 1.0.
        // For example, a duration of 0.8 or exactly 1.0 with an empty chord list fails, while 1.5
        // with no chords continues.
        if (store.state.song.recommendedChords.isNullOrEmpty() &&
            store.state.song.audioSongDuration!! <= 1.0
        ) {
            return store.dispatchUpdate { it.song.progress = Progress.processing }
                .andThen(Completable.error(CoreError.FailedSongSetup))
        }

        // Publishes the loaded analysis data to the store. isRecommendationCompleted is true only
        // for the section, pattern or style completed stages, so earlier stages leave it false.
        val setAnalysisDataToState: (AudioAnalysisData?, ProcessingStage) -> Completable = { data, state ->
            store.dispatchUpdate {
                it.song.ralreRixData = data
                it.song.isRecommendationCompleted =
                    state == ProcessingStage.SectionAnalysisCompleted ||
                        state == ProcessingStage.PatternAnalysisCompleted ||
                        state == ProcessingStage.StyleAnalysisCompleted
            }
        }

        // Deferred so the playback position is read when the step runs, after the analysis before
        // it has changed state, rather than when the list is built. The same instance is reused in
        // several steps and at the end.
        val updatePlaybackPositionSS = Completable.defer { updatePlaybackPosition() }

        // Each step is bracketed by setStep(name) and setStep(""), so the store names the step
        // that is running and is cleared between steps.
        val setStep: (String) -> Completable = { stepName ->
            store.dispatchUpdate { it.song.step = stepName }
        }

        // Safe to force-unwrap here, because the early return above already ensured
        // currentSongItem is not null.
        val stepGetLyricsSS = getLyricsSS.applyEvent(store.state.song.currentSongItem!!)

        // Structure analysis is followed by a playback position refresh before its step name is
        // cleared.
        val stepMusicStructure = Completable.concat(
            listOf(
                setStep("analyzeMusicStructure"),
                analyzeMusicStructureSS.applyContext(songId),
                updatePlaybackPositionSS,
                setStep("")
            )
        )

        val stepChordKey = Completable.concat(
            listOf(
                setStep("correctChordAndKey"),
                correctChordAndKeySS.applyContext(songId),
                setStep("")
            )
        )

        // Barline correction also refreshes the playback position, as bar positions may move.
        val stepBarlineCorrection = Completable.concat(
            listOf(
                setStep("correctBarline"),
                correctBarlineSS.applyContext(songId),
                updatePlaybackPositionSS,
                setStep("")
            )
        )

        val stepSimplifyChord = Completable.concat(
            listOf(
                setStep("simplifyChord"),
                simplifyChordSS.applyContext(songId),
                setStep("")
            )
        )

        val stepSection = Completable.concat(
            listOf(
                setStep("analyzeSection"),
                analyzeSectionSS.applyContext(songId),
                setStep("")
            )
        )

        val stepRecommendPattern = Completable.concat(
            listOf(
                setStep("analyzeRecommendedPattern"),
                analyzeRecommendedPatternSS.runForContext(songId),
                setStep("")
            )
        )

        // Only the stop() path includes the message. Otherwise an already completed Completable
        // stands in the list.
        val stepShowRecommendedPatternMessage = if (showRecommendedPatternMessage) {
            showRecommendedPatternMessageSS.execute()
        } else {
            Completable.complete()
        }

        val stepRecommendStyle = Completable.concat(
            listOf(
                setStep("analyzeRecommendedStyle"),
                analyzeRecommendedStyleSS.applyContext(songId),
                setStep("")
            )
        )

        // Puts the analysis data into state for songId, then creates the score writers for the
        // given id. The first call must finish before the second starts.
        val stepCreateScoreWriters: (AudioSongId) -> Completable = {
            Completable.concat(
                listOf(
                    analysisDataToStateSS.applyContext(songId),
                    setupAudioToScoreSS.create(it)
                )
            )
        }

        // Only creates score writers when the song is in style-backing play mode at the moment
        // this step runs.
        val toStepCreateScoreWriters: (AudioSongId) -> Completable = {
            Completable.defer {
                // Play mode is read inside the closure passed to Completable.m, not when the step lists
                // are built.
                if (store.state.song.songMode.isStyleBackingPlay()) {
                    stepCreateScoreWriters(it)
                } else {
                    Completable.complete()
                }
            }
        }

        // Unconditional style selection, used directly in the stage lists regardless of play mode.
        val stepSelectStyle = exportStyleBackingSS.open()

        // Conditional style selection. Play mode is read at run time, so an earlier step that
        // changes songMode affects the result.
        val toStepSelectStyle = Completable.defer {
            val isPlayModeOn = store.state.song.songMode.isStyleBackingPlay()
            if (!isPlayModeOn) Completable.complete() else stepSelectStyle
        }

        // Runs pattern recommendation only when analysis data is in the store and has no
        // recommendedPatterns yet. It is read at run time, after setAnalysisDataToState has stored
        // the loaded data.
        val toStepRecommendPattern = Completable.defer {
            // No data in the store means there is nothing to recommend patterns for, so the step
            // is skipped.
            if (store.state.song.ralreRixData == null) {
                Completable.complete()
            } else {
                val analysisData = store.state.song.ralreRixData!!
                // Patterns already present: the step is skipped instead of being run again.
                if (analysisData.recommendedPatterns != null) {
                    Completable.complete()
                } else {
                    stepRecommendPattern
                }
            }
        }

        // The flag is passed with the song id. Stages up to chord-and-key correction pass true,
        // and later stages pass false.
        val toDecodeAudioForAnalysis: (Boolean) -> Completable = { isMono ->
            decodeAudioForAnalysisSS.applyContextFlag(songId, isMono)
        }

        // The analysis directory is created before the stored data is read. The repository returns
        // an Optional-like value, which is mapped to null when empty.
        val resourceDirectorySetup = CompletableTasks.fromTask { fileSystem.makeDirectory(resourceDirectoryURL.analyzeAudioDirectory) }
            .andThen(analysisDataRepo.getAnalysisData(songId))
            .flatMapCompletable {
                val analysisData = if (it.isPresent) it.get() else null
                // Resume from the stage reached by the stored analysis data
                val step = analysisData?.analysisStateOf() ?: ProcessingStage.NothingIsDone
                // The when has no else branch, so these cases cover every ProcessingStage value.
                // Each branch starts by writing the loaded data to the store so that later
                // run-time checks see it.
                when (step) {
                    // Nothing stored: the full pipeline runs, from lyrics and decoding through
                    // every correction, then the recommendations.
                    ProcessingStage.NothingIsDone -> Completable.concat(
                        listOf(
                            setAnalysisDataToState(analysisData, step),
                            stepGetLyricsSS,
                            toDecodeAudioForAnalysis(true),
                            stepMusicStructure,
                            stepChordKey,
                            stepBarlineCorrection,
                            stepSimplifyChord,
                            stepCreateScoreWriters(songId),
                            stepSection,
                            stepSelectStyle,
                            stepRecommendPattern,
                            toStepCreateScoreWriters(songId),
                            toStepSelectStyle,
                            stepRecommendStyle,
                            stepShowRecommendedPatternMessage
                        )
                    )

                    // Runs exactly the same list as NothingIsDone, so structure analysis is
                    // repeated from the start.
                    ProcessingStage.InitialMusicStructureCompleted -> Completable.concat(
                        listOf(
                            setAnalysisDataToState(analysisData, step),
                            stepGetLyricsSS,
                            toDecodeAudioForAnalysis(true),
                            stepMusicStructure,
                            stepChordKey,
                            stepBarlineCorrection,
                            stepSimplifyChord,
                            stepCreateScoreWriters(songId),
                            stepSection,
                            stepSelectStyle,
                            stepRecommendPattern,
                            toStepCreateScoreWriters(songId),
                            toStepSelectStyle,
                            stepRecommendStyle,
                            stepShowRecommendedPatternMessage
                        )
                    )

                    // Also identical to the full pipeline. Chord, key and structure analysis are
                    // redone as well.
                    ProcessingStage.ChordAndKeyCorrectionCompleted -> Completable.concat(
                        listOf(
                            setAnalysisDataToState(analysisData, step),
                            stepGetLyricsSS,
                            toDecodeAudioForAnalysis(true),
                            stepMusicStructure,
                            stepChordKey,
                            stepBarlineCorrection,
                            stepSimplifyChord,
                            stepCreateScoreWriters(songId),
                            stepSection,
                            stepSelectStyle,
                            stepRecommendPattern,
                            toStepCreateScoreWriters(songId),
                            toStepSelectStyle,
                            stepRecommendStyle,
                            stepShowRecommendedPatternMessage
                        )
                    )

                    // Structure, chord/key and barline steps are skipped. Decoding moves after
                    // score-writer creation and uses the false flag.
                    ProcessingStage.BarlineAnalysisCompleted -> Completable.concat(
                        listOf(
                            setAnalysisDataToState(analysisData, step),
                            stepGetLyricsSS,
                            stepSimplifyChord,
                            stepCreateScoreWriters(songId),
                            toDecodeAudioForAnalysis(false),
                            stepSection,
                            stepSelectStyle,
                            stepRecommendPattern,
                            toStepCreateScoreWriters(songId),
                            toStepSelectStyle,
                            stepRecommendStyle,
                            stepShowRecommendedPatternMessage
                        )
                    )

                    // Chord simplification is skipped as well, and score writers are created
                    // before lyrics are fetched.
                    ProcessingStage.ChordSimplificationCompleted -> Completable.concat(
                        listOf(
                            setAnalysisDataToState(analysisData, step),
                            stepCreateScoreWriters(songId),
                            stepGetLyricsSS,
                            toDecodeAudioForAnalysis(false),
                            stepSection,
                            stepSelectStyle,
                            stepRecommendPattern,
                            toStepCreateScoreWriters(songId),
                            toStepSelectStyle,
                            stepRecommendStyle,
                            stepShowRecommendedPatternMessage
                        )
                    )

                    // Section analysis is skipped. Style selection now runs before decoding.
                    ProcessingStage.SectionAnalysisCompleted -> Completable.concat(
                        listOf(
                            setAnalysisDataToState(analysisData, step),
                            stepCreateScoreWriters(songId),
                            stepGetLyricsSS,
                            stepSelectStyle,
                            toDecodeAudioForAnalysis(false),
                            stepRecommendPattern,
                            toStepCreateScoreWriters(songId),
                            toStepSelectStyle,
                            stepRecommendStyle,
                            stepShowRecommendedPatternMessage
                        )
                    )

                    // Pattern recommendation is skipped, together with the conditional
                    // score-writer and style-selection steps. Only the style recommendation and
                    // the message follow decoding.
                    ProcessingStage.PatternAnalysisCompleted -> Completable.concat(
                        listOf(
                            setAnalysisDataToState(analysisData, step),
                            stepCreateScoreWriters(songId),
                            stepGetLyricsSS,
                            stepSelectStyle,
                            toDecodeAudioForAnalysis(false),
                            stepRecommendStyle,
                            stepShowRecommendedPatternMessage
                        )
                    )

                    // Style recommendation is not repeated. The pattern step runs only if the
                    // stored data lacks recommendedPatterns, and the conditional score-writer and
                    // style steps follow it.
                    ProcessingStage.StyleAnalysisCompleted -> Completable.concat(
                        listOf(
                            setAnalysisDataToState(analysisData, step),
                            stepCreateScoreWriters(songId),
                            stepGetLyricsSS,
                            stepSelectStyle,
                            toDecodeAudioForAnalysis(false),
                            toStepRecommendPattern,
                            toStepCreateScoreWriters(songId),
                            toStepSelectStyle,
                            stepShowRecommendedPatternMessage
                        )
                    )
                }
            }

        // Runs after whichever stage list was chosen: the playback position is refreshed, then
        // progress is set to Progress.processing.
        val copyPlaybackPositions = updatePlaybackPositionSS
            .andThen(store.dispatchUpdate { it.song.progress = Progress.processing })

        // The final position and progress update runs only if the stage list finishes without
        // error. Errors go to analyze's handler instead.
        return resourceDirectorySetup.andThen(copyPlaybackPositions)
    }

    // Passes the store's audioSongPosition to setTempo, using 0.0 when it is null.
    private fun updatePlaybackPosition(): CompletableSource {
        val duration = store.state.song.audioSongPosition
        return updatePlaybackDetailedPositionSS.setTempo(duration ?: 0.0)
    }
}
