/*
 * Lists the rows of a configuration menu and gives each an optional label text id and an optional
 * icon. dummy has neither, and demo has text but no icon.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu

import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol
import jp.co.dalratix.smartpianist.R

enum class ConfigMenu : LocalizedUIProtocol {
    dummy,
    utility,
    connection,
    demo
    ;

    /**
     * Only dummy yields null, so callers must handle a row with no text.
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

    companion object
}
