/*
 * Resets the mic volume to the default value in the parameter info.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class MicVolumeResetter(val fragment: UtilityMicFragment,
                        val info: IntegerParamInfo) : () -> Unit {

    override fun invoke() {
        // Uses the shared mixer controller, not an injected one, and reports failures through a
        // new MicVolumeChangeHandler for the fragment.
        MixerController.shared.setVolume(Part.mic, info.defaultValue, MicVolumeChangeHandler(fragment))
    }
}
