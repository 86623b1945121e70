/*
 * Reads the mic part volume from the mixer controller given at construction, each time the
 * function is invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class MicVolumeGetter(val mixerController: MixerController) : () -> Int {

    override fun invoke(): Int {
        return mixerController.getVolume(Part.mic)
    }
}
