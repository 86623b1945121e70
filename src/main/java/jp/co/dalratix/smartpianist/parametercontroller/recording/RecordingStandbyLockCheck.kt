/*
 * Runs once all song playing has been stopped. With no error, it locks user interaction and then
 * sends Pid.GUIDE_ON_OFF with false through l4 on the resolved parameter service, with
 * RecordingStandbyGuideReply as the reply handler. With an error, it shows an alert and forwards
 * the error to the outer callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import app.common.util.view.ViewUtils
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingStandbyLockCheck : (KotlinErrorType?) -> Unit
{
    private var callback: ((error: KotlinErrorType?) -> Unit)? = null
    constructor(callback: ((error: KotlinErrorType?) -> Unit)?, controller: RecordingController, mainAppType: MainAppType)
    {
        this.controller = controller
        this.callback = callback
        this.appType = mainAppType
    }
    private var controller: RecordingController?= null
    private var appType: MainAppType
    override fun invoke(err: KotlinErrorType?)
    {
        if(err == null)
        {
            val sender = ViewUtils.resolveParamService(DependencySetup)
            // The lock is held from here until RecordingStandbyGuideReply runs, and that step
            // unlocks it on every reply.
            InteractionLockManager.shared.lock()
            val action = RecordingStandbyGuideReply(callback, controller!!, appType)
            MediaSessionCompat.l4(sender, Pid.GUIDE_ON_OFF, false, null, null, action, 12, null)
        }
        else
        {
            // On failure no lock is taken, so nothing needs releasing.
            ErrorAlertManager.sharedInstance.showErrorAlert(err)
            callback?.invoke(err)
        }
    }
}
