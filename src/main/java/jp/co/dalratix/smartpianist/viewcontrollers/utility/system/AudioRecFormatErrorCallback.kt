/*
 * Builds a callback that hands an optional error to the given ErrorAlertManager through
 * showErrorIfPresent; the segment handler invokes it with null after storing a format.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal fun audioRecFormatErrorCallback(alertManager: ErrorAlertManager): (KotlinErrorType?) -> Unit = { error ->
    alertManager.showErrorIfPresent(error)
}
