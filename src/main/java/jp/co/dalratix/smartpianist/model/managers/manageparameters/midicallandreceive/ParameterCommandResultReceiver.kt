/*
 * Declares setters for optional per-Pid update, error and completion callbacks, where errors and
 * completions carry a KotlinErrorType, plus a reset.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

interface ParameterCommandResultReceiver {
    fun setUpdateHandler(handler: ((Pid) -> Unit)?)
    fun setErrorHandler(handler: ((Pid, KotlinErrorType) -> Unit)?)
    fun setCompletionHandler(handler: ((Pid, KotlinErrorType) -> Unit)?)
    fun reset()
}
