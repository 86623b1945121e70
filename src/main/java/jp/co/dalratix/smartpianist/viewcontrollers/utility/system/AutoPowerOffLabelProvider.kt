package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.parametercontroller.utility.AutoPowerOffType

/** Provider of the cell display label for different values.
 *
 * @property type Value of this type will be used to fetch display label.
 */

class AutoPowerOffLabelProvider(private val type: AutoPowerOffType): () -> Any? {
    /**
     * Returns the label of the type fixed when the cell was built.
     */
    override fun invoke(): Any? = type.label
}
