/*
 * Forwards the alert's Boolean result to an optional callback, doing nothing when none was given.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

internal class ReceiveConnectionStatusChangedOnStandbyResult(
    private val callback: ((Boolean) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(accepted: Boolean) {
        callback?.invoke(accepted)
    }
}
