/*
 * Turns a vocal effect switch toggle into a parameter write. The new Boolean goes to
 * MediaSessionCompat.l4 together with the controller's sender and Pid.VOCAL_EFFECT_ON_OFF, plus a
 * SetEffectOnOffCompletion that wraps the caller's error callback and the controller.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController
import jp.co.dalratix.smartpianist.parametercontroller.utility.SetEffectOnOffCompletion
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class EffectOnOffSwitchChanged(val controller: MicController, private val completion: (KotlinErrorType) -> Unit) : (Boolean) -> Unit  {
    override fun invoke(value: Boolean) {
        MediaSessionCompat.l4(controller.sender, Pid.VOCAL_EFFECT_ON_OFF, value, null, null,
            SetEffectOnOffCompletion(completion, controller), 12, null)
    }
}
