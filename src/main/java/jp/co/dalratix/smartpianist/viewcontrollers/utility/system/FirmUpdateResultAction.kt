/*
 * Reports the outcome of a firmware update and is posted to the UI thread by
 * FirmUpdateResultHandler. On success it opens the firmware update window through its shared
 * presenter. On failure it shows a localized message on the current activity.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.FirmwareUpdateWindowPresenter

/** Represents action to perform after getting result from firmware update operation.
 *
 * @property fragment The fragment which calls action.
 */

class FirmUpdateResultAction(private val success: Boolean, private val fragment: UtilitySystemFragment): () -> Unit {
    override fun invoke() {
        if(success) {
            FirmwareUpdateWindowPresenter.shared.showWindow(false)
        } else {
            val msg = Localize.getString(2131820672)
            val currentActivity = ActivityStore.sharedInstance.currentActivity
            // If no activity is current, the failure message is dropped and nothing appears.
            if(currentActivity != null) {
                MediaSessionCompat.U4(currentActivity, msg, null, 2)
            }
        }
    }
}
