/*
 * Runs the sync end handler with the reset result before passing that same result on to the
 * wrapped callback.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.model.managers.manageparameters.sync.syncEndHandler
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class FactoryResetCallback(private val callback: (KotlinErrorType?) -> Unit) :
    (KotlinErrorType?) -> Unit {
    override fun invoke(type: KotlinErrorType?) {
        syncEndHandler(type)
        callback(type)
    }
}
