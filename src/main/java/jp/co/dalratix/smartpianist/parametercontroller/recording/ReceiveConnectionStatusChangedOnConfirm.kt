/*
 * Handles a reported connection: tells each live delegate the new connection state, then runs the
 * optional onConfirm callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState

internal class ReceiveConnectionStatusChangedOnConfirm(
    private val selectorReference: WeakReference<RecordingControlSelectorInternal>,
    private val onConfirm: (() -> Unit)?,
    private val connectionState: InstrumentConnectionState
) : () -> Unit {
    override fun invoke() {
        val selector = this.selectorReference.get() ?: return
        for (delegateRef in selector.delegates) {
            val delegate = delegateRef.get() ?: continue
            delegate.onConnectionStateChanged(this.connectionState)
        }
        // onConfirm runs only after every live delegate has been told, and not at all if the
        // selector is gone.
        onConfirm?.invoke()
    }
}
