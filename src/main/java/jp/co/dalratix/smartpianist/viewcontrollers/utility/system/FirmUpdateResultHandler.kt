package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/** This class handles the result of the firmware update process.
 *
 * @property fragment The fragment.
 */

class FirmUpdateResultHandler(private val fragmentRef: WeakReference<UtilitySystemFragment>, private val fragment: UtilitySystemFragment): (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // The weak reference only gates the call; FirmUpdateResultAction then gets the strong
        // fragment passed at construction.
        fragmentRef.get()?.run {

            // Perform next action on UI thread.
            CommonUtility.runOnUiThread(FirmUpdateResultAction(success, fragment))
        }
    }
}
