/*
 * Completes a reset request. On success it reads the reset pid once through prpcWaiter with a
 * two-second timeout and hands that read's error, or null, to the caller. On failure it passes the
 * reset error on directly.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Reset送信コマンドの完了処理
 * コマンドが成功した場合は対象の値を1度取得する
 */
internal class SendResetCallback(private val callback: (KotlinErrorType?) -> Unit,
                                 private val sender: ResetAndRequestSender,
                                 private val pid: Pid)
    : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) {
            // The read's result values are discarded; the caller gets only the error.
            sender.prpcWaiter.requestParameters(listOf(pid), timeout = 2.0) { error, _ ->
                callback(error)
            }
        } else {
            callback(error)
        }

    }
}
