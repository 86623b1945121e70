package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector

/**
 * A class of a Function interface to reset the selector.
 */
internal class SaveButtonTappedCancelCallback constructor(private val selector: RecordingControlSelector) : Function0<Unit> {
    /**
     * Resets the selector only. The interaction lock is left as it is.
     */
    override fun invoke() {
        this.selector.setRecordingActive(false)
    }

}
