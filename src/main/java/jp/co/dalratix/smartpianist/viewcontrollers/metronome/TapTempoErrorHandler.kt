/*
 * Shows an alert through the shared ErrorAlertManager when a tap tempo action reports an error.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal object TapTempoErrorHandler : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        // A null error produces no alert; only a non-null error is forwarded.
        error?.apply {
            ErrorAlertManager.sharedInstance.showErrorAlert(this)
        }
    }
}
