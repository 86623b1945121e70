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
    val pid : Pid? = null,
    val pids : List<Pid>? = null,
    var visible : Boolean = true,
    // enabled, disabled
    var enabled : Boolean = true,
    // list-checkmark
    var checked : Boolean = false,
    selectedIndices: List<Int>? = null,

    ){
    var selectedIndices: List<Int>? = selectedIndices

    /**
     * The same row under the argument names the settings screens pass: the title under any of its
     * names, the parameter as pid, param, paramName or customId, its related parameters as pids,
     * adjustPidList or relatedPidList. userInfo, isSingleValueMode and identifier are read by no
     * screen.
     */
    constructor(
        type: SettingDetailCellType,
        titleTextId: Int? = null,
        pid: Pid? = null,
        pids: List<Pid>? = null,
        visible: Boolean = true,
        enabledFlag: Boolean = true,
        checked: Boolean = false,
        titleId: Int? = null,
        labelResId: Int? = null,
        uiText: Int? = null,
        message: Int? = null,
        param: Pid? = null,
        paramName: Pid? = null,
        customId: Pid? = null,
        adjustPidList: List<Pid>? = null,
        relatedPidList: List<Pid>? = null,
        isChecked: Boolean = false,
        userInfo: Any? = null,
        isSingleValueMode: Boolean = false,
        identifier: Int? = null
    ) : this(
        type, titleTextId ?: titleId ?: labelResId ?: uiText ?: message, pid ?: param ?: paramName ?: customId,
        pids ?: adjustPidList ?: relatedPidList, visible, enabledFlag, checked || isChecked
    )

    var enabledFlag: Boolean
        get() = enabled
        set(value) { enabled = value }

    /** The parameter and the title under the names the song settings screens read them. */
    val parameterId: Pid?
        get() = pid
    val uiTextId: Int?
        get() = titleKey
}
