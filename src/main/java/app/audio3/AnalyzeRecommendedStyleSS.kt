/*
 * Runs style recommendation for one song and stores the resulting candidates. applyContext builds
 * a deferred chain that reads the song URI from the store and looks up the song's saved analysis
 * data. It then loads the PCM reader and passes it, with beat tatums and section segmentation, to
 * a recommender. Progress emissions are dropped, and only the completed candidate list is handed
 * to updateAudioAnalysisDataRepoAndStateSS.applySections. The saved analysis data must already
 * hold an analyzed structure and a section segmenter result.
 */
package app.audio3

import app.repository.AnalysisDataRepo
import ca.AudioSongID as AudioSongId
import app.di.InjectorHolder
import app.usecase3.MediaUriSource
import app.rx.enhanceCompletable
import app.store.AppStore
import com.dalratix.kotlinstylerecommenderlib.StyleCandidate
import com.dalratix.kotlinstylerecommenderlib.rxkotlinstylerecommender.RxKotlinStyleRecommenderProtocol
import com.dalratix.kotlinutilitylib.ProgressResult
import com.dalratix.kotlinutilitylib.StereoPCMReader
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class AnalyzeRecommendedStyleSS(
    store: AppStore = InjectorHolder.injector.store(),
    analysisDataRepo: AnalysisDataRepo = InjectorHolder.injector.analysisDataRepo(),
    audioFileURLProvider: ContextSignal = InjectorHolder.injector.audioFileURLProvider(),
    recommemder: () -> RxKotlinStyleRecommenderProtocol = { InjectorHolder.injector.styleRecommender() },
    pcmReader: StereoPCMReaderProtocol = StereoPCMReader(),
    updateAudioAnalysisDataRepoAndStateSS: AnalysisCommands = InjectorHolder.injector.updateAudioAnalysisDataRepoAndStateSS(),
    analysisEngineResource: MediaUriSource = InjectorHolder.injector.analysisEngineResource(),
) : AnalyzeRecommendedStyleSSProtocol {

    // The body of Completable.m runs only when that lambda is invoked, so the song URI is read from the
    // store at that point.
    private val analyzeSong: (AudioSongId) -> Completable = { audioSongID: AudioSongId ->
        Completable.defer {
            // A song with no audio file URI in state fails the chain with CoreError.FileNotFound
            // before the repository is queried.
            val audioSongUrl =
                store.state.song.audioFileUri ?: return@defer Completable.error(CoreError.FileNotFound)


            Single.just(audioSongUrl)
                .flatMapCompletable { audioSongUrl ->
                    analysisDataRepo.find(audioSongID).toObservable().flatMap { audioSongData ->
                        pcmReader.load(audioSongUrl, 44100.0)

                        // The factory is called once for each emission from find, so each run uses
                        // whatever recommender the injector returns at that moment.
                        val recommender = recommemder()

                        // The !! calls throw inside the flatMap mapper, so missing data becomes an
                        // error of the whole Completable. The onErrorResumeNext below does not
                        // catch it, because it wraps only the analyze stream.
                        val analyzedStructure = audioSongData.get().analyzedStructure!!
                        val tatums =
                            analyzedStructure.beatsWithTatums()
                        val sectionSegmenterResult =
                            audioSongData.get().sectionSegmenterResult!!
                        // If analyze fails, its error is replaced by a Completed with an empty
                        // list, so applySections still runs, with no candidates.
                        recommender.analyze(
                            pcmReader, tatums, sectionSegmenterResult,
                            analysisEngineResource.thumbnailUri,
                            analysisEngineResource.playlistUri,
                            analysisEngineResource.artworkUri
                        ).onErrorResumeNext { _: Throwable ->
                            Observable.just(ProgressResult.Completed.from(listOf()))
                        }
                    }.concatMapCompletable { progressResult ->
                        when (progressResult) {
                            is ProgressResult.Progress -> Completable.complete()
                            is ProgressResult.Completed<List<StyleCandidate>> -> {
                                // concatMapCompletable applies Completed results in emission order
                                // and waits for one applySections to finish before starting the
                                // next.
                                updateAudioAnalysisDataRepoAndStateSS.applySections(
                                    audioSongID,
                                    progressResult.rawValue
                                )
                            }
                        }
                    }
                }
        }
    }

    override fun applyContext(id: AudioSongId): Completable =
        analyzeSong(id).enhanceCompletable("AnalyzeRecommendedStyleSS $id")

}
