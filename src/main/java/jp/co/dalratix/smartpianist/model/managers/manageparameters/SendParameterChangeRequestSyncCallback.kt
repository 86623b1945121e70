/*
 * Hands an asynchronous reply to the waiting thread in sendRequest, storing the result before
 * releasing the semaphore so the waiter reads it after acquire returns.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Ref

class SendParameterChangeRequestSyncCallback(
    val resultRef: Ref.ObjectRef<PCRResult>,
    val semaphore: Semaphore
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        resultRef.element = result as PCRResult
        semaphore.release()
    }
}
