/*
 * Handles the result of starting playback. On success it runs DisplayRecordingStandbyAction
 * through CommonUtility.runOnUiThread and hands the callback on inside a
 * RecordingControlExceptStopAction. On an error it first requests an error alert and then reports
 * the same error to the callback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import androidx.appcompat.app.AppCompatActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ExceptForRecordingErrorHandler (private val controller: RecordingDisplayWindowController,
                                      private val activity: AppCompatActivity,
                                      private val callback: ((errorType: KotlinErrorType?) -> Unit)?
) :((KotlinErrorType?) -> Unit){
    override fun invoke(type: KotlinErrorType?) {
        if (type == null){
            CommonUtility.runOnUiThread(
                DisplayRecordingStandbyAction(
                    controller,
                    activity,
                    RecordingControlExceptStopAction(
                        controller,
                        callback
                    )
                )
            )
        } else {
            ErrorAlertManager.sharedInstance.showErrorAlert(type)
            callback?.invoke(type)
        }
    }

}
