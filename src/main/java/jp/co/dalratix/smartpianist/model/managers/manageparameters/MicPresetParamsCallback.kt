/*
 * Wraps a completion callback: when the error is null it stores presetId under
 * Pid.MIC_PRESET_TYPE, then, success or not, passes the error on unchanged.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MicPresetParamsCallback(
        private val presetId: Int,
        private val callback: (KotlinErrorType?) -> Unit
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) {
            parameterStorage.setParameterValue(Pid.MIC_PRESET_TYPE, presetId)
        }

        callback(error)
    }
}
