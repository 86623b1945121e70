/*
 * Error callback for volume changes: a null type is ignored, and any other type is shown as an
 * error alert with no extra argument.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal object VolumeErrorHandler : (KotlinErrorType?) -> Unit {
    override fun invoke(type: KotlinErrorType?) {
        type?.let {
            ErrorAlertManager.sharedInstance.showErrorAlert(it, null)
        }
    }
}
