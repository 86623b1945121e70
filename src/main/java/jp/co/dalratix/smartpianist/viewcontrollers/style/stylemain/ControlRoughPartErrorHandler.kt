/*
 * Shows a rough-part error as an alert through the shared ErrorAlertManager when the callback
 * receives a non-null error type, and ignores null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

object ControlRoughPartErrorHandler : (KotlinErrorType?) -> Unit {
    override fun invoke(kotlinErrorType: KotlinErrorType?) {
        kotlinErrorType?.let {
            ErrorAlertManager.sharedInstance.showErrorAlert(it)
        }
    }
}
