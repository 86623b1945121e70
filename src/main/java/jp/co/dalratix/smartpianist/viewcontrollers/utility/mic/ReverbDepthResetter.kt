/*
 * Restores the mic reverb depth to the default value in the parameter info, through the injected
 * mixer controller.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class ReverbDepthResetter(val mixerController: MixerController,
                          val info: IntegerParamInfo,
                          val completion: (KotlinErrorType?) -> Unit) : () -> Unit {

    /**
     * The caller's completion gets the result directly, so how errors are shown depends on what
     * was passed in.
     */
    override fun invoke() {
        mixerController.setReverbDepth(Part.mic, info.defaultValue, completion)
    }
}
