/*
 * Handles the MIDI seek result by showing an error alert only when an error is reported; the saved
 * flag and data are not used.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * 時間変更エラーハンドラ
 * Time change error handler
 */
internal object PreviewTimeErrorHandler : (Boolean, Any?, KotlinErrorType?) -> Unit
{
    override fun invoke(saved: Boolean, data: Any?, err: KotlinErrorType?)
    {
        err?.let {
            ErrorAlertManager.sharedInstance.showErrorAlert(err)
        }
    }
}
