/*
 * Casts the incoming result to PCRResult and writes its value for the pid only when there is no
 * error.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

class SendPCRAndStore2Callback(
    val writing: StorageWriting,
    val storeable: ParameterValueStoreable,
    val pid: Pid,
    val callback: (PCRResult) -> Unit
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        result as PCRResult

        if (result.error == null) {
            writing.writeValue(storeable, pid, result.value)
        }
        // The callback gets the full result on both success and failure.
        callback(result)
    }
}
