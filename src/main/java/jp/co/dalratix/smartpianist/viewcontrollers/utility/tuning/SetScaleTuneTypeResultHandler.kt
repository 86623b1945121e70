/*
 * Turns the asynchronous result of a scale tune type send into a callback for the caller and, on
 * success, a notification to the controller's type listeners.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning

import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SetScaleTuneTypeResultHandler (
    private val callback: (KotlinErrorType?) -> Unit,
    private val controller: MasterTuneController
) {
    operator fun invoke(result: PCRResult)
    {
        // Branches are tested in order, so success wins even if an error is set; a failure without
        // an error becomes ERROR_TYPE_UNKNOWN_ERROR, and listeners run only on success, after the
        // callback.
        when {
            result.success -> {
                callback(null)
                MasterTuneController.notifyScaleTuneTypeChanged(controller)
            }
            result.error == null -> callback(KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)
            else -> callback(result.error)
        }
    }

}
