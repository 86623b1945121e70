/*
 * Runs after the confirm screen closes on cancel and reverses CancelButtonTappedCallback's steps
 * in the opposite order: the selector goes inactive, the controls are enabled, then the lock is
 * released.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager

/**
 * A class of a Function interface to reset the selector.
 */
internal class CancelButtonTappedInnerCallback constructor(private val selector: RecordingControlSelector, private val fragment: RecordingConfirmMainFragment) : Function0<Unit> {
    override fun invoke() {
        this.selector.setRecordingActive(false)
        this.fragment.setEnableAllObjects(true)
        InteractionLockManager.shared.unlock()
    }

}
