/*
 * Calls onParameterChanged with the one RecParamID fixed at construction on every delegate of the
 * controller that is still alive. Because references are weak, the whole notification is skipped
 * if the controller is gone, and each collected delegate is skipped on its own.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

class RecordingPartParameterUpdated : ()->Unit
{
    private var controllerRef: WeakReference<RecordingController>?= null
    private var id: RecParamID ?= null
    override fun invoke()
    {
        val controller = controllerRef!!.get()
        if (controller != null)
        {
            val delegates = controller!!.delegates
            for (delegate: WeakReference<RecordingControllerDelegate> in delegates)
            {
                // A delegate that has already been collected is passed over without stopping the
                // loop.
                val deleg = delegate.get() ?: continue
                deleg.onParameterChanged(id!!)
            }
        }
    }

    constructor(controller: WeakReference<RecordingController>, id: RecParamID)
    {
        this.controllerRef = controller
        this.id = id
    }
}
