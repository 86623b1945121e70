package jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells

import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor

/**
 * Applies the enabled state of the cell to its title color and its switch
 */
class SwitchDetailCellEnabledAction(private val cell: SwitchDetailCell) : () -> Unit {
    /**
     * The title is greyed and the switch disabled when cell.enabled is false; the flag is read at
     * invocation time.
     */
    override fun invoke() {
        cell.titleLabel.setTextColor(
            if (cell.enabled) AppColor.appLabelColor else AppColor.appLightGrayColor
        )
        cell.switchControl.isEnabled = cell.enabled
    }
}
