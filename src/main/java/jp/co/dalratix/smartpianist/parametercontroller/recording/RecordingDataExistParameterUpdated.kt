/*
 * Tells each live delegate of the recording controller that the RecParamID given at construction
 * has changed. The controller and every delegate are held weakly: a collected controller turns the
 * call into a no-op, and collected delegates are skipped.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

class RecordingDataExistParameterUpdated: ()->Unit
{
    private var controllerRef: WeakReference<RecordingController>?= null
    private var id: RecParamID ?= null
    override fun invoke()
    {
        val controller = controllerRef!!.get()
        if (controller != null) {
            // The delegate list is read when the task runs, not when it is built.
            for (delegate: WeakReference<RecordingControllerDelegate> in controller.delegates) {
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
