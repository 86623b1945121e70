/*
 * Handles a tap on the firmware update entry through a chain of early returns. If t() is true, it
 * shows a system-unavailable alert. If x() is true, it calls A. If the update protocol is not
 * connected, it shows a no-data alert. Only when all three checks pass does it ask
 * YamahaReachabilityChecker to check the homepage, with a FirmUpdateResultHandler receiving the
 * result.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.networksupport.YamahaReachabilityChecker
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class FirmUpdateCellAction(@JvmField val fragmentRef: WeakReference<UtilitySystemFragment>) : () -> Unit {
    override fun invoke() {
        fragmentRef.get()?.let { f ->
            if (MediaSessionCompat.t()) {
                ActivityStore.currentActivity?.let { activity ->
                    MediaSessionCompat.U4(
                        activity,
                        Localize.getString(R.string.ALERT_SYSTEM_UNAVAILABLE_TEXT_ID),
                        null,
                        2
                    )
                }
                return
            }
            // This runs after the t() check, so when both are true only the unavailable alert
            // appears.
            if (MediaSessionCompat.x()) {
                MediaSessionCompat.A(ActivityStore.currentActivity)
                return
            }
            // If no activity is current, the alert is skipped but the method still returns here.
            if (!f.firmUpdateProtocol.isConnected) {
                val msg = Localize.getString(R.string.ALERT_NO_DATA_TEXT_ID)
                ActivityStore.currentActivity?.let { activity ->
                    MediaSessionCompat.U4(activity, msg, null, 2)
                }
                return
            }
            YamahaReachabilityChecker.checkForHomepage(FirmUpdateResultHandler(WeakReference(f), f))
        }
    }
}
