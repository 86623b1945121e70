/*
 * Handles the reply to the access point count request. When H2 accepts the error type, it hands
 * the received values to GetAllApListBlock. That block runs on a fresh single-thread executor when
 * the caller is on the main thread, and inline otherwise. In any other case the callback gets
 * false and the error's ordinal.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import android.support.v4.media.session.MediaSessionCompat
import java.util.concurrent.Executors
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class GetAllApListCallback(
    private val callback: (Boolean, Any?) -> Unit,
    private val pid: Pid,
    private val manager: ParameterManager
) : (KotlinErrorType?, Map<Pid, Any?>) -> Unit {
    override fun invoke(type: KotlinErrorType?, receivedValues: Map<Pid, Any?>) {
        if (MediaSessionCompat.H2(type)) {
            val block = GetAllApListBlock(receivedValues, pid, callback, manager)
            // The block waits on semaphores, so it must not run on the main thread
            when (CommonUtility.isOnMainThread) {
                true -> {
                    Executors.newSingleThreadExecutor().also {
                        it.execute { block() }
                        // shutdown lets the queued block finish and then lets the executor's
                        // thread end.
                        it.shutdown()
                    }
                }
                else -> {
                    block()
                }
            }
        } else {
            // The `!!` throws if this branch is reached with a null type.
            callback.invoke(false, type!!.ordinal)
        }
    }
}
