/*
 * Observer callback for the timing clock notification. It ignores the Bundle and posts one clock
 * advance to the UI thread.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.os.Bundle
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

fun UpdateTimingClockNotificationListener(userInfo: Bundle) {
    CommonUtility.runOnUiThread(ReceiveTimingClockNotificationTask(TimingClockController))
}
