/*
 * Supplies the manual cell's label from Localize.getMessage; the !! throws if
 * UtilitySystemMenu.manual has no uiTextId.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class UtilitySystemFragmentMakeManualCellConfigOpenListCell1 : Function0<String?> {
    override fun invoke(): String? =
        Localize.getMessage(UtilitySystemMenu.manual.uiTextId!!)
}
