package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Completion callback of the song rec control value parameter request;
 * shows an error alert on failure and forwards the result.
 */
class RecordingControllerParameterRequestCallback(val callback: ((KotlinErrorType?) -> Unit)?): Function2<KotlinErrorType?, Map<*, *>, Unit> {
    /**
     * The result map is ignored. The alert appears only on error, and the callback gets the result
     * either way, with null on success.
     */
    override fun invoke(resultType: KotlinErrorType?, resultMap: Map<*, *>) {
        if (resultType != null) {
            ErrorAlertManager.sharedInstance.showErrorAlert(resultType)
        }
        callback?.invoke(resultType)
    }
}
