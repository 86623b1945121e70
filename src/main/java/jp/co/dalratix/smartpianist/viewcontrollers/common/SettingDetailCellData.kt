package jp.co.dalratix.smartpianist.viewcontrollers.common

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * One row of a settings detail list. visible, enabled and checked default to true, true and false.
 */
class SettingDetailCellData (

    var cellType : SettingDetailCellType,

    // Display
    var titleKey : Int? = null,

    // Data
    var pid : Pid? = null,
    var pids : List<Pid>? = null,
    var visible : Boolean = true,
    // enabled, disabled
    var enabled : Boolean = true,
    // list-checkmark
    var checked : Boolean = false,
    selectedIndices: List<Int>? = null,

    ){
    var selectedIndices: List<Int>? = null
}
