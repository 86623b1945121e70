package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/** Completion handler that shows the error of the set operation, if any.
 */
object AutoPowerOffCompletion: (KotlinErrorType?) -> Unit {
    /**
     * A null error shows nothing; one shared object serves every call since it holds no state.
     */
    override fun invoke(error: KotlinErrorType?) {
        ErrorAlertManager.sharedInstance.showErrorIfPresent(error)
    }
}
