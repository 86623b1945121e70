/*
 * Turns the asynchronous result of a scale tune base note send into a callback for the caller and,
 * on success, a notification to the controller's base note listeners.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning

import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SetScaleTuneBaseNoteResultHandler (
    private val callback: (KotlinErrorType?) -> Unit,
    private val controller: MasterTuneController
) {
    operator fun invoke(result: PCRResult)
    {
        // A failed result with no error is reported as ERROR_TYPE_UNKNOWN_ERROR, so a failure
        // never reaches the callback as null; the return keeps listeners from running.
        if (!result.success) {
            result.error?.let { error ->
                callback(error)
            } ?: callback(KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)

            return
        }
        // On success the caller hears first, then the base note listeners.
        callback(null)
        MasterTuneController.notifyScaleTuneBaseChanged(controller)
    }

}
