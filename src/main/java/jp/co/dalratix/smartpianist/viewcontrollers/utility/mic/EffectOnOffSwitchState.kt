/*
 * Reads the vocal effect switch position from parameterStorage under Pid.VOCAL_EFFECT_ON_OFF,
 * going through MediaSessionCompat.L5.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController

class EffectOnOffSwitchState(private val controller: MicController) : () -> Boolean {
    /**
     * The cast throws if the stored value is null or is not a Boolean.
     */
    override fun invoke(): Boolean =
        MediaSessionCompat.L5(parameterStorage, Pid.VOCAL_EFFECT_ON_OFF, null, null, 6, null) as Boolean
}
