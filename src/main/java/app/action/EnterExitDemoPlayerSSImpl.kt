/*
 * On exit, toggles demo playback off when the store says a demo is playing, then clears the demo
 * player's position, duration and download state. Because andThen waits for the toggle, the reset
 * dispatch follows the stop and does not happen if the toggle fails.
 */
package app.action

import app.demo2.ChangeDemoPlayStopUC
import app.demo4.DownloadState
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * デモ再生の停止。
 */
public class EnterExitDemoPlayerSS(
  private val store: AppStore = InjectorHolder.injector.store(),
  private val changeDemoPlayStopUC: ChangeDemoPlayStopUC = InjectorHolder.injector.changeDemoPlayStopUC(),
  private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
) : DemoPlayer {

  /**
   * 再生を停止する。
   */
  override fun exit(): Completable {
    return enhanceCompletable(this.stopPlayback().andThen(dispatchUpdate(this.store, ResetDemoPlayerAction)), "EnterExitDemoPlayerSS exit")
  }

  private fun stopPlayback(): Completable {
    // Deferred so that demo.isPlaying is read at subscription time rather than when exit() builds
    // the chain.
    return Completable.defer() { toggleIfPlaying() }
  }

  private fun toggleIfPlaying(): CompletableSource {
    return if (!store.state().demo.isPlaying) {
      Completable.complete()
    } else {
      changeDemoPlayStopUC.toggle()
    }
  }

  /**
   * デモプレイヤーの状態をリセットする。
   */
  private object ResetDemoPlayerAction : (AppState) -> Unit {
    private fun resetPlayerState(state: AppState) {
      state.demo.playbackPosition = 0.0
      state.demo.duration = 0.0
      state.demo.downloadState = DownloadState.Idle
    }

    override fun invoke(_parent: AppState) {
      return resetPlayerState(_parent)
    }
  }

}
