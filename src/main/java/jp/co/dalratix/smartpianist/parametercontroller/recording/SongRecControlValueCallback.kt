package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

// Callback for the song rec control value parameter request
class SongRecControlValueCallback(
    private val callback: ((KotlinErrorType?) -> Unit)?,
) : ((KotlinErrorType?, Map<*, *>) -> Unit) {

    override fun invoke(error: KotlinErrorType?, value: Map<*, *>) {
        if (error != null) {
            // Show an alert for the error before passing it on
            ErrorAlertManager.sharedInstance.showErrorAlert(error)
        }
        // This runs on success and on failure; only the error is forwarded and the map is ignored.
        callback?.invoke(error)
    }
}
