/*
 * Reads the current lead vocal level from parameterStorage under Pid.VOCAL_HARMONY_LEAD_LEVEL,
 * going through MediaSessionCompat.L5.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController

class LeadVocalVolumeSliderValue(private val controller: MicController) : () -> Int {
    /**
     * The cast throws if the stored value is null or is not an Int.
     */
    override fun invoke(): Int =
        MediaSessionCompat.L5(parameterStorage, Pid.VOCAL_HARMONY_LEAD_LEVEL, null, null, 6, null) as Int
}
