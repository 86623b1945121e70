/*
 * Adds one to TimingClockController.clockCount and passes it to tick on each call. When the K2
 * check on COUNT_IN_STATUS passes, the count advances only if the L5 value for that Pid is zero.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

class ReceiveTimingClockNotificationTask(private val controller: TimingClockController) : () -> Unit {

    override fun invoke() {
        if (MediaSessionCompat.K2(Pid.COUNT_IN_STATUS, null, 2)) {
            val value = MediaSessionCompat.L5(parameterStorage, Pid.COUNT_IN_STATUS, null, null, 6, null)

            // A result that is not an Int makes this unchecked cast throw ClassCastException.
            if (value as Int == 0) {
                TimingClockController.tick(controller, TimingClockController.clockCount + 1)
            }
        } else {
            TimingClockController.tick(controller, TimingClockController.clockCount + 1)
        }
    }
}
