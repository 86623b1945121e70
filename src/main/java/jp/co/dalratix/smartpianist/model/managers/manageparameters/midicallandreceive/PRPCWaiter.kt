/*
 * Serves repeated parameter requests by taking a fresh single-use OneTimePRPCWating from the
 * provider on every call. Each call runs on its own thread, which holds a shared lock while it
 * obtains the error and values. Calls on one PRPCWaiter therefore pass through that section one at
 * a time.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NSLock
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PRPCWaiter constructor(
    private val oneTimePRPCWaiterProvider: () -> OneTimePRPCWating = OneTimePRPCWaiterConstants.oneTimeWaiterProvider)
    : PRPCWaiting {

    private val lock = NSLock()

    override fun requestParameters(   pids: List<Pid>,
                                      channels: Map<Pid, Int>?,
                                      timeout: Double,
                                      completion: (errorType: KotlinErrorType?, value: Map<Pid, Any?>) -> Unit) {
        // If this PRPCWaiter is collected before the thread runs, the block is skipped and
        // completion is never called.
        val weakSelf = WeakReference<PRPCWaiter?>(this)

        CustomThread(name = "PRPCWaiter - requestAndWait") {
            weakSelf.get()?.apply {
                try {
                    lock.lock.lock()

                    val (error, valueDict) = MediaSessionCompat.U3(oneTimePRPCWaiterProvider(), pids, channels, timeout)

                    // Completion runs on another thread, so the lock is released without waiting
                    // for the caller's code.
                    CustomThread(name = "PRPCWaiter - completion") {
                        completion(error, valueDict)
                    }.also {
                        it.start()
                    }

                } finally {
                    // LOCK DEACTIVATION
                    lock.lock.unlock()
                }
            }
        }.also {
            it.start()
        }
    }
}

val defaultOneTimeWaiterProvider: (() -> OneTimePRPCWating) = { OneTimePRPCWaiter() }
val defaultWaiter = PRPCWaiter()

/** The shared waiter under the name some callers use. */
val defaultInstance: PRPCWaiting get() = defaultWaiter
