/*
 * Applies the same store-on-success step to a PCRResult but passes the callback only its error, so
 * callers see failure without the returned value.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SendPCRAndStoreCallback(
    val writing: StorageWriting,
    val storeable: ParameterValueStoreable,
    val pid: Pid,
    val callback: (KotlinErrorType?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        result as PCRResult

        if (result.error == null) {
            writing.writeValue(storeable, pid, result.value)
        }
        // Null here means the value was also written.
        callback(result.error)
    }
}
