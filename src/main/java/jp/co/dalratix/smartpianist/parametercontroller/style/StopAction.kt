/*
 * Stops the style through the controller, with or without an ending, sending through pcrSender,
 * and hands the returned error to completion.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StopAction(controller: StyleController,
                 ending: Boolean,
                 pcrSender: PCRSendable,
                 completion: (KotlinErrorType?) -> Unit) : () -> Unit {
    private var controller = controller
    private val ending = ending
    private val pcrSender = pcrSender
    private var completion = completion

    override fun invoke() {
        // Completion runs after stopWithEnding returns, whether that yields an error or null.
        val errorType = controller.stopWithEnding(ending, pcrSender)

        completion(errorType)
    }
}
