/*
 * Sends parameter read requests over MIDI and keeps, for each request, an error handler tagged
 * with its pid and a deadline five seconds ahead. The init block hooks the result receiver's error
 * callback, so that an error for a pid removes the oldest queued handler for that pid and calls
 * it. A one-shot timer started by every request later sweeps out entries whose deadline has
 * passed. The timer, the error callback and sendRequest all touch the same queue, so each access
 * takes its lock. In the shown code, handlers are called only on error; other entries leave the
 * queue only by expiring.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import java.lang.ref.WeakReference
import java.util.Date
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterLogger
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterRequestSendable
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.CurrentTimeProvider
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.CurrentTimeProviding
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.MIDIIO
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/** パラメータのリクエスト送信担当者 */
class ParameterRequestSender(

    private val midiIO: MIDIIO = DependencySetup.shared.midiIO,

    private val currentTimeProvider: CurrentTimeProviding = CurrentTimeProvider(),

    private val timer: OneShotTimerProtocol = OneShotTimer,

    private val commandResultReceiver: ParameterCommandResultReceiverImpl = ParameterCommandResultReceiverImpl()

) : ParameterRequestSendable {

    /**
     * Serves as both the timer delay and the deadline offset: 5.0 seconds becomes 5000 ms when
     * added to the request time.
     */
    private val timeoutSeconds = 5.0

    /**
     * ErrorHandler共有キューを準備
     */
    private var errorHandlerQueue = ErrorHandlerDataQueue()

    /**
     * The callback holds this sender only weakly, so the receiver does not keep it alive. Once the
     * sender is collected, incoming errors are dropped.
     */
    init {

        // ParameterRequestErrorのCallbackを登録
        val weakSender = WeakReference(this)
        commandResultReceiver.requestErrorCallback = { pid: Pid, error: KotlinErrorType ->

            // 自分のerrorHandlerQueueからデータを取り出してhandlerを呼ぶ
            val sender = weakSender.get()
            if (sender != null) {

                val handleData = sender.errorHandlerQueue.lock.withLock {
                    // Only the first entry with a matching pid is taken. If the same pid is
                    // requested twice, the first error consumes the earlier handler and the second
                    // error consumes the later one.
                    val targetDataIndex = sender.errorHandlerQueue.handlerDataList.indexOfFirst { it.pid == pid }
                    if (targetDataIndex != -1) {
                        sender.errorHandlerQueue.handlerDataList.removeAt(targetDataIndex)
                    } else {
                        null
                    }
                }

                // No entry is found when the handler has already expired or was never queued. The
                // error is then not passed on.
                if (handleData == null) {
                    val message =
                        "ParameterRequestErrorが発生したが、対応するErrorHandlerが存在しませんでした!\n" +
                                "発生したエラー: [$error]"

                    // 特にエラー処理無し

                } else {

                    handleData.handler(error)
                }
            }
        }

        // パラメータコマンド送信結果のレシーバーをリセット
        commandResultReceiver.reset()
    }

    /**
     * リクエスト送信
     *
     * @param pid PID
     * @param index index
     * @param errorHandler Error処理ハンドラ
     */
    override fun sendRequest(pid: Pid, index: Int?, errorHandler: (KotlinErrorType?) -> Unit) {

        // タイムアウトし始める時間
        val current = currentTimeProvider.now()

        // 期限切れのErrorHandlerDataをリストから削除するタイマーを起動
        val weakSender = WeakReference(this)
        // Each request schedules its own timer, but when it fires it sweeps every expired entry,
        // not only the one for this request.
        timer.scheduleOnce(timeoutSeconds) {

            val sender = weakSender.get()
            if (sender != null) {

                // 現在より前にある(タイムアウトしているはずの)アイテムを削除
                val current = sender.currentTimeProvider.now()
                val dataQueue = sender.errorHandlerQueue
                dataQueue.lock.withLock {

                    val dataList = dataQueue.handlerDataList

                    // An entry survives only while the current time is strictly before its
                    // deadline. For example, a request sent at t=0 has a deadline of t=5000 ms,
                    // and a timer firing at or after 5000 ms removes it.
                    dataQueue.handlerDataList = dataList.filter { current.before(it.timeoutDate) }.toMutableList()
                }
            }
        }

        // タイムアウトするはずの時間
        val timeoutDate = Date(current.time + (timeoutSeconds * 1000.0).toLong())


        // ErrorHandlerDataをキューに保存する
        val data = ErrorHandlerData(errorHandler, pid, timeoutDate)

        // The handler is queued before the MIDI request goes out, so an error that arrives quickly
        // can still find it.
        errorHandlerQueue.lock.withLock {
            errorHandlerQueue.handlerDataList.add(data)
        }

        // ログ
        ParameterLogger.logValue("\uD83D\uDC9APR\uD83D\uDC9A", pid, null)

        // リクエストを送信
        if (index != null) {
            // When an index is given, the request targets only that element, sent as a one-element
            // list.
            midiIO.requestParameterTargets(pid, listOf(index))
        } else {
            midiIO.requestParameter(pid)
        }
    }
}
