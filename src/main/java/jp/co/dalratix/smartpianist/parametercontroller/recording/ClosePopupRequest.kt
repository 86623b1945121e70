/*
 * Callback that passes one fixed alert ID to showRecAlert on every delegate still alive, provided
 * the selector still exists.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID

internal class ClosePopupRequest(
    private val selectorReference: WeakReference<RecordingControlSelectorInternal>,
    private val alertId: RecAlertID
) : () -> Unit {
    override fun invoke() {
        val selector = selectorReference.get() ?: return
        for (delegateRef in selector.delegates) {
            // Cleared delegate references are skipped, not removed.
            val delegate = delegateRef.get() ?: continue
            delegate.showRecAlert(alertId)
        }
    }
}
