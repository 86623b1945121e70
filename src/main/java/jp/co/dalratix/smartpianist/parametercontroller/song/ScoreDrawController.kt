/*
 * Keeps one shared record of whether the score can be drawn and whether a redraw is pending or has
 * failed. On construction it watches three sources: the "NtfName_RenewScore" notification,
 * stored-value changes of score-related parameter IDs, and flips of the app state's score
 * activity. The last two only re-check chord analyzability and may set ready, which runs every
 * ready handler. A renew notification with process status 0 clears renewPending, records failure
 * for results other than success or cancelled, then runs every renew-completion handler on the UI
 * thread.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.scorecreator.score.androidspecific.ScoreWrapper
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreAnalyzer
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

import org.json.JSONArray

/**
 * The constructor defaults bind to the shared score manager, song setup wrapper and parameter
 * storage, and other implementations can be passed in their place.
 */
class ScoreDrawController constructor(
    val scoreAnalyzer: ScoreAnalyzer = ScoreCreateManager.instance,
    val chordAnalyzer: ChordAnalyzer = SongSetupWrapper.shared,
    val parameterStore: ParameterValueStoreable = parameterStorage
) : GCAvoider {
    companion object {
        // 共有インスタンス
        val shared = ScoreDrawController()
    }

    // 真ならば再描画待ち状態で、完了または失敗したら解除される
    var renewPending = false

    // 真ならば再描画失敗
    var renewFailed = false

    /**
     * Passed as the first argument to every storeValueThen registration below.
     */
    private val lock: Any = Object()

    /**
     * Holds the app-state subscription so that finalize can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()

    // readyプロパティの変化を監視するためのハンドラコンテナ
    val readyHandlers = HandlerContainer<() -> Unit>()
    // 再描画完了時に呼ばれるハンドラコンテナ
    val renewCompletionHandlers = HandlerContainer<() -> Unit>()

    // 真がセットされたときにreadyHandlersを全て呼ぶ
    internal var ready: Boolean = true
        set(value) {
            field = value
            // Only a true assignment notifies, so setting false runs no handlers, and assigning
            // true while already true runs them all again.
            if (field) {
                for (handler in readyHandlers.allHandlers()) {
                    handler()
                }
            }
        }

    // 再描画待ちの間はnullを返す（再描画中のクラッシュを防ぐためのガード）
    internal val scoreWrapper: ScoreWrapper?
        get() = if (renewPending) null else ScoreWrapper.current()

    init {
        MediaSessionCompat.I(this) // for GCAvoider

        //--------------------------------------------------
        // 以下、NotificationCenter等のObserverの登録
        //--------------------------------------------------
        val weakSelf1 = WeakReference<ScoreDrawController>(this)
        //
        // update score notification
        //
        NotificationCenter.shared.addObserverFor(this, {
            // The observer holds the controller weakly, so a collected controller simply ignores
            // the notification.
            val self = weakSelf1.get()
            if (self != null) {
                self.updateRenewScore(it)
            }

        }, "NtfName_RenewScore")

        // readyの値に影響を与えるであろうPIDを登録
        val relatePIDs = listOf(

                Pid.SONG_LYRIC_LANGUAGE
                ,

                Pid.SONG_TRANSPOSE
                , Pid.MASTER_TRANSPOSE
                , Pid.KEYBOARD_TRANSPOSE
                , Pid.AUDIO_TRANSPOSE

                //楽譜に影響を与えるPID
                , Pid.AUTO_CHANNEL_SET
                , Pid.CHANNEL_SET_TR1
                , Pid.CHANNEL_SET_TR2

                , Pid.SONG_SCORE_QUANTIZE
                , Pid.SONG_SCORE_SIZE
                , Pid.SONG_SCORE_CHORD_ON_OFF
                , Pid.SONG_SCORE_LYRIC_ON_OFF
                , Pid.SONG_SCORE_PART_RIGHT
                , Pid.SONG_SCORE_PART_LEFT
                , Pid.SONG_SCORE_AUTO_CHANNEL_SET
                , Pid.SONG_SCORE_CHANNEL_SET_TR1
                , Pid.SONG_SCORE_CHANNEL_SET_TR2

        )

        val weakSelf3 = WeakReference<ScoreDrawController>(this)
        // Registers all 17 PIDs, each with the same callback that re-checks readiness.
        for (pid in relatePIDs) {
            parameterStore.storeValueThen(lock, pid) {
                weakSelf3.get()?.updateReadyState()
            }
        }

        // 状態の変化に合わせてreadyの状態を更新する
        val weakSelf4 = WeakReference<ScoreDrawController>(this)
        // With distinctUntilChanged, only a change of scoreState.isActive triggers a re-check, for
        // example false to true, not repeats of the same value; the re-check runs on the main
        // thread.
        DependencySetup.shared.appStateStore.observe()
                .map { it.scoreState.isActive }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    weakSelf4.get()?.updateReadyState()
                }
                .addTo(compositeDisposable)
    }

    // 再描画完了通知を受けて、UIスレッドで再描画状態を更新する
    private fun updateRenewScore(notification: Bundle) {
        val weakSelf2 = WeakReference<ScoreDrawController>(this)
        // Posted through runOnUiThread so that the flags change and the handlers run there.
        CommonUtility.runOnUiThread {
            // 一応CommonUtility経由でUIスレッドであることを明示
            val self = weakSelf2.get()
            if (self != null) {
                // A missing or non-string payload ends processing with no state change.
                val dicString = notification.get(ScoreCreateManager.dicKeyName) as? String

                if (dicString != null) {
                    // The payload is a JSON array string turned into key/value pairs, and a
                    // malformed string makes the JSONArray constructor throw.
                    val dic = ScoreCreateManager.parseStringPairs(
                            MediaSessionCompat.J5(JSONArray(dicString))) as LinkedHashMap<String, Any>
                    // 文字列を解析して再描画完了通知か否かを確認する

                    // プロセス状態
                    val processValue = dic["ProcessSts"] as? Int
                    // Any other status, or a missing or non-Int value, leaves renewPending as it
                    // was and calls no handlers.
                    if (processValue == 0) {
                        // 再描画完了: ResultCode (処理結果コード)
                        val resultCode = ScoreCreatorResCode.values()[dic["ResultCode"] as Int]
                        when (resultCode) {
                            // 処理結果コード: 結果
                            ScoreCreatorResCode.success, ScoreCreatorResCode.cancelled -> {
                                // 成功あるいはキャンセル時なら何もしない
                            }
                            else -> {
                                // 何らかの失敗時は失敗をセットする
                                self.renewFailed = true
                                // Both failure flags are set together, and neither is reset to
                                // false in this block.
                                self.analyzingFailed = true
                            }
                        }
                        // Cleared for every result code, so scoreWrapper returns the current
                        // wrapper again before the handlers run.
                        self.renewPending = false

                        // 全てのRenewCompletionHandlerを呼ぶ
                        for (handler in self.renewCompletionHandlers.allHandlers()) {
                            handler()
                        }
                    }
                }
            }
        }
    }

    // 和音解析が可能ならreadyを真にする
    fun updateReadyState() {
        // When analysis is not possible, ready keeps its current value instead of turning false.
        if (!chordAnalyzer.isChordAnalyzable()) return
        ready = true
    }

    /**
     * Removes the notification observer, then disposes the subscription unless it is already
     * disposed.
     */
    fun finalize() {
        NotificationCenter.shared.removeObserver(this)
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /** Whether the score could not be made (the last redraw failed); a new redraw clears it. */
    var analyzingFailed = false
}
