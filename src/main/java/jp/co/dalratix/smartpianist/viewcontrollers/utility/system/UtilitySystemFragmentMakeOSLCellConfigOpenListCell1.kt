/*
 * Supplies the OSL cell's label from Localize.getMessage; the !! throws if UtilitySystemMenu.osl
 * has no uiTextId.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class UtilitySystemFragmentMakeOSLCellConfigOpenListCell1 : Function0<String?> {
    override fun invoke(): String? =
        Localize.getMessage(UtilitySystemMenu.osl.uiTextId!!)
}
