/*
 * Estimates recommended accompaniment patterns for one song and writes the finished list back
 * through applyPatterns. It reads the audio file URI and the song length from the store. It loads
 * the song's analysis data from the repository, then cancels any running estimation. It loads PCM
 * from the URI at 44100 Hz before asking the estimator for a result stream. runForContext only
 * labels this chain with the song id.
 */
package app.audio3

import app.belsania.BelsaniaPatternAnalyzerImpl
import ca.AudioSongID as AudioSongId
import com.dalratix.kotlinaccomppatternestimatorlib.ArrangePatternInfo as RecommendedPattern
import com.dalratix.kotlinaccomppatternestimatorlib.BelsaniaPatternEstimatorError
import com.dalratix.kotlinutilitylib.CancellableProgressResult
import com.dalratix.kotlinutilitylib.StereoPCMReader
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import com.dalratix.sp_front.core.error.CoreError
import app.di.injector
import app.holder.CompletableTasks
import app.repository.AnalysisDataRepo
import app.rx.enhanceCompletable
import app.ralrerix.BelsaniaPatternErrorMapper
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class RecommendedPatternAnalyzer(
    store: AppStore = injector.appStore(),
    analysisDataRepo: AnalysisDataRepo = injector.analysisDataRepo(),
    audioFileURLProvider: ContextSignal = injector.audioFileURLProvider(),
    pcmReader: StereoPCMReaderProtocol = StereoPCMReader(),
    updateAudioAnalysisDataRepoAndStateSS: AnalysisCommands = injector.updateAudioAnalysisDataRepoAndStateSS(),
    estimator: () -> BelsaniaPatternAnalyzerImpl = { injector.belsaniaPatternEstimator() },
    estimatorErrorTranslator: BelsaniaPatternErrorMapper = injector.estimatorErrorTranslator()
) : ContextTrigger {

    // A lambda in a field, so each call builds a new deferred chain, and store state is read only
    // when that chain is subscribed.
    private val analyzer: (AudioSongId) -> Completable = { audioSongID ->
        Completable.defer {


            // Without a URI, the chain fails with FileNotFound before the repository is queried.
            val uri = store.state.song.audioFileUri ?: return@defer Completable.error(CoreError.FileNotFound)


            Single.just(uri)
                    .flatMapCompletable { url ->
                        analysisDataRepo.find(audioSongID)
                                .toObservable()
                                .flatMap {
                                    // Length comes from the store, not from the repository result.
                                    // With a limit of 15 * 60 = 900, a length of 900 is processed,
                                    // while 901 or null completes with no patterns written.
                                    val length = store.state.song.analysisData?.analyzedStructure?.length
                                    if (length == null || length > 15 * 60 /*#15m*/) {
                                        // 15分以下の曲のみ処理をする
                                        return@flatMap Completable.complete().toObservable()
                                    }
                                    // estimator() is called here for the cancel and again below
                                    // for createReader.
                                    val cancel = estimator().cancel()
                                    val load = CompletableTasks.fromTask { pcmReader.load(url, 44100.0) }

                                    // The cancel and the PCM load run in order, and the reader is
                                    // requested only after both complete. Its inputs come from the
                                    // repository result and require analyzedStructure and
                                    // sectionSegmenterResult to be non-null.
                                    Completable.concat(listOf(cancel, load)).andThen(
                                            estimator().createReader(
                                                    pcmReader = pcmReader,
                                                    beatWithTatums = it.get().analyzedStructure!!.beatsWithTatums(),
                                                    barlineInfoList = it.get().analyzedStructure!!.barlineInfos(),
                                                    keyWithTatum = it.get().analyzedStructure!!.keyWithTatums(),
                                                    sectionWithRanges = it.get().sectionSegmenterResult!!
                                            )
                                    )
                                }.onErrorResumeNext { error: Throwable ->
                                    if (error !is BelsaniaPatternEstimatorError) {
                                        // Errors that are not estimator errors pass through
                                        // unchanged.
                                        return@onErrorResumeNext Observable.error(error)
                                    }
                                    when (error) {
                                        // Too-short input or missing metadata counts as success
                                        // with an empty list, so applyPatterns stores no patterns
                                        // instead of failing.
                                        BelsaniaPatternEstimatorError.TooShortInput,
                                        BelsaniaPatternEstimatorError.EmptyMetaData -> Observable.just(CancellableProgressResult.Completed.from(listOf<RecommendedPattern>()))
                                        // These cases fail with the translated error. Downstream,
                                        // Progress and Canceled results are dropped, and only
                                        // Completed lists are written, in order.
                                        BelsaniaPatternEstimatorError.FailedToLoadModel,
                                        BelsaniaPatternEstimatorError.Unexpected -> Observable.error(estimatorErrorTranslator.map(error))
                                    }
                                }.concatMapCompletable { patterns ->
                                    when (patterns) {
                                        is CancellableProgressResult.Progress,
                                        is CancellableProgressResult.Canceled -> Completable.complete()
                                        is CancellableProgressResult.Completed<List<RecommendedPattern>> -> updateAudioAnalysisDataRepoAndStateSS.applyPatterns(
                                                audioSongID,
                                                patterns.rawValue
                                        )
                                    }
                                }
                    }
        }
    }

    override fun runForContext(id: AudioSongId): Completable {
        return analyzer(id).enhanceCompletable("""AnalyzeRecommendedPatternSS $id""")
    }

}
