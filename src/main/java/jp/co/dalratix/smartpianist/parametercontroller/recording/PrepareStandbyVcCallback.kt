/*
 * Continues standby preparation once an earlier step reports its error. With no error, it passes
 * the same outer callback and controller to a PrepareStandbyVcResult and posts a
 * RecordingControllerPartOnOffAction carrying it to the UI thread. With an error, the outer
 * callback receives that error and the chain stops.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PrepareStandbyVcCallback : (KotlinErrorType?) -> Unit
{
    constructor(callback: ((error: KotlinErrorType?) -> Unit)?, controller: RecordingController)
    {
        this.callback = callback
        this.controller = controller
    }

    private var callback: ((error: KotlinErrorType?) -> Unit)? = null
    private var controller: RecordingController? = null

    override fun invoke(error: KotlinErrorType?)
    {
        if(error == null)
        {
            val callbackR = PrepareStandbyVcResult(callback, controller!!)
            val task = RecordingControllerPartOnOffAction(
                WeakReference(controller!!),
                callbackR)
            CommonUtility.runOnUiThread(task)
        }
        else
        {
            callback?.invoke(error)
        }
    }
}
