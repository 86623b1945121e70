/*
 * Ignores the incoming error and always asks the controller for synchroStartOffWhenSynchroOn.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

// Requests the stop process, then invokes the callback
class CloseStandbyStopRequest(
    private val controller: RecordingControllerEx,
    private val callback: (() -> Unit)?,
) : (KotlinErrorType?) -> Unit {

    override fun invoke(error: KotlinErrorType?) {
        // The callback goes on wrapped in CloseStandbyNotifyCallback instead of running here.
        controller.synchroStartOffWhenSynchroOn(
            CloseStandbyNotifyCallback(callback)
        )
    }
}
