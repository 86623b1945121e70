package jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

/**
 * Interface to be implemented of setting detail cells
 */
interface SettingDetailCell {
    /**
     * To store its position
     *
     * @param path Position set in the table view
     */
    fun setIndexPath(path: IndexPath)

    /**
     * To store delegate
     *
     * @param delegate Setting detail cell delegate
     */
    fun setDelegate(delegate: SettingDetailCellDelegate?)
}
