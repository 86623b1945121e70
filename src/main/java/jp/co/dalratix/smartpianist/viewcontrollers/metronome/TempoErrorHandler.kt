/*
 * Completion callback that shows an error alert for a non-null error type and does nothing for
 * null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal object TempoErrorHandler : (KotlinErrorType?) -> Unit {
    override fun invoke(errorType: KotlinErrorType?) {
        errorType?.let {
            ErrorAlertManager.sharedInstance.showErrorAlert(it)
        }
    }
}
