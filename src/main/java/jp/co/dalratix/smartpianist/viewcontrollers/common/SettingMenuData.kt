/*
 * Row data for a settings menu: an optional resource id, display text, and enabled and visible
 * flags that both default to true. The secondary constructor looks up titleKey through Localize to
 * fill title, and leaves title null when the key is null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

class SettingMenuData (
    // Display
    var titleId : Int?,
    var title: String?,

    // enabled, disabled
    var enabled: Boolean = true,
    var visible: Boolean = true
) {
    // Setting menu list items
    constructor(titleId: Int?, titleKey : Int?, enabled: Boolean = true, visible: Boolean = true) : this(titleId, if (titleKey == null) null else Localize.getString(titleKey), enabled, visible){ }
}
