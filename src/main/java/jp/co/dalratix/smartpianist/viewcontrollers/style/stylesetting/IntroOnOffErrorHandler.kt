/*
 * Error callback for the intro toggle; hands the error, which may be null, to the shared
 * ErrorAlertManager's showErrorIfPresent.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

object IntroOnOffErrorHandler: (KotlinErrorType?) -> Unit {
    override operator fun invoke(e: KotlinErrorType?) = ErrorAlertManager.sharedInstance.showErrorIfPresent(e)
}
