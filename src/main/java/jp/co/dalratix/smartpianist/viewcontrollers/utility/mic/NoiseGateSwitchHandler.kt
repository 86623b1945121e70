/*
 * Sends the noise gate on or off state when the switch changes, wrapping the caller's completion
 * in a MicNoiseGateCallback together with the mic controller.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicNoiseGateCallback
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class NoiseGateSwitchHandler(val micController: MicController,
                             val completion: (KotlinErrorType?) -> Unit) : (Boolean) -> Unit {

    /**
     * The value goes out through the mic controller's sender under the vocal noise gate parameter
     * id, and each toggle builds its own callback.
     */
    override fun invoke(enabled: Boolean) {
        // Sends the new value; the two optional arguments are left to their defaults (mask 12)
        MediaSessionCompat.l4(micController.sender, Pid.MIC_NOISE_GATE_VOCAL, enabled, null, null,
                MicNoiseGateCallback(completion, micController), 12, null)
    }
}
