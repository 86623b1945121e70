/*
 * Runs music structure analysis for one song, deferred until subscription. It reads the audio file
 * URL from the store and loads it as PCM at 44100 Hz. A freshly obtained analyzer then runs with a
 * config built from the same store snapshot. The analyzer's emissions are handled strictly in
 * order: an emission carrying a result goes to AnalysisCommands.applyAnalysisResult, and any other
 * emission moves the song's analysis progress in the store. A missing URL fails with
 * CoreError.FileNotFound, and analyzer failures are mapped to CoreError values.
 */
package app.audio3

import ca.AudioSongID as AudioSongId
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.model2.Progress
import app.model2.fromRatio
import app.rx.enhanceCompletable
import app.ralrerix.RxMusicErrorMapper
import app.store.AppStore
import app.usecase3.MediaUriSource
import com.dalratix.kotlinmahalib.rxmusicstructureanalyzer.MusicStructureAnalyzerResult
import com.dalratix.kotlinmahalib.rxmusicstructureanalyzer.RxMusicStructureAnalyzer
import com.dalratix.kotlinmahalib.rxmusicstructureanalyzer.RxMusicStructureAnalyzerError
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.StereoPCMReader
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single

class AnalyzeMusicStructureSS(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    audioFileURLProvider: ContextSignal =
        InjectorHolder.injector.audioFileURLProvider(),
    private val pcmReader: StereoPCMReaderProtocol =
        StereoPCMReader(),
    private val musicStructureAnalyzer: () -> RxMusicStructureAnalyzer =
        { InjectorHolder.injector.rxKotlinMaha() },
    private val updateAudioAnalysisDataRepoAndStateSS: AnalysisCommands =
        InjectorHolder.injector.updateAudioAnalysisDataRepoAndStateSS(),
    private val analysisEngineResource: MediaUriSource =
        InjectorHolder.injector.analysisEngineResource(),
    private val musicStructureAnalysisErrorTranslator: RxMusicErrorMapper =
        InjectorHolder.injector.musicStructureAnalysisErrorTranslator(),
) : AnalyzeMusicStructureSSProtocol {

    // Completable.defer makes the store reads happen when the caller subscribes rather than when
    // applyContext builds the Completable, and each subscription runs the whole analysis again.
    private val analyzeFunction: (AudioSongId) -> Completable = { audioSongID ->
            Completable.defer {
                analyzeSongFromStoreImpl(store, pcmReader,
                    musicStructureAnalyzer,
                    analysisEngineResource,
                    musicStructureAnalysisErrorTranslator,
                    updateAudioAnalysisDataRepoAndStateSS,
                    audioSongID)
            }
        }

    override fun applyContext(id: AudioSongId): Completable {
        return analyzeFunction(id).enhanceCompletable("AnalyzeMusicStructureSS ${id}")
    }
}

private fun analyzeSongFromStoreImpl(
    store: AppStore,
    pcmReader: StereoPCMReaderProtocol,
    musicStructureAnalyzer: () -> RxMusicStructureAnalyzer,
    analysisEngineResource: MediaUriSource,
    musicStructureAnalysisErrorTranslator: RxMusicErrorMapper,
    updateAudioAnalysisDataRepoAndStateSS: AnalysisCommands,
    audioSongID: AudioSongId
): CompletableSource {
    // With no URL the result is an immediate error, and neither the reader nor the analyzer is
    // touched.
    val uri = store.state.song.audioFileUrl
        ?: return Completable.error(CoreError.FileNotFound)
    return Single.just(uri).flatMapCompletable { url ->
        val state = store.state
        val config = ConfigUtils.toAnalysisConfig(state)
        // The reader is loaded before analyze receives it.
        pcmReader.load(url, 44100.0)
        // The analyzer factory is called on every run.
        musicStructureAnalyzer().analyze(
            pcmReader,
            config,
            analysisEngineResource.artworkUri,
            analysisEngineResource.fileUri
        ).onErrorResumeNext { error: Throwable -> val err = error as? RxMusicStructureAnalyzerError
            // Only RxMusicStructureAnalyzerError goes through the translator; any other throwable
            // is replaced by CoreError.Unexpected, which drops its original cause.
            if (err == null)
                Observable.error<MusicStructureAnalyzerResult>(CoreError.Unexpected)
            else Observable.error<MusicStructureAnalyzerResult>(musicStructureAnalysisErrorTranslator.map(err))
        }
            .concatMapCompletable { resultAndProgress ->
                val result = resultAndProgress.result
                // concatMapCompletable finishes each emission's Completable before it starts the
                // next, so progress updates and the result write never overlap.
                if (result != null) {
                    updateAudioAnalysisDataRepoAndStateSS.applyAnalysisResult(audioSongID, resultAndProgress, config, state.song.useMixedMeters) }
                else {
                    // Analyzer progress p becomes 0.5 + p/2; for example, p = 0.4 gives 0.7, and p
                    // = 1.0 gives 1.0.
                    CompletableTasks.fromTask {
                        store.update {
                            // Structure analysis fills the second half of the overall progress
                            it.song.updateAnalysisProgress(Progress.fromRatio(Ratio(0.5 + resultAndProgress.progress.value / 2.0)))
                        }
                    }
                }
            }
    }
}
