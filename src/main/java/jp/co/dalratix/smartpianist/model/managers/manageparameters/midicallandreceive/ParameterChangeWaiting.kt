/*
 * Declares waiting for several parameters within a timeout, reporting a success flag and the
 * values received.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

interface ParameterChangeWaiting {
    fun waitForParameters(
        pids: List<Pid>,
        timeout: Double,
        completion: (Boolean, Map<Pid, Any?>) -> Unit,
    )
}
