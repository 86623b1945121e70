/*
 * Completion handler that shows an error alert for any non-null error, then passes the same value,
 * error or null, to the optional callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SynchroStartOffWhenSynchroOnCallback(private val callback: ((type: KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {
    override fun invoke(type: KotlinErrorType?) {
        if (type != null) {
            ErrorAlertManager.sharedInstance.showErrorAlert(type)
        }
        // Runs after any alert, and is skipped when callback is null.
        callback?.invoke(type)
    }
}
