/*
 * Ends a manual audio start by passing the recorder's error, or null, to the caller unchanged.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class ManualChangeResultCallback2(private val onComplete: ((KotlinErrorType?) -> Unit)?,
                                           private val selector: RecordingControlSelectorInternal): (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        onComplete?.invoke(error)
        // No error alert is shown here, and active is cleared whether the start worked or not.
        selector.setRecordingActive(false)
    }

}
