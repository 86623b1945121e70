/*
 * Sends a harmony switch toggle to MediaSessionCompat.l4 with the controller's sender,
 * Pid.VOCAL_HARMONY_ON_OFF and a SetHarmonyOnOffCompletion around the error callback. It then
 * records an analytics event when the switch is turned on.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController
import jp.co.dalratix.smartpianist.parametercontroller.utility.SetHarmonyOnOffCompletion
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class HarmonyOnOffSwitchChanged(val controller: MicController, private val completion: (KotlinErrorType) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        MediaSessionCompat.l4(controller.sender, Pid.VOCAL_HARMONY_ON_OFF, value, null, null,
            SetHarmonyOnOffCompletion(completion, controller), 12, null)

        // Only the on state is logged, and this depends on the requested value, not on any error
        // the completion reports.
        if (value) {
            FIRAnalyticsWrapper.shared.logEvent("VocalHarmonyOn")
        }
    }
}
