/*
 * Declares an asynchronous parameter request whose completion receives an optional error and a map
 * of values keyed by Pid, plus a shorthand that fixes the timeout.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

interface PRPCWaiting {
    /**
     * The timeout is a Double in seconds, as the two-second shorthand passes 2.0; channels may be
     * omitted.
     */
    fun requestParameters(
        pids: List<Pid>,
        channels: Map<Pid, Int>? = null,
        timeout: Double,
        completion: (KotlinErrorType?, Map<Pid, Any?>) -> Unit,
    )

    /** Requests the parameters and waits for their values, within two seconds. */
    fun sendPRAndWaitPC(pids: List<Pid>, completion: (KotlinErrorType?, Map<Pid, Any?>) -> Unit) =
        requestParameters(pids, null, 2.0, completion)
}
