/*
 * Sends a key-off sampling value to the instrument and stores it locally only after the send
 * reports no error. setValue converts the model value to external form, sends it and, on success,
 * converts it back before storing, so storage holds what was sent; the completion gets the send
 * error or null.
 */
package jp.co.dalratix.smartpianist.parametercontroller

import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class KeyOffSamplingController(
    private val storage: ParameterValueStoreable = parameterStorage,
    private val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender
) : KeyOffSamplingControllerProtocol {

    private val pid: Pid = Pid.KEY_OFF_SAMPLING
    private val converter = ModelValueConverter()

    fun setValue(value: Int, completion: (KotlinErrorType?) -> Unit) {
        // The converter must return an Int for this pid; otherwise the cast throws before anything
        // is sent.
        val external = converter.toExternal(value, pid) as Int
        pcrSender.sendWithResult(pid, external) { res ->
            res.error?.let { completion(it) } ?: run {
                try {
                    storage.updateValue(pid, ModelValueConverter().toInternal(external, pid))
                } finally {
                    // The completion runs in finally, so it is still called with null even if the
                    // storage update throws.
                    completion(null)
                }
            }
        }
    }
}
