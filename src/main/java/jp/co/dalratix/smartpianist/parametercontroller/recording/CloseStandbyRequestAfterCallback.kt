/*
 * Ignores the incoming error and continues the close sequence through the controller.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

// Requests the stop process, then invokes the callback
class CloseStandbyRequestAfterCallback(
    private val controller: RecordingControllerEx,
    private val callback: (() -> Unit)?,
) : (KotlinErrorType?) -> Unit {

    override fun invoke(error: KotlinErrorType?) {
        // The caller's callback reaches this call only wrapped in
        // CloseStandbyNotifyAfterStopCallback.
        controller.synchroStartOffWhenSynchroOn(
            CloseStandbyNotifyAfterStopCallback(callback)
        )
    }
}
