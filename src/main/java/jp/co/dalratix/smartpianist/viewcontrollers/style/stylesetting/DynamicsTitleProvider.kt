/*
 * Gives the title for one dynamics option, looked up through Localize from the type's
 * displayStringId each time it is invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.parametercontroller.style.StyleDynamicsControlType
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class DynamicsTitleProvider(
    private val type: StyleDynamicsControlType
) : () -> String {
    override fun invoke(): String {
        return Localize.getMessage(type.displayStringId)
    }
}
