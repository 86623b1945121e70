/*
 * Error callback that only releases the interaction lock, whatever error it receives, null
 * included.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

object NewRecordingErrorAction : (KotlinErrorType?) -> Unit {
  override fun invoke(error: KotlinErrorType?) {
    InteractionLockManager.shared.unlock()
  }
}
