/*
 * Shows an error alert when a tempo change from the slider or buttons fails; a null error is
 * ignored.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

val TempoValueChangedErrorHandler: (KotlinErrorType?) -> Unit = { it?.let { ErrorAlertManager.sharedInstance.showErrorAlert(it) } }
