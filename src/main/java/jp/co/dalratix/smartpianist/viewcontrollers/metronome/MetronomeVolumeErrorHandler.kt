/*
 * Turns a nullable metronome volume error into a shared error alert; a null error means nothing is
 * shown.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal object MetronomeVolumeErrorHandler : (KotlinErrorType?) -> Unit {
    override fun invoke(type: KotlinErrorType?) {
        if (type != null) {
            ErrorAlertManager.sharedInstance.showErrorAlert(type)
        }
    }
}
