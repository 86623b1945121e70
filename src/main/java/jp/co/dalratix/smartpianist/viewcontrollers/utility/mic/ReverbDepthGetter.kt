/*
 * Reads the mic part's reverb depth from the mixer controller given at construction, on each
 * invocation.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class ReverbDepthGetter(val mixerController: MixerController) : () -> Int {

    override fun invoke(): Int {
        return mixerController.getReverbDepth(Part.mic)
    }
}
