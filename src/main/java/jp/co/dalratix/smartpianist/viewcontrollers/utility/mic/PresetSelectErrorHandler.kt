/*
 * Forwards a non-null error to the shared ErrorAlertManager through showErrorIfPresent and ignores
 * a null error.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

object PresetSelectErrorHandler : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        error?.let { ErrorAlertManager.sharedInstance.showErrorIfPresent(it) }
    }
}
