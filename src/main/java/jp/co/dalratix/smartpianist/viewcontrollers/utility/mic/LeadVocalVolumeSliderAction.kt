/*
 * Resets the lead vocal volume to the parameter's default value when invoked, and calls the
 * completion only when the controller reports a non-null error.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class LeadVocalVolumeSliderAction(
        private val controller: MicController,
        private val info: IntegerParamInfo,
        private val completion: (KotlinErrorType) -> Unit
) : () -> Unit {
    override fun invoke() {
        controller.setLeadVocalVolume(info.defaultValue) { it?.let(completion) }
    }
}
