/*
 * Handles a tap on the factory reset entry while the fragment is alive. If MediaSessionCompat.x()
 * is true, it calls A with the current activity. Otherwise it calls R4 with a localized
 * confirmation text and a FactoryResetAction, which holds a new weak reference to the fragment and
 * its parameter manager.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class FactoryResetCellAction(@JvmField val fragmentRef: WeakReference<UtilitySystemFragment>) : () -> Unit {
    override fun invoke() {
        fragmentRef.get()?.let { f ->
            if (MediaSessionCompat.x()) {
                MediaSessionCompat.A(ActivityStore.currentActivity)
            } else {
                // Captured from the live fragment, so FactoryResetAction gets the manager the
                // fragment holds at tap time.
                val pm = f.parameterManager
                // With no current activity, R4 is not called and the tap does nothing.
                ActivityStore.currentActivity?.let { activity ->
                    MediaSessionCompat.R4(
                        activity,
                        Localize.getString(R.string.CONFIRMATION_DIALOG_ALERT_RESET_EXECUTION_TEXT_ID),
                        null,
                        null,
                        FactoryResetAction(WeakReference(f), pm),
                        null,
                        22
                    )
                }
            }
        }
    }
}
