/*
 * Handles the result of switching a guide part. On success it queues a guide part voice action on
 * the UI thread, giving it a weak reference to the controller and a GuideErrorAction as its finish
 * step. On error, code 107 only refreshes the display and every other code shows an alert.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.recording.GuidePartVoiceControlAction
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingPartController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import java.lang.ref.WeakReference

class GuidePartOnOffAction(private val controller: RecordingPartController, private val fragment: RecordingMainFragment) : (KotlinErrorType?) -> Unit {
  override fun invoke(error: KotlinErrorType?) {
    if(error == null) {
      // Built with the null error, so this finish step refreshes the display.
      val finish = GuideErrorAction(error, fragment)
      val weakRef = WeakReference<RecordingPartController>(controller)
      CommonUtility.runOnUiThread(GuidePartVoiceControlAction(weakRef, finish))
    } else {
      val errCode = error.code
      // 107: the parameter request was already sent, only refresh the display
      if (errCode == 107) {
        fragment.updateDisplay()
      } else {
        ErrorAlertManager.sharedInstance.showErrorAlert(error)
      }
    }
  }

}
