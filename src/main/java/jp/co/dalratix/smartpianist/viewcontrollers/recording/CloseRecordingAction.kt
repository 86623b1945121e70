/*
 * Releases the interaction lock, then dismisses the progress indicator at once; as an object it
 * keeps no state.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

object CloseRecordingAction : () -> Unit {
  override fun invoke() {
    InteractionLockManager.shared.unlock()
    ProgressManager.shared.dismiss()
  }
}
