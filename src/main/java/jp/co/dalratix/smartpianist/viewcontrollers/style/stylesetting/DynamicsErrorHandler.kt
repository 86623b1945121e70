/*
 * Forwards a dynamics-setting error type to the shared ErrorAlertManager through
 * showErrorIfPresent.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

object DynamicsErrorHandler : (KotlinErrorType) -> Unit {
    override fun invoke(type: KotlinErrorType) {
        ErrorAlertManager.sharedInstance.showErrorIfPresent(type)
    }
}
