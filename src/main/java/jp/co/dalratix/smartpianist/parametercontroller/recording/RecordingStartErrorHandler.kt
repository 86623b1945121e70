/*
 * Handles the result of the stop step that RecordingControlOnRecordingAction begins. On success,
 * the recording format decides whether another step follows.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * 停止処理の結果を受け取り、録音方式に応じて後続処理を行う
 */
internal class RecordingStartErrorHandler(
        private val onComplete: ((KotlinErrorType?) -> Unit)?,
        private val selector: RecordingControlSelectorInternal
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) {
            //正常終了時
            when (selector.getRecordingFormat()) {
                RecordingFormat.audio -> {
                    selector.startRecording(RecordingStartCompletion(onComplete, selector))
                }
                RecordingFormat.midi -> {
                    onComplete?.invoke(null)
                    selector.setRecordingWaiting(false)
                }
            }
        } else {
            //異常終了時
            ErrorAlertManager.sharedInstance.showErrorAlert(error)
            onComplete?.invoke(error)
            selector.setRecordingWaiting(false)
        }
    }
}
