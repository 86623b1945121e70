/*
 * Estimates the song's master tune from its audio file, delivers it through a Single and records
 * fine-tune progress in the store. observeState wraps subscribeTune in Single.create, so the work
 * starts on each subscription. subscribeTune loads the PCM at 44100 Hz, marks progress as
 * estimating and runs a freshly built estimator. It then emits the result and finally marks
 * progress as completed.
 */
package app.audio3

import ca.AudioSongID as AudioSongId
import app.di.injector
import app.estimate.Estimator
import app.model2.Progress
import app.rx.enhanceSingle
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinaudiofinetunelib.MasterTune
import com.dalratix.kotlinutilitylib.StereoPCMReader
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Single
import io.reactivex.SingleEmitter

class AudioFineTuneEstimator(
    private val store: AppStore = injector().store(),
    private val audioFileURLProvider: ContextSignal = injector().audioFileURLProvider(),
    private val pcmReader: StereoPCMReaderProtocol = StereoPCMReader(),
    private val audioFineTuneEstimator: () -> Estimator = { injector().audioFineTuneEstimator() }
) : StateObserver {

  private fun subscribeTune(observer: SingleEmitter<MasterTune>) {
    // Without an audio file the Single fails with FileNotFound and nothing is loaded.
    val fileUri = store.state.song.audioFileUri ?: run {
      observer.onError(CoreError.FileNotFound)
      return
    }

    Single.just(fileUri).flatMapCompletable { url ->
      pcmReader.load(url, 44100.0)

      dispatchUpdate(store) {
        it.song.updateFineTuneProgress(Progress.estimating())
      }
          .andThen(audioFineTuneEstimator().estimate(pcmReader))
          .flatMapCompletable { result: MasterTune ->
            observer.onSuccess(result)

            dispatchUpdate(store) {
                it.song.updateFineTuneProgress(Progress.completed())
            }
          }
    }.subscribe({}, { observer.tryOnError(it) })
  }

  override fun observeState(id: AudioSongId): Single<MasterTune> {
        return Single.create<MasterTune> { observer ->
            this.subscribeTune(observer)
        }.enhanceSingle("EstimateAudioFineTuneSS $id")
    }
}
