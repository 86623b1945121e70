package jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu

import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.connection.ConnectionMainFragment
import jp.co.dalratix.smartpianist.viewcontrollers.demo.DemoMainFragment
import jp.co.dalratix.smartpianist.viewcontrollers.demo.DemoMainPhoneFragment
import jp.co.dalratix.smartpianist.viewcontrollers.utility.UtilityMasterTableFragment

enum class ConfigMenu : LocalizedUIProtocol {
    dummy,
    utility,
    connection,
    demo
    ;

    /**
     * dummy has no text id and returns null; every other entry maps to a fixed string resource id.
     */
    override val uiTextId: Int? get() {
        return when (this) {
            dummy -> null
            utility -> 2131821891
            connection -> 2131821331
            demo -> 2131821254
        }
    }

    /** The icon of the menu's row; dummy and demo have none. */
    fun iconResId(): Int? = when (this) {
        dummy, demo -> null
        utility -> R.drawable.icon_option
        connection -> R.drawable.icon_connect
    }

    /** The screen the menu's row opens; dummy opens none. */
    fun fragment(): CommonFragment? = when (this) {
        dummy -> null
        utility -> UtilityMasterTableFragment()
        connection -> ConnectionMainFragment()
        demo -> if (CommonUtility.isPhone()) DemoMainPhoneFragment() else DemoMainFragment()
    }

    companion object
}
