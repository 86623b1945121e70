/*
 * Declares sending a reset request for a pid, with the callback receiving the error or null.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

interface ParameterResetRequestSendable {
	fun sendResetRequest(pid: Pid, callback: (KotlinErrorType?) -> Unit)
}
