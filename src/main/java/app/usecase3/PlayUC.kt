/*
 * Starts and stops song playback. stop() runs the start path and setRepeat() runs the stop path.
 * Both first stop the auto-accompaniment style when spec.accentFlag is Yes, then run a chain
 * wrapped by enhanceSongPlayModeChanging. The start chain plays MIDI or audio according to the
 * song mode, provided the availability list contains Playing. It then calls selectChordRangeUC's
 * play, starts the chord edit popup and moves the PDF score to the current position. The stop
 * chain passes the pause flag to the MIDI stop or to setLooping for audio. All of this is
 * deferred, so store.state is read at subscription.
 */
package app.usecase3

import actions.ActionTransform
import app.audio3.PlayerControl
import app.chord.select.TatumControl
import app.chord.select.TransportControl
import app.dialog.ActionDispatcher
import app.di.InjectorHolder
import app.playback.MidiPlayer
import app.rx.enhanceCompletable
import app.settings7.AccentFlag
import app.song.PlaybackState2
import app.state.AppState
import app.store.AppStore
import app.style2.ChangeStyleStartStopUC
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable

/** 「停止／演奏をする」を実現するユースケース */
internal class PlayUC(
  private val store: AppStore = InjectorHolder.injector().appStore(),
  private val songPlayModeAvailability: SongProvider = InjectorHolder.injector().songPlayModeAvailability(),
  private val playMIDIUC: MidiPlayer = InjectorHolder.injector().playMIDIUC(),
  private val playAudioSS: PlayerControl = InjectorHolder.injector().playAudioSS(),
  private val selectChordRangeUC: () -> TransportControl = { InjectorHolder.injector().selectChordRangeUC() },
  private val showChordEditPopupUC: TatumControl = InjectorHolder.injector().showChordEditPopupUC(),
  private val enhanceSongPlayModeChanging: ActionTransform = InjectorHolder.injector().enhanceSongPlayModeChanging(),
  private val changeStyleStartStopUC: ChangeStyleStartStopUC = InjectorHolder.injector().changeStyleStartStopUC(),
  private val pdfScoreDriver: ActionDispatcher = InjectorHolder.injector().pdfScoreDriver(),
  private val pdfMusicalPositionMaker: PositionConverter = InjectorHolder.injector().pdfMusicalPositionMaker()
) : LoopControl {

  /** 再生処理 */
  private fun playSequence2(state: AppState): Completable {
    // When Playing is absent, nothing is played, but the range selection, popup and PDF steps
    // chained after this still run.
    return if (!songPlayModeAvailability.getSongs(state).contains(PlaybackState2.Playing)) {
      Completable.complete()
    } else if (state.song.songMode.isMidiSS()) {
      playMIDIUC.play()
    } else if (state.song.songMode.isAudioSS()) {
      playAudioSS.play()
    } else {
      // Playing is allowed but the mode is neither MIDI nor audio; this error ends the chain, so
      // the later steps in stop() do not run.
      Completable.error(LogicError.LogicError("\u518d\u751f\u53ef\u80fd\u306a\u30e2\u30fc\u30c9\u306a\u3089\u9069\u5207\u306a\u518d\u751fUC\u3092\u8fd4\u3059\u3002\u305d\u308c\u4ee5\u5916\u306a\u3089\u30a8\u30e9\u30fc\u3092\u8fd4\u3059\u3002"))
    }
  }

  /** PDF スコアを再生フレームに追従させる */
  private fun scrollPdfIfNeeded(): Completable = Completable
    .defer {
      val currentState = store.state
      val currentSong = currentState.song
      // 有効でない場合は何もしない
      if (!currentSong.songMode.isPlayablePdf()) {
        Completable.complete()
      } else {
        // Any null along this chain, such as no current musical position or no converted time,
        // falls back to an immediately completing Completable.
        currentSong
          .currentMusicalPosition()
          ?.let { musicalPosition -> pdfMusicalPositionMaker.toTime(musicalPosition) }
          ?.let { timePosition -> pdfScoreDriver.dispatchSecond(timePosition) }
          ?: Completable.complete()
      }
    }

  /** 停止処理 */
  private fun stopSequence(state: AppState, usePause: Boolean): Completable {
    return if (state.song.songMode.isMidiSS()) {
      playMIDIUC.stop(usePause)
    } else if (state.song.songMode.isAudioSS()) {
      // For audio, the usePause flag goes to setLooping instead of a stop call.
      playAudioSS.setLooping(usePause)
    } else {
      // Modes that are neither MIDI nor audio have nothing to stop here.
      Completable.complete()
    }
  }

  /** 自動伴奏が有効なら停止する */
  private fun stopWhenEnabled(): Completable
    = if (store.state.spec.accentFlag == AccentFlag.Yes) changeStyleStartStopUC.stop()
  else Completable.complete()


  override fun stop() : Completable =
    Completable
      .defer {
        val first = stopWhenEnabled()  // 自動伴奏が有効なら自動伴奏を止める
        // selectChordRangeUC is a lambda, so it is invoked against the injector on each
        // subscription rather than once at construction.
        val third = playSequence2(store.state) // 再生可能なら再生をする
          .andThen(selectChordRangeUC().play()) // 範囲選択再生をする
          .andThen(showChordEditPopupUC.start()) // コード編集ポップアップを表示する
          .andThen(scrollPdfIfNeeded()) // PDF スコアも再生フレームに追従させる
          .let { playModeChanging ->
            // 再生中に作用させる
            enhanceSongPlayModeChanging.enhance(playModeChanging) }
        // The accompaniment stop must complete before the wrapped play chain starts; if it fails,
        // playback never begins.
        Completable.concat(listOf(first, third)) }
      .enhanceCompletable("PlayUC.play")


  /** 停止する。usePauseIfPossible なら可能な場合は一時停止する */
  override fun setRepeat(usePauseIfPossible: Boolean) = Completable
    .defer {
      val first = stopWhenEnabled() // 自動伴奏が有効なら自動伴奏を止める
      val second = enhanceSongPlayModeChanging  // 再生中に作用させる
        // 音響カット処理または一時停止処理
        .enhance(stopSequence(store.state, usePauseIfPossible))
      // The accompaniment stops first, then the wrapped stop or pause, which runs only if the
      // first step succeeded.
      Completable.concat(listOf(first, second)) }
    .enhanceCompletable("PlayUC.stop usePauseIfPossible ${usePauseIfPossible}")
}
