/*
 * Completion that branches on the error fixed at construction: null refreshes the fragment's
 * display, while any other value is shown through the shared error alert manager.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class GuideErrorAction(private val errorType: KotlinErrorType?, private val fragment: RecordingMainFragment) : (KotlinErrorType?) -> Unit {
  override fun invoke(error: KotlinErrorType?) {
    // reports the error captured at creation, not the one passed in
    if(errorType == null) {
      fragment.updateDisplay()
    } else {
      ErrorAlertManager.sharedInstance.showErrorAlert(errorType)
    }
  }
}
