/*
 * Forwards each lead vocal slider value to controller.setLeadVocalVolume, and calls completion
 * only when a non-null error comes back.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class LeadVocalVolumeSliderChanged(private val controller: MicController, private val completion: (KotlinErrorType) -> Unit) : (Int) -> Unit {
    override fun invoke(value: Int) {
        controller.setLeadVocalVolume(value) { it?.let(completion) }
    }
}
