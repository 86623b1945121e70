/*
 * Reports whether a dynamics option is the current one by comparing the controller's
 * dynamicsControlType with the type given at construction.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleDynamicsControlType

class DynamicsSelectedProvider(
    private val controller: StyleController,
    private val type: StyleDynamicsControlType
) : () -> Boolean {
    override fun invoke(): Boolean {
        return controller.dynamicsControlType == type
    }
}
