/*
 * Reports the label of the controller's current power-off type as the cell's displayed value.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.parametercontroller.utility.AutoPowerOffController

internal fun autoPowerOffCurrentValue(controller: AutoPowerOffController)
        = run { controller.currentType().label }
