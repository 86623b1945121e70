/*
 * Wraps a completion callback so that, for every result, syncEndHandler runs with the error first
 * and the caller's callback then gets the same value.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.model.managers.manageparameters.sync.syncEndHandler
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class LoadParamModelCallback(val callback: (KotlinErrorType?) -> Unit) : (KotlinErrorType?) -> Unit {

    override fun invoke(errorType: KotlinErrorType?) {
        syncEndHandler(errorType)
        callback(errorType)
    }
}
