/*
 * Completion handler for selectStyleAsync. It acts only while the fragment is alive, attached to a
 * context and an error was reported. It shows the alert, then re-syncs the screen through
 * OnStyleSelectedAction on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SelectStyleCallback(
    private val reference: WeakReference<StyleSelectDetailFragment>,
    private val fragment: StyleSelectDetailFragment
): (KotlinErrorType?) -> Unit {

    override fun invoke(p1: KotlinErrorType?) {
        reference.get()?.apply {
            if (this.context == null) return@apply
            // A null error ends the handler here without any screen update.
            if (p1 == null) return@apply

            ErrorAlertManager.sharedInstance.showErrorIfPresent(p1)

            CommonUtility.runOnUiThread(OnStyleSelectedAction(this))
        }
    }

}
