package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController

class NoiseGateEnabledGetter(val micController: MicController) : () -> Boolean {

    /**
     * The result is cast to Boolean, so the stored value for this Pid must be a Boolean or the
     * cast throws.
     */
    override fun invoke(): Boolean {
        // Reads the stored value; the two optional arguments are left to their defaults (mask 6)
        return MediaSessionCompat.L5(parameterStorage, Pid.MIC_NOISE_GATE_VOCAL, null, null, 6, null) as Boolean
    }
}
