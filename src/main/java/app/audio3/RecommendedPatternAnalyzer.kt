package app.audio3

import app.belsania.BelsaniaPatternAnalyzerImpl
import app.audio.AudioSongId
import com.dalratix.kotlinaccomppatternestimatorlib.BelsaniaPatternEstimatorError
import com.dalratix.kotlinutilitylib.CancellableProgressResult
import com.dalratix.kotlinutilitylib.StereoPCMReader
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import com.dalratix.sp_front.core.error.CoreError
import app.di.injector
import app.holder.CompletableTasks
import repo.AnalysisDataRepo
import rx.enhanceCompletable
import app.ralrerix.BelsaniaPatternErrorMapper
import app.store.AppStore
import ze.b_2
import ze.k_2
import ze.q_2

internal class RecommendedPatternAnalyzer(
    store: AppStore = injector.appStore(),
    analysisDataRepo: AnalysisDataRepo = injector.analysisDataRepo(),
    audioFileURLProvider: ContextSignal = injector.audioFileURLProvider(),
    pcmReader: StereoPCMReaderProtocol = StereoPCMReader(),
    updateAudioAnalysisDataRepoAndStateSS: AnalysisCommands = injector.updateAudioAnalysisDataRepoAndStateSS(),
    estimator: () -> BelsaniaPatternAnalyzerImpl = { injector.belsaniaPatternEstimator() },
    estimatorErrorTranslator: BelsaniaPatternErrorMapper = injector.estimatorErrorTranslator()
) : ContextTrigger {

    private val analyzer: (AudioSongId) -> b_2 = { audioSongID ->
        b_2.m {


            // With no music file URL, this ends with FileNotFound before the repository is
            // queried.
            val uri = store.state().audioSongState().musicFileURL() ?: return@m b_2.v(CoreError.FileNotFound)


            q_2.x(uri)
                    .t { url ->
                        analysisDataRepo.find(audioSongID)
                                .H()
                                .k0 {
                                    // The length comes from the store's state, not from the
                                    // repository record. A song with no analyzed length is skipped
                                    // the same way as one over 15 * 60 = 900.
                                    val length = store.state().audioSongState().analysisData()?.analyzedStructure?.length
                                    if (length == null || length > 15 * 60 /*#15m*/) {
                                        // 15分以下の曲のみ処理をする
                                        return@k0 b_2.j().M()
                                    }
                                    // Cancelling the estimator and loading the PCM at 44100 Hz are
                                    // combined, and only then is the reader created.
                                    val cancel = estimator().cancel()
                                    val load = CompletableTasks.fromTask { pcmReader.load(url, 44100.0) }

                                    b_2.k(listOf(cancel, load)).f(
                                            estimator().createReader(
                                                    audioData = pcmReader,
                                                    tatumList = it.get().analyzedStructure!!.beatsWithTatums,
                                                    barlineList = it.get().analyzedStructure!!.barlineInfos,
                                                    keyList = it.get().analyzedStructure!!.keyWithTatums,
                                                    sectionList = it.get().sectionSegmenterResult!!
                                            )
                                    )
                                }.E0 { error ->
                                    if (error !is BelsaniaPatternEstimatorError) {
                                        // Errors not raised by the estimator pass through
                                        // unchanged.
                                        return@E0 k_2.i0(error)
                                    }
                                    when (error) {
                                        // Too-short input or empty metadata counts as success with
                                        // no patterns, so an empty list is stored instead of the
                                        // run failing.
                                        BelsaniaPatternEstimatorError.TooShortInput,
                                        BelsaniaPatternEstimatorError.EmptyMetaData -> k_2.w0(CancellableProgressResult.Completed.from(listOf<RecommendedPattern>()))
                                        // Model-load and unexpected failures are converted through
                                        // estimatorErrorTranslator.
                                        BelsaniaPatternEstimatorError.FailedToLoadModel,
                                        BelsaniaPatternEstimatorError.Unexpected -> k_2.i0(estimatorErrorTranslator.map(error))
                                    }
                                }.E { patterns ->
                                    when (patterns) {
                                        is CancellableProgressResult.Progress,
                                        is CancellableProgressResult.Canceled -> b_2.j()
                                        is CancellableProgressResult.Completed -> updateAudioAnalysisDataRepoAndStateSS.applyPatterns(
                                                audioSongID,
                                                patterns.rawValue
                                        )
                                    }
                                }
                    }
        }
    }

    override fun runForContext(id: AudioSongId): b_2 {
        return analyzer(id).enhanceCompletable("""AnalyzeRecommendedPatternSS $id""")
    }

}
