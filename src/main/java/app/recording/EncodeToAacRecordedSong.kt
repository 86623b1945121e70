/*
 * Encodes the recorded WAV file into AAC when the returned Completable is subscribed, and marks
 * the song's progress as processing while it runs. The conversion runs on processScheduler, by
 * default a single-thread scheduler, and later signals are delivered on ucScheduler.
 */
package app.recording

import app.di.InjectorHolder
import app.di.ResourceFileUrl
import app.model2.Progress
import app.rx.enhanceCompletable
import app.state.AppState
import app.store.AppStore
import app.util.WavFileConverter

class EncodeToAacRecordedSong(
  private val store:AppStore=InjectorHolder.injector.appStore(),
  private val processScheduler:io.reactivex.Scheduler=io.reactivex.plugins.RxJavaPlugins.createSingleScheduler(io.reactivex.internal.schedulers.RxThreadFactory("EncodeToAACForRecordedSong.processScheduler")),
  private val ucScheduler: io.reactivex.Scheduler =InjectorHolder.injector.ucScheduler(),
  private val aacEncoder: WavFileConverter =WavFileConverter(),
  private val resourceFileUrl: ResourceFileUrl=InjectorHolder.injector.resourceFileUrl(),
): PartOnOff {

  /**
   * 録音した曲をAACにエンコードし、その間の進捗をストアに反映する。
   */
  private val pipeline: () -> io.reactivex.Completable = {
    aacEncoder.convert(resourceFileUrl.recordedWavUrl(), resourceFileUrl.recordedAacUrl())
            .subscribeOn(processScheduler)
            .observeOn(ucScheduler)
            .doOnSubscribe {
              // Dispatched on subscription, so progress shows PROCESSING before the conversion
              // starts.
              store.dispatch(EncodeStartAction)
            }
            .doOnTerminate {
              // Runs after both completion and error, so progress returns to NONE whichever way
              // the conversion ends; disposal alone does not trigger it.
              store.dispatch(EncodeStopAction)
            }
  }

  private object EncodeStartAction : (AppState) -> Unit {
    override fun invoke(it:AppState) {
      val t=it.song
      t.setProgress(Progress.PROCESSING)
    }
  }
  private object EncodeStopAction : (AppState) -> Unit {
    override fun invoke(it:AppState) {
      val t=it.song
      t.setProgress(Progress.NONE)
    }
  }

  /**
   * Each call builds a fresh pipeline Completable and wraps it with enhanceCompletable under a
   * fixed label.
   */
  override fun create(): io.reactivex.Completable=pipeline.invoke().enhanceCompletable("EncodeToAACForRecordedSongSSImpl")
}
