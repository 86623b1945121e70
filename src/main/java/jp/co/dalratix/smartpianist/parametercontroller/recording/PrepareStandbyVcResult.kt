/*
 * Next link of the standby preparation chain. A null error wraps the outer callback in a
 * RecordingControllerDisplayStandbyCallback and passes it to the controller's
 * synchroStartOffWhenSynchroOn. Any error goes to the outer callback unchanged.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PrepareStandbyVcResult : (KotlinErrorType?) -> Unit
{
    constructor(callback: ((error: KotlinErrorType?) -> Unit)?, controller: RecordingController)
    {
        this.callback = callback
        this.controller = controller
    }

    var callback: ((error: KotlinErrorType?) -> Unit)? = null
    var controller: RecordingController? = null
    override fun invoke(err: KotlinErrorType?)
    {
        if(err == null)
        {
            val act = RecordingControllerDisplayStandbyCallback(controller!!, callback)
            controller!!.synchroStartOffWhenSynchroOn(act)
        }
        else
        {
            callback?.invoke(err)
        }
    }
}
