/*
 * Completion that releases the interaction lock and ignores the error, including a null one.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

object RecordingButtonAction : (KotlinErrorType?) -> Unit {
  override fun invoke(error: KotlinErrorType?) {
    InteractionLockManager.shared.unlock()
  }
}
