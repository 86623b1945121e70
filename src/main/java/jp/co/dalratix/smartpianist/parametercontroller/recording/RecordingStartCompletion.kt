/*
 * Ends the stop-then-start chain. It receives the result of startRecording, reports it to the
 * caller and clears the waiting flag on both outcomes.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * 録音開始の結果を受け取り、完了を通知する
 */
internal class RecordingStartCompletion(private val onComplete: ((KotlinErrorType?) -> Unit)?,
                                        private val selector: RecordingControlSelectorInternal): (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) {
            //正常終了時
            selector.stopFactor = RecStopFactor.songRecStop
            onComplete?.invoke(null)
            // Waiting is cleared after onComplete runs on both branches.
            selector.setRecordingWaiting(false)
        } else {
            //異常終了時
            ErrorAlertManager.sharedInstance.showErrorAlert(error)
            onComplete?.invoke((error))
            selector.setRecordingWaiting(false)
        }
    }

}
