/*
 * Final step of entering standby. On success it stores the requested mainAppType on the controller
 * and reports null; on failure it shows the error through ErrorAlertManager and passes the same
 * error on. The controller's mainAppType therefore changes only when every earlier step has
 * succeeded.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingControlOnStandbyStep3(private val callback: ((KotlinErrorType?) -> Unit)?,
                                     private val controller: RecordingControllerEx,
                                     private val mainAppType: MainAppType
) : KotlinErrorTypeCallback {

    override fun invoke(error: KotlinErrorType?) {
        if (error == null) {
            run {
                val controller = controller
                // This is set before the callback runs, so the caller already sees the new app
                // type.
                controller.mainAppType = mainAppType

                val callback = callback
                callback?.invoke(null)
            }
        } else {
            val callback = callback
            ErrorAlertManager.sharedInstance.showErrorAlert(error)
            callback?.invoke(error)
        }
    }

    }
