/*
 * Reports whether the mic part is on by asking the mixer controller for its current part state on
 * each call, so no value is cached.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class MicOnOffStateProvider(private val controller: MixerController) : () -> Boolean {
    override fun invoke(): Boolean {
        return controller.getPartState(Part.mic).isOn()
    }
}
