/*
 * Declares how an owner registers a handler to run for a Pid.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

interface UpdateTriggering {
    fun registerHandler(weakOwner : Any, pid : Pid, handler : () -> Unit)
}
