/*
 * Opens the EULA when the fragment is still alive and an activity is current. It does this by
 * posting an OpenUrlAction with a localized URL to the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class EulaCellAction(@JvmField val fragmentRef: WeakReference<UtilitySystemFragment>) : () -> Unit {
    override fun invoke() {
        // The fragment is not used further; it only gates the action, so nothing opens after the
        // screen is gone.
        if (fragmentRef.get() == null) {
            return
        }
        ActivityStore.currentActivity?.let { activity ->
            val url = Localize.getLabel(R.string.EULA_TITLE_TEXT_ID)
            // Without a current activity, nothing is posted.
            CommonUtility.runOnUiThread(OpenUrlAction(url, activity))
        }
    }
}
