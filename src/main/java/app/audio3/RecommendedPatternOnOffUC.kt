/*
 * Toggles recommended-pattern analysis for the selected song after checking the analyzed length.
 * toggle validates the length and hands process2 to the injected FlagSetter with the flag false.
 * process2 clears the progress, restarts analysis with the inverted useRecommendedPattern value,
 * starts audio analysis and marks progress as Processing. Any failure in those steps is written to
 * the store's error list and does not reach the caller.
 */
package app.audio3

import app.di.InjectorHolder
import app.model2.Progress
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class RecommendedPatternOnOffUC(
    private val store: AppStore = InjectorHolder.injector().store,
    private val arrangePatternConfigMaker: PlayModeProvider = InjectorHolder.injector().arrangePatternConfigMaker,
    private val updateAudioAnalysisDataRepoAndStateSS: AnalysisCommands = InjectorHolder.injector().updateAudioAnalysisDataRepoAndStateSS,
    private val analyzeAudioSS: StartStopControl = InjectorHolder.injector().analyzeAudioSS,
    private val analysisQueueSS: FlagSetter = InjectorHolder.injector().analysisQueueSS,
) : ToggleControl {
    override fun toggle(): Completable =
        Completable.defer {
            // Read inside defer, so the length comes from the state at subscription time, not at
            // construction.
            val length = store.state.song.analysis?.analyzedStructure?.length
            // An unknown length is treated like one that is too long.
            when {
                length == null || length > 900.0 -> Completable.error(CoreError.ExceededAudioLengthForRecommendedPatternAnalysis)
                // For example, a length of 3.0 gives the too-short error, 900.5 the exceeded
                // error, and 120.0 goes on to the analysis.
                length < 5.0 -> Completable.error(CoreError.TooShortAudioLengthForRecommendedPatternAnalysis)
                else -> analysisQueueSS.applyFlag(process2(), false)
            }
        }.enhanceCompletable("ChangeRecommendedPatternOnOffUC.toggle")

    private fun process2(): Completable {
        return Completable.concat(
            listOf(
                store.dispatchUpdate { it.song.recommendedPatternProgress = Progress.None },
                Completable.defer {
                    val currentState = store.state
                    val song = currentState.song.selectedSong
                    // With no selected song, source or analysis, this step completes quietly and
                    // the later steps still run.
                    val source = song?.audioSource
                        ?: return@defer Completable.complete()

                    val analysis = currentState.song.analysis
                        ?: return@defer Completable.complete()

                    // Passing the negation of the current flag is what turns the pattern on when
                    // it is off and off when it is on.
                    updateAudioAnalysisDataRepoAndStateSS.startAnalysis(
                        source,
                        !analysis.useRecommendedPattern,
                    )
                },
                analyzeAudioSS.start(),
                store.dispatchUpdate { it.song.recommendedPatternProgress = Progress.Processing },
            )
        )
            .onErrorResumeNext { error ->
                store.dispatchUpdate {
                    it.errors.add(error as CoreError)
                    it.song.recommendedPatternProgress = Progress.Processing
                }
            }
    }
}
