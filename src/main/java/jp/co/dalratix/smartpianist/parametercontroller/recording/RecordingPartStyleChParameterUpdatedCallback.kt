/*
 * Passes the stored parameter id to onParameterChanged on every delegate of the recording
 * controller that is still reachable.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

class RecordingPartStyleChParameterUpdatedCallback constructor(
    private val controllerRef: WeakReference<RecordingController>, // 通知元のコントローラ
    private val id: RecParamID                                     // 更新したパラメータID
) : () -> Unit {
    override fun invoke() {
        // This does nothing once the controller is gone, and each delegate reference that is
        // cleared is skipped.
        controllerRef.get()?.let { c ->
            c.delegates.forEach { delegate ->
                delegate.get()?.onParameterChanged(id)
            }
        }
    }
}
