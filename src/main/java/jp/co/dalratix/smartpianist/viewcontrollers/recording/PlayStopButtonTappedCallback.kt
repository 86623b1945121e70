package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * A Function interface to reset the selector and release the interaction lock
 * after the play/stop operation finished.
 */
internal class PlayStopButtonTappedCallback constructor(private val selector: RecordingControlSelector) : Function1<KotlinErrorType, Unit> {
    /**
     * The error type is ignored. The selector is reset and the lock is released whether or not the
     * operation failed.
     */
    override fun invoke(type: KotlinErrorType) {
        this.selector.setRecordingActive(false)

        InteractionLockManager.shared.unlock()
    }

}
