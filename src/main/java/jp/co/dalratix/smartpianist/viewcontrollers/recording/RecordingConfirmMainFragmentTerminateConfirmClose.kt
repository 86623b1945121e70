/*
 * Runs the optional close handler, then switches recording off on the selector and releases the
 * shared interaction lock.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager

class RecordingConfirmMainFragmentTerminateConfirmClose(
    private val onClose: (() -> Unit)?,
    private val selector: RecordingControlSelector
) : () -> Unit {
    override fun invoke() {
        onClose?.invoke()
        selector.setRecordingActive(false)
        // The lock is released only after both earlier steps have finished.
        InteractionLockManager.shared.unlock()
    }
}
