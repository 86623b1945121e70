/*
 * Shows an alert through the shared ErrorAlertManager when a bass switch change reports an error.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal object BassSwChangedErrorHandler : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        // A null error shows nothing; only a non-null error reaches the alert manager.
        error?.apply {
            ErrorAlertManager.sharedInstance.showErrorAlert(this)
        }
    }
}
