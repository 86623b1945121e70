/*
 * Handles an intro on/off toggle: stores the value under Pid.INTRO_ON_OFF in the controller's
 * parameter storage, passes null to IntroOnOffErrorHandler, then invokes each style-select
 * handler, unlike EndingOnOffChangeHandler, which invokes play-state handlers.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.model.managers.manageparameters.setWithDefaultType
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController

class IntroOnOffChangeHandler(val controller: StyleController): (Boolean) -> Unit {
    override operator fun invoke(value: Boolean) {
        val completion = IntroOnOffErrorHandler
        controller.parameterStorage.setWithDefaultType(Pid.INTRO_ON_OFF, value)
        completion(null)
        for (handler in controller.styleSelectHandlers.allHandlers()) {
            handler()
        }
    }
}
