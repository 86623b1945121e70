package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

interface PRPCWaiting {
    /**
     * The callback gets an error value plus results keyed by Pid, where any value may be null.
     */
    fun requestParameters(
        pids: List<Pid>,
        values: Map<Pid, Int>?,
        timeout: Double,
        callback: (KotlinErrorType, Map<Pid, Any?>) -> Unit,
    )
}
