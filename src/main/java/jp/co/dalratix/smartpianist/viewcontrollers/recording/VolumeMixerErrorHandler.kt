/*
 * Reports a failed MIDI mixer volume change by showing an error alert; a null error means success
 * and shows nothing.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * MIDI音量変更エラーハンドラ
 * Midi volume change error handler
 */
internal object VolumeMixerErrorHandler : (KotlinErrorType?) -> Unit
{
    override fun invoke(err: KotlinErrorType?)
    {
        err?.let {
            ErrorAlertManager.sharedInstance.showErrorAlert(err)
        }
    }
}
