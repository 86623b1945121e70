/*
 * Reports a failed wireless volume change by showing an error alert; when err is null no alert is
 * shown.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * ワイヤレス音量変更エラーハンドラ
 * Wireless volume change error handler
 */
internal object VolumeWirelessErrorHandler : (KotlinErrorType?) -> Unit
{
    override fun invoke(err: KotlinErrorType?)
    {
        err?.let {
            ErrorAlertManager.sharedInstance.showErrorAlert(err)
        }
    }
}
