package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.AutoPowerOffController
import jp.co.dalratix.smartpianist.parametercontroller.utility.AutoPowerOffSetCallback
import jp.co.dalratix.smartpianist.parametercontroller.utility.AutoPowerOffType

/** Action to perform when an auto power off cell is selected.
 *
 * @property controller A reference to controller which manages parameter.
 * @property type Value of this type will be used as the current value.
 */

class AutoPowerOffSelectAction(private val controller: AutoPowerOffController,
                               private val type: AutoPowerOffType
): () -> Unit {
    /**
     * Each cell gets its own instance bound to one type; on selection, type.rawValue is passed for
     * Pid.AUTO_POWER_OFF, and AutoPowerOffSetCallback gets AutoPowerOffCompletion and this
     * controller.
     */
    override fun invoke() {
        MediaSessionCompat.l4(
            controller.pcrSender, Pid.AUTO_POWER_OFF, type.paramValue, null, null,
            AutoPowerOffSetCallback(AutoPowerOffCompletion, controller), 12, null)
    }
}
