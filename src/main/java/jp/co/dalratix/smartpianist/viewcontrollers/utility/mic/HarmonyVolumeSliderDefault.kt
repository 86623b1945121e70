/*
 * Resets harmony volume to info.defaultValue through controller.setHarmonyVolume, and calls
 * completion only for a non-null error.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class HarmonyVolumeSliderDefault(private val controller: MicController,
                                 private val info: IntegerParamInfo,
                                 private val completion: (KotlinErrorType) -> Unit) : () -> Unit {
    /**
     * This takes the same setter path as HarmonyVolumeSliderChanged, so a reset acts like moving
     * the slider to defaultValue.
     */
    override fun invoke() {
        controller.setHarmonyVolume(info.defaultValue) { it?.let(completion) }
    }
}
