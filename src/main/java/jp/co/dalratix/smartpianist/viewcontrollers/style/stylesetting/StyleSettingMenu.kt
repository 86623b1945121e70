/*
 * Lists the three style-setting menu items in the order the master table shows them, each mapped
 * to its localized text id through uiTextId.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol

enum class StyleSettingMenu: LocalizedUIProtocol {
    fingering,
    style,
    mixer;
    override val uiTextId: Int?
        get() = when(this) {
            fingering -> 2131821297
            style -> 2131821836
            mixer -> 2131821535
        }

    companion object
}
