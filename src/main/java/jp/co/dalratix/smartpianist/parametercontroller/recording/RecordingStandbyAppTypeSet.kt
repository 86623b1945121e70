/*
 * Final step of the standby chain, installed as the song controller's save handler. A null error
 * stores the app type on the controller before reporting success with null. An error is shown in
 * an alert and then forwarded.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingStandbyAppTypeSet : (Boolean, KotlinErrorType?) ->Unit
{
    private var callback: ((error: KotlinErrorType?) -> Unit)? = null
    constructor(callback: ((error: KotlinErrorType?) -> Unit)?, controller: RecordingController, mainAppType: MainAppType){
        this.controller = controller
        this.callback = callback
        this.appType = mainAppType
    }
    private var controller: RecordingController?= null
    private var appType: MainAppType
    override fun invoke(success: Boolean, err: KotlinErrorType?)
    {
        // The success flag is ignored; only the error decides which branch runs.
        if(err == null)
        {
            // The app type is assigned before the callback runs, so the caller already sees the
            // new value when it is told of success.
            controller!!.mainAppType = appType
            callback?.invoke(null)
        }
        else
        {
            ErrorAlertManager.sharedInstance.showErrorAlert(err)
            callback?.invoke(err)
        }
    }
}
