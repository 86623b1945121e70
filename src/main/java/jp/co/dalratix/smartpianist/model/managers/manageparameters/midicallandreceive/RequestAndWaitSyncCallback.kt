/*
 * Has the same shape as the requestParameters completion. It stores the error and values in the
 * shared Ref holders and then releases the semaphore, so a thread blocked in acquire can read both
 * after it wakes.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import kotlin.jvm.internal.Ref

class RequestAndWaitSyncCallback(
    private val result: Ref.ObjectRef<KotlinErrorType?>,
    private val received: Ref.ObjectRef<Map<Pid, Any?>>,
    private val semaphore: Semaphore) : (KotlinErrorType?, Map<Pid, Any?>) -> Unit {
    /**
     * 要求待機の同期処理のための非同期コールバックです。
     */
    override fun invoke(
        error: KotlinErrorType?,
        valueDict: Map<Pid, Any?>
    ) {
        result.element = error
        received.element = valueDict

        semaphore.release()
    }
}
