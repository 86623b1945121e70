package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector

/**
 * A class of a Function interface to reset the selector.
 */
internal class SaveButtonTappedDeepCallback constructor(private val selector: RecordingControlSelector) : Function0<Unit> {
    /**
     * Only resets the selector. Unlike SaveButtonTappedInnerCallback, it leaves the interaction
     * lock untouched.
     */
    override fun invoke() {
        this.selector.setRecordingActive(false)
    }

}
