package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import io.reactivex.Observable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * Parameter changes reach callers two ways: a per-pid stream or a per-pid handler.
 */
interface ParameterChangeReceivable {
    fun unregisterNotification()
    fun observe(pid: Pid): Observable<Any>
    fun registerHandler(pid: Pid, callback: (Pid, Any?) -> Unit)

    /** The changes of the parameter under the name some callers watch them. */
    fun onChange(pid: Pid): Observable<Any> = observe(pid)
}
