package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * As a data class, equality includes the completion, and lambdas compare by identity.
 */
data class CompletionData<CompletionType>(val paramID: Pid,
                         val completion: CompletionType) {
    /** The parameter under the name some callers read it. */
    val pid: Pid get() = paramID
}
