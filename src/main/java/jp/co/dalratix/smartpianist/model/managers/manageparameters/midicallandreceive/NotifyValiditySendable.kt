/*
 * Turns notification for one Pid on or off, passing an error, or null, to the completion.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

interface NotifyValiditySendable {
    fun notifyValidity(pid: Pid, isOn: Boolean, completion: (KotlinErrorType?) -> Unit)
}
