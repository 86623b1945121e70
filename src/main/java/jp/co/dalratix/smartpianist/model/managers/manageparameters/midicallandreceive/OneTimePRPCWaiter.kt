/*
 * Requests pids one at a time on a background thread. For each pid, a fresh single-pid change
 * waiter is armed and the request is sent. The thread then blocks until the change arrives, the
 * waiter times out or the send fails. Values collect in a map. The first error stops the loop, and
 * completion receives that error with the values gathered before it.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import android.support.v4.media.session.MediaSessionCompat
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterRequestSendable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * パラメータリクエスト & 変更通知受信 を一度だけ順番に行います。
 */
class OneTimePRPCWaiter constructor(
    private val pcWaiterProvider: () -> ParameterChangeWaiting = OneTimePRPCWaiterConstants.oneTimeChangeWaiterProvider,
    private val prSender: ParameterRequestSendable = ParameterRequestSender()
): OneTimePRPCWating {
    /**
     * Cleared on the first call and never set back, so each instance serves only one
     * requestParameters call.
     */
    private var ready = true
    private var currentWaiter: ParameterChangeWaiting? = null

    override fun requestParameters(
        pids: List<Pid>,
        channels: Map<Pid, Int>?,
        timeout: Double,
        completion: (errorType: KotlinErrorType?, value: Map<Pid, Any?>) -> Unit
    ) {
        if (!ready) MediaSessionCompat.D0()
        ready = false

        CustomThread(name="PRPCWaiter-requestAndWait") {
            val (error, values) = run {
                val dictionary = mutableMapOf<Pid, Any?>()
                for (pid in pids) {
                    val channel = channels?.get(pid)

                    val semaphore = Semaphore(0)
                    var waitResult = Pair<KotlinErrorType?, Any?>(null, null)

                    // Armed before the request is sent, so a change that answers quickly already
                    // finds a handler. Holding the waiter in currentWaiter keeps it reachable,
                    // because the default OneTimePCWaiter's callbacks reference it only weakly.
                    currentWaiter = pcWaiterProvider()
                    currentWaiter!!.waitForParameters(
                        pids = listOf(pid),
                        timeout = timeout,
                        completion = {
                            received, values ->
                            waitResult = Pair(
                                if (received) null else KotlinErrorType.ERROR_TYPE_TIMEOUT_ERROR,
                                values[pid])
                            semaphore.release()
                        })

                    var requestError: KotlinErrorType? = null
                    prSender.sendRequest(pid, channel, { errorType ->
                        requestError = errorType

                        if (errorType != null) semaphore.release()
                    })

                    // The waiter's callback releases the semaphore, and so does a failed send; this
                    // returns on whichever comes first. The semaphore is made per pid, so a second
                    // release is dropped with it.
                    semaphore.acquire() // リクエスト送信エラーまたは変更通知待ちの完了(またはタイムアウト)のどちらかを待つ
                    currentWaiter = null

                    // 結果判定
                    val (error, value) = if (requestError != null) {
                        Pair(requestError, null)
                    } else {
                        waitResult
                    }
                    if (error != null) {
                        return@run Pair(error, dictionary)
                    }

                    dictionary[pid] = value
                }

                // Reached only when every pid succeeded; an empty pids list yields (null, {}).
                Pair(null, dictionary)
            }

            completion(error, values)
        }.also {
            it.start()
        }
    }
}
