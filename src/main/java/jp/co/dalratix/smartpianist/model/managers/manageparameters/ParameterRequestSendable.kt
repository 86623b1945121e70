/*
 * Declares sending a request for a pid, with an optional value, reporting the error or null.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

interface ParameterRequestSendable {
	fun sendRequest(pid: Pid, value: Int?, callback: (KotlinErrorType?) -> Unit)
}
