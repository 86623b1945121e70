/*
 * Handles an ending on/off toggle: writes the value to the controller's parameter storage under
 * Pid.ENDING_ON_OFF, passes null to EndingOnOffErrorHandler, then, after the write, invokes each
 * handler returned by playStateHandlers.allHandlers().
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.model.managers.manageparameters.setWithDefaultType
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController

class EndingOnOffChangeHandler(val controller: StyleController): (Boolean) -> Unit {
    override operator fun invoke(value: Boolean) {
        val completion = EndingOnOffErrorHandler

        controller.parameterStorage.setWithDefaultType(Pid.ENDING_ON_OFF, value)
        completion(null)
        for (handler in controller.playStateHandlers.allHandlers()) {
            handler()
        }
    }
}
