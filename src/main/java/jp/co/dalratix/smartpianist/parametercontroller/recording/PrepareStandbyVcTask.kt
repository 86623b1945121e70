/*
 * Starts the standby preparation chain as a no-argument task. It posts a
 * GetAllRecordingStatusFromInstrumentTask for the controller's partController to the UI thread,
 * with a PrepareStandbyVcCallback carrying the outer callback as its completion.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PrepareStandbyVcTask : () -> Unit
{
    constructor(controller: WeakReference<RecordingController>, callback: ((error: KotlinErrorType?) -> Unit)?){
        controllerRef = controller
        this.callback = callback
    }

    private var controllerRef: WeakReference<RecordingController>? = null
    private var callback: ((error: KotlinErrorType?) -> Unit)? = null
    override fun invoke()
    {
        val controller = controllerRef?.get()
        // If the weakly held controller has been collected, nothing is posted and the outer
        // callback is never invoked.
        if(controller != null){

            val callbackR = PrepareStandbyVcCallback(callback, controller)

            val task = GetAllRecordingStatusFromInstrumentTask(
                WeakReference(controller.partController!!) ,
                controller!!.partController!!,
                callbackR)
            CommonUtility.runOnUiThread(task)
        }
    }
}
