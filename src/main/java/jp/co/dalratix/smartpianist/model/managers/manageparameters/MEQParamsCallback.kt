/*
 * Wraps a completion callback so that a send reporting no error stores value under
 * Pid.MASTEREQ_TYPE before the caller hears the error or null.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MEQParamsCallback(
		private val value: String,
		private val callback: (KotlinErrorType?) -> Unit
) : (KotlinErrorType?) -> Unit {
	override fun invoke(error: KotlinErrorType?) {
		if (error == null) {
			parameterStorage.setParameterValue(Pid.MASTEREQ_TYPE, value)
		}

		callback(error)
	}
}
