/*
 * Forwards each harmony slider value to controller.setHarmonyVolume. The caller's completion runs
 * only when a non-null error comes back, so a success produces no callback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class HarmonyVolumeSliderChanged(private val controller: MicController, private val completion: (KotlinErrorType) -> Unit) : (Int) -> Unit {
    override fun invoke(value: Int) {
        controller.setHarmonyVolume(value) { it?.let(completion) }
    }
}
