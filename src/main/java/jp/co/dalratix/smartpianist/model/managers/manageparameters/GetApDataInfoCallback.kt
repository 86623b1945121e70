/*
 * Writes one reply's error and its value for the requested pid into refs shared with
 * GetAllApListBlock. It then wakes that block's waiting thread.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import kotlin.jvm.internal.Ref

class GetApDataInfoCallback(
    private val errorRef: Ref.ObjectRef<KotlinErrorType?>,
    private val valueRef: Ref.ObjectRef<Any?>,
    private val pid: Pid,
    private val semaphore: Semaphore
) : (KotlinErrorType?, Map<Pid, Any?>) -> Unit {
    override fun invoke(type: KotlinErrorType?, _receivedValues: Map<Pid, Any?>) {
        errorRef.element = type
        valueRef.element = _receivedValues[pid]
        // Release comes after both writes, so the thread returning from acquire sees them.
        semaphore.release()
    }
}
