/*
 * Packages a batch send as a no-argument function. Invoking it runs sendMultiplePCRAndStore, which
 * waits on each pair in turn. The callback then gets the first error, or null when every pair
 * succeeded.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SendMultiplePCRAndStoreCallback(
    val sendable: PCRSendable,
    val parameters: List<Pair<Pid, Any>>,
    val writing: StorageWriting,
    val storeable: ParameterValueStoreable,
    val callback: (KotlinErrorType?) -> Unit
) : () -> Unit {

    override fun invoke() {
        val error = sendable.sendMultiplePCRAndStore(parameters, writing, storeable)
        callback(error)
    }
}
