/*
 * Writes a chosen reverb depth for the mic part through the injected mixer controller, handing the
 * caller's completion straight to setReverbDepth.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class ReverbDepthSetter(val mixerController: MixerController,
                        val completion: (KotlinErrorType?) -> Unit) : (Int) -> Unit {

    override fun invoke(value: Int) {
        mixerController.setReverbDepth(Part.mic, value, completion)
    }
}
