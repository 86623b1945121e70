package app.recording

import app.di.InjectorHolder
import app.di.ResourceFileUrl
import app.model2.Progress
import app.rx.enhanceCompletable
import app.state.AppState
import app.store.AppStore
import app.util.WavFileConverter

/**
 * Encodes the recorded WAV file to the recorded AAC file. Song progress is set to PROCESSING by
 * the start action and back to NONE by the stop action.
 */
class EncodeToAacRecordedSong(
  private val store:AppStore=InjectorHolder.injector.appStore(),
  private val processScheduler:ze.p_2=uf.a_2.f(mf.h_2("EncodeToAACForRecordedSong.processScheduler")),
  private val ucScheduler: ze.p_2 =InjectorHolder.injector.ucScheduler(),
  private val aacEncoder: WavFileConverter =WavFileConverter(),
  private val resourceFileUrl: ResourceFileUrl=InjectorHolder.injector.resourceFileUrl(),
): PartOnOff {

  /**
   * 録音した曲をAACにエンコードし、その間の進捗をストアに反映する。
   */
  private val pipeline: () -> ze.b_2 = {
    aacEncoder.convert(resourceFileUrl.recordedWavUrl(), resourceFileUrl.recordedAacUrl())
            .G(processScheduler)
            .y(ucScheduler)
            .u {
              store.dispatch(EncodeStartAction)
            }
            .r {
              store.dispatch(EncodeStopAction)
            }
  }

  /**
   * A stateless object, so the same action instance is dispatched on every run.
   */
  private object EncodeStartAction : (AppState) -> Unit {
    override fun invoke(it:AppState) {
      val t=it.song
      t.setProgress(Progress.PROCESSING)
    }
  }
  /**
   * Resets progress to NONE, the same value changeSongMode leaves behind.
   */
  private object EncodeStopAction : (AppState) -> Unit {
    override fun invoke(it:AppState) {
      val t=it.song
      t.setProgress(Progress.NONE)
    }
  }

  /**
   * The pipeline lambda is invoked on every call, so both file URLs are looked up again each time.
   */
  override fun create(): ze.b_2=pipeline.invoke().enhanceCompletable("EncodeToAACForRecordedSongSSImpl")
}
