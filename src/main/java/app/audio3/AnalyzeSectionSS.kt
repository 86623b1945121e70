/*
 * Runs section analysis for a song and records the result in the store. The deferred chain reads
 * the decoded file URL from state when it is subscribed, not when it is built. It then loads the
 * song's analysis data, loads PCM from that URL into the reader, and runs a freshly created
 * section estimator on the reader. The section list goes to applyKeys, and only after that
 * completes is the song marked analyzed.
 */
package app.audio3

import android.net.Uri
import app.repository.AnalysisDataRepo
import ca.AudioSongID as AudioSongId
import app.di.InjectorHolder
import app.pcm.SectionEstimateSource
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinutilitylib.StereoPCMReader
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Single

class AnalyzeSectionSS constructor(
    store: AppStore = InjectorHolder.get().appStore(),
    analysisDataRepo: AnalysisDataRepo = InjectorHolder.get().analysisDataRepo(),
    audioFileURLProvider: ContextSignal = InjectorHolder.get().audioFileURLProvider(),
    sectionEstimator: () -> SectionEstimateSource = { InjectorHolder.get().sectionEstimator() },
    pcmReader: StereoPCMReaderProtocol = StereoPCMReader(),
    updateAudioAnalysisDataRepoAndStateSS: AnalysisCommands = InjectorHolder.get().updateAudioAnalysisDataRepoAndStateSS()
) : AnalyzeSectionSSProtocol {
  // Completable.defer builds a new chain on each call, so every subscription sees the current
  // decoded URL.
  private val analyzer: (AudioSongId) -> Completable = { audioSongID: AudioSongId ->
    Completable.defer {
      // A decoded file URL must already be in state; without one, CoreError.FileNotFound goes to
      // Completable.v and nothing is loaded.
      val uri = store.state.song.decodedFileUrl ?: return@defer Completable.error(CoreError.FileNotFound)
      Single.just(uri)
          .flatMapCompletable { url: Uri ->
            analysisDataRepo.loadAnalysisData(audioSongID)
                .flatMap { _ ->
                  pcmReader.load(url, 44100.0)
                  // A failed estimation falls back to no sections.
                  sectionEstimator().createPcmReader(pcmReader).onErrorResumeNext { Single.just(emptyList()) }
                }
                .flatMapCompletable { result ->
                  updateAudioAnalysisDataRepoAndStateSS.applyKeys(audioSongID, result)
                      .andThen(store.dispatchUpdate { it.song.setAnalyzed(true) })
                }
          }
    }
  }

  override fun applyContext(id: AudioSongId): Completable {
    return analyzer(id).enhanceCompletable("AnalyzeSectionSS $id")
  }
}
