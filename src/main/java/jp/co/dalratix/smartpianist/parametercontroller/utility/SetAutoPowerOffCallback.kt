/*
 * Turns a parameter-change result into a call of the error callback. Only on success does it then
 * run the controller's handlers, after the callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetAutoPowerOffCallback(
  private val callback: PCErrorHandler,
  private val controller: AutoPowerOffController
): PCResultHandler {
  override fun invoke(result: PCRResult) {
    when (result.success) {
      true -> {
        callback(null)
        for (handler in controller.handlers.allHandlers()) {
          handler.invoke()
        }
      }
      else -> {
        // A failed result with no error still reports failure, as an unknown error.
        val error = result.error ?: run {
          return callback(KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)
        }
        callback(error)
      }
    }
  }
}
