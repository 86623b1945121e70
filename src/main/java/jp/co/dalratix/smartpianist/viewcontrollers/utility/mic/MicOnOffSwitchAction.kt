/*
 * Switch handler that turns the mic part on or off by converting the Boolean to a PartState and
 * sending it through the mixer controller.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class MicOnOffSwitchAction(
    private val controller: MixerController,
    private val completion: (KotlinErrorType) -> Unit
) : (Boolean) -> Unit {

    /**
     * The callback gets a nullable error, and the completion runs only when that error is
     * non-null, so a successful change makes no call.
     */
    override fun invoke(value: Boolean) {
        controller.setPartState(
            Part.mic,
            PartState.fromBoolean(value),
            { it?.let(completion) }
        )
    }
}
