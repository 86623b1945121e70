/*
 * Completion for mic volume writes: a null type means success and does nothing; otherwise the
 * fragment's visible cells are refreshed before the error alert appears.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MicVolumeChangeHandler(val fragment: UtilityMicFragment) : (KotlinErrorType?) -> Unit {

    override fun invoke(type: KotlinErrorType?) {
        if (type != null) {
            fragment.micControllerTrigger.refreshVisibleCells()
            ErrorAlertManager.sharedInstance.showErrorAlert(type)
        }
    }
}
