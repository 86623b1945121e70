package jp.co.dalratix.smartpianist.parametercontroller.utility

import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/** A listener of the controllers' parameter changes. */
typealias PCHandler = () -> Unit

/** The completion of a send that hands on only its error. */
typealias PCErrorHandler = (KotlinErrorType?) -> Unit

/** The completion of a send that hands on the whole result. */
typealias PCResultHandler = (PCRResult) -> Unit

/**
 * Completion of an auto power-off time the app writes: once the instrument has taken it, the
 * controller's handlers run as for a change from the instrument; the result then goes to the
 * caller.
 */
class AutoPowerOffSetCallback(
    private val completion: (KotlinErrorType?) -> Unit,
    private val controller: AutoPowerOffController
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) controller.handlers.allHandlers().forEach { it() }
        completion(error)
    }
}
