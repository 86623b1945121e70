/*
 * Completion handler for turning sync start off, which shows an error alert and then forwards the
 * same result to an optional caller callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SynchroStartOffErrorHandler(
    private val callback: ((error: KotlinErrorType?) -> Unit)?):(KotlinErrorType?)->Unit {
    override fun invoke(errorType: KotlinErrorType?) {
        // A null error type means success, so no alert is shown for it.
        if (errorType != null) {
            ErrorAlertManager.sharedInstance.showErrorAlert(errorType)
        }
        // The callback runs after any alert, on success and failure alike, and receives null on
        // success.
        if (this.callback != null) {
            this.callback.invoke(errorType)
        }
    }

}
