/*
 * Finish step for a save: marks the selector's recording as inactive and then releases the shared
 * interaction lock, in that order.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager

/**
 * Defines behaviour after the onSaveButtonTapped method finished.
 */
internal class SaveButtonTappedInnerCallback constructor(private val selector: RecordingControlSelector) : Function0<Unit> {
    override fun invoke() {
        this.selector.setRecordingActive(false)
        InteractionLockManager.shared.unlock()
    }

}
