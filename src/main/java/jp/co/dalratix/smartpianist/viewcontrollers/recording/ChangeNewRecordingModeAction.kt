/*
 * Runs after a new recording mode is requested. The Boolean result of a check on the captured
 * error chooses the path: either refresh the file name field from the selector's song name and
 * update the display, or show an error alert. Either way, finish then dismisses the progress
 * indicator, clears the selector's active and refreshing flags, and passes the same error to the
 * optional completion.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ChangeNewRecordingModeAction(
        private val errorType: KotlinErrorType?,
        private val fragment: RecordingMainFragment,
        private val selector: RecordingControlSelector,
        private val completion: ((KotlinErrorType?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        try {
            val success = MediaSessionCompat.H2(errorType)
            if (success) {
                val binding = this.fragment.binding
                binding.recFileNameTextField.setText(this.selector.songName)
                this.fragment.updateDisplay()
            } else {
                ErrorAlertManager.sharedInstance.showErrorAlert(errorType!!)
            }
        } finally {
            // Placed in finally so the flags are cleared and the completion still fires even if
            // the alert or the display update throws.
            finish()
        }


    }

    private fun finish() {
        ProgressManager.shared.dismissDelay(0.5)
        this.selector.setRecordingActive(false)
        this.selector.setRefreshing(false)
        this.completion?.invoke(errorType)
    }
}
