/*
 * Sends parameter reset requests and calls each caller's completion when the instrument replies.
 * Every send queues the completion by pid, raises pendingCount, and installs fresh update and
 * completion handlers on the receiver, replacing those from earlier sends. An update reply
 * completes an entry with null, while a command-result reply completes it with its error.
 * Whichever reply arrives first dequeues the entry for its pid and lowers the count. Both handlers
 * are removed once no request is pending.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterLogger
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterResetRequestSendable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.MIDIIO
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/** パラメータResetリクエスト送信担当者 */
class ParameterResetRequestSender(

    private val midiIO: MIDIIO,

    private val commandResultReceiver: ParameterCommandResultReceiver

) : ParameterResetRequestSendable {

    private val lifeDetector = LifeDetector("ParameterResetRequestSender")


    /**
     * ActionとCompletionの管理
     */
    private val completionQueue = CompletionDataQueue<(KotlinErrorType?) -> Unit>()

    /** 応答待ちのリクエスト数 */
    private var pendingCount = 0


    /**
     * リクエスト送信
     *
     * @param pid PID
     * @param completion 完了処理ハンドラ
     */
    override fun sendResetRequest(pid: Pid, completion: (KotlinErrorType?) -> Unit) {

        // ログ
        ParameterLogger.logValue("\uD83D\uDC95PResetReq\uD83D\uDC95", pid, null)

        // Updateハンドラの設定
        commandResultReceiver.setUpdateHandler(fun(updatePid) {

            // ログ
            ParameterLogger.logValue("\uD83D\uDCA0PResetReqReply\uD83D\uDCA0", updatePid,null)

            // If nothing is dequeued for this pid, the count is left unchanged and no completion
            // runs.
            val data = completionQueue.dequeue(updatePid)
            if(data != null) {
                pendingCount--
                data.completion?.invoke(null)
            }
            // The handlers stay installed while requests are outstanding. With two sends, the
            // first reply lowers the count from 2 to 1 and returns here.
            if (pendingCount > 0) return

            // ハンドラをお片付け
            commandResultReceiver.setUpdateHandler(null)

            // コマンド受信結果のハンドラをお片付け
            commandResultReceiver.setCompletionHandler(null)
        })

        // 完了通知を受け取るイベントをレシーバーに登録
        commandResultReceiver.setCompletionHandler(fun(completePid, errorType) {

            // エラーログ
            ParameterLogger.logError(completePid, errorType)

            // Both handlers are cleared only once no queued completion remains.
            val data = completionQueue.dequeue(completePid)
            // This follows the same rule as the update path, but the completion receives the
            // reported errorType instead of null.
            if(data != null) {
                pendingCount--
                data.completion?.invoke(errorType)
            }
            if (pendingCount > 0) return

            // ハンドラをお片付け
            commandResultReceiver.setUpdateHandler(null)

            // コマンド受信結果のハンドラをお片付け
            commandResultReceiver.setCompletionHandler(null)

        })

        // completionQueueにCompletionDataを追加して戻り値を受け取る準備をする
        val data = CompletionData<(KotlinErrorType?) -> Unit>(pid, completion)
        completionQueue.enqueue(data)
        // The entry and count are in place before the reset is sent, so a reply can always be
        // matched to them.
        pendingCount++

        // リクエストを送信
        midiIO.sendParameterReset(pid)
    }

    /**
     * The receiver is reset once, when this sender is constructed.
     */
    init {

        // パラメータコマンド送信結果のレシーバーをリセット
        commandResultReceiver.reset()
    }
}
