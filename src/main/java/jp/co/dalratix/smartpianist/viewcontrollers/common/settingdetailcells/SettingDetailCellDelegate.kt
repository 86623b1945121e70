/*
 * Receives value changes from setting cells along with each cell's index path; empty defaults let
 * implementers override only the callbacks they use.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

interface SettingDetailCellDelegate {

    fun onSliderValueChanged(value: Double, indexPath: IndexPath) {}
    fun onSegmentChanged(value: Int, indexPath: IndexPath) {}
    fun onSwitchChanged(value: Boolean, indexPath: IndexPath) {}
}
