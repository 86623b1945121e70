package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.parametercontroller.utility.AutoPowerOffController
import jp.co.dalratix.smartpianist.parametercontroller.utility.AutoPowerOffType

/** Tells whether the cell of this value is the selected one.
 *
 * @property type The cell is selected if this value matches to the fetched value from the parameter controller.
 * @property controller Current auto power off value will be fetched from this parameter controller.
 */

class AutoPowerOffSelectedProvider(private val type: AutoPowerOffType, private val controller: AutoPowerOffController): () -> Boolean {
    /**
     * Compares against controller.currentType at call time, so only the cell whose type equals the
     * current value reports true.
     */
    override fun invoke(): Boolean = type == controller.currentType()
}
