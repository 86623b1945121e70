/*
 * Finishes a factory reset. With no error, it shows a localized message on the current activity,
 * if there is one, and queues a table reload. With an error, it shows an error alert instead.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/** This class handles action to perform after completing factory reset.
 *
 * @property fragment The fragment.
 */

class FactoryResetResultHandler(private val fragment: UtilitySystemFragment): (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if(error == null) {
            val currentActivity = ActivityStore.sharedInstance.currentActivity
            // With no current activity the message is skipped, but the table reload below still
            // runs.
            if(currentActivity != null) {
                val message = Localize.getString(2131820654)
                MediaSessionCompat.P4(currentActivity, message, null, 2)
            }
            // The reload touches the table view, so it is posted through
            // CommonUtility.runOnUiThread instead of running here.
            CommonUtility.runOnUiThread(FactoryResetTableReload(fragment))

        } else {
            ErrorAlertManager.sharedInstance.showErrorAlert(error)
        }
    }
}
