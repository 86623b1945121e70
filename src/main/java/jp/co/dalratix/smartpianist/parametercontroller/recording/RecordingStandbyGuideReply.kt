/*
 * Handles the reply to the guide request sent by RecordingStandbyLockCheck and releases the
 * interaction lock that step took. If H2 accepts the error value, it installs a
 * RecordingStandbyAppTypeSet as the current song controller's save handler, so the app type is
 * applied and the outer callback invoked only when that handler runs. Otherwise it shows the error
 * and forwards it.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingStandbyGuideReply : (KotlinErrorType?) -> Unit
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
        // Unlocking before the branch pairs with the lock taken before the request, on both the
        // success and the error path.
        InteractionLockManager.shared.unlock()
        if(MediaSessionCompat.H2(err))
        {
            val songController = controller!!.songControlSelector.get()
            // The outer callback is not called here on success; it travels on inside the save
            // handler.
            songController!!.setSaveHandler(RecordingStandbyAppTypeSet(callback, controller!!, appType))
        }
        else
        {
            ErrorAlertManager.sharedInstance.showErrorAlert(err!!)
            callback?.invoke(err!!)
        }
    }
}
