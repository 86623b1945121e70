/*
 * Finishes the restart of an audio recording. It shows an error alert only when an error came
 * back. On every path it then sets the stop factor to songRecStop and runs onComplete.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class ReceiveRecordingErrorResult(
    private val selectorReference: RecordingControlSelectorInternal,
    private val onComplete: (() -> Unit)?
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error != null) {
            ErrorAlertManager.sharedInstance.showErrorAlert(error)
        }
        this.selectorReference.stopFactor = RecStopFactor.songRecStop
        onComplete?.invoke()
    }
}
