/*
 * Routes the three AbRepeatMode calls to either an audio or a MIDI transport, picked from the
 * store's state. start() runs doSetPointB, stop() runs doSetPointA and reset() runs doReset. Each
 * is wrapped in Completable.defer, so the state is read when the result is subscribed rather than
 * when the method is called, and each is tagged by enhanceCompletable. Each branch method first
 * completes without effect when the song cannot use AB repeat on the current device and spec. It
 * then dispatches on connection kind and fails with CoreError.Unexpected for any other kind.
 */
package app.usecase3

import app.audio3.PlayerControl
import app.di.InjectorHolder
import app.midi2.TransportControl
import app.rx.enhanceCompletable
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeABRepeatRangeUCImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val playAudioSS: PlayerControl = InjectorHolder.injector.playAudioSS(),
    private val changeMIDIABRepeatRangeSS: TransportControl = InjectorHolder.injector.changeMIDIABRepeatRangeSS()
) : AbRepeatMode {
    /**
     * Through doSetPointB, an audio SS connection gets playAudioSS.stop() and a MIDI SS connection
     * gets changeMIDIABRepeatRangeSS.play().
     */
    override fun start(): Completable =
        Completable
            .defer { doSetPointB() }
            .enhanceCompletable("ChangeABRepeatRangeUC.setPointB()")

    /**
     * Through doSetPointA, an audio SS connection gets playAudioSS.resume() and a MIDI SS
     * connection gets changeMIDIABRepeatRangeSS.pause().
     */
    override fun stop(): Completable =
        Completable
            .defer { doSetPointA() }
            .enhanceCompletable("ChangeABRepeatRangeUC.setPointA()")

    /**
     * Through doReset, an audio SS connection gets playAudioSS.next() and a MIDI SS connection
     * gets changeMIDIABRepeatRangeSS.reset().
     */
    override fun reset(): Completable =
        Completable
            .defer { doReset() }
            .enhanceCompletable("ChangeABRepeatRangeUC.reset()")

    private fun doReset(): Completable {
        val state = store.currentState()

        // The availability check comes first, so an unusable device or spec returns Completable.complete() before
        // any connection kind is tested. Kinds other than audio SS and MIDI SS yield
        // CoreError.Unexpected.
        return when {
            // ABリピートが使えないときは何もしない
            !state.song.canUseABRepeat(state.connection.device(), state.spec) ->
                Completable.complete()

            // リピート範囲をリセットする
            state.song.connectionKind().isAudioSS() -> playAudioSS.next()

            // MIDI SS接続時の処理
            state.song.connectionKind().isMidiSS() -> changeMIDIABRepeatRangeSS.reset()

            // 定義外の接続状態の時
            else -> Completable.error(CoreError.Unexpected)
        }
    }

    /** ポイントAを設定する */
    private fun doSetPointA(): Completable {
        val state = store.currentState()

        // The branches are tested in order, so the availability check wins over both connection
        // kinds, and the audio SS test runs before the MIDI SS test.
        return when {
            // ABリピートが使えないときは何もしない
            !state.song.canUseABRepeat(state.connection.device(), state.spec) ->
                Completable.complete()

            // オーディオSS接続時の処理
            state.song.connectionKind().isAudioSS() -> playAudioSS.resume()


            // MIDI SS接続時の処理
            state.song.connectionKind().isMidiSS() -> changeMIDIABRepeatRangeSS.pause()
            // 定義外の接続状態の時
            else -> Completable.error(CoreError.Unexpected)
        }
    }

    /** ポイントBを設定する */
    private fun doSetPointB(): Completable {
        val state = store.currentState()

        return when {
            // ABリピートが使えないときは何もしない
            !state.song.canUseABRepeat(state.connection.device(), state.spec) ->
                Completable.complete()

            // オーディオSS接続時の処理
            state.song.connectionKind().isAudioSS() -> playAudioSS.stop()

            // リピート範囲を設定する
            state.song.connectionKind().isMidiSS() -> changeMIDIABRepeatRangeSS.play()

            // 定義外の接続状態の時
            else -> Completable.error(CoreError.Unexpected)
        }
    }
}
